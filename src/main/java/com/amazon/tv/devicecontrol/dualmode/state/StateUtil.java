/*
 * Static helpers for confidence-based device and screen states: copying them, decaying their
 * confidences over elapsed time, comparing them, building a cancel state when power or input
 * flips, and turning per-device states into a screen on/off confidence. The time transformations
 * change the passed state in place and return that same instance. Screen conversion derives the
 * expected TV input from segment A and the expected AVR input from segment B of the HDMI physical
 * address, then compares each device's strongest input against it.
 */
package com.amazon.tv.devicecontrol.dualmode.state;

import com.amazon.tv.devicecontrol.cecagent.HdmiDeviceInfo.PhysicalAddress;
import com.amazon.tv.devicecontrol.commons.Definitions.DeviceFunction;
import com.amazon.tv.devicecontrol.commons.Definitions.DeviceType;
import com.amazon.tv.devicecontrol.commons.Dtos.DeviceState;
import com.amazon.tv.devicecontrol.device.state.BoolState;
import com.amazon.tv.devicecontrol.device.state.DeviceStateAdapter;
import com.amazon.tv.devicecontrol.device.state.IDeviceState;
import com.amazon.tv.devicecontrol.dualmode.algorithm.time.ConstantTimeFunction;
import com.amazon.tv.devicecontrol.dualmode.algorithm.time.TimeDropFunction;
import com.amazon.tv.devicecontrol.dualmode.fuzzifier.Fuzzifier;
import com.amazon.tv.devicecontrol.dualmode.fuzzifier.FuzzifierManager;
import com.amazon.tv.devicecontrol.util.Logger;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import lombok.Builder;

import org.json.JSONException;

@SuppressWarnings("PMD.GodClass")
public class StateUtil {

    private static final String TAG = "StateUtil";

    /**
     * Minimum gap between on and off confidence for isSimilarPower to read power as on or off; on
     * 0.55 and off 0.5 differ by 0.05, so power reads as unknown.
     */
    private static final double CONF_THREASHOLD = 0.1;

    /**
     * MIN_CONF and MAX_CONF are the only two confidences the screen conversions write; a match
     * gives on 0.9 and off 0.1, and a mismatch gives the reverse.
     */
    private static final double MIN_CONF = 0.1;

    private static final double MAX_CONF = 0.9;

    /**
     * mapInput scans these in order and returns the first entry whose name contains the port
     * number as text.
     */
    private static DeviceFunction[] supportedHdmis = new DeviceFunction[] {
            DeviceFunction.HDMI_1,
            DeviceFunction.HDMI_2,
            DeviceFunction.HDMI_3,
            DeviceFunction.HDMI_4,
            DeviceFunction.HDMI_5,
            DeviceFunction.HDMI_6,
            DeviceFunction.HDMI_7
    };

    private StateUtil() {
    }

    public static ConfScreenState copyScreen(ConfScreenState state) {
        return new ConfScreenState(state);
    }

    public static ModeUpdate copyModeUpdate(ModeUpdate modeUpdate) {
        return new ModeUpdate(modeUpdate);
    }

    /**
     * A null source yields an empty state rather than null, so cancelState always gets an object
     * it can clear fields on.
     */
    public static ConfDeviceState copyDevice(ConfDeviceState state) {
        if (state == null) {
            Logger.w(TAG, "Tried to copy null state, returning empty state");
            return new ConfDeviceState();
        }
        return new ConfDeviceState(state);
    }

    /**
     * Returns true when either state is null, including both. Otherwise it needs a physical screen
     * state with both confidences set on each side, because they are unboxed into doubles.
     */
    public static boolean haveDifference(ConfScreenState state, ConfScreenState lastPublishedState) {
        if ((state != null) && (lastPublishedState != null)) {
            StateValueConf stateValue = state.getPhysicalScreenState();
            StateValueConf lastValue = lastPublishedState.getPhysicalScreenState();
            double onConf = stateValue.getOnConfidence();
            double offConf = stateValue.getOffConfidence();
            double lastOnConf = lastValue.getOnConfidence();
            double lastOffConf = lastValue.getOffConfidence();
            // Exact double comparison, so any change in either confidence counts as a difference.
            if (!(onConf == lastOnConf && offConf == lastOffConf)) {
                return true;
            }
        } else {
            return true;
        }
        return false;
    }

