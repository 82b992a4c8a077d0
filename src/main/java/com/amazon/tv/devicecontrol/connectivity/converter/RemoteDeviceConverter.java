/*
 * Turns a device reported by the connectivity SDK into the app's DeviceConfiguration, typed as a
 * remote that can be located through a FindMy protocol descriptor.
 */
package com.amazon.tv.devicecontrol.connectivity.converter;

import com.amazon.connectivitymanager.RemoteDevice;
import com.amazon.tv.devicecontrol.commons.ConfigurationContract;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.wholevaluemodel.MacAddress;
import com.amazon.tv.devicecontrol.wholevaluemodel.RemoteId;

import java.util.ArrayList;

public class RemoteDeviceConverter {
    /**
     * Private constructor: the class offers only the static converter.
     */
    private RemoteDeviceConverter() {
    }

    /**
     * Converts the specified FOS device to a device configuration.
     * @param device to convert
     * @return the DeviceConfiguration representation of the FOS device
     */
    public static ConfigurationContract.DeviceConfiguration toRemote(RemoteDevice device) {
        ConfigurationContract.DeviceConfiguration deviceConfiguration = new ConfigurationContract.DeviceConfiguration();
        // The id is built from the device address through MacAddress and RemoteId, and the same
        // raw address string is also kept on the protocol descriptor below.
        deviceConfiguration.setId(RemoteId.create(MacAddress.create(device.getAddress())).toString());
        deviceConfiguration.setName(device.getName());
        deviceConfiguration.setType(Definitions.DeviceType.REMOTE);
        // The protocol list starts empty and gets exactly one entry, the FindMy descriptor, whose
        // only function is LOCATE_DEVICE.
        deviceConfiguration.setProtocols(new ArrayList<>());
        ConfigurationContract.DeviceConfiguration.FindMyApiDsc dsc = new ConfigurationContract.DeviceConfiguration.FindMyApiDsc();
        dsc.setMacAddress(device.getAddress());
        dsc.setFunctions(new ArrayList<>());
        dsc.getFunctions().add(Definitions.DeviceFunction.LOCATE_DEVICE);
        deviceConfiguration.getProtocols().add(dsc);
        return deviceConfiguration;
    }
}
