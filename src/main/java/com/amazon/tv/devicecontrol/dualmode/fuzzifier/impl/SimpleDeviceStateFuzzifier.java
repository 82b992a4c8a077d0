package com.amazon.tv.devicecontrol.dualmode.fuzzifier.impl;

import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.commons.Dtos;
import com.amazon.tv.devicecontrol.commons.state.Constants;
import com.amazon.tv.devicecontrol.dualmode.fuzzifier.Fuzzifier;
import com.amazon.tv.devicecontrol.dualmode.state.ConfDeviceState;
import com.amazon.tv.devicecontrol.dualmode.state.StateValueConf;
import com.amazon.tv.devicecontrol.util.Logger;

import org.json.JSONException;

/**
 * Trivial implementation of a device state fuzzifier.
 *
 * Returns every property of the input state whose on- and off-confidence values differ
 * as "on" (or the corresponding state) if the on-confidence is greater than the off-confidence and
 * as "off" (or the corresponding state) in all other cases. If both values are equal, or the
 * property is missing, it will be returned as unknown.
 *
 * There are a few state types where booleans are not enough. For example: input state, where
 * discrete, or distinct values need to be used. In those cases, the alternative states need to be
 * returned and can only be represented as strings instead of booleans. This implementation seeks
 * to make use of these custom states and return them instead of procedural filling of booleans.
 */
public class SimpleDeviceStateFuzzifier implements Fuzzifier<Dtos.DeviceState, ConfDeviceState> {

    private static final String TAG = "SimpleDeviceStateFuzzifier";

    @Override
    public Dtos.DeviceState fuzzify(ConfDeviceState state) {

        // Each key is written independently. A failed put is logged and leaves only that key out
        // of the result.
        Dtos.DeviceState result = new Dtos.DeviceState();

        try {
            // device_type is omitted when the input has no device type.
            if (state.getDeviceType() != null) {
                result.put("device_type", Long.valueOf(state.getDeviceType().getId()));
            }
        } catch (JSONException e) {
           Logger.d(TAG, e.getMessage());
        }

        setValue(result, "power", powerToString(state.getPower()));
        // The volume key carries the mute state, not a level.
        setValue(result, "volume", muteToString(state.getMute()));
        setValue(result, "input", inputToString(state));
        setValue(result, "duck_state", duckToString(state.getDuck()));

        return result;
    }

    private String duckToString(StateValueConf duck) {
        // A missing property or equal confidence values give "unknown". Otherwise the larger
        // confidence picks duck or un-duck.
        if (duck == null || duck.getOffConfidenceValue() == duck.getOnConfidenceValue()) {
            return "unknown";
        }
        return (duck.getOnConfidence() > duck.getOffConfidence()
                ? Constants.StateValues.DUCK : Constants.StateValues.UN_DUCK);
    }

    private String inputToString(ConfDeviceState state) {
        Definitions.DeviceFunction maxFunction = state.getMaxConfidenceInput();
        // INPUT_UNKNOWN is reported the same as having no input. Any other function is reported by
        // its enum name.
        return (maxFunction == null || maxFunction == Definitions.DeviceFunction.INPUT_UNKNOWN ?
                "unknown" : maxFunction.name());
    }

    private String muteToString(StateValueConf mute) {

        // Same rule as duck: missing or tied gives "unknown", otherwise the larger confidence
        // picks mute or un-mute.
        if (mute == null || mute.getOffConfidenceValue() == mute.getOnConfidenceValue()) {
            return "unknown";
        }
        return (mute.getOnConfidence() > mute.getOffConfidence()
                ? Constants.StateValues.MUTE : Constants.StateValues.UN_MUTE);
    }


    private String powerToString(StateValueConf power) {

        // Missing or tied gives "unknown". Otherwise "on" only when the on-confidence is strictly
        // greater.
        if (power == null || power.getOffConfidenceValue() == power.getOnConfidenceValue()) {
            return "unknown";
        }

        return (power.getOnConfidence() > power.getOffConfidence() ?
                "on" : "off");
    }



    private void setValue(Dtos.DeviceState result, String attr, String value) {
        try {
            result.put(attr, value);
        } catch (JSONException e) {
            Logger.d(TAG, e.getMessage());
        }
    }
}
