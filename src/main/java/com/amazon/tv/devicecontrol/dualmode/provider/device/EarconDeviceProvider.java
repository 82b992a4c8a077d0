/*
 * Turns earcon detection feed events into per-device confidence reports. A positive detection
 * looks up the STARK activity through the lazily fetched ActivityManager, reports a
 * power-and-input confidence for every device in its activity map, and remembers each report in
 * cancelableReports by device type. A negative or unknown detection, or a cancellation event that
 * touches input or power of a remembered type, reports NEUTRAL_STATE_CONFIDENCE for every
 * remembered type and then empties the map. Neutral reports therefore reach only the types
 * reported positive since the last clearing.
 */
package com.amazon.tv.devicecontrol.dualmode.provider.device;

import com.amazon.tv.devicecontrol.activity.Activity;
import com.amazon.tv.devicecontrol.activity.DeviceActivateDescriptor;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.dagger.DependencyInitializer;
import com.amazon.tv.devicecontrol.device.Device;
import com.amazon.tv.devicecontrol.dualmode.algorithm.time.ConstantTimeFunction;
import com.amazon.tv.devicecontrol.dualmode.annotations.CacheState;
import com.amazon.tv.devicecontrol.dualmode.annotations.Feed;
import com.amazon.tv.devicecontrol.dualmode.annotations.Name;
import com.amazon.tv.devicecontrol.dualmode.annotations.TimeFunction;
import com.amazon.tv.devicecontrol.dualmode.dto.StateProviderDto;
import com.amazon.tv.devicecontrol.dualmode.event.provider.FeedEvent;
import com.amazon.tv.devicecontrol.dualmode.state.ConfDeviceState;
import com.amazon.tv.devicecontrol.managers.ActivityManager;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.devicecontrol.util.StateFeedEventUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@Name(name = "EARCON_DEVICE_PROVIDER")
@Feed({"EARCON_DETECTION_POSITIVE", "EARCON_DETECTION_NEGATIVE", "EARCON_DETECTION_UNKNOWN"})
@TimeFunction(function = ConstantTimeFunction.class)
@CacheState(true)
public class EarconDeviceProvider extends CancelableDeviceStateProvider {

    // One shared instance is sent for every neutral report; it comes from the no-argument
    // constructor and nothing here fills it.
    static final ConfDeviceState NEUTRAL_STATE_CONFIDENCE = new ConfDeviceState();
    ActivityManager activityManager;
    // Device types whose positive report is still pending. Two devices of the same type in one
    // activity are both reported, but the second put overwrites the first, so each type holds at
    // most one entry.
    Map<Definitions.DeviceType, ConfDeviceState> cancelableReports = new HashMap<>();

    @Override
    protected void onMessageImpl(FeedEvent event) {
        String key = event.getKey();
        if (isEarconDetectionEvent(event)) {
            processEarconDetection(key);
        }
    }

    private boolean isEarconDetectionEvent(FeedEvent event) {
        String key = event.getKey();
        return "EARCON_DETECTION_POSITIVE".equals(key)
            || "EARCON_DETECTION_NEGATIVE".equals(key)
            || "EARCON_DETECTION_UNKNOWN".equals(key);
    }

    private void processEarconDetection(String eventKey) {
        if ("EARCON_DETECTION_POSITIVE".equals(eventKey)) {
            // Earcon was detected. So, publish the active devices
            publishPositiveStates();
        } else {
            // Earcon was not detected or detection was inconclusive
            publishNeutralStates();
        }
    }
    
    @Override
    protected void initImpl(StateProviderDto dto) {
    }
    
    @Override
    protected void reInitImpl() {
    }
    
    @Override
    protected void processCancellationImpl(FeedEvent event) {
        if (eventAffectsAnyReportedState(event)) {
            publishNeutralStates();
        }
    }
    
