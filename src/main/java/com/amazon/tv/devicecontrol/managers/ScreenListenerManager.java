package com.amazon.tv.devicecontrol.managers;

import com.amazon.tv.devicecontrol.bus.IBus;
import com.amazon.tv.devicecontrol.commons.DeviceControlApi;
import com.amazon.tv.devicecontrol.commons.Dtos;
import com.amazon.tv.devicecontrol.dualmode.dto.ScreenListenerManagerDto;
import com.amazon.tv.devicecontrol.dualmode.event.resolver.ScreenStateEvent;
import com.amazon.tv.devicecontrol.dualmode.resolver.IProviderStateChangeListener;
import com.amazon.tv.devicecontrol.dualmode.resolver.state.ScreenStateAggregator;
import com.amazon.tv.devicecontrol.dualmode.state.FuzzyScreenState;
import com.amazon.tv.devicecontrol.persitence.Persistable;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.devicecontrol.util.Pair;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;

/**
 * <p>Tracks screen state listeners and notifies them of fuzzy screen state changes. The filter
 * sets are component source names and are passed as-is to the {@link ScreenStateAggregator}
 * in getScreenState().</p>
 */
public class ScreenListenerManager implements ListenerManager<FuzzyScreenState>,
        IProviderStateChangeListener<ScreenStateEvent>, Persistable<ScreenListenerManager,
                ScreenListenerManagerDto> {

    /**
     * Only the owning manager registers listeners, so the aggregator must be set before bus
     * registration makes onMessageEvent reachable.
     */
    private final static String TAG = "ScreenListenerManager";

    // Listeners to the state changed callback
    private ScreenStateListenerTracker listenerTracker = new ScreenStateListenerTracker();

    // screen states model
    private ScreenStateAggregator aggregator;

    /**
     * Assigning the aggregator before bus.register matters because onMessageEvent aggregates as
     * soon as an event is delivered.
     */
    public ScreenListenerManager(ScreenStateAggregator aggregator, IBus bus) {
        this.aggregator = aggregator;

        bus.register(this); // register with the bus
    }

    /**
     * Registers a listener for state changes of all screens (or of the screens matching a filter).
     *
     * @param listener to be registered for callbacks regarding state changes.
     * @param sources  to filter on.
     * @throws IllegalArgumentException if one or more sources specified are invalid / unknown.
     */
    public void registerListener(DeviceControlApi.ScreenStateListener listener, Set<String> sources)
            throws IllegalArgumentException {
        // The state is computed before the tracker is called, so a source set the aggregator
        // rejects throws before the listener is recorded. It becomes the listener's starting state
        // for the skip check in onMessageEvent.
        listenerTracker.registerListener(listener, sources, getScreenState(sources));

        Logger.d(TAG, new StringBuilder()
                .append("ScreenStateListener [with filter] registered: ")
                .append(listener.hashCode())
                .append(" [ ")
                .append(sources == null ? "null" : sources.toString())
                .append(" ].")
                .toString()
        );
    }

    /**
     * Unregisters a listener.
     *
     * @param listener to be unregistered from callbacks regarding state changes.
     */
    public void unregisterListener(DeviceControlApi.ScreenStateListener listener) {
        listenerTracker.unregisterListener(listener, true);

        Logger.d(TAG, "ScreenStateListener unregistered: " + listener.hashCode());
    }

    /**
     * Unregisters listeners by name.
     */
    public void unregisterListener(String listenerName) {
        listenerTracker.unregisterListener(listenerName);
    }

    /**
     * {@inheritDoc}
     * <p>Notify all listeners whose filters are impacted by the changed
     * component state driving the event.</p>
     */
    @Override
    @Subscribe
    public void onMessageEvent(ScreenStateEvent event) {
        // An event without a name cannot be matched against any filter, so nothing would be
        // notified anyway.
        if (event == null || event.getName() == null) {
            // ignore null or invalid event
            Logger.w(TAG, ":onMessageEvent() ignoring null / invalid ScreenStateEvent");
            return;
        }

        Logger.i(TAG, "New ScreenStateEvent: [" + event.toString() + "]");

        // Get the source object source of that state change
        String source = event.getName();

        // Notify all listeners for each filter that contains the above source
        for (Set<String> filter : listenerTracker.getFilters(source)) {
            // Aggregated once per filter and shared by every listener registered with that exact
            // filter.
            Dtos.ScreenState screenState = getScreenState(filter);

            Iterator<Map.Entry<DeviceControlApi.ScreenStateListener, Pair<Set<String>, Dtos.ScreenState>>>
                    entryIterator = listenerTracker.getListenersForFilter(filter).entrySet().iterator();

            while (entryIterator.hasNext()) {
                Map.Entry<DeviceControlApi.ScreenStateListener, Pair<Set<String>, Dtos.ScreenState>>
                        entry = entryIterator.next();

                DeviceControlApi.ScreenStateListener listener = entry.getKey();
                // pair.second is the state last given to this listener and is compared with ==, by
                // identity. The tracker is updated before the callback runs, so the stored state
                // already holds the new value if the callback throws.
                Pair<Set<String>, Dtos.ScreenState> pair = entry.getValue();

                // Does this listener already know about this state ?
                if (pair.second != null && pair.second == screenState) {
                    // we can skip this particular listener
                    Logger.i(TAG, "State already reported to Listener; skipping.");
                    continue;
                }

                // Update map
                listenerTracker.update(listener, new Pair<>(pair.first, screenState));

                // Notify this listener
                listener.onScreenStateChanged(screenState);

                Logger.i(TAG, "OnScreenStateChanged for filter: " + Arrays.toString(filter.toArray()) +
                        ", new fuzzy state: " + screenState.toString());
            }
        }
    }

    /**
     * Aggregates the states of the screens matching the given filter into a fuzzy screen state.
     *
     * @param sources to filter on.
     * @return the state of the screen applying to the filter specified.
     */
    private Dtos.ScreenState getScreenState(Set<String> sources) {
        // Each call aggregates afresh from the current component states. Nothing is cached here.
        return aggregator.aggregate(sources).asFuzzy();
    }

    /**
     * Both conversions always return null, so this manager neither restores nor saves any state.
     */
    @Override
    public ScreenListenerManager convertFromDto(ScreenListenerManagerDto dto) {
        // Persistence is not supported
        return null;
    }

    @Override
    public ScreenListenerManagerDto convertToDto() {
        // Persistence is not supported
        return null;
    }

    /**
     * Use the specific {@link ListenerTracker} for Screen state callbacks.
     */
    private class ScreenStateListenerTracker extends ListenerTracker<DeviceControlApi.ScreenStateListener, Set<String>, Dtos.ScreenState, String> {
        /**
         * A new mutable set on every call, so no two callers share one empty filter instance.
         */
        @Override
        protected Set<String> getEmptyFilter() {
            return new HashSet<>();
        }
    }
}
