/*
 * Pairs a device state DTO with its ConfDeviceState and hands back each exactly as passed to the
 * constructor, with no copying or null checks.
 */
package com.amazon.tv.devicecontrol.dualmode.state;

import com.amazon.tv.devicecontrol.commons.Dtos;

public class DeviceRawState
        implements RawState<ConfDeviceState, Dtos.DeviceState> {

    private Dtos.DeviceState deviceState;
    private ConfDeviceState confidenceState;

    public DeviceRawState(Dtos.DeviceState deviceState, ConfDeviceState confidenceState) {
        this.deviceState = deviceState;
        this.confidenceState = confidenceState;
    }

    @Override
    public ConfDeviceState asConfidence() {
        return confidenceState;
    }

    @Override
    public Dtos.DeviceState asFuzzy() {
        return deviceState;
    }
}
