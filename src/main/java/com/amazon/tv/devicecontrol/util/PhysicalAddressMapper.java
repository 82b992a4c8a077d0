package com.amazon.tv.devicecontrol.util;

import com.amazon.tv.devicecontrol.activity.Activity;
import com.amazon.tv.devicecontrol.activity.DeviceActivateDescriptor;
import com.amazon.tv.devicecontrol.cecagent.Constants;
import com.amazon.tv.devicecontrol.cecagent.HdmiDeviceInfo;
import com.amazon.tv.devicecontrol.commands.Command;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.commons.DiscoveryContract;
import com.google.common.collect.ImmutableList;

import java.util.List;
import java.util.Map;

/**
 * Maps input device functions to their default position on the Physical Address space.
 */
public class PhysicalAddressMapper {
    private static final String TAG = "PhysicalAddressMapper";

    /**
     * The same object as cecagent.Constants.INVALID_PHYSICAL_ADDRESS.
     */
    public static final HdmiDeviceInfo.PhysicalAddress INVALID_PHYSICAL_ADDRESS =
        Constants.INVALID_PHYSICAL_ADDRESS;

    /**
     * A function's position in this list is its segment A value: INPUT_ANTENNA is 0, HDMI_1 is 1,
     * and so on up to HDMI_7 at 7. Reordering the list changes every mapped address.
     */
    private static final List<Definitions.DeviceFunction> MAPPABLE_INPUT_FUNCTIONS = ImmutableList.of(
        Definitions.DeviceFunction.INPUT_ANTENNA,
        Definitions.DeviceFunction.HDMI_1,
        Definitions.DeviceFunction.HDMI_2,
        Definitions.DeviceFunction.HDMI_3,
        Definitions.DeviceFunction.HDMI_4,
        Definitions.DeviceFunction.HDMI_5,
        Definitions.DeviceFunction.HDMI_6,
        Definitions.DeviceFunction.HDMI_7
    );

    private PhysicalAddressMapper() {
        // Nothing to be done.
    }

    /**
     * Calculates the Physical Address associated with an Activity.
     *
     * @param activity the Activity.
     * @return the Physical Address, or INVALID_PHYSICAL_ADDRESS if the activity could not be mapped.
     */
    public static HdmiDeviceInfo.PhysicalAddress mapActivityToPhysicalAddress(Activity activity) {
        // Maps only when the activity map holds exactly one entry, using the first function of
        // that entry's first input command; for example HDMI_3 gives 3.0.0.0. If any step finds
        // nothing, the result is INVALID_PHYSICAL_ADDRESS. A null activity or a null activity map
        // throws.
        return Optional.of(activity.getActivityMap().entrySet())
            .filter(activityMap -> activityMap.size() == 1)
            .map(activityMap -> activityMap.iterator().next())
            .map(Map.Entry::getValue)
            .map(DeviceActivateDescriptor::getInputs)
            .filter(inputs -> !inputs.isEmpty())
            .map(inputs -> inputs.get(0))
            .map(Command::getFirstFunction)
            .map(MAPPABLE_INPUT_FUNCTIONS::indexOf)
            .filter(index -> index >= 0)
            .map(index -> new HdmiDeviceInfo.PhysicalAddress(index, 0, 0, 0))
            .orElse(INVALID_PHYSICAL_ADDRESS);
    }

    /**
     * Inverse of map. It accepts 0 to size()-1, so 2 gives HDMI_2, while 8 or -1 throws.
     */
    public static Definitions.DeviceFunction mapInput(int segment) throws InvalidHdmiAddressSegmentException {
        Definitions.DeviceFunction deviceFunction;

        if (segment < 0 || segment >= MAPPABLE_INPUT_FUNCTIONS.size()) {
            throw new InvalidHdmiAddressSegmentException("Unable to map segment " + segment + " to an input function.");
        } else {
            deviceFunction = MAPPABLE_INPUT_FUNCTIONS.get(segment);
        }

        return deviceFunction;
    }

    /**
     * Calculates the Optional Physical Address associated with the Specified Device Function.
     *
     * @param function the Specified Device Function.
     * @return an Optional containing the Physical Address, or an empty Optional if the device could not be mapped.
     */
    public static Optional<DiscoveryContract.PhysicalAddress> map(Definitions.DeviceFunction function) {
        // A null, non-input or unlisted function gives an empty Optional, not an invalid address.
        return Optional.ofNullable(function)
            .filter(Definitions.DeviceFunction::isInput)
            .map(MAPPABLE_INPUT_FUNCTIONS::indexOf)
            .filter(index -> index >= 0)
            .map(index -> new DiscoveryContract.PhysicalAddress(index, 0, 0, 0));
    }

    /**
     * Converts a HdmiDeviceInfo Physical Address into a DiscoveryContract Physical Address.
     * @param hdmiPhysicalAddress the HdmiDeviceInfo Physical Address.
     * @return an Optional wrapping the converted PhysicalAddress. If null is provided, then an empty Optional is returned.
     */
    public static Optional<DiscoveryContract.PhysicalAddress> convert(HdmiDeviceInfo.PhysicalAddress hdmiPhysicalAddress) {
        // Segments are copied as they are, with no range check.
        return Optional.ofNullable(hdmiPhysicalAddress)
            .map(address -> new DiscoveryContract.PhysicalAddress(address.segmentA, address.segmentB, address.segmentC, address.segmentD));
    }

    /**
     * Converts a DiscoveryContract Physical Address into an HdmiDeviceInfo Physical Address.
     * @param physicalAddress the DiscoveryContract Physical Address.
     * @return an Optional wrapping the converted HdmiDeviceInfo Physical Address. If null is provided, then an empty Optional is returned.
     */
    public static Optional<HdmiDeviceInfo.PhysicalAddress> convert(DiscoveryContract.PhysicalAddress physicalAddress) {
        return Optional.ofNullable(physicalAddress)
                .map(address -> new HdmiDeviceInfo.PhysicalAddress(
                        address.getSegmentA(),
                        address.getSegmentB(),
                        address.getSegmentC(),
                        address.getSegmentD()));
    }

    public static class InvalidHdmiAddressSegmentException extends Exception {
        private static final long serialVersionUID = 1366449090996018612L;

        InvalidHdmiAddressSegmentException(String message) {
            super(message);
        }
    }
}
