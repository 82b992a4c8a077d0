/*
 * Describes a FosApi protocol as its device functions and a flag for set-volume support, plus the
 * command limit and submit separation passed to ProtocolDescriptor.
 */
package com.amazon.tv.devicecontrol.protocols.descriptors;

import com.amazon.tv.devicecontrol.commons.Definitions;

import java.util.List;

public class FosApiProtocolDescriptor extends ProtocolDescriptor {

    private final List<Definitions.DeviceFunction> functions;
    private final boolean setVolumeSupported;

    public List<Definitions.DeviceFunction> getFunctions() {
        return functions;
    }

    public boolean isSetVolumeSupported() {
        return setVolumeSupported;
    }

    public FosApiProtocolDescriptor(int commandLimit, int submitSeparation, List<Definitions.DeviceFunction> functions,
                                    boolean setVolumeSupported) {
        super(commandLimit, submitSeparation);

        // The list reference is stored as given, so later changes made by the caller show up
        // through getFunctions.
        this.functions = functions;
        this.setVolumeSupported = setVolumeSupported;
    }
}
