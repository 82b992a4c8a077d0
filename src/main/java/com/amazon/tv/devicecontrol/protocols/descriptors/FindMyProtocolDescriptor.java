/*
 * Describes a FindMy protocol as a list of device functions and a MAC address, with command limit
 * and submit separation both fixed at 1. ProtocolFactoryImpl hands it to FindMyProxy together with
 * the device's unique id.
 */
package com.amazon.tv.devicecontrol.protocols.descriptors;

import com.amazon.tv.devicecontrol.commons.Definitions;

import java.util.List;

public class FindMyProtocolDescriptor extends ProtocolDescriptor {

    private static final int COMMAND_LIMIT = 1;
    private static final int SUBMIT_SEPARATION = 1;
    private final List<Definitions.DeviceFunction> functions;
    private final String macAddress;

    public List<Definitions.DeviceFunction> getFunctions() {
        return functions;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public FindMyProtocolDescriptor(List<Definitions.DeviceFunction> functions, String macAddress) {
        super(COMMAND_LIMIT, SUBMIT_SEPARATION);
        this.functions = functions;
        this.macAddress = macAddress;
    }
}
