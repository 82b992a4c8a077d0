/*
 * Describes a protocol reachable through the FTVE API. It adds two values to the base type and
 * version: the device functions the protocol offers, and whether setting an absolute volume is
 * supported.
 */
package com.amazon.tv.devicecontrol.protocols.descriptors;

import com.amazon.tv.devicecontrol.commons.Definitions;

import java.util.List;

public class FtveApiProtocolDescriptor  extends ProtocolDescriptor{

    public List<Definitions.DeviceFunction> getFunctions() {
        return functions;
    }

    private final List<Definitions.DeviceFunction> functions;

    public boolean isSetVolumeSupported() {
        return setVolumeSupported;
    }

    private final boolean setVolumeSupported;

    public FtveApiProtocolDescriptor(int protocolType, int version,
                                     List<Definitions.DeviceFunction> functions, boolean setVolumeSupported) {
        super(protocolType, version);
        // FtveApiProtocol.isFunctionSupported checks membership in this list, so a function left
        // out here is reported as unsupported unless the base class treats it as protocol
        // independent.
        this.functions = functions;
        this.setVolumeSupported = setVolumeSupported;
    }

}
