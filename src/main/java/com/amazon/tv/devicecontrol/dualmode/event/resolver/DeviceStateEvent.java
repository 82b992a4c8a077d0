/*
 * Device-state event that carries a ConfDeviceState payload plus the device type it concerns.
 */
package com.amazon.tv.devicecontrol.dualmode.event.resolver;

import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.dualmode.state.ConfDeviceState;

public class DeviceStateEvent extends BaseEvent<ConfDeviceState> {

    private Definitions.DeviceType deviceType;


    public void setDeviceType(Definitions.DeviceType deviceType) {
        this.deviceType = deviceType;
    }

    public Definitions.DeviceType getDeviceType() {
        return deviceType;
    }

    /**
     * The only constructor takes the device type; name, timestamp and state still come from the
     * inherited setters.
     */
    public DeviceStateEvent(Definitions.DeviceType deviceType) {
        this.deviceType = deviceType;
    }
}
