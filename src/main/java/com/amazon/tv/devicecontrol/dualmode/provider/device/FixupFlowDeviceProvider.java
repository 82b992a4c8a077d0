/*
 * Device state provider that reacts to fix-up feed events by overwriting parts of stored device
 * states and publishing the result. REPORT_DEVICES_TOGGLE events fill deviceTypeMap, and its keys
 * decide which devices every power or input fix touches, so those fixes publish nothing until a
 * report has arrived. Force-fix events set power, clear inputs or both through invalidatePower and
 * invalidateInputs; these store full copies and return them for mergeListsAndPublish to publish.
 * Multiple-call events are counted while they keep arriving within a 15-second window. Direct
 * commands call clearStates and then set one device's power, mute or input.
 */
package com.amazon.tv.devicecontrol.dualmode.provider.device;

import com.amazon.tv.devicecontrol.commons.Definitions.DeviceFunction;
import com.amazon.tv.devicecontrol.commons.Definitions.DeviceType;
import com.amazon.tv.devicecontrol.dagger.DependencyInitializer;
import com.amazon.tv.devicecontrol.dualmode.algorithm.time.SquareSignalFunction;
import com.amazon.tv.devicecontrol.dualmode.annotations.CacheState;
import com.amazon.tv.devicecontrol.dualmode.annotations.Debounce;
import com.amazon.tv.devicecontrol.dualmode.annotations.Feed;
import com.amazon.tv.devicecontrol.dualmode.annotations.Name;
import com.amazon.tv.devicecontrol.dualmode.annotations.TimeFunction;
import com.amazon.tv.devicecontrol.dualmode.dto.StateProviderDto;
import com.amazon.tv.devicecontrol.dualmode.event.provider.FeedEvent;
import com.amazon.tv.devicecontrol.dualmode.state.ConfDeviceState;
import com.amazon.tv.devicecontrol.dualmode.state.StateUtil;
import com.amazon.tv.devicecontrol.dualmode.state.StateValueConf;
import com.amazon.tv.devicecontrol.metrics.Metrics;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.devicecontrol.util.Pair;
import com.amazon.tv.oz.metrics.Metric;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

@CacheState(true)
@Debounce(debounceRateMillis = 0L, enable = false)
@Feed({"FIXUP_DIRECT_COMMAND",
        "FIXUP_FORCE_FIX",
        "FIXUP_FORCE_OFF_FIX",
        "FIXUP_FORCE_INPUT_FIX",
        "FIXUP_FORCE_POWER_FIX",
        "FIXUP_MULTIPLE_CALLS_ON",
        "REPORT_DEVICES_TOGGLE",
        "FIXUP_MULTIPLE_CALLS_OFF"
})
@Name(name = "FIXUP_DEVICE")
@TimeFunction(function = SquareSignalFunction.class)
/**
 * Pre-Condition - performs field fixing when a force-fix event is received,
 * all fields related to the event are either fixed or marked as invalid.
 * If the state is multiple-entries it considers another previous event and forces state stabilisation.
 */
public class FixupFlowDeviceProvider extends DeviceStateProvider {

    private static final String TAG = "FixupFlowDeviceProvider";
    // Two multiple-call events closer than this continue a burst: at 100000 ms and 110000 ms the
    // gap is 10000 and the count grows, while at 100000 ms and 120000 ms the gap is 20000 and the
    // burst resets.
    private static final long TIMEOUT_WINDOW_MILLIS = 15000;
    // Counts the multiple-call events after the first one in the current burst; it is reset to 0
    // when a burst starts and reported in the MultipleCalls metric.
    private int multipleEntries;
    // Time of the previous multiple-call event; it starts at 0, so the first event is measured
    // against zero and resets the burst unless getCurrentTime returns less than 15000.
    private long lastCall;
    // Devices from REPORT_DEVICES_TOGGLE events, each mapped to its toggle flag; entries are added
    // or overwritten here but never removed.
    protected Map<DeviceType, Boolean> deviceTypeMap = new HashMap();

