package com.amazon.tv.devicecontrol.protocols.descriptors;

public class IrProtocolDescriptor extends ProtocolDescriptor {

    /**
     * codeSetId is the only field that can change after construction. The raw-code constructor
     * leaves it null until setCodeSetId is called.
     */
    private Long codeSetId;
    private final Integer blastCount;
    private final Integer dutyCycle;
    private final Boolean isRemoteBlaster;
    private final long remoteControlIrSubmitSeparation;


    public void setCodeSetId(Long codeSetId) {
        this.codeSetId = codeSetId;
    }

    public Long getCodeSetId() {
        return codeSetId;
    }

    public Integer getBlastCount() {
        return blastCount;
    }

    public Integer getDutyCycle() {
        return dutyCycle;
    }

    public Boolean getIsRemoteBlaster() {
        return isRemoteBlaster;
    }

    public long getRemoteControlIrSubmitSeparation() {
        return remoteControlIrSubmitSeparation;
    }

    /**
     * Simple IR protocol using code set id.
     *
     * @param commandLimit              Max number of commands.
     * @param submitSeparation          Min time between delivery of two commands.
     * @param codeSetId                 Id for device - code set inside DB.
     * @param blastCount                Number of consecutive ir blast to perform.
     * @param dutyCycle                 IR blast duty cycle, 33 when null.
     * @param isRemoteBlaster           Flag indicating that blaster being used is part of device.
     * @param submitSeparationForRcu    Submit separation between two commands.
     *
     */
    public IrProtocolDescriptor(int commandLimit, int submitSeparation, Integer blastCount,
             Integer dutyCycle, Long codeSetId, Boolean isRemoteBlaster, int submitSeparationForRcu) {
        super(commandLimit, submitSeparation);

        this.codeSetId = codeSetId;
        this.blastCount = blastCount;
        // A null duty cycle falls back to 33, so getDutyCycle never returns null for objects built
        // here. For example, passing null stores 33, and passing 40 stores 40.
        this.dutyCycle = dutyCycle!= null ? dutyCycle : 33;
        this.isRemoteBlaster = isRemoteBlaster;
        // The RCU separation comes from its own argument here, so it can differ from
        // submitSeparation.
        this.remoteControlIrSubmitSeparation = submitSeparationForRcu;
    }


    /**
     * Blaster protocol using Raw Ir Code.
     *
     * @param commandLimit              Max number of commands.
     * @param submitSeparation          Min time between delivery of two commands.
     * @param blastCount                Number of consecutive ir blast to perform.
     * @param dutyCycle                 IR blast duty cycle, 33 when null.
     * @param isRemoteBlaster           Flag indicating that blaster being used is part of device.
     */
    public IrProtocolDescriptor(int commandLimit, int submitSeparation, Integer blastCount,
                                Integer dutyCycle, Boolean isRemoteBlaster) {
        // For raw codes no code set id is given, so codeSetId stays null. The RCU separation is
        // set equal to submitSeparation.
        super(commandLimit, submitSeparation);

        this.blastCount = blastCount;
        this.dutyCycle = dutyCycle!= null ? dutyCycle : 33;
        this.isRemoteBlaster = isRemoteBlaster;
        this.remoteControlIrSubmitSeparation = submitSeparation;
    }

    /**
     * A null isRemoteBlaster counts as false, so this check cannot fail on unboxing. Null and
     * FALSE both select the local IR path in the factory.
     */
    public boolean isRemoteProtocol() {
        return Boolean.TRUE.equals(isRemoteBlaster);
    }
}
