/*
 * Delivers device state changes from a bus to registered listeners, with a debounce per listener.
 * A listener registers either for every device type, kept in one tracker that maps each type to
 * its last scheduled state, or for listed types, each with its own tracker created on demand.
 * Registration stores a baseline from the DeviceStateAggregator. Each DeviceStateEvent
 * re-aggregates the state, compares it with what the listener was last scheduled to receive, and
 * hands only a change to the IListenerDebouncer as a Runnable that replaces the pending one.
 */
package com.amazon.tv.devicecontrol.managers;

import com.amazon.tv.devicecontrol.bus.IBus;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.dualmode.dto.DeviceListenerManagerDto;
import com.amazon.tv.devicecontrol.dualmode.event.resolver.DeviceStateEvent;
import com.amazon.tv.devicecontrol.dualmode.listener.DebounceAwareDeviceStateListener;
import com.amazon.tv.devicecontrol.dualmode.resolver.IProviderStateChangeListener;
import com.amazon.tv.devicecontrol.dualmode.resolver.state.DeviceStateAggregator;
import com.amazon.tv.devicecontrol.dualmode.state.ConfDeviceState;
import com.amazon.tv.devicecontrol.dualmode.state.DeviceRawState;
import com.amazon.tv.devicecontrol.managers.listener.DeviceConfStateListener;
import com.amazon.tv.devicecontrol.persitence.Persistable;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.devicecontrol.util.Pair;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.Subscribe;

public class DeviceListenerManager implements ListenerManager<ConfDeviceState>, Persistable<DeviceListenerManager, DeviceListenerManagerDto>, IProviderStateChangeListener<DeviceStateEvent> {
    private static final String TAG = "DeviceListenerManager";

    /**
     * Per-type trackers are created when first needed and removed once empty, and both steps lock
     * this map, so a get-or-create cannot interleave with an empty-check-and-remove.
     */
    private Map<Definitions.DeviceType, DeviceStateListenerTracker> deviceTypeToListenerTrackerMap = new ConcurrentHashMap<>();
    /**
     * Single tracker for listeners registered without a device type filter; its state per listener
     * is a map from device type to DebouncedState.
     */
    AllDeviceStateListenerTracker allDevicesListenerTracker = new AllDeviceStateListenerTracker();

    private DeviceStateAggregator aggregator;
    private IListenerDebouncer debouncer;

    public DeviceListenerManager(IBus stateBus, DeviceStateAggregator aggregator, IListenerDebouncer debouncer) {
        // Registering here makes the bus deliver DeviceStateEvent instances to onMessageEvent for
        // as long as the bus keeps this subscriber.
        stateBus.register(this);
        this.aggregator = aggregator;
        this.debouncer = debouncer;
    }

    /**
     * The listener object itself becomes the tracker key, so the same object can later be passed
     * to unregisterListener(DebounceAwareDeviceStateListener).
     */
    public void registerListener(DebounceAwareDeviceStateListener state, Set<String> filter, Set<Definitions.DeviceType> deviceTypeFilter) throws IllegalArgumentException {
        registerListenerImpl(state, filter, deviceTypeFilter);
    }

    public String registerListener(DeviceConfStateListener state, Set<String> filter, Set<Definitions.DeviceType> deviceTypeFilter) throws IllegalArgumentException {
        return registerListener(state, filter, deviceTypeFilter, StateListenerDebouncer.DEBOUNCE_DELAY);
    }

    /**
     * Each call wraps the listener in a new object, so registering the same
     * DeviceConfStateListener twice creates two independent entries, and only the returned id can
     * remove each one.
     */
    public String registerListener(DeviceConfStateListener state, Set<String> filter, Set<Definitions.DeviceType> deviceTypeFilter, long debounceperiod) {
        return registerListenerImpl(getDebounceAwareStateListener(state, debounceperiod), filter, deviceTypeFilter);
    }

    private DebounceAwareDeviceStateListener getDebounceAwareStateListener(DeviceConfStateListener state, long debouncePeriod) {
        return new DebounceAwareDeviceStateListener() {
            @Override
            public long getDebouncePeriod() {
                return debouncePeriod;
            }

            @Override
            public void onDeviceStateChanged(Definitions.DeviceType deviceType, ConfDeviceState confDeviceState) {
                // A null listener is accepted at registration; its wrapper simply drops every
                // callback.
                if (state != null) {
                    Logger.i(TAG, "calling onDeviceStateChanged");
                    state.onDeviceStateChanged(deviceType, confDeviceState);
                }
            }
        };
    }

