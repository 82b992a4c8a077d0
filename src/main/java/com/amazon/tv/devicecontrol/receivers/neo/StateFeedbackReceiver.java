/*
 * Turns state feedback broadcasts into a confidence-weighted device state and posts it on the feed
 * bus as an internal state report. onReceive takes the last dot segment of the action and reads
 * the device type and a JSON object of values from the extras. It copies that JSON into a string
 * map and dispatches on the action. The complete-state action builds a fresh state from every key.
 * The power, duck, mute and input actions start from the aggregated state of that device type and
 * apply the reported values to it. Input that raises one of the caught exceptions is logged, and
 * nothing is posted.
 */
package com.amazon.tv.devicecontrol.receivers.neo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.dagger.DependencyInitializer;
import com.amazon.tv.devicecontrol.dualmode.event.provider.FeedEvent;
import com.amazon.tv.devicecontrol.dualmode.state.ConfDeviceState;
import com.amazon.tv.devicecontrol.dualmode.state.StateValueConf;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class StateFeedbackReceiver extends BroadcastReceiver {
    // Receives state feedback intents from the Native DCS and posts the resulting
    // device state to the FeedBus.

    private static final String TAG = "StateFeedbackReceiver";

    // Action intents and key values received from the Native DCS
    private static final String ACTION_PREFIX = "STATE_FEEDBACK_";
    /**
     * These constants are compared with the last dot segment of the action, not with the full
     * action string.
     */
    private static final String ACTION_COMPLETE_STATE = "STATE_FEEDBACK_COMPLETE_STATE";
    private static final String ACTION_POWER = "STATE_FEEDBACK_POWER";
    private static final String ACTION_DUCK = "STATE_FEEDBACK_DUCK";
    private static final String ACTION_MUTE = "STATE_FEEDBACK_MUTE";
    private static final String ACTION_INPUT = "STATE_FEEDBACK_INPUT";

    /**
     * The device type value may arrive wrapped in double quotes, which onReceive strips before the
     * enum lookup.
     */
    private static final String DEVICE_TYPE_KEY = "device_type";
    private static final String STATE_DATA_KEY = "state_data";

    // Key values received from the Native DCS, shared by the action intents above
    private static final String POWER_KEY = "POWER";
    private static final String DUCK_KEY = "DUCK";
    private static final String MUTE_KEY = "MUTE";
    private static final String INPUT_KEY = "INPUT";
    private static final String STATE_ON = "On";
    private static final String STATE_OFF = "Off";
    private static final String STATE_VALUE_KEY = "Value";

    // Confidence values for the ConfDeviceStates
    private static final double STATE_ON_CONFIDENCE = 1.0;
    private static final double STATE_OFF_CONFIDENCE = 0.0;
    /**
     * The match is case-sensitive, so any value other than exactly "On" or "Off", such as "on" or
     * "Unknown", gets this 0.5.
     */
    private static final double STATE_UNKNOWN_CONFIDENCE = 0.5;

    @Override
    public void onReceive(final Context context, final Intent intent) {
        Log.d(TAG, "onReceive for " + TAG + ": " + intent.toString());

        try {
            String fullname = intent.getAction();
            // For "x.y.STATE_FEEDBACK_MUTE" the split gives three parts and index 2 yields
            // "STATE_FEEDBACK_MUTE".
            String action = fullname.split("\\.")[fullname.split("\\.").length - 1];
            Log.i(TAG, "Received " + action + " state feedback from Native DCS");

            // Get device type
            String deviceTypeString = intent.getStringExtra(DEVICE_TYPE_KEY).replaceAll("\"","");
            // "FTV" is mapped to TV. Any other string must exactly match a DeviceType constant
            // name, or valueOf throws IllegalArgumentException, which the catch below handles. A
            // missing device type extra fails one line earlier, in replaceAll.
            Definitions.DeviceType deviceType = Definitions.DeviceType.valueOf("FTV".equals(deviceTypeString)
                ? "TV" : deviceTypeString);

            // Get state JSON object
            String stateDataString = intent.getStringExtra(STATE_DATA_KEY);
            HashMap<String, String> dataMap = new HashMap<>();
            JSONObject stateDataJson = new JSONObject(stateDataString);
            for (Iterator stateKeys = stateDataJson.keys(); stateKeys.hasNext();) {
                String stateKey = (String) stateKeys.next();
                // Key case is kept here. parseCompleteState upper-cases keys, while
                // parseStateValue compares against "Value" exactly.
                dataMap.put(stateKey, stateDataJson.getString(stateKey));
            }

            // Get resulting confDeviceState
            ConfDeviceState confDeviceState;
            switch (action) {
                case ACTION_COMPLETE_STATE:
                    confDeviceState = parseCompleteState(dataMap);
                    break;
                case ACTION_POWER:
                case ACTION_DUCK:
                case ACTION_MUTE:
                case ACTION_INPUT:
                    confDeviceState = parseStateValue(dataMap, action, deviceType);
                    break;
                default:
                    Log.wtf(TAG, "onReceive: unrecognized State Feedback action: " + action);
                    // Returning here skips feedState, so an unknown action posts nothing.
                    return;
            }

            Log.d(TAG, "onReceive: confDeviceState=" + confDeviceState.toString());

            // Send to next layer (FeedBus provider)
            feedState(confDeviceState, deviceType);
        } catch (ArrayIndexOutOfBoundsException | IllegalArgumentException | JSONException
                | NullPointerException e) {
            Log.wtf(TAG, "onReceive: error handling intent action - " + e.getMessage());
        }
    }

    /**
     * Builds a new state from the map. An INPUT key in any case sets the input from its
     * upper-cased value. POWER, DUCK and MUTE get 1.0 for "On", 0.0 for "Off" and 0.5 otherwise.
     * For example, {"power":"On","Mute":"Off"} sets power to 1.0 and mute to 0.0. Any other key
     * throws, so a single unknown key drops the whole report.
     */
    private static ConfDeviceState parseCompleteState(HashMap<String, String> dataMap) throws NullPointerException {
        ConfDeviceState confDeviceState = new ConfDeviceState();
        for (HashMap.Entry<String, String> data : dataMap.entrySet()) {
            if (INPUT_KEY.equals(data.getKey().toUpperCase(Locale.ROOT))) {
                // A null lookup result is turned into an exception, so the report is rejected
                // instead of setting a null input.
                if (Definitions.DeviceFunction.getValueForName(data.getValue().toUpperCase(Locale.ROOT)) == null) {
                    throw new NullPointerException(
                            "parseCompleteState: unknown input type " + data.getValue());
                }
                confDeviceState.setInputConfidence(Definitions.DeviceFunction.getValueForName(
                        data.getValue().toUpperCase(Locale.ROOT)));
            } else {
                double confidence;
                if (STATE_ON.equals(data.getValue())) {
                    confidence = STATE_ON_CONFIDENCE;
                } else if (STATE_OFF.equals(data.getValue())) {
                    confidence = STATE_OFF_CONFIDENCE;
                } else {
                    confidence = STATE_UNKNOWN_CONFIDENCE;
                }
                StateValueConf stateValue = new StateValueConf(confidence);
                switch (data.getKey().toUpperCase(Locale.ROOT)) {
                    case POWER_KEY:
                        confDeviceState.setPower(stateValue);
                        break;
                    case DUCK_KEY:
                        confDeviceState.setDuck(stateValue);
                        break;
                    case MUTE_KEY:
                        confDeviceState.setMute(stateValue);
                        break;
                    default:
                        // A NullPointerException is thrown so that onReceive's catch handles the
                        // unknown key along with other parse errors.
                        throw new NullPointerException(
                                "parseCompleteState: unknown state key " + data.getKey());
                }
            }
        }
        return confDeviceState;
    }

    private static ConfDeviceState parseStateValue(HashMap<String, String> dataMap,
                                                   String action, Definitions.DeviceType deviceType)
            throws NullPointerException, IllegalArgumentException {
        // Starts from the aggregator's state for this device type only, so fields the report
        // leaves out keep their aggregated values.
        ConfDeviceState confDeviceState = DependencyInitializer.current().getDeviceStateAggregator()
                .filter(deviceType).aggregate(null).get(deviceType).asConfidence();
        for (HashMap.Entry<String, String> data : dataMap.entrySet()) {
            // Only the exact key "Value" carries an on/off reading. For the input action that key
            // reaches the default and throws, so an input report has to give its input under some
            // other key.
            if (STATE_VALUE_KEY.equals(data.getKey())) {
                double confidence;
                if (STATE_ON.equals(data.getValue())) {
                    confidence = STATE_ON_CONFIDENCE;
                } else if (STATE_OFF.equals(data.getValue())) {
                    confidence = STATE_OFF_CONFIDENCE;
                } else {
                    confidence = STATE_UNKNOWN_CONFIDENCE;
                }
                StateValueConf stateValue = new StateValueConf(confidence);
                switch (action) {
                    case ACTION_POWER:
                        confDeviceState.setPower(stateValue);
                        break;
                    case ACTION_DUCK:
                        confDeviceState.setDuck(stateValue);
                        break;
                    case ACTION_MUTE:
                        confDeviceState.setMute(stateValue);
                        break;
                    default:
                        throw new NullPointerException("parseStateValue: unknown value " + data.getValue());
                }
            } else {
                // Every key other than "Value" is read as an input name, for the power, duck and
                // mute actions too. Its upper-cased value must name a DeviceFunction constant, or
                // valueOf throws IllegalArgumentException, which onReceive catches.
                confDeviceState.setInputConfidence(Definitions.DeviceFunction.valueOf(
                        data.getValue().toUpperCase(Locale.ROOT)));
            }
        }
        return confDeviceState;
    }

    private void feedState(ConfDeviceState confDeviceState, Definitions.DeviceType deviceType) {
        // Post the event to the FeedBus.

        FeedEvent stateEvent = new FeedEvent();
        stateEvent.setKey("INTERNAL_STATE_REPORT");
        stateEvent.setDeviceType(deviceType);
        stateEvent.setDeviceState(confDeviceState);
        // The transition id is the event's own hashCode, taken after the key, device type and
        // state have been set.
        stateEvent.setTransitionId(stateEvent.hashCode());

        postToFeedBus(stateEvent);
    }

    private void postToFeedBus(FeedEvent p) {
        // The feed bus is looked up from the current dependency initializer on each post rather
        // than kept in a field.
        DependencyInitializer.current().getProviderFeedBus().post(p);
    }
}
