/*
 * Builds FeedEvent objects, each tagged with a string key naming its kind and carrying only the
 * fields that kind needs, and posts them to an IBus. Overloads without a bus parameter fetch the
 * provider feed bus from DependencyInitializer.current(), so the dependency graph must be set up
 * before they run. getCancellationFeedEvent only builds its event and leaves posting to the
 * caller. getEventProperty reads a value back out of such an event.
 */
package com.amazon.tv.devicecontrol.util;

import com.amazon.tv.devicecontrol.bus.IBus;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.commons.Dtos;
import com.amazon.tv.devicecontrol.dagger.DependencyInitializer;
import com.amazon.tv.devicecontrol.dualmode.event.provider.FeedEvent;
import com.amazon.tv.devicecontrol.dualmode.state.ConfDeviceState;
import com.amazon.tv.devicecontrol.dualmode.state.ConfScreenState;

public class StateFeedEventUtils {

    private static final String TAG = "StateFeedEventUtils";

    private StateFeedEventUtils() {
    }

    /**
     * Looked up on every call rather than cached, so it uses whatever graph
     * DependencyInitializer.current() holds at that moment.
     */
    private static IBus getProviderFeedBus() {
        return DependencyInitializer.current().getProviderFeedBus();
    }

    public static void post(String key) {
        post(key, getProviderFeedBus());
    }

    public static void post(String key, IBus bus) {
        FeedEvent out = new FeedEvent();
        out.setKey(key);
        bus.post(out);
    }

    /**
     * Only the key and screen state are set; every other FeedEvent field keeps its default.
     */
    public static void postReportAssignment(Dtos.ScreenState screenState, IBus bus) {
        FeedEvent out = new FeedEvent();
        out.setKey("REPORT_ASSIGNMENT");
        out.setScreenState(screenState);
        bus.post(out);
    }

    /**
     * Logs the state and flag at info level before posting; the flag travels on the event as its
     * command-executed value.
     */
    public static void postInternalScreenStateReport(Dtos.ScreenState screenState, boolean isExecuted, IBus bus) {
        Logger.i(TAG, "send feed screen state: " + screenState + ", is Executed: " + isExecuted);
        FeedEvent out = new FeedEvent();
        out.setKey("INTERNAL_SCREEN_STATE_REPORT");
        out.setScreenState(screenState);
        out.setCommandExecuted(isExecuted);
        bus.post(out);
    }

    public static void postInternalScreenStateCancel(ConfScreenState confScreenState, IBus bus) {
        FeedEvent out = new FeedEvent();
        out.setKey("INTERNAL_SCREEN_STATE_CANCEL");
        out.setConfScreenState(confScreenState);
        bus.post(out);
    }

    public static void postFixupDirectCommand(Definitions.DeviceType deviceType, Definitions.DeviceFunction function, IBus bus) {
        FeedEvent out = new FeedEvent();
        out.setKey("FIXUP_DIRECT_COMMAND");
        out.setDeviceType(deviceType);
        out.setDeviceFunction(function);
        bus.post(out);
    }

    public static void postDeviceToggle(Definitions.DeviceType deviceType, Boolean isEnabled) {
        postDeviceToggle(deviceType, isEnabled, getProviderFeedBus());
    }

    public static void postDeviceToggle(Definitions.DeviceType deviceType, Boolean isEnabled, IBus bus) {
        // A null flag is treated as disabled, so the toggle map entry is always a real Boolean.
        if (isEnabled == null) {
            isEnabled =  false;
        }
        FeedEvent out = new FeedEvent();
        out.setKey("REPORT_DEVICES_TOGGLE");
        // Adds to the map the fresh event returns instead of setting a new one, so
        // getPowerToggleMap must hand back a non-null, writable map.
        out.getPowerToggleMap().put(deviceType, isEnabled);
        bus.post(out);
    }

    /**
     * Returns the event without posting it; providerName is recorded as the event's issuer.
     */
    public static FeedEvent getCancellationFeedEvent(ConfDeviceState confDeviceState, Definitions.DeviceType deviceType, String providerName) {
        FeedEvent out = new FeedEvent();
        out.setKey("CANCEL_CANCELABLE_PROVIDER");
        out.setConfDeviceState(confDeviceState);
        out.setEventIssuer(providerName);
        out.setDeviceType(deviceType);
        return out;
    }

    /**
     * The event's conf device state when the key names it, else the event's JSON value under the
     * key; the default when that is missing or no ConfDeviceState.
     */
    public static ConfDeviceState getEventProperty(FeedEvent event, String key, ConfDeviceState defaultValue) {
        // For example, key "CONF_DEVICE_STATE" reads getConfDeviceState(), while any other key
        // goes to opt(key); a null from either path fails instanceof and yields defaultValue.
        Object value = "CONF_DEVICE_STATE".equals(key) ? event.getConfDeviceState() : event.opt(key);
        return value instanceof ConfDeviceState ? (ConfDeviceState) value : defaultValue;
    }
}
