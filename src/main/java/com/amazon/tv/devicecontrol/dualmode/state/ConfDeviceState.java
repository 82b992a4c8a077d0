/*
 * Holds one device's confidence-weighted state: power, mute and duck each as a StateValueConf,
 * plus a map from input function to confidence. Values arrive through the fluent setters or
 * through put, which parses JSON objects under the keys "power", "mute", "duck" and "input", and
 * get reads them back under the same keys. The inputMap field starts as an empty HashMap and every
 * assignment in the class keeps it non-null, which isEmpty and toString rely on. equals and
 * hashCode cover the three StateValueConf fields and the input map but not deviceType.
 */
package com.amazon.tv.devicecontrol.dualmode.state;

import com.amazon.tv.devicecontrol.commons.Definitions.DeviceFunction;
import com.amazon.tv.devicecontrol.commons.Definitions.DeviceType;
import com.amazon.tv.devicecontrol.device.state.BoolState;
import com.amazon.tv.devicecontrol.dualmode.annotations.AvailableKeys;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

@AvailableKeys({"power", "input", "volume"})
public class ConfDeviceState
        implements State, Copy<ConfDeviceState> {
    private StateValueConf power;
    private StateValueConf mute;
    private StateValueConf duck;
    // Only stored and returned; the copy constructor carries it over, but copyInputs, equals,
    // hashCode, toString and isEmpty ignore it.
    private DeviceType deviceType;
    private Map<DeviceFunction, Double> inputMap = new HashMap<>();

    public void setDeviceType(DeviceType deviceType) {
        this.deviceType = deviceType;
    }

    // Keeps the given map itself rather than a copy, so later changes by the caller show through;
    // null is rejected to keep inputMap non-null.
    public void setInputMap(Map<DeviceFunction, Double> inputMap) {
        if (inputMap == null) {
            throw new NullPointerException("inputMap is marked non-null but is null");
        }
        this.inputMap = inputMap;
    }

    public DeviceType getDeviceType() {
        return deviceType;
    }

    public StateValueConf getPower() {
        return power;
    }

    public StateValueConf getMute() {
        return mute;
    }

    public StateValueConf getDuck() {
        return duck;
    }

    public ConfDeviceState() {
    }

    // The copy gets its own HashMap of inputs, so putting into or clearing one leaves the other
    // alone, while power, mute and duck are the same StateValueConf objects as in the source.
    public ConfDeviceState(ConfDeviceState that) {
        this.deviceType = that.deviceType;
        this.power = that.power;
        this.mute = that.mute;
        this.duck = that.duck;
        this.inputMap = new HashMap<>(that.getInputMap());
    }

    public Map<DeviceFunction, Double> getInputMap() {
        return inputMap;
    }

    public void clearInputMap() {
        getInputMap().clear();
    }

    @Override
    public ConfDeviceState copy() {
        return new ConfDeviceState(this);
    }

    // Clearing first leaves exactly one entry, so the given input becomes the only candidate for
    // getMaxConfidenceInput.
    public ConfDeviceState clearSetAndInputConfidence(DeviceFunction input, double confidence) {
        clearInputMap();
        return setInputConfidence(input, confidence);
    }

    public ConfDeviceState setInputConfidence(DeviceFunction input) {
        return setInputConfidence(input, 1.0d);
    }

    // A null input is stored under INPUT_UNKNOWN, so no null key enters the map this way; an
    // existing entry for the same input is overwritten.
    public ConfDeviceState setInputConfidence(DeviceFunction input, double confidence) {
        if (input == null) {
            input = DeviceFunction.INPUT_UNKNOWN;
        }
        getInputMap().put(input, confidence);
        return this;
    }

    // Returns null when the input has no entry; a null argument is not mapped to INPUT_UNKNOWN as
    // setInputConfidence does.
    public Double getInputConfidence(DeviceFunction input) {
        return getInputMap().get(input);
    }

    // Replaces this map with a fresh copy of the other's inputs, so later changes to either don't
    // reach the other; power, mute, duck and deviceType are untouched.
    public void copyInputs(ConfDeviceState copy) {
        inputMap = new HashMap<>(copy.inputMap);
    }

    // Linear scan with a strict greater-than starting from 0, so only positive confidences
    // qualify: entries 0.4 and 0.7 give the 0.7 key, while an empty map or entries 0.0 and -1.0
    // give null. On a tie the entry met first in HashMap iteration order wins, and that order is
    // unspecified.
    public DeviceFunction getMaxConfidenceInput() {
        double maxConfidence = 0;
        DeviceFunction maxConfidenceInput = null;
        for (Map.Entry<DeviceFunction, Double> entry : getInputMap().entrySet()) {
            Double confidence = entry.getValue();
            // Null values can only come in through setInputMap and are skipped.
            if (confidence != null && confidence > maxConfidence) {
                maxConfidence = confidence;
                maxConfidenceInput = entry.getKey();
            }
        }
        return maxConfidenceInput;
    }

    public ConfDeviceState setPower(StateValueConf power) {
        this.power = power;
        return this;
    }

    public ConfDeviceState setMute(StateValueConf mute) {
        this.mute = mute;
        return this;
    }

    public ConfDeviceState setDuck(StateValueConf duck) {
        this.duck = duck;
        return this;
    }

    /**
     * JSON-style access: "power", "mute" and "duck" take an object with "on" and "off"
     * confidences, "input" an object of confidences keyed by input function name. Other keys are
     * not kept.
     */
    public ConfDeviceState put(String key, JSONObject value) throws JSONException {
        // Entries are added to the current map, not swapped in, so inputs already present but
        // absent from the JSON keep their values; getDouble throws JSONException for a value that
        // is not a number.
        if ("input".equals(key)) {
            Iterator<String> names = value.keys();
            while (names.hasNext()) {
                String name = names.next();
                setInputConfidence(DeviceFunction.getValueForName(name), value.getDouble(name));
            }
        } else if ("power".equals(key)) {
            setPower(toStateValueConf(value));
        } else if ("mute".equals(key)) {
            setMute(toStateValueConf(value));
        } else if ("duck".equals(key)) {
            setDuck(toStateValueConf(value));
        }
        // Keys other than the four handled fall through and leave the state unchanged.
        return this;
    }

    /**
     * The value that put keeps under the key. As with JSONObject.get, a missing value throws.
     */
    public Object get(String key) throws JSONException {
        // "input" counts only when the map has entries, so an empty map throws just like an unset
        // field; the map returned is the live one, not a copy.
        Object value = "power".equals(key) ? power
                : "mute".equals(key) ? mute
                : "duck".equals(key) ? duck
                : "input".equals(key) && hasInput() ? inputMap : null;
        if (value == null) {
            throw new JSONException("No value for " + key);
        }
        return value;
    }

    // A missing "on" or "off" passes null for that side, while a present but non-numeric one
    // throws: {"on":0.9} gives on 0.9 and off null.
    private static StateValueConf toStateValueConf(JSONObject value) throws JSONException {
        return new StateValueConf(value.has("on") ? value.getDouble("on") : null,
                value.has("off") ? value.getDouble("off") : null);
    }

    // A null power reports UNKNOWN without calling determineState; the duck and mute getters below
    // follow the same rule.
    public BoolState getPowerState() {
        return (power == null) ? BoolState.UNKNOWN : power.determineState();
    }

    public boolean hasPower() {
        return !isUnknown(this.power);
    }

    public BoolState getDuckState() {
        return (duck == null) ? BoolState.UNKNOWN : duck.determineState();
    }

    public boolean hasDuck() {
        return !isUnknown(this.duck);
    }

    public BoolState getMuteState() {
        return (mute == null) ? BoolState.UNKNOWN : mute.determineState();
    }

    public boolean hasMute() {
        return !isUnknown(this.mute);
    }

    // Shared by hasPower, hasDuck and hasMute: a value that is set but whose determined state is
    // UNKNOWN counts as absent.
    private boolean isUnknown(StateValueConf volumeState) {
        return volumeState == null || BoolState.UNKNOWN
                .equals(volumeState.determineState());
    }

    public boolean hasInput() {
        return inputMap != null && !inputMap.isEmpty();
    }

    // Tests raw nulls, unlike the has methods, so a set StateValueConf whose state is UNKNOWN
    // still makes the state non-empty.
    public boolean isEmpty() {
        return power == null && mute == null && duck == null && inputMap.isEmpty();
    }

    @Override
    public String toString() {
        // Each delimiter call adds a comma before a field only if that field prints and some
        // earlier field is non-null: with only mute and inputs set this yields { "mute":…,
        // "inputs": {…}}. The key printed here is "inputs", while put and get use "input".
        return "{" +
                ((power != null) ? " \"power\":" + power : "") +
                delimiter(mute != null, power) + ((mute != null) ? " \"mute\":" + mute : "") +
                delimiter(duck != null, mute, power) + ((duck != null) ? " \"duck\":" + duck : "") +
                delimiter(!inputMap.isEmpty(), duck, mute, power) +
                (!inputMap.isEmpty() ? " \"inputs\": " + inputMap : "") +
                "}";
    }

    // have says whether the current field prints; others are the fields printed before it.
    private String delimiter(boolean have, Object... others) {
        return have && !allNulls(others) ? "," : "";
    }

    // Stops at the first non-null; an empty argument list counts as all nulls.
    private boolean allNulls(Object... objects) {
        boolean isAllNulls = true;
        for (Object object : objects) {
            if (object != null) {
                isAllNulls = false;
                break;
            }
        }
        return isAllNulls;
    }

    private static final int HASH_CODE_PRIMITIVE_NUMBER_7 = 7;
    private static final int HASH_CODE_PRIMITIVE_NUMBER_11 = 11;

    @Override
    public int hashCode() {
        int hash = HASH_CODE_PRIMITIVE_NUMBER_7;
        // The fields hashed match those equals compares, so objects that differ only in deviceType
        // are equal and hash alike.
        hash = HASH_CODE_PRIMITIVE_NUMBER_11 * hash + Objects.hashCode(this.power);
        hash = HASH_CODE_PRIMITIVE_NUMBER_11 * hash + Objects.hashCode(this.mute);
        hash = HASH_CODE_PRIMITIVE_NUMBER_11 * hash + Objects.hashCode(this.duck);
        hash = HASH_CODE_PRIMITIVE_NUMBER_11 * hash + Objects.hashCode(this.inputMap);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null) {
            return false;
        }
        // instanceof lets subclass instances compare equal to this class.
        if (!(object instanceof ConfDeviceState)) {
            return false;
        }
        ConfDeviceState that = (ConfDeviceState) object;
        return valueEquals(this.getPower(), that.getPower())
                && valueEquals(this.getMute(), that.getMute())
                && valueEquals(this.getDuck(), that.getDuck())
                && ((this.getInputMap() != null && this.getInputMap().equals(that.getInputMap()))
                || (this.getInputMap() == null && that.getInputMap() == null));
    }

    // Two nulls are equal and null against non-null is not; otherwise StateValueConf.equals
    // decides.
    private boolean valueEquals(StateValueConf first, StateValueConf second) {
        return (first != null && first.equals(second)) || (first == null && second == null);
    }
}
