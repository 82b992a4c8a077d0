/*
 * Pairs each protocol kind with the descriptor class it handles and with a routine that copies
 * that descriptor's settings into a userdata Protocol object. A caller picks a constant whose
 * appliesTo accepts a given configuration descriptor, then calls populateCustomFields on it, which
 * casts the descriptor to that constant's class. getDcsType exposes the matching Definitions
 * value.
 */
package com.amazon.tv.devicecontrol.userdata;

import com.amazon.p11.spy.userdata.v2.Protocol;
import com.amazon.tv.devicecontrol.commons.ConfigurationContract;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.transformers.DeviceFunctionTransformer;

@SuppressWarnings("squid:S1610")
enum ProtocolType {

    IR(Definitions.ProtocolType.IR, ConfigurationContract.DeviceConfiguration.IrDsc.class) {
        @Override
        void populateCustomFields(Protocol protocol, ConfigurationContract.DeviceConfiguration.ProtocolDsc configurationProtocol) {
            final ConfigurationContract.DeviceConfiguration.IrDsc ir = (ConfigurationContract.DeviceConfiguration.IrDsc) configurationProtocol;
            protocol.setCodeSetId(ir.getCodeSetId());
            protocol.setBlastCount(ir.getBlastCount());
            protocol.setDutyCycle(ir.getDutyCycle());
            // Unlike AUSTIN, no emitter id is set here.
            protocol.setCommandLimit(configurationProtocol.getCommandLimit());
        }
    },

    HDMI_CEC(Definitions.ProtocolType.HDMI_CEC, ConfigurationContract.DeviceConfiguration.HdmiCecDsc.class) {
        @Override
        void populateCustomFields(Protocol protocol, ConfigurationContract.DeviceConfiguration.ProtocolDsc configurationProtocol) {
            final ConfigurationContract.DeviceConfiguration.HdmiCecDsc cec =  (ConfigurationContract.DeviceConfiguration.HdmiCecDsc) configurationProtocol;
            // HDMI_CEC and FTVE_API carry only a function list, converted by
            // DeviceFunctionTransformer; no IR timing fields are set.
            protocol.setFunctions(DeviceFunctionTransformer.transform(cec.getFunctions()));
        }
    },

    FTVE_API(Definitions.ProtocolType.FTVE_API, ConfigurationContract.DeviceConfiguration.FtveApiDsc.class) {
        @Override
        void populateCustomFields(Protocol protocol, ConfigurationContract.DeviceConfiguration.ProtocolDsc configurationProtocol) {
            final ConfigurationContract.DeviceConfiguration.FtveApiDsc ftveApi =  (ConfigurationContract.DeviceConfiguration.FtveApiDsc) configurationProtocol;
            protocol.setFunctions(DeviceFunctionTransformer.transform(ftveApi.getFunctions()));
        }
    },

    AUSTIN(Definitions.ProtocolType.AUSTIN, ConfigurationContract.DeviceConfiguration.AustinIrDsc.class) {
        @Override
        void populateCustomFields(Protocol protocol, ConfigurationContract.DeviceConfiguration.ProtocolDsc configurationProtocol) {
            final ConfigurationContract.DeviceConfiguration.AustinIrDsc austinIrDsc = (ConfigurationContract.DeviceConfiguration.AustinIrDsc) configurationProtocol;
            protocol.setCodeSetId(austinIrDsc.getCodeSetId());
            protocol.setBlastCount(austinIrDsc.getBlastCount());
            protocol.setDutyCycle(austinIrDsc.getDutyCycle());
            protocol.setCommandLimit(austinIrDsc.getCommandLimit());
            // AUSTIN copies the same four IR fields as IR, and also maps the descriptor's blaster
            // id to the protocol's emitter id.
            protocol.setEmitterId(austinIrDsc.getBlasterId());
        }
    };

    private final Definitions.ProtocolType dcsType;
    /**
     * Descriptor class each constant accepts; appliesTo and the cast in populateCustomFields both
     * rely on it.
     */
    private final Class<? extends ConfigurationContract.DeviceConfiguration.ProtocolDsc> supportedProtocolDescriptor;

    ProtocolType(Definitions.ProtocolType dcsType, Class<? extends ConfigurationContract.DeviceConfiguration.ProtocolDsc> supportedProtocolDescriptor) {
        this.dcsType = dcsType;
        this.supportedProtocolDescriptor = supportedProtocolDescriptor;
    }

    /**
     * Returns the Definitions counterpart passed at construction; for example, IR yields
     * Definitions.ProtocolType.IR.
     */
    public Definitions.ProtocolType getDcsType() {
        return this.dcsType;
    }

    public Class<? extends ConfigurationContract.DeviceConfiguration.ProtocolDsc> getSupportedProtocolDescriptor() {
        return supportedProtocolDescriptor;
    }

    boolean appliesTo(ConfigurationContract.DeviceConfiguration.ProtocolDsc protocolConfiguration) {
        // isInstance also matches subclasses and returns false for null, so a null descriptor
        // applies to no constant.
        return supportedProtocolDescriptor.isInstance(protocolConfiguration);
    }

    /**
     * Callers must check appliesTo first, because each implementation casts without checking and a
     * descriptor of another type throws ClassCastException.
     */
    abstract void populateCustomFields(Protocol protocol, ConfigurationContract.DeviceConfiguration.ProtocolDsc protocolConfiguration);
}
