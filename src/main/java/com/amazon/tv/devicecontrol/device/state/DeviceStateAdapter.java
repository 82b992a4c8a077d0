/*
 * Maps tri-state BoolState fields onto string entries of a wrapped Dtos.DeviceState, which is read
 * and written through getString and put calls. Power, mute and duck each use their own key and a
 * pair of on and off strings. UNKNOWN is stored as "unknown", and any other or missing string
 * reads back as UNKNOWN. A JSONException is logged and swallowed, so getters fall back to UNKNOWN
 * or null and setters simply return.
 */
package com.amazon.tv.devicecontrol.device.state;

import com.amazon.tv.devicecontrol.commons.Dtos;
import com.amazon.tv.devicecontrol.commons.state.Constants;
import com.amazon.tv.devicecontrol.util.Logger;

import org.json.JSONException;

/**
 * Implementation of a {@link IDeviceState} that wraps a Dtos.DeviceState.
 */
public class DeviceStateAdapter implements IDeviceState {

    private static final String TAG = "DeviceStateAdapter";

    /**
     * Mutated in place by every setter, so getStateInfo shows those writes.
     */
    private Dtos.DeviceState deviceState;

    public DeviceStateAdapter(Dtos.DeviceState deviceState) {
        this.deviceState = deviceState;
    }

    @Override
    public String getStateInfo() {
        return deviceState.toString();
    }

    @Override
    public BoolState getPower() {
        return getValue("power", "on", "off");
    }

    @Override
    public void setPower(BoolState isPoweredOn) {
        setValue(isPoweredOn, "power", "on", "off");
    }

    @Override
    public BoolState getMute() {
        // note this is for volume, not for audio!
        return getValue("volume", Constants.StateValues.MUTE,
                Constants.StateValues.UN_MUTE);
    }

    @Override
    public void setDuck(BoolState isDuck) {
        setValue(isDuck, "duck_state", Constants.StateValues.DUCK,
                Constants.StateValues.UN_DUCK);
    }

    @Override
    public BoolState getDuck() {
        //note this reads the duck_state value.
        return getValue("duck_state", Constants.StateValues.DUCK,
                Constants.StateValues.UN_DUCK);
    }

    @Override
    public void setMute(BoolState isDuck) {
        //note this is for volume, not for audio!
        setValue(isDuck, "volume", Constants.StateValues.MUTE,
                Constants.StateValues.UN_MUTE);
    }


    @Override
    public String getInput() {
        String value;
        try {
            value = deviceState.getString("input");
            // Treats "unknown", the same marker setValue writes for UNKNOWN, as no input; a
            // missing key also gives null through the exception path.
            return "unknown".equals(value) ? null : value;
        } catch (JSONException e) {
            Logger.d(TAG, e.getMessage());
            return null;
        }
    }

    @Override
    public void setInput(String input) {
        try {
            // Written as given; storing "unknown" makes getInput return null.
            deviceState.put("input", input);
        } catch (JSONException e) {
            Logger.d(TAG, e.getMessage());
        }
    }

    private BoolState getValue(String key, String on, String off) {
        String value;
        try {
            value = deviceState.getString(key);
        } catch (JSONException e) {
            Logger.d(TAG, e.getMessage());
            value = null;
        }
        // Example: key "power" holding "on" gives TRUE, "off" gives FALSE, and "standby" or a
        // missing key gives UNKNOWN.
        return on.equals(value) ? BoolState.TRUE :
                off.equals(value) ? BoolState.FALSE :
                        BoolState.UNKNOWN;
    }

    private void setValue(BoolState value, String key, String validOnValue,
            String validOffValue) {
        String input;
        try {

            // value must not be null, since isTrue is called on it; BoolState.UNKNOWN fails both
            // checks and is stored as "unknown".
            if (value.isTrue()) {
                input = validOnValue;
            } else if (value.isFalse()) {
                input = validOffValue;
            } else {
                input = "unknown";
            }
            deviceState.put(key, input);
        } catch (JSONException e) {
            Logger.d(TAG, e.getMessage());
        }
    }
}
