/*
 * Finds the first device of a requested type through the DeviceManager of the globally current
 * dependency component. It copies that device's configuration into a small
 * BasicDeviceConfiguration holding the type, physical address and HDMI-CEC flag. The provider
 * keeps no state, so each call fetches the manager and the device list again.
 */
package com.amazon.tv.devicecontrol.dualmode.util;

import com.amazon.tv.devicecontrol.commons.ConfigurationContract;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.commons.DiscoveryContract;
import com.amazon.tv.devicecontrol.dagger.DependencyInitializer;
import com.amazon.tv.devicecontrol.dagger.DeviceControlComponent;
import com.amazon.tv.devicecontrol.device.Device;
import com.amazon.tv.devicecontrol.managers.DeviceManager;

import java.util.List;

/**
 * Provides access to device configuration,
 * currently to basic one: device type, usesCec, hdmiaddress
 */
public class DeviceConfigurationProvider
{
    public DeviceConfigurationProvider() {}

    /**
     * Returns null when the manager lists no device of the type. When there are several, only
     * index 0 is used, so the result depends on the order the manager returns.
     */
    public BasicDeviceConfiguration getDeviceConfiguration(Definitions.DeviceType deviceType)
    {
        DeviceManager dm = getDeviceManager();
        List<Device> devices = dm.getDeviceByType(deviceType);
        if (devices.size() == 0) {
            return null;
        }
        Device device = devices.get(0);
        return new BasicDeviceConfiguration(device.getConfiguration());

    }
    
    private DeviceManager getDeviceManager() {
        // The component is looked up on every call rather than injected, so DependencyInitializer
        // must already have a current component when this runs.
        DeviceControlComponent init = DependencyInitializer.current();
        return init.getDeviceManager();
    }

    public static class BasicDeviceConfiguration {

        private Definitions.DeviceType type = Definitions.DeviceType.UNKNOWN;
        private DiscoveryContract.PhysicalAddress physicalAddress;
        private Boolean isUsingHdmiCec;

        public BasicDeviceConfiguration(ConfigurationContract.DeviceConfiguration cfg) {
            type = cfg.getType();
            isUsingHdmiCec = cfg.getIsUsingHdmiCec();
            DiscoveryContract.PhysicalAddress sourceAddress = cfg.getPhysicalAddress();
            if (sourceAddress != null) {
                // Builds a new address from the four segments, so the holder does not share the
                // source's PhysicalAddress object. A null source leaves the field null.
                physicalAddress = new DiscoveryContract.PhysicalAddress(sourceAddress.getSegmentA(), sourceAddress.getSegmentB(), sourceAddress.getSegmentC(), sourceAddress.getSegmentD());
            }
        }

        /**
         * Unlike the other constructor, this stores the given references as they are, nulls
         * included, without copying the address.
         */
        public BasicDeviceConfiguration(
                Definitions.DeviceType type,
                DiscoveryContract.PhysicalAddress physicalAddress,
                Boolean isUsingHdmiCec) {
            this.type = type;
            this.physicalAddress = physicalAddress;
            this.isUsingHdmiCec = isUsingHdmiCec;
        }

        public Definitions.DeviceType getType() {
            return type;
        }

        public DiscoveryContract.PhysicalAddress getPhysicalAddress() {
            return physicalAddress;
        }

        public Boolean getIsUsingHdmiCec() {
            return isUsingHdmiCec;
        }
    }

}
