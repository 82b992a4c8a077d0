/*
 * Device factory variant that starts from the base type-to-class map and replaces the classes used
 * for soundbars and TVs. All other types keep their DeviceFactory mappings.
 */
package com.amazon.tv.devicecontrol.device;

import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.device.impl.FtvAudioTv;
import com.amazon.tv.devicecontrol.device.impl.FtvSoundbar;

import java.util.HashMap;

public class FtvAudioDeviceFactory extends DeviceFactory {

    public FtvAudioDeviceFactory(DeviceDependencies deviceDependencies) {
        super(deviceDependencies);
    }

    /**
     * Implicitly calls the base no-argument constructor, so devices get a DeviceDependencies whose
     * fields are all null.
     */
    public FtvAudioDeviceFactory() {
    }

    @Override
    protected HashMap<Definitions.DeviceType, Class<? extends Device>> initMap() {
        // Only SOUNDBAR and TV are replaced. AVR, STB and REMOTE keep the classes put in by the
        // base map.
        HashMap<Definitions.DeviceType, Class<? extends Device>> map = super.initMap();
        map.put(Definitions.DeviceType.SOUNDBAR, FtvSoundbar.class);
        map.put(Definitions.DeviceType.TV, FtvAudioTv.class);
        return map;
    }
}