    @Override
    protected void onMessageImpl(FeedEvent feedEvent) {
        if ("FIXUP_FORCE_POWER_FIX".equals(feedEvent.getKey())) {
            log("processing force power fix");
            processForcePowerFix();
        } else if ("FIXUP_FORCE_INPUT_FIX".equals(feedEvent.getKey())) {
            log("processing force input fix");
            processForceInputFix();
        } else if ("FIXUP_FORCE_FIX".equals(feedEvent.getKey())) {
            log("processing force fix");
            processForceFix();
            trackMetrics(Metrics.FixFlow.FIXUP_FORCE_FIX);
        } else if ("FIXUP_FORCE_OFF_FIX".equals(feedEvent.getKey())) {
            log("processing force off fix");
            processForceOffFix();
            trackMetrics(Metrics.FixFlow.FIXUP_FORCE_OFF_FIX);
        } else if ("FIXUP_MULTIPLE_CALLS_ON".equals(feedEvent.getKey())) {
            log("processing multiple calls On");
            // ON bursts include inputs in the adjustment and OFF bursts skip them; the metric
            // records multipleEntries after processMultipleCalls has updated it.
            processMultipleCalls(false);
            trackMetrics(new Metrics.FixFlow.MultipleCalls(multipleEntries, false));
        } else if ("FIXUP_MULTIPLE_CALLS_OFF".equals(feedEvent.getKey())) {
            log("processing multiple calls Off");
            processMultipleCalls(true);
            trackMetrics(new Metrics.FixFlow.MultipleCalls(multipleEntries, true));
        } else if ("FIXUP_DIRECT_COMMAND".equals(feedEvent.getKey())) {
            log("processing direct command");
            // States are cleared even when the event carries no function, and then nothing is
            // published or tracked.
            clearStates();
            DeviceFunction deviceFunction = extractFunction(feedEvent);
            if (deviceFunction != null) {
                processDirectCommand(extractDeviceType(feedEvent), deviceFunction);
                trackMetrics(new Metrics.FixFlow.DirectCommand(deviceFunction));
            }
        } else if ("REPORT_DEVICES_TOGGLE".equals(feedEvent.getKey())) {
            log("processing report toggles");
            processDeviceStates(feedEvent);
        }
    }

    // All publishing in this class goes through this hook; direct commands pass false and fix
    // events pass true, but this implementation does not use the flag.
    protected void publishImpl(DeviceType deviceType, ConfDeviceState stateDto, boolean isDirectCommand) {
        publishState(deviceType, stateDto);
    }

    private void processDeviceStates(FeedEvent feedEvent) {
        Set<Map.Entry<DeviceType, Boolean>> powerToggleMap = feedEvent.getPowerToggleMap().entrySet();
        if (powerToggleMap == null) {
            return;
        }
        for (Map.Entry<DeviceType, Boolean> entry : powerToggleMap) {
            Boolean isToggle = entry.getValue();
            DeviceType device = entry.getKey();
            // Each reported device is stored with its flag, and only devices flagged as toggles
            // add a ToggleDevice metric.
            deviceTypeMap.put(device, isToggle);
            if (isToggle) {
                trackMetrics(new Metrics.FixFlow.ToggleDevice(device));
            }
        }
    }

    protected void trackMetrics(Metric metric) {
        Logger.d(TAG, "metric: " + metric.getSourceName() + " " + metric.getMetricName());
        // Counters go to the metrics reporter of DependencyInitializer.current(), looked up again
        // on each call.
        DependencyInitializer.current().getMetricsReporter().recordCounterMetric(metric);
    }

    private void processDirectCommand(DeviceType deviceType, DeviceFunction deviceFunction) {
        // extractDeviceType turns a missing device type into UNKNOWN, so a command without a
        // device stops here.
        if (deviceType == DeviceType.UNKNOWN) {
            return;
        }
        final ConfDeviceState stateDto = getStateFromMap(deviceType);
        ConfDeviceState current = (stateDto == null)
                ? new ConfDeviceState()
                : stateDto;
        // The flag ends up true for any power, mute or input function; any other function leaves
        // the state unchanged and publishes nothing.
        boolean isPowerFunction = true;

        // POWER_ON stores a StateValueConf built from 0 and POWER_OFF one built from 1, and mute
        // and unmute follow the same 0/1 pattern; constructNegativePower likewise uses 1 for the
        // force-off case.
        switch (deviceFunction) {
            case POWER_ON:
                current.setPower(new StateValueConf(0D));
                break;
            case POWER_OFF:
                current.setPower(new StateValueConf(1D));
                break;
            case MUTE:
                current.setMute(new StateValueConf(0D));
                break;
            case UN_MUTE:
                current.setMute(new StateValueConf(1D));
                break;
            default:
                isPowerFunction = false;
        }
        if (!isPowerFunction && deviceFunction.isInput()) {
            current.clearInputMap();
            isPowerFunction = true;
        }
        if (isPowerFunction) {
            // The copy, not the object read from the map, is both stored and published.
            ConfDeviceState state = StateUtil.copyDevice(current);
            putState(deviceType, state);
            publishImpl(deviceType, state, false);
        }
    }

    private void processMultipleCalls(boolean ignoreInput) {
        final long currentTimeMillis = getCurrentTime();
        logVerbose("now -> " + currentTimeMillis);
        log("millis diff: " + (currentTimeMillis - lastCall));
        // Because of Math.abs, a clock that moved back by less than the window also continues the
        // burst.
        if (Math.abs(currentTimeMillis - lastCall) < TIMEOUT_WINDOW_MILLIS) {
            logVerbose(">>> processing states");
            ++multipleEntries;
            adjustState(multipleEntries, ignoreInput);
        } else {
            logVerbose(">>> clearing states");
            clearStates();
            multipleEntries = 0;
        }
        // Updated on every event, so a burst lasts as long as each gap stays under the window,
        // even when the whole run is longer.
        lastCall = currentTimeMillis;
    }

    private void processForcePowerFix() {
        mergeListsAndPublish(invalidatePower(true, false), null);
    }

    private void processForceInputFix() {
        mergeListsAndPublish(null, invalidateInputs());
    }