    /**
     * A null or empty deviceTypeFilter registers for all device types. Otherwise there is one registration
     * per listed type. The baseline state is aggregated now, so the first event only notifies if
     * the state differs from it. The returned id is the hash code string that
     * unregisterListener(String) accepts.
     */
    private String registerListenerImpl(DebounceAwareDeviceStateListener state, Set<String> filter, Set<Definitions.DeviceType> deviceTypeFilter) {
        if (deviceTypeFilter == null || deviceTypeFilter.isEmpty()) {
            // for all devices
            if (allDevicesListenerTracker.registerListener(state, filter, getStatesForAllDevices(filter))) {
                Logger.d(TAG, "All devices DeviceStateListener [with filter] registered: " + state.hashCode() + " [ " + (filter != null ? filter.toString() : "null") + " ].");
            }

        } else {
            for (Definitions.DeviceType deviceType : deviceTypeFilter) {
                // Each listed type gets its own aggregation, restricted to that type.
                ConfDeviceState confDeviceState = getStateForDeviceType(deviceType, filter);
                if (getDeviceListenerTracker(deviceType)
                        .registerListener(state, filter, new DebouncedState(confDeviceState))) {
                    Logger.d(TAG, "DeviceStateListener [with filter] registered: " + state.hashCode() + " [ " + (filter == null ? "null" : filter.toString()) + " ].");
                }
            }
        }
        // The id is returned even when a tracker's registerListener reported false.
        return Integer.toString(state.hashCode());
    }

    private DeviceStateBaseListenerTracker getDeviceListenerTracker(Definitions.DeviceType deviceType) {
        synchronized (deviceTypeToListenerTrackerMap) {
            DeviceStateListenerTracker listenerTracker = deviceTypeToListenerTrackerMap.get(deviceType);
            if (listenerTracker == null) {
                listenerTracker = new DeviceStateListenerTracker();
                deviceTypeToListenerTrackerMap.put(deviceType, listenerTracker);
            }
            return listenerTracker;
        }
    }

    public void unregisterListener(DebounceAwareDeviceStateListener state) {
        allDevicesListenerTracker.unregisterListener(state, false);
        // Goes through every per-type tracker because the listener may be registered under several
        // types; the trackers' overrides also cancel its pending debounced callbacks.
        for (Map.Entry<Definitions.DeviceType, DeviceStateListenerTracker> stringListenerTrackerEntry : deviceTypeToListenerTrackerMap.entrySet()) {
            stringListenerTrackerEntry.getValue().unregisterListener(state, false);
            removeIfEmpty(stringListenerTrackerEntry.getKey(), stringListenerTrackerEntry.getValue());
        }
        Logger.d(TAG, "DeviceStateListener unregistered: " + state.hashCode());
    }

    public void unregisterListener(String hash) {
        // Removal by id is tried on every tracker, since the id alone does not say which types the
        // listener was registered for.
        allDevicesListenerTracker.unregisterListener(hash);

        for (Map.Entry<Definitions.DeviceType, DeviceStateListenerTracker> stringListenerTrackerEntry : deviceTypeToListenerTrackerMap.entrySet()) {
            stringListenerTrackerEntry.getValue().unregisterListener(hash);
            removeIfEmpty(stringListenerTrackerEntry.getKey(), stringListenerTrackerEntry.getValue());
        }
    }

    private void removeIfEmpty(Definitions.DeviceType deviceType, DeviceStateListenerTracker value) {
        synchronized (deviceTypeToListenerTrackerMap) {
            if (value.isEmpty()) {
                deviceTypeToListenerTrackerMap.remove(deviceType);
            }
        }
    }

    @Subscribe
    @Override
    public void onMessageEvent(DeviceStateEvent stateEvent) {
        // An event without a provider name or device type cannot be matched to filters or
        // trackers, so it is dropped.
        if (stateEvent == null || stateEvent.getName() == null || stateEvent.getDeviceType() == null) {
            Logger.w(TAG, ":onMessageEvent() ignoring null / invalid DeviceStateEvent");
            return;
        }
        String providerName = stateEvent.getName();
        Definitions.DeviceType deviceType = stateEvent.getDeviceType();

        Logger.d(TAG, "State change on provider: " + providerName + " for device type: " + deviceType + ", event: " + stateEvent);

        // Listeners for all devices are processed first, then the tracker for this event's type,
        // if any exists.
        notifyTrackedListeners(providerName, deviceType, allDevicesListenerTracker);
        DeviceStateBaseListenerTracker listenerTracker = deviceTypeToListenerTrackerMap.get(deviceType);

        if (listenerTracker != null) notifyTrackedListeners(providerName, deviceType, listenerTracker);
        else
            Logger.d(TAG, "No Device State listeners registered for device type : " + deviceType);
    }

