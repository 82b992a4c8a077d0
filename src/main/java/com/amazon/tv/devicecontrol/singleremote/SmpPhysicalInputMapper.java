/*
 * Maps an active-input string to a device function. The validity check runs first: valid physical
 * inputs become HDMI, the literal "NO_INPUT" becomes INPUT_FIRE_TV, and everything else becomes
 * INPUT_UNKNOWN.
 */
package com.amazon.tv.devicecontrol.singleremote;

import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.ftvehandler.PhysicalInputProvider;

public class SmpPhysicalInputMapper implements PhysicalInputMapper {
    @Override
    public Definitions.DeviceFunction mapInput(String activeInput) {
        if (PhysicalInputProvider.inputIsValid(activeInput)) {
            return Definitions.DeviceFunction.HDMI;
        } else if ("NO_INPUT".equals(activeInput)) {
            return Definitions.DeviceFunction.INPUT_FIRE_TV;
        } else {
            return Definitions.DeviceFunction.INPUT_UNKNOWN;
        }
    }
}
