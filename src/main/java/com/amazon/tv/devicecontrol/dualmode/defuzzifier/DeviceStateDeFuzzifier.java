/*
 * Turns a provider's text-based DeviceState into a ConfDeviceState holding confidence values. It
 * reads four keys (power, input, volume, duck_state) through getValue, which maps a missing key or
 * the value "unknown" to null. Each non-null value becomes a confidence entry, and keys that are
 * absent, unknown or unrecognised leave that field unset on the result. The class is static only,
 * and its private constructor blocks instantiation.
 */
package com.amazon.tv.devicecontrol.dualmode.defuzzifier;

import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.commons.Dtos;
import com.amazon.tv.devicecontrol.dualmode.state.ConfDeviceState;
import com.amazon.tv.devicecontrol.dualmode.state.StateValueConf;
import com.amazon.tv.devicecontrol.util.Logger;

import org.json.JSONException;

public class DeviceStateDeFuzzifier {
    private static final String TAG = "DeviceStateDeFuzzifier";

    private DeviceStateDeFuzzifier() { }

    public static ConfDeviceState convertToConfState(final Dtos.DeviceState deviceState,
                                                     final double confidence, final double oppositeConfidence,
                                                     final String providerName) {
        final ConfDeviceState state = new ConfDeviceState();

        // For power, "on" stores (confidence, oppositeConfidence) and "off" stores them swapped.
        // For example, confidence 0.9 and opposite 0.1 give 0.9/0.1 for "on" and 0.1/0.9 for
        // "off". Any other string leaves power unset.
        final String power = getValue(deviceState, "power", providerName);
        if (power != null) {
            if ("on".equals(power)) {
                state.setPower(new StateValueConf(confidence, oppositeConfidence));
            } else if ("off".equals(power)) {
                state.setPower(new StateValueConf(oppositeConfidence, confidence));
            }
        }

        final String input = getValue(deviceState, "input", providerName);
        if (input != null) {
            // The input name is mapped to a DeviceFunction and stored with the full confidence.
            // There is no null check on the mapped function here, unlike for volume and duck
            // state.
            state.setInputConfidence(
                    Definitions.DeviceFunction.getValueForName(input), confidence);
        }

        final String volume = getValue(deviceState, "volume", providerName);
        if (volume != null) {
            final Definitions.DeviceFunction function =
                    Definitions.DeviceFunction.getValueForName(volume);
            if (function != null) {
                // Naming MUTE gives mute the full confidence, and any other recognised function
                // gives the complement. For example, confidence 0.8 with a non-MUTE value stores
                // about 0.2 (floating point gives 0.19999999999999996). An unrecognised name gives
                // a null function and skips mute entirely.
                final double conf = Definitions.DeviceFunction.MUTE.equals(function) ?
                        confidence : 1.0 - confidence;
                state.setMute(new StateValueConf(conf));
            }
        }

        // Duck state follows the same rule as volume: DUCK gives confidence, any other recognised
        // function gives 1.0 minus confidence, and an unrecognised name leaves duck unset.
        final String duck_state = getValue(deviceState, "duck_state", providerName);
        if (duck_state != null) {
            final Definitions.DeviceFunction function =
                    Definitions.DeviceFunction.getValueForName(duck_state);
            if (function != null) {
                final double conf = Definitions.DeviceFunction.DUCK.equals(function) ?
                        confidence : 1.0 - confidence;
                state.setDuck(new StateValueConf(conf));
            }
        }

        return state;
    }

    private static String getValue(final Dtos.DeviceState deviceState, final String key,
                                   final String providerName) {
        String value = null;

        try {
            // A JSONException from the lookup means the key is absent or unreadable and yields
            // null. The "exists" log is written even when the value is "unknown" and then turned
            // into null.
            value = nullIfUnknown(deviceState.getString(key));

            log(providerName, key + " exists");
        } catch (final JSONException e) {
            log(providerName, key + " DOES NOT exists");
        }

        return value;
    }

    private static void log(final String dp, final String msg) {
        Logger.d(TAG, "DP : " + dp + " -> " + msg);
    }

    /**
     * "unknown" is treated like a missing key so callers need only a null check. A null input also
     * returns null.
     */
    private static String nullIfUnknown(final String value) {
        return "unknown".equals(value) ? null : value;
    }
}