    private <T> void notifyTrackedListeners(String providerName, Definitions.DeviceType deviceType, DeviceStateBaseListenerTracker<T> trackerToUpdate) {
        // Only filters that match this provider are visited. The state is aggregated once per
        // filter and shared by every listener under that filter; a listener for all providers,
        // which every filter's lookup also returns, gets the state aggregated over its own filter.
        for (Set<String> filter : trackerToUpdate.getFilters(providerName)) {
            ConfDeviceState filterState = getStateForDeviceType(deviceType, filter);

            Map<DebounceAwareDeviceStateListener, Pair<Set<String>, T>> listeners = trackerToUpdate.getListenersForFilter(filter);
            Logger.d(TAG, "notify listeners (" + listeners.size() + " ) for filter: " + filter);

            for (Map.Entry<DebounceAwareDeviceStateListener, Pair<Set<String>, T>> listenerEntry : listeners.entrySet()) {
                DebounceAwareDeviceStateListener listener = listenerEntry.getKey();
                Set<String> filterSet = listenerEntry.getValue().first;
                // Reuses the state aggregated for the visited filter when the listener's own
                // filter equals it, and otherwise aggregates over the listener's filter.
                ConfDeviceState state = filterSet.equals(filter) ? filterState : getStateForDeviceType(deviceType, filterSet);
                T reportedState = listenerEntry.getValue().second;

                // Example: a listener last scheduled with state A and a pending runnable r1
                // receives an event whose state aggregates to B. It gets a new runnable r2 and a
                // stored state of B, and the debouncer receives r2 and r1. A second event that
                // still aggregates to B is then skipped.
                if (trackerToUpdate.notEqual(deviceType, reportedState, state)) {
                    // This must run before toState, because the all-devices toState writes into
                    // the same map and would overwrite the entry that holds the previous runnable.
                    Runnable debounceRunnable = trackerToUpdate.getLastDebounce(deviceType, reportedState);
                    Runnable newDebounceRunnable = getDebounceRunnable(providerName, deviceType, state, listener);
                    T newStateToReport = trackerToUpdate.toState(deviceType, newDebounceRunnable, reportedState, state);
                    // The new state is recorded when the callback is scheduled, not when it runs,
                    // so repeats of that state during the debounce period are skipped.
                    trackerToUpdate.update(listener, new Pair<>(filterSet, newStateToReport));
                    final long debounce = listener.getDebouncePeriod();
                    Logger.d(TAG, "Debounce state change to listener, provider: " + providerName + " device: " + deviceType + " new state: " + state + " debounce period: " + debounce);
                    // The previous runnable is passed along so the debouncer can replace the
                    // pending delivery rather than add a second one.
                    debouncer.debounce(newDebounceRunnable, debounceRunnable, debounce);
                } else {
                    Logger.d(TAG, "State already reported to Listener. skipping.");
                }
            }
        }
    }

    /**
     * The runnable captures the state computed at scheduling time, so it delivers that value even
     * if the aggregate has changed by the time it runs.
     */
    private Runnable getDebounceRunnable(String providerName, Definitions.DeviceType deviceType, ConfDeviceState state, DeviceConfStateListener listener) {
        return new Runnable() {
            @Override
            public void run() {
                Logger.d(TAG, "Reporting state change to listener, provider: " + providerName + " device: " + deviceType + " new state: " + state);
                listener.onDeviceStateChanged(deviceType, state);
            }
        };
    }

    private ConfDeviceState getStateForDeviceType(Definitions.DeviceType deviceType, Set<String> filter) {
        // Restricting to one device type keeps the aggregation from covering every device; the
        // resulting map is then read for that type alone.
        Map<Definitions.DeviceType, DeviceRawState> map = aggregator
                .filter(deviceType) // don't aggregate states of all devices
                .aggregate(filter);
        return map.get(deviceType).asConfidence();
    }

    /**
     * Builds the baseline for an all-devices registration. Each entry has no previous runnable,
     * because nothing has been scheduled yet.
     */
    private Map<Definitions.DeviceType, DebouncedState> getStatesForAllDevices(Set<String> filter) {
        Map<Definitions.DeviceType, DebouncedState> result = new HashMap<>();
        Map<Definitions.DeviceType, DeviceRawState> map = aggregator.aggregate(filter);
        for (Map.Entry<Definitions.DeviceType, DeviceRawState> entry : map.entrySet()) {
            DebouncedState debouncedState = new DebouncedState(entry.getValue().asConfidence());
            result.put(entry.getKey(), debouncedState);
        }
        return result;
    }

    @Override
    public DeviceListenerManager convertFromDto(DeviceListenerManagerDto key) {
        return null;
    }

    @Override
    public DeviceListenerManagerDto convertToDto() {
        return null;
    }

    /**
     * Pairs the state last scheduled for a listener with the runnable that delivers it, so a later
     * change can replace or cancel that delivery.
     */
    public static class DebouncedState {
        ConfDeviceState state;
        Runnable previousRunnable;

