/*
 * Holds the settings for an Austin IR protocol on top of the command limit and submit separation
 * kept by ProtocolDescriptor: blaster id, code set id, blast count, duty cycle and a separate
 * remote-control submit separation. Every field has a setter, so the values can change after
 * construction. ProtocolFactoryImpl passes the descriptor to both AustinIrExecutorProxy and
 * AustinProtocol.
 */
package com.amazon.tv.devicecontrol.protocols.descriptors;

public class AustinIrProtocolDescriptor extends ProtocolDescriptor {

    private Integer blastCount;
    private String blasterId;
    private Long codeSetId;
    private Integer dutyCycle;
    /**
     * Stays 0 when the two-argument constructor is used, while the six-argument constructor copies
     * submitSeparation into it.
     */
    private long remoteControlIrSubmitSeparation;

    public void setBlastCount(Integer blastCount) {
        this.blastCount = blastCount;
    }

    public void setBlasterId(String blasterId) {
        this.blasterId = blasterId;
    }

    public void setCodeSetId(Long codeSetId) {
        this.codeSetId = codeSetId;
    }

    public void setDutyCycle(Integer dutyCycle) {
        this.dutyCycle = dutyCycle;
    }

    public void setRemoteControlIrSubmitSeparation(long remoteControlIrSubmitSeparation) {
        this.remoteControlIrSubmitSeparation = remoteControlIrSubmitSeparation;
    }

    public Long getCodeSetId() {
        return codeSetId;
    }

    public Integer getBlastCount() {
        return blastCount;
    }

    public String getBlasterId() {
        return blasterId;
    }

    public Integer getDutyCycle() {
        return dutyCycle;
    }

    public long getRemoteControlIrSubmitSeparation() {
        return remoteControlIrSubmitSeparation;
    }

    /**
     * Leaves blasterId, codeSetId, blastCount and dutyCycle null until their setters are called.
     */
    public AustinIrProtocolDescriptor(int commandLimit, int submitSeparation) {
        super(commandLimit, submitSeparation);
    }

    public AustinIrProtocolDescriptor(int commandLimit, int submitSeparation,
                                      String blasterId, Long codeSetId, Integer blastCount, Integer dutyCycle) {
        super(commandLimit, submitSeparation);
        this.codeSetId = codeSetId;
        this.blastCount = blastCount;
        this.blasterId = blasterId;
        this.dutyCycle = dutyCycle;
        this.remoteControlIrSubmitSeparation = submitSeparation;
    }
}