    private void processForceFix() {
        mergeListsAndPublish(invalidatePower(true, false), invalidateInputs());
    }

    private void processForceOffFix() {
        mergeListsAndPublish(invalidatePower(true, true), null);
    }

    // num is only logged. For an ON burst (ignoreInput false), toggle devices are skipped, power
    // is set from 0 and inputs are invalidated. For an OFF burst (true), power is set from 1 and
    // inputs are left alone.
    private void adjustState(int num, boolean ignoreInput) {
        logVerbose("adjust states -> entries : " + num);
        mergeListsAndPublish(
                invalidatePower(false, ignoreInput),
                ignoreInput
                        ? null
                        : invalidateInputs());
    }

    // Merges the fixes into one published state per device: power entries contribute only their
    // power, and input entries add their inputs to the same object through copyInputs. A null list
    // counts as empty. E.g. a force fix with TV and AVR reported publishes two states, each with
    // the new power and cleared inputs.
    private void mergeListsAndPublish(List<Pair<DeviceType, ConfDeviceState>> powerList,
                                      List<Pair<DeviceType, ConfDeviceState>> inputList) {
        Map<DeviceType, ConfDeviceState> stateMap = new HashMap<>();
        if (powerList != null) {
            for (Pair<DeviceType, ConfDeviceState> pair : powerList) {
                ConfDeviceState confDeviceState = new ConfDeviceState();
                confDeviceState.setPower(pair.second.getPower());
                stateMap.put(pair.first, confDeviceState);
            }
        }
        if (inputList != null) {
            for (Pair<DeviceType, ConfDeviceState> pair : inputList) {
                ConfDeviceState confDeviceState = stateMap.get(pair.first);
                if (confDeviceState == null) {
                    confDeviceState = new ConfDeviceState();
                    stateMap.put(pair.first, confDeviceState);
                }
                confDeviceState.copyInputs(pair.second);
            }
        }
        for (Map.Entry<DeviceType, ConfDeviceState> entry : stateMap.entrySet()) {
            publishImpl(entry.getKey(), entry.getValue(), true);
        }
    }

    // With every true, toggle devices are included; with false, devices whose flag is true are
    // skipped. useNegative selects a power value of 1, otherwise 0. The whole state of each
    // touched device is copied and stored, so the stored state keeps its other fields while
    // mergeListsAndPublish sends only power.
    private List<Pair<DeviceType, ConfDeviceState>> invalidatePower(boolean every, boolean useNegative) {
        log("invalidating power -> toggle included: " + every);
        List<Pair<DeviceType, ConfDeviceState>> list = new LinkedList<>();
        Set<DeviceType> set = deviceTypeMap.keySet();
        for (DeviceType deviceType : set) {
            if (!every && deviceTypeMap.get(deviceType)) {
                continue;
            }
            final StateValueConf power = constructNegativePower(useNegative);
            final ConfDeviceState stateDto = getStateFromMap(deviceType);
            ConfDeviceState confStateDto = stateDto == null
                    ? new ConfDeviceState()
                    : stateDto;
            confStateDto.setPower(power);
            ConfDeviceState copy = StateUtil.copyDevice(confStateDto);
            putState(deviceType, copy);
            list.add(new Pair(deviceType, copy));
        }
        return list;
    }

    // Covers every reported device whatever its toggle flag. For each one it clears the inputs and
    // sets input confidence to INPUT_UNKNOWN, then stores a copy and returns it.
    private List<Pair<DeviceType, ConfDeviceState>> invalidateInputs() {
        logVerbose("invalidating inputs");
        List<Pair<DeviceType, ConfDeviceState>> list = new LinkedList<>();
        Set<DeviceType> set = deviceTypeMap.keySet();
        for (DeviceType deviceType : set) {
            final ConfDeviceState stateDto = getStateFromMap(deviceType);
            ConfDeviceState confStateDto = stateDto == null
                    ? new ConfDeviceState()
                    : stateDto;
            confStateDto.clearInputMap();
            confStateDto.setInputConfidence(DeviceFunction.INPUT_UNKNOWN);
            ConfDeviceState copy = StateUtil.copyDevice(confStateDto);
            putState(deviceType, copy);
            list.add(new Pair(deviceType, copy));
        }
        return list;
    }

    // true gives 1 and false gives 0, wrapped in the single-value StateValueConf form used for all
    // fix-up power values.
    private StateValueConf constructNegativePower(boolean isNegative) {
        double invalidated = isNegative ? 1D : 0D;
        return new StateValueConf(invalidated);
    }

    private DeviceFunction extractFunction(FeedEvent feedEvent) {
        logVerbose("...extracting function");
        return feedEvent.getDeviceFunction();
    }

    private DeviceType extractDeviceType(FeedEvent feedEvent) {
        logVerbose("... extracting device");
        DeviceType deviceType = feedEvent.getDeviceType();
        return deviceType == null
                ? DeviceType.UNKNOWN
                : deviceType;
    }

    @Override
    public void initImpl(StateProviderDto stateProviderDto) {
    }

    @Override
    protected void reInitImpl() {
    }
}