        public DebouncedState(ConfDeviceState state) {
            this.state = state;
        }

        public DebouncedState(Runnable previousRunnable, ConfDeviceState state) {
            this.previousRunnable = previousRunnable;
            this.state = state;
        }
    }

    /**
     * Trackers keyed by listener, with filters made of provider name sets, a state of type T and
     * String ids. The three hooks let notifyTrackedListeners compare, record and debounce both the
     * single-state and the per-type-map variants.
     */
    private abstract class DeviceStateBaseListenerTracker<T> extends ListenerTracker<DebounceAwareDeviceStateListener, Set<String>, T, String> {
        @Override
        protected Set<String> getEmptyFilter() {
            // A new set on every call, so callers never share one mutable empty filter.
            return new HashSet<>();
        }

        public abstract boolean notEqual(Definitions.DeviceType deviceType, T reportedState, ConfDeviceState state);

        public abstract T toState(Definitions.DeviceType deviceType, Runnable newDebounceRunnable, T reportedState, ConfDeviceState state);

        public abstract Runnable getLastDebounce(Definitions.DeviceType deviceType, T reportedState);
    }

    private class DeviceStateListenerTracker extends DeviceStateBaseListenerTracker<DebouncedState> {
        @Override
        public boolean notEqual(Definitions.DeviceType deviceType, DebouncedState reportedState, ConfDeviceState state) {
            // A missing record counts as a change; Objects.equals also covers a null aggregated
            // state.
            return reportedState == null || !Objects.equals(reportedState.state, state);
        }

        @Override
        public DebouncedState toState(Definitions.DeviceType deviceType, Runnable newDebounceRunnable, DebouncedState reportedState, ConfDeviceState state) {
            return new DebouncedState(newDebounceRunnable, state);
        }

        @Override
        public Runnable getLastDebounce(Definitions.DeviceType deviceType, DebouncedState reportedState) {
            // registerListenerImpl stores a DebouncedState for every per-type registration, which
            // supplies the record read here.
            return reportedState.previousRunnable;
        }

        @Override
        public DebouncedState unregisterListener(DebounceAwareDeviceStateListener stateListener, boolean safely) {
            DebouncedState previousState = super.unregisterListener(stateListener, safely);
            // Cancelling the pending runnable keeps a removed listener from receiving a delayed
            // callback.
            if (previousState != null) debouncer.cancel(previousState.previousRunnable);
            return previousState;
        }
    }

    private class AllDeviceStateListenerTracker extends DeviceStateBaseListenerTracker<Map<Definitions.DeviceType, DebouncedState>> {
        @Override
        public boolean notEqual(Definitions.DeviceType deviceType, Map<Definitions.DeviceType, DebouncedState> reportedState, ConfDeviceState deviceStateToSend) {
            if (reportedState == null) {
                return true;
            }
            ConfDeviceState alreadyReportedState = reportedState.get(deviceType) != null ? reportedState.get(deviceType).state : null;
            // A null state to send always counts as a change. Example: reported {TV: A} and state
            // A for TV gives false; a null state gives true, even if null was reported before.
            return !(deviceStateToSend != null && Objects.equals(alreadyReportedState, deviceStateToSend));
        }

        @Override
        public Map<Definitions.DeviceType, DebouncedState> toState(Definitions.DeviceType deviceType, Runnable newDebounceRunnable, Map<Definitions.DeviceType, DebouncedState> reportedState, ConfDeviceState deviceStateToSend) {
            // When a map already exists it is changed in place and returned, so the tracker's
            // stored map and this return value are the same object.
            Map<Definitions.DeviceType, DebouncedState> stateMap = reportedState;
            if (stateMap == null) {
                stateMap = new HashMap<>();
            }
            DebouncedState debouncedState = new DebouncedState(newDebounceRunnable, deviceStateToSend);
            stateMap.put(deviceType, debouncedState);
            return stateMap;
        }

        @Override
        public Runnable getLastDebounce(Definitions.DeviceType deviceType, Map<Definitions.DeviceType, DebouncedState> reportedState) {
            DebouncedState state = reportedState.get(deviceType);
            // A device type with no entry yet has no pending delivery to replace.
            return state != null ? state.previousRunnable : null;
        }

        @Override
        public Map<Definitions.DeviceType, DebouncedState> unregisterListener(DebounceAwareDeviceStateListener stateListener, boolean safely) {
            Map<Definitions.DeviceType, DebouncedState> previousState = super.unregisterListener(stateListener, safely);
            if (previousState != null) {
                // A listener for all devices can have one pending runnable per device type, so
                // each one is cancelled.
                for (Map.Entry<Definitions.DeviceType, DebouncedState> entry : previousState.entrySet()) {
                    debouncer.cancel(entry.getValue().previousRunnable);
                }
            }
            return previousState;
        }
    }
}
