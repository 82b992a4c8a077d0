/*
 * Derives an HDMI physical address for an activity from the input its single device is switched
 * to. getActivityPhysicalAddress picks the input function and getInputSegment turns it into the
 * first address segment. The remaining three segments are always 0, and -1 in the first segment
 * marks an address that could not be determined.
 */
package com.amazon.tv.devicecontrol.util;

import com.amazon.tv.devicecontrol.activity.Activity;
import com.amazon.tv.devicecontrol.activity.DeviceActivateDescriptor;
import com.amazon.tv.devicecontrol.cecagent.HdmiDeviceInfo;
import com.amazon.tv.devicecontrol.commands.Input;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.device.Device;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class PhysicalAddressSegmentMapper {

    /**
     * Only an activity mapping exactly one device, whose descriptor lists at least one input,
     * yields a real segment; the first input's first function is used, so HDMI_2 gives 2.0.0.0.
     * Any other case gives -1.0.0.0.
     */
    public static HdmiDeviceInfo.PhysicalAddress getActivityPhysicalAddress(Activity activity) {
        Set<Map.Entry<Device, DeviceActivateDescriptor>> entrySet = activity.getActivityMap().entrySet();
        if (entrySet.size() == 1) {
            DeviceActivateDescriptor desc = entrySet.iterator().next().getValue();
            List<Input> descInputs = desc.getInputs();
            if (descInputs.size() > 0) {
                Definitions.DeviceFunction descFunction = descInputs.get(0).getFirstFunction();
                // requireNonNull throws a NullPointerException when the first input has no
                // function, instead of falling back to -1.
                return new HdmiDeviceInfo.PhysicalAddress(getInputSegment(Objects.requireNonNull(descFunction)), 0, 0, 0);
            }
        }

        return new HdmiDeviceInfo.PhysicalAddress(-1, 0, 0, 0);
    }

    /**
     * Maps HDMI_n to n for n from 1 to 7; any other function gives -1, so an activity on a
     * non-HDMI input also ends up with -1.0.0.0.
     */
    public static int getInputSegment(Definitions.DeviceFunction inputFunction) {
        switch (inputFunction) {
            case HDMI_1:
                return 1;
            case HDMI_2:
                return 2;
            case HDMI_3:
                return 3;
            case HDMI_4:
                return 4;
            case HDMI_5:
                return 5;
            case HDMI_6:
                return 6;
            case HDMI_7:
                return 7;
            default:
                return -1;
        }
    }
}
