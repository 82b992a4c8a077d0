/*
 * Device factory variant that reuses the base type-to-class map but creates Ftve for the TV type.
 * Construction without dependencies goes through the base no-argument constructor, which leaves
 * every dependency null.
 */
package com.amazon.tv.devicecontrol.device;

import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.device.impl.Ftve;

import java.util.HashMap;

public class FtveDeviceFactory extends DeviceFactory {

    public FtveDeviceFactory(DeviceDependencies deviceDependencies) {
        super(deviceDependencies);
    }

    public FtveDeviceFactory() {
    }

    @Override
    protected HashMap<Definitions.DeviceType, Class<? extends Device>> initMap() {
        HashMap<Definitions.DeviceType, Class<? extends Device>> map = super.initMap();
        map.put(Definitions.DeviceType.TV, Ftve.class);
        return map;
    }

}