    // True only when the event's device type has a pending report and its confidence state has a
    // non-null "input" or "power" value. For example, a power-only change for a reported type
    // matches, but any change for a type never reported does not.
    private boolean eventAffectsAnyReportedState(FeedEvent deviceStateChangeEvent) {
        Definitions.DeviceType eventDevice = getCancellationDeviceType(deviceStateChangeEvent);
        ConfDeviceState deviceStateChange = getCancellationEventConfidence(deviceStateChangeEvent);
        return cancelableReports.get(eventDevice) != null
            && stateContainsAnyKey(deviceStateChange, new String[]{"input", "power"});
    }

    private ConfDeviceState getCancellationEventConfidence(FeedEvent event) {
        // A fresh empty ConfDeviceState is passed as the default for when the event lacks the
        // property.
        return StateFeedEventUtils.getEventProperty(event, "CONF_DEVICE_STATE", new ConfDeviceState());
    }
    
    private void publishNeutralStates() {
        // Reporting comes before clearing because clearing the map inside this loop over its key
        // set would throw ConcurrentModificationException. With an empty map nothing is reported.
        for (Definitions.DeviceType deviceType : cancelableReports.keySet()) {
            report(deviceType, NEUTRAL_STATE_CONFIDENCE);
        }
        cancelableReports.clear();
    }
    
    private void publishPositiveStates() {
        // When no STARK activity exists, the error is logged and the method returns, reporting
        // nothing and leaving pending entries unchanged.
        Activity localActivity = getActivityManager().getActivityByType(Definitions.ActivityType.STARK);

        if (localActivity == null) {
            Logger.e("EarconDeviceProvider", "Local device activity not found");
            return;
        }

        Map<Device, DeviceActivateDescriptor> deviceMap = localActivity.getActivityMap();
        for (Map.Entry<Device, DeviceActivateDescriptor> entry : deviceMap.entrySet()) {
            Device device = entry.getKey();
            ConfDeviceState deviceState = getPositiveStateConfidence(entry.getValue());
            report(device.getDeviceType(), deviceState);
            // The same state object that was just reported is kept, so a later cancellation can
            // neutralize this type.
            cancelableReports.put(device.getDeviceType(), deviceState);
        }
    }

    private ActivityManager getActivityManager() {
        // The manager is fetched from DependencyInitializer.current() on first use and cached in
        // the field afterwards.
        if (activityManager == null) {
            activityManager = DependencyInitializer.current().getActivityManager();
        }
        return activityManager;
    }

    private ConfDeviceState getPositiveStateConfidence(DeviceActivateDescriptor deviceActivationDescriptor) {
        // The power confidence gets 0.9 and 0.09999999999999998, the double result of 1.0 - 0.9.
        ConfDeviceState deviceConfidence = DeviceStateConstructorsUtil.constructDeviceConfidence("power", 0.9d, 0.09999999999999998d);
        Definitions.DeviceFunction defaultDeviceInput = deviceActivationDescriptor.getFirstInput();
        // Without a first input, or with a null power state, the result is returned without an
        // input entry.
        if (defaultDeviceInput != null && deviceConfidence != null) {
            JSONObject inputConfidenceObject = new JSONObject();
            try {
                // Adds {"input": {<first input's enum name>: 0.9}}. If a put throws, the trace is
                // printed and the state is returned as far as it was built.
                inputConfidenceObject.put(defaultDeviceInput.name(), 0.9d);
                deviceConfidence.put("input", inputConfidenceObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return deviceConfidence;
    }

    // Returns true at the first key with a non-null value. A key whose lookup throws JSONException
    // is logged at verbose level and the next key is tried; when none match, found, still false,
    // is returned.
    private boolean stateContainsAnyKey(ConfDeviceState deviceState, String ... keys) {
        boolean found = false;
        for (String key : keys) {
            try {
                if (deviceState.get(key) != null) {
                    return true;
                }
            } catch (JSONException e) {
                Logger.v("EarconDeviceProvider", "stateContainsAnyKey: " + e.getMessage());
            }
        }
        return found;
    }
}