    /**
     * A ConstantTimeFunction or a null state returns the input untouched. Otherwise power, mute,
     * duck and every input confidence are decayed in place, and parts that drop below the
     * threshold become null or are removed.
     */
    public static ConfDeviceState applyTransformation(
            ConfDeviceState state, TimeDropFunction transformation, long timeSpan, double threashold) {
        if (transformation instanceof ConstantTimeFunction || state == null) {
            return state;
        }
        Logger.v(TAG, "-> Applying transformation : " + state.toString()
                + " timeSpan: " + timeSpan + " threshold: " + threashold);
        state.setPower(applyTimeFunction(transformation, timeSpan, threashold, state.getPower()));
        state.setMute(applyTimeFunction(transformation, timeSpan, threashold, state.getMute()));
        state.setDuck(applyTimeFunction(transformation, timeSpan, threashold, state.getDuck()));
        applyTimeFunctionToInputs(state, transformation, timeSpan, threashold);

        return state;
    }

    /**
     * Same rules as the device version, applied only to the physical screen confidence.
     */
    public static ConfScreenState applyTransformation(
            ConfScreenState state, TimeDropFunction transformation, long timeSpan, double threashold) {
        if (transformation instanceof ConstantTimeFunction || state == null) {
            return state;
        }
        Logger.v(TAG, "-> Applying transformation : " + state.toString()
                + " timeSpan: " + timeSpan + " threshold: " + threashold);
        state.setPhysicalScreenState(
                applyTimeFunction(transformation, timeSpan, threashold, state.getPhysicalScreenState()));
        return state;
    }

    /**
     * The input map is raw, so values are cast to Double. An input whose decayed confidence comes
     * back null is dropped from the map; the others get their decayed value.
     */
    private static void applyTimeFunctionToInputs(
            ConfDeviceState state, TimeDropFunction transformation, long timeSpan, double threashold) {
        Map inputs = state.getInputMap();
        Iterator<Map.Entry> iterator = ((Set<Map.Entry>) inputs.entrySet()).iterator();
        while (iterator.hasNext()) {
            Map.Entry input = iterator.next();
            Double conf = applyTimeFunction(transformation, timeSpan, threashold, (Double) input.getValue());
            if (conf == null) {
                // Removal goes through the iterator so that the ongoing iteration over the entry
                // set stays valid.
                iterator.remove();
            } else {
                inputs.put(input.getKey(), conf);
            }
        }
    }

    /**
     * Both sides are scaled by the same factor, so they drop out together unless one side was
     * already null. The whole value becomes null only when neither side survives.
     */
    private static StateValueConf applyTimeFunction(
            TimeDropFunction transformation, long timeSpan, double threashold, StateValueConf state) {
        if (state == null) {
            return null;
        }
        Double on = applyTimeFunction(transformation, timeSpan, threashold, state.getOnConfidence());
        Double off = applyTimeFunction(transformation, timeSpan, threashold, state.getOffConfidence());
        if (on == null && off == null) {
            return null;
        }
        return new StateValueConf(on, off);
    }

    private static Double applyTimeFunction(
            TimeDropFunction transformation, long timeSpan, double threashold, Double state) {
        if (state == null) {
            return null;
        }
        // The factor is the transformation's output for a full confidence of 1.0 after timeSpan,
        // so it does not depend on the state's own value.
        double value = transformation.calc(1.0, timeSpan);
        // The factor, not the scaled value, is tested against the threshold. With factor 0.6 and
        // threshold 0.5, a confidence of 0.2 is kept as 0.12; with factor 0.4, even 0.9 becomes
        // null.
        if (value > threashold) {
            value *= state;
            return value;
        }
        return null;
    }

