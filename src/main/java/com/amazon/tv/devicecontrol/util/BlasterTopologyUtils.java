package com.amazon.tv.devicecontrol.util;

import com.amazon.tv.devicecontrol.activity.Activity;
import com.amazon.tv.devicecontrol.commons.ConfigurationContract;
import com.amazon.tv.devicecontrol.device.Device;
import com.amazon.tv.devicecontrol.managers.DeviceManager;

import java.util.Collection;

/**
 * Static helpers only; the class cannot be instantiated.
 */
public class BlasterTopologyUtils {

    private BlasterTopologyUtils() {
    }

    /**
     * Check if any devices in the collection of {@link Activity} can only be controlled
     * by Graspa or/and Lucky L dongles.
     *
     * @param activities A collection of {@link Activity} to check against.
     * @return A BlasterTopology object with dongle configuration.
     */
    public static BlasterTopology determineBlasterConfiguration(Collection<Activity> activities) {
        // Each flag turns true once any device has the matching protocol, and |= keeps it true
        // afterwards. An empty collection leaves both flags false.
        boolean graspaControlledDevicePresent = false;
        boolean luckyLControlledDevicePresent = false;

        for (Activity activity : activities) {
            for (Device device : activity.getDevices()) {
                final ConfigurationContract.DeviceConfiguration configuration = device.getConfiguration();
                // An Austin protocol marks Graspa control, and a Remote protocol marks Lucky L
                // control.
                graspaControlledDevicePresent |= DeviceConfigurationUtils.findAustinProtocol(configuration) != null;
                luckyLControlledDevicePresent |= DeviceConfigurationUtils.findRemoteProtocol(configuration) != null;
            }

            // Optimization - stop after an activity once both have been detected.
            if (graspaControlledDevicePresent && luckyLControlledDevicePresent) break;
        }

        return new BlasterTopology(graspaControlledDevicePresent, luckyLControlledDevicePresent);
    }

    /**
     * Check if any devices in the {@link DeviceManager} can only be controlled by Graspa or/and Lucky L dongles.
     *
     * @param deviceManager The deviceManager to check against.
     * @return A BlasterTopology object with dongle configuration.
     */
    public static BlasterTopology determineBlasterConfiguration(DeviceManager deviceManager) {
        boolean graspaControlledDevicePresent = false;
        boolean luckyLControlledDevicePresent = false;

        // Uses the same detection as the Activity overload, but over every device the manager
        // returns rather than per activity.
        for (Device device : deviceManager.getAllDevices()) {
            final ConfigurationContract.DeviceConfiguration configuration = device.getConfiguration();
            graspaControlledDevicePresent |= DeviceConfigurationUtils.findAustinProtocol(configuration) != null;
            luckyLControlledDevicePresent |= DeviceConfigurationUtils.findRemoteProtocol(configuration) != null;

            // Optimization - break as soon as both have been detected.
            if (graspaControlledDevicePresent && luckyLControlledDevicePresent) break;
        }

        return new BlasterTopology(graspaControlledDevicePresent, luckyLControlledDevicePresent);
    }

    /**
     * Immutable. Both flags false means the topology needs neither dongle.
     */
    public static final class BlasterTopology {
        private final boolean graspaControlledDevicePresent;
        private final boolean luckyLControlledDevicePresent;

        public BlasterTopology(boolean graspaControlledDevicePresent, boolean luckyLControlledDevicePresent) {
            this.graspaControlledDevicePresent = graspaControlledDevicePresent;
            this.luckyLControlledDevicePresent = luckyLControlledDevicePresent;
        }

        /**
         * @return True if a device is detected. Which mean the topology configuration should include a Graspa dongle.
         * It does not mean that Graspa is or needs to be present in actuality.
         */
        public boolean isGraspaControlledDevicePresent() {
            return graspaControlledDevicePresent;
        }

        /**
         * @return True if a device is detected. Which mean the topology configuration should include a Lucky L dongle.
         * It does not mean that Lucky L is or needs to be present in actuality.
         */
        public boolean isLuckyLControlledDevicePresent() {
            return luckyLControlledDevicePresent;
        }
    }
}
