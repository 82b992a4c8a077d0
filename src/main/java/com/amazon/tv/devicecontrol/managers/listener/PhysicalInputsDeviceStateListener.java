/*
 * Keeps the current activity in step with the TV's physical input. State changes for STARK and TV
 * devices from the DEVICE_PHYSICAL_INPUT provider arrive through onDeviceStateChanged, and the
 * best-confidence input picks an activity; feed bus events arm and fire a one-shot refresh that
 * rereads aggregated state after the TV is turned on. init must be called before either path
 * delivers anything, and the ActivityManager and state aggregator are resolved lazily on first
 * use.
 */
package com.amazon.tv.devicecontrol.managers.listener;

import com.amazon.tv.devicecontrol.activity.Activity;
import com.amazon.tv.devicecontrol.bus.ProviderFeedBus;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.dualmode.event.provider.FeedEvent;
import com.amazon.tv.devicecontrol.dualmode.resolver.state.DeviceStateAggregator;
import com.amazon.tv.devicecontrol.dualmode.state.ConfDeviceState;
import com.amazon.tv.devicecontrol.dualmode.state.DeviceRawState;
import com.amazon.tv.devicecontrol.managers.ActivityManager;
import com.amazon.tv.devicecontrol.managers.DeviceListenerManager;
import com.amazon.tv.devicecontrol.util.ListUtils;
import com.amazon.tv.devicecontrol.util.Logger;