    @SuppressWarnings("PMD.AvoidCatchingGenericException")
    public static <T extends DeviceState> boolean statesEqual(T state, T lastState) {
        if (!(state != null && lastState != null)) {
            return state == null && lastState == null;
        }
        return itemsMatch(state, lastState) && itemsMatch(lastState, state);
    }

    @SuppressWarnings("PMD")
    private static <T extends DeviceState> boolean itemsMatch(T state, T lastState) {
        // Only this state's keys are visited, which is why statesEqual also calls this with the
        // arguments swapped.
        Iterator<String> keys = state.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                Object value = state.get(key);
                Object lastValue = lastState.get(key);
                // Keys without a value on either side are skipped
                if (value != null && lastValue != null) {
                    // Values are compared by their text, so the number 1 and the string "1" count
                    // as equal.
                    String text = value.toString();
                    String lastText = lastValue.toString();
                    if (!text.equals(lastText)) {
                        return false;
                    }
                }
            } catch (JSONException e) {
                // A JSONException while reading any key makes the states unequal.
                return false;
            }
        }
        // everything matched
        return true;
    }

    /**
     * Both states are fuzzified into crisp device states and their input and power are compared.
     * It returns a copy of lastState with the input map cleared when the input changed and power
     * set to null when power flipped. It returns null when neither changed.
     */
    public static ConfDeviceState cancelState(ConfDeviceState lastState, ConfDeviceState state) {
        Logger.v(TAG, "lastPublished " + lastState);
        Logger.v(TAG, "state update " + state);

        Fuzzifier<DeviceState, ConfDeviceState> fuzzifier =
                FuzzifierManager.getDeviceStateFuzzifier(2);
        IDeviceState update = new DeviceStateAdapter(fuzzifier.fuzzify(state));
        IDeviceState lastPublished = new DeviceStateAdapter(fuzzifier.fuzzify(lastState));

        boolean inputStateChange = false;
        boolean powerStateChanged = false;
        String inputUpdate = update.getInput();
        String inputPublished = lastPublished.getInput();
        // An input change counts only when both sides have a known input.
        if (inputUpdate != null && inputPublished != null) {
            inputStateChange = !inputUpdate.equals(inputPublished);
        }

        BoolState powerUpdate = update.getPower();
        BoolState powerPublished = lastPublished.getPower();
        // Only a flip between true and false counts; a change to or from unknown leaves power as
        // it is.
        if ((powerUpdate.isTrue() && powerPublished.isFalse())
                || (powerUpdate.isFalse() && powerPublished.isTrue())) {
            powerStateChanged = true;
        }

        if (inputStateChange || powerStateChanged) {
            // A copy is cleared so that the caller's lastState is not modified.
            ConfDeviceState stateToCancel = copyDevice(lastState);

            if (inputStateChange) {
                stateToCancel.clearInputMap();
            }
            if (powerStateChanged) {
                stateToCancel.setPower(null);
            }
            Logger.d(TAG, "canceled state " + stateToCancel);
            return stateToCancel;
        }
        return null;
    }

    /**
     * Each TV and AVR entry must have power clearly on and a strongest input equal to its expected
     * HDMI, and other device types are ignored. An empty map therefore yields screen on. With a
     * null address, any TV or AVR entry fails the input check.
     */
    public static ConfScreenState convert(
            Map<DeviceType, ConfDeviceState> state, PhysicalAddress physicalAddress) {
        boolean powerMatch = true;
        boolean inputMatch = true;
        DeviceFunction expectedTvInput = guessInput(DeviceType.TV, physicalAddress);
        DeviceFunction expectedAvrInput = guessInput(DeviceType.AVR, physicalAddress);

        for (Map.Entry<DeviceType, ConfDeviceState> entry : state.entrySet()) {
            switch (entry.getKey()) {
            case TV:
                powerMatch &= isSimilarPower(entry.getValue(), "on");
                inputMatch &= isSimilarInput(entry.getValue(), expectedTvInput);
                break;
            case AVR:
                powerMatch &= isSimilarPower(entry.getValue(), "on");
                inputMatch &= isSimilarInput(entry.getValue(), expectedAvrInput);
                break;
            default:
            }
        }
        if (powerMatch && inputMatch) {
            return wrapDoubles(MAX_CONF, MIN_CONF);
        } else {
            return wrapDoubles(MIN_CONF, MAX_CONF);
        }
    }

    /**
     * Only TV entries are checked. When every TV reads on or unknown, an empty ConfScreenState
     * with no confidence is returned; any TV clearly off yields on 0.1 and off 0.9.
     */
    public static ConfScreenState convertBasedOnPower(Map<DeviceType, ConfDeviceState> state) {
        boolean powerOffOnUnknownState = true;
        for (Map.Entry<DeviceType, ConfDeviceState> entry : state.entrySet()) {
            switch (entry.getKey()) {
            case TV:
                powerOffOnUnknownState &= isSimilarPower(entry.getValue(), "on") || isSimilarPower(entry.getValue(), "unknown");
                break;
            default:
            }
        }
        if (powerOffOnUnknownState) {
            return new ConfScreenState();
        } else {
            return wrapDoubles(MIN_CONF, MAX_CONF);
        }
    }

    /**
     * Expects non-null power with both confidences set. With on 0.7 and off 0.2 the gap is 0.5, so
     * power reads "on"; a gap of exactly 0.1 stays "unknown".
     */
    private static boolean isSimilarPower(ConfDeviceState state, String power) {
        double powerOn = state.getPower().getOnConfidence();
        double powerOff = state.getPower().getOffConfidence();
        String powerAsString = "unknown";
        double threashold = CONF_THREASHOLD;
        if (Math.abs(powerOn - powerOff) > threashold) {
            powerAsString = powerOn > powerOff ? "on" : "off";
        }
        return power.equals(powerAsString);
    }

    private static boolean isSimilarInput(ConfDeviceState state, DeviceFunction expectedInput) {
        DeviceFunction maxInput = state.getMaxConfidenceInput();
        // A null expected input never matches, since equals is called on the non-null strongest
        // input.
        return (maxInput != null) && maxInput.equals(expectedInput);
    }

    /**
     * A null address or any device type other than TV or AVR gives null, and so no input match.
     */
    private static DeviceFunction guessInput(DeviceType type, PhysicalAddress physicalAddress) {
        if (physicalAddress == null) {
            return null;
        }
        switch (type) {
        case TV:
            return mapInput(physicalAddress.segmentA);
        case AVR:
            return mapInput(physicalAddress.segmentB);
        default:
            return null;
        }
    }

    /**
     * Returns null when no supported HDMI name contains the port text.
     */
    private static DeviceFunction mapInput(int port) {
        for (DeviceFunction currentHdmi : StateUtil.supportedHdmis) {
            if (currentHdmi.getName().contains(Integer.toString(port))) {
                return currentHdmi;
            }
        }
        return null;
    }

    private static ConfScreenState wrapDoubles(double onConf, double offConf) {
        ConfScreenState screenState = new ConfScreenState();
        screenState.setPhysicalScreenState(new StateValueConf(onConf, offConf));
        return screenState;
    }

    /**
     * The parts of a mode provider's metadata that a mode provider sets itself; convert turns them
     * into a ModeProviderState.
     */
    @Builder
    public static class ModeWrapperHelper {
        private final String action;
        private final String toMode;
        private final String[] inMode;

        /**
         * Copies the three fields unchanged into a new ModeProviderState through its builder.
         */
        public static ModeProviderState convert(ModeWrapperHelper helper) {
            return ModeProviderState.builder()
                    .action(helper.action)
                    .toMode(helper.toMode)
                    .inMode(helper.inMode)
                    .build();
        }
    }
}
