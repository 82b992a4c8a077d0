/*
 * Describes an HDMI-CEC protocol as a list of device functions on top of the command limit and
 * submit separation. The varargs constructor delegates to the list constructor.
 */
package com.amazon.tv.devicecontrol.protocols.descriptors;

import com.amazon.tv.devicecontrol.commons.Definitions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HdmiCecProtocolDescriptor extends ProtocolDescriptor {

    private List<Definitions.DeviceFunction> functions;

    public List<Definitions.DeviceFunction> getFunctions() {
        return functions;
    }

    public HdmiCecProtocolDescriptor(int commandLimit, int submitSeparation,
                                     Definitions.DeviceFunction... functions) {
        // Copying into an ArrayList gives a resizable list that is not backed by the varargs
        // array. With no functions passed, the list is empty.
        this(commandLimit, submitSeparation, new ArrayList<>(Arrays.asList(functions)));
    }

    public HdmiCecProtocolDescriptor(int commandLimit, int submitSeparation,
                                     List<Definitions.DeviceFunction> functions) {
        super(commandLimit, submitSeparation);

        this.functions = functions;
    }
}
