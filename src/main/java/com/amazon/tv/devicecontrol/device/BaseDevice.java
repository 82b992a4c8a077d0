package com.amazon.tv.devicecontrol.device;

import com.amazon.tv.devicecontrol.commons.Definitions;

/**
 * Virtual device without controlling logic, used as base element in factory logic
 */
public class BaseDevice extends Device {

    public void setDeviceType(Definitions.DeviceType type) {
        changeDeviceType(type);
    }

    /**
     * This no-argument form does nothing; the type changes only through setDeviceType(type).
     */
    @Override
    public void setDeviceType() {
    }

    /**
     * Never reports an input as selected.
     */
    @Override
    protected boolean isInputSelected() {
        return false;
    }
}