import dagger.Lazy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class PhysicalInputsDeviceStateListener implements DeviceConfStateListener {

    private static final String TAG = "PhysicalInputsDeviceStateListener";

    private final DeviceListenerManager deviceListenerManager;
    private final Lazy<ActivityManager> activityManager;
    private final Lazy<DeviceStateAggregator> stateAggregator;
    private final ProviderFeedBus providerFeedBus;

    /**
     * One-shot action armed by TURNING_ON_TV and consumed by the next CURRENT_ACTIVITY_UPDATED; an
     * empty runnable when nothing is pending.
     */
    private Runnable refreshAction = getEmptyAction();

    public PhysicalInputsDeviceStateListener(
            final DeviceListenerManager deviceListenerManager,
            final Lazy<ActivityManager> activityManager,
            final Lazy<DeviceStateAggregator> stateAggregator,
            final ProviderFeedBus providerFeedBus) {
        this.deviceListenerManager = deviceListenerManager;
        this.activityManager = activityManager;
        this.stateAggregator = stateAggregator;
        this.providerFeedBus = providerFeedBus;
    }

    @Override
    public void onDeviceStateChanged(final Definitions.DeviceType deviceType, final ConfDeviceState state) {
        Definitions.DeviceFunction currentInput = state.getMaxConfidenceInput();
        // A null input is matched as INPUT_UNKNOWN, which falls back to the STARK activity unless
        // some activity has a descriptor for that input.
        if (currentInput == null) {
            currentInput = Definitions.DeviceFunction.INPUT_UNKNOWN;
        }
        updateCurrentActivity(currentInput);
    }

    @Subscribe
    public void onMessageEvent(final FeedEvent event) {
        if ("TURNING_ON_TV".equals(event.getKey())) {
            Logger.i(TAG, "TV is turned on");
            // A second TURNING_ON_TV before the next update just re-arms the same refresh.
            refreshAction = this::refreshPhysicalInput;
        } else if ("CURRENT_ACTIVITY_UPDATED".equals(event.getKey())){
            Logger.i(TAG, "Current activity updated. Execute pending refresh if any.");
            // Runs before clearing; if no TV turn-on was seen, this is the empty action.
            refreshAction.run();
            refreshAction = getEmptyAction();
        }
    }

    private Runnable getEmptyAction() {
        return () -> { };
    }

    private void refreshPhysicalInput() {
        Definitions.DeviceFunction inputFunction = getCurrentInput();
        // Unlike onDeviceStateChanged, an unknown input here leaves the current activity untouched
        // rather than falling back to STARK.
        if (Definitions.DeviceFunction.INPUT_UNKNOWN.equals(inputFunction)) {
            Logger.i(TAG, "physical input unknown after TURN_ON_TV");
            return;
        }
        Logger.i(TAG, "Refresh active input after TV turn on: " + inputFunction);
        updateCurrentActivity(inputFunction);
    }

    private void updateCurrentActivity(Definitions.DeviceFunction inputFunction) {
        Logger.i(TAG, "onDeviceStateChanged, current input: " + inputFunction);

        Activity matchingActivity = null;

        // Copies the manager's list so sorting does not reorder it.
        List<Activity> activities = new ArrayList<>(getActivityManager().getAllActivities());
        // Check activities with a channel changer first
        Collections.sort(activities, getComparatorByChannelChanger());

        // Collections.sort is stable, so e.g. [A matching without channel changer, B matching with
        // one] sorts to [B, A] and B is chosen, while ties keep the manager's order.
        matchingActivity = ListUtils.firstOrDefault(activities,
                activity -> activity.hasInputActivationDescriptor(Definitions.DeviceType.TV, inputFunction));

        if (matchingActivity == null) {
            matchingActivity = getActivityManager().getActivityByType(Definitions.ActivityType.STARK);
        }

        if (matchingActivity != null) {
            Logger.i(TAG, "setting current activity as: " + matchingActivity.getActivityType());
            getActivityManager().setCurrentActivityWithoutActivating(matchingActivity);
        }
        else {
            Logger.i(TAG, "no activity exists for active input, cannot set current activity");
        }
    }

    /**
     * Activity with Channel Changer takes priority
     */
    Comparator<Activity> getComparatorByChannelChanger() {
        // Returns 0 when both or neither have a channel changer, and -1 or 1 to put the one with a
        // changer first.
        return (a, b) -> {
            if (a.getChannelChanger() != null && b.getChannelChanger() != null)
                return 0;
            if (a.getChannelChanger() != null)
                return -1;
            if (b.getChannelChanger() != null)
                return 1;
            return 0;
        };
    }

    private ActivityManager getActivityManager() {
        return activityManager.get();
    }

    public void init() {
        Logger.i(TAG, "registered device state listener");
        // Registers for the same provider and STARK and TV types that getCurrentInput aggregates,
        // then subscribes to the feed bus for the Subscribe-annotated handler.
        deviceListenerManager.registerListener(this, getProvidersFilter(), getDeviceTypesFilter());
        providerFeedBus.register(this);
    }

    private Definitions.DeviceFunction getCurrentInput() {
        // Aggregation returns an untyped map whose values are cast to DeviceRawState; the first
        // entry in the map's iteration order with a known input wins, and INPUT_UNKNOWN is
        // returned when none has one or the map is empty.
        Map<?, ?> states = (Map<?, ?>) stateAggregator.get()
                .filter(Definitions.DeviceType.STARK, Definitions.DeviceType.TV).aggregate(getProvidersFilter());

        for (Map.Entry<?, ?> entry : states.entrySet()) {
            DeviceRawState state = (DeviceRawState) entry.getValue();
            ConfDeviceState confDeviceState = state.asConfidence();
            Definitions.DeviceFunction currentInput = confDeviceState.getMaxConfidenceInput();
            if (currentInput != null && !Definitions.DeviceFunction.INPUT_UNKNOWN.equals(currentInput)) {
                return currentInput;
            }
        }
        return Definitions.DeviceFunction.INPUT_UNKNOWN;
    }

    /**
     * A new set is built on each call, so callers may change it without affecting later calls.
     */
    private HashSet<String> getProvidersFilter() {
        return new HashSet<>(Collections.singletonList("DEVICE_PHYSICAL_INPUT"));
    }

    private HashSet<Definitions.DeviceType> getDeviceTypesFilter() {
        return new HashSet<>(Arrays.asList(Definitions.DeviceType.STARK, Definitions.DeviceType.TV));
    }
}
