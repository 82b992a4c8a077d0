/*
 * Base class for providers that turn feed-bus events into per-device-type confidence states and
 * publish them on a state bus. Incoming events pass validateEvent, which matches them against the
 * feed keys declared in the subclass annotation, before reaching onMessageImpl. Subclasses store
 * states with putState or report and publish them through publishImpl, which posts a timestamped
 * copy to the state bus. Before each post, a cancellation event goes to the feed bus. Readers call
 * getState, which returns either fresh state or the stored state decayed by the annotated time
 * function according to how long ago each type was published. The expected order is init, then bus
 * registration, then listenFeedBus; reInit clears stored states.
 */
package com.amazon.tv.devicecontrol.dualmode.provider.device;

import com.amazon.tv.devicecontrol.bus.IBus;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.dagger.DependencyInitializer;
import com.amazon.tv.devicecontrol.dualmode.algorithm.time.TimeDropFunction;
import com.amazon.tv.devicecontrol.dualmode.annotations.AnnotationUtils;
import com.amazon.tv.devicecontrol.dualmode.dto.StateProviderDto;
import com.amazon.tv.devicecontrol.dualmode.event.provider.FeedEvent;
import com.amazon.tv.devicecontrol.dualmode.event.resolver.BaseEvent;
import com.amazon.tv.devicecontrol.dualmode.event.resolver.DeviceStateEvent;
import com.amazon.tv.devicecontrol.dualmode.provider.IFilter;
import com.amazon.tv.devicecontrol.dualmode.provider.IProvider;
import com.amazon.tv.devicecontrol.dualmode.provider.ISelfAddressTracker;
import com.amazon.tv.devicecontrol.dualmode.provider.StateGetter;
import com.amazon.tv.devicecontrol.dualmode.state.ConfDeviceState;
import com.amazon.tv.devicecontrol.dualmode.state.StateUtil;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.devicecontrol.util.MapUtils;
import com.amazon.tv.devicecontrol.util.StateFeedEventUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.Subscribe;

public abstract class DeviceStateProvider implements IProvider<FeedEvent>,
        IFilter<StateGetter, Definitions.DeviceType>, StateGetter<Map<Definitions.DeviceType, ConfDeviceState>> {

    private static final String TAG = "DeviceStateProvider";
    private static final double STATE_THREASHOLD = 0.5d;

    protected IBus stateBus;
    protected IBus feedBus;

    private boolean initialized;
    /**
     * Current state per device type; concurrent because events and readers may touch it from
     * different threads.
     */
    private Map<Definitions.DeviceType, ConfDeviceState> deviceStates = new ConcurrentHashMap<>();
    private long lastTimeUpdated;
    private boolean active = true;
    /**
     * Time of the last publish per device type; getCurrentState uses it to measure how old each
     * state is.
     */
    private Map<Definitions.DeviceType, Long> lastUpdatedTime = new HashMap<>();

    @Override
    public final void init(StateProviderDto data) {
        // Guards initImpl so repeated init calls run it at most once.
        if (initialized) {
            return;
        }
        initImpl(data);
        initialized = true;
    }

    protected Map<Definitions.DeviceType, ConfDeviceState> getFreshState() {
        return Collections.emptyMap();
    }

    @Override
    public final Map<Definitions.DeviceType, ConfDeviceState> getState() {
        // The class annotation decides whether readers get the stored, time-processed states or
        // whatever getFreshState computes, which by default is an empty map.
        boolean cash = AnnotationUtils.extractShouldCash(getClass());
        Map<Definitions.DeviceType, ConfDeviceState> resultMap;
        if (!cash) {
            resultMap = getFreshState();
        } else {
            resultMap = getCurrentState();
        }
        return resultMap;
    }

    protected Map<Definitions.DeviceType, ConfDeviceState> getCurrentState() {

        // The stored states are deep-copied so that the time transformation below never changes
        // the values kept in deviceStates.
        Map<Definitions.DeviceType, ConfDeviceState> state = MapUtils.filterIn(
                MapUtils.deepCopy(deviceStates));

        printoutReturningStates("state returning [preprocessed]", state);

        state = processTimeDependency(state);

        printoutReturningStates("state returning [processed]", state);
        return state;
    }

    private void printoutReturningStates(String s, Map<Definitions.DeviceType, ConfDeviceState> state) {
        try {
            if (state != null) {
                for (Map.Entry<Definitions.DeviceType, ConfDeviceState> entry : state.entrySet()) {
                    if (entry.getKey() != null && entry.getValue() != null) {
                        logVerbose(s + " : " + entry.getKey().name() + " -> " + entry.getValue().toString());
                    }
                }
            } else {
                log("states returning : are null");
            }
        } catch (Exception e) {
            logErr("states returning : are null", e);

        }
    }

    private Map<Definitions.DeviceType, ConfDeviceState> processTimeDependency(
            Map<Definitions.DeviceType, ConfDeviceState> state) {

        TimeDropFunction timeFunction = AnnotationUtils.extractTimeFunction(getClass());

        // A new map is built, so the caller gets its own map with every entry transformed.
        Map<Definitions.DeviceType, ConfDeviceState> stateMap = new HashMap<>();

        for (Definitions.DeviceType deviceType : state.keySet()) {
            ConfDeviceState confDeviceState = state.get(deviceType);

            ConfDeviceState processedDeviceState = applyFuncitonOnState(timeFunction, confDeviceState, deviceType);
            stateMap.put(deviceType, processedDeviceState);
        }

        return stateMap;
    }

    private ConfDeviceState applyFuncitonOnState(TimeDropFunction function, ConfDeviceState confDeviceState,
                                                 Definitions.DeviceType deviceType) {

        Long lastUpdatedTime = this.lastUpdatedTime.get(deviceType);
        long currentTime = getCurrentTime();
        // A type that has never been published gets an elapsed time of 0. For example, a type
        // published at 1000 ms and read at 4000 ms gets 3000. abs keeps the value non-negative if
        // the clock moved backwards.
        long dif = currentTime - (lastUpdatedTime == null ? currentTime : lastUpdatedTime);

        return StateUtil.applyTransformation(confDeviceState, function, Math.abs(dif), STATE_THREASHOLD);
    }

    private Map<Definitions.DeviceType, ConfDeviceState> getStateInternal(Definitions.DeviceType... filters) {
        return MapUtils.filterIn(getState(), filters);
    }

    @Override
    public final StateGetter<Map<Definitions.DeviceType, ConfDeviceState>> filter(final Definitions.DeviceType... filters) {
        return new StateGetter<Map<Definitions.DeviceType, ConfDeviceState>>() {
            @Override
            public Map<Definitions.DeviceType, ConfDeviceState> getState() {
                return getStateInternal(filters);
            }
        };
    }

    protected final void publishStates() {
        // Publishes the value currently stored for each type, one event per type.
        for (Definitions.DeviceType key : deviceStates.keySet()) {
            publishImpl(key, getStateFromMap(key));
        }
    }

    protected final void publishState(Definitions.DeviceType key, ConfDeviceState value) {
        putState(key, value);
        publishImpl(key, value);
    }

    @Override
    public void registerStateBus(IBus bus) {
        stateBus = bus;
    }

    @Override
    public void registerFeedBus(IBus bus) {
        feedBus = bus;
    }

    @Override
    public String getName() {
        return AnnotationUtils.extractName(getClass());
    }

    protected void publisInternalFeedBus(FeedEvent feedEventDTO) {
        // Internal feed events are silently dropped while the provider is deactivated.
        if (active) {
            feedBus.post(feedEventDTO);
        }
    }

    @Override
    public void activate() {
        active = true;
    }

    @Override
    public void deactivate() {
        active = false;
    }

    @Override
    @Subscribe
    public void onMessageEvent(FeedEvent object) {
        // Events whose key does not match a declared feed are ignored.
        if (validateEvent(object)) {
            onMessageImpl(object);
        }
    }

    @Override
    public void reInit() {
        // Stored states are cleared before the subclass hook, so reInitImpl starts from an empty
        // map.
        clearStates();
        reInitImpl();
    }

    protected final boolean validateEvent(FeedEvent feedEventDTO) {
        try {
            // Keys are compared case-insensitively. Any exception, such as an event with a null
            // key, is logged and treated as no match.
            String[] feeds = AnnotationUtils.extractFeeds(getClass());

            for (String feed : feeds) {
                if (feedEventDTO.getKey().equalsIgnoreCase(feed)) {
                    return true;
                }
            }
        } catch (Exception e) {
            Logger.w(TAG, "Exception in validating feed: ", e);
        }

        return false;
    }

    /**
     * Synchronized, so the timestamp bookkeeping and the post for one publish are not interleaved
     * with another.
     */
    private synchronized void publishImpl(Definitions.DeviceType key, ConfDeviceState value) {
        BaseEvent deviceStateEventDTO = new DeviceStateEvent(key);
        deviceStateEventDTO.setName(getName());
        // Subscribers get a copy, so later changes to the stored state do not alter events already
        // posted.
        ConfDeviceState conf = StateUtil.copyDevice(value);
        deviceStateEventDTO.setState(conf);
        long currentTime = getCurrentTime();
        deviceStateEventDTO.setTimestamp(currentTime);
        lastTimeUpdated = currentTime;
        // The timestamp is recorded even when inactive, so time decay is measured from this call
        // whether or not anything was posted.
        lastUpdatedTime.put(key, currentTime);

        if (active) {
            // The cancellation hook runs only for active providers, and it runs before the state
            // event is posted.
            beforeStatePublished(value, key);
            if (stateBus != null) {
                stateBus.post(deviceStateEventDTO);
                log("POSTING: DT: " + key.name() + " state: " + deviceStateEventDTO.getState().toString() + " timeUpdated: " + currentTime);
            } else {
                Logger.e(TAG, "Should never happened in runtime!!!");
            }
        } else {
            log("provider NOT active DT: " + key.name() + " state: " + deviceStateEventDTO.getState().toString() + " timeUpdated: " + currentTime);
        }
    }

    protected void beforeStatePublished(ConfDeviceState state, Definitions.DeviceType deviceType) {
        feedStateCancellation(state, deviceType);
    }

    protected void feedStateCancellation(ConfDeviceState state, Definitions.DeviceType deviceType) {
        IBus bus = feedBus;
        if (bus == null) return;
        // The event carries this provider's name as issuer context, which
        // CancelableDeviceStateProvider compares against its own name to skip cancellations it
        // caused.
        bus.post(StateFeedEventUtils.getCancellationFeedEvent(state, deviceType, getName()));
    }

    protected ConfDeviceState getStateFromMap(Definitions.DeviceType deviceType) {
        return deviceStates.get(deviceType);
    }

    protected void putState(Definitions.DeviceType key, ConfDeviceState state) {
        logVerbose("putState: provider :" + getName() + " for type: " + key + " state: " + state.toString());
        // putState calls state.toString() first, so a null state fails there before reaching the
        // map.
        deviceStates.put(key, state);
    }

    protected void clearStates() {
        deviceStates.clear();
    }

    protected ConfDeviceState removeState(Definitions.DeviceType deviceType) {
        return deviceStates.remove(deviceType);
    }

    protected ISelfAddressTracker getSelfAddressTracker() {
        return DependencyInitializer.current().getSelfAddressTracker();
    }

    protected abstract void initImpl(StateProviderDto data);

    protected abstract void onMessageImpl(FeedEvent object);

    protected void onFeedBusListening() {
    }

    protected abstract void reInitImpl();

    public void reportState(Definitions.DeviceType deviceType, ConfDeviceState confDeviceState) {
        report(deviceType, confDeviceState);
    }

    /**
     * A null state is ignored. Otherwise all other types are dropped, so only the reported one
     * remains and is published. For example, if types X and Y are stored, report(Y, s) leaves only
     * Y and posts one event.
     */
    protected synchronized void report(Definitions.DeviceType deviceType, ConfDeviceState confDeviceState) {
        // handle added state
        if (confDeviceState != null) {
            clearStates();
            putState(deviceType, confDeviceState);
            publishStates();
        }
    }

    protected long getCurrentTime() {
        return System.currentTimeMillis();
    }

    protected void log(String msg) {
        Logger.i(TAG, "DP : " + getName() + " -> " + msg);
    }


    protected void logVerbose(String msg) {
        Logger.v(TAG, "DP : " + getName() + " -> " + msg);
    }

    protected void logErr(String msg) {
        Logger.e(TAG, "DP : " + getName() + " -> " + msg);
    }

    protected void logErr(String msg, Throwable e) {
        Logger.e(TAG, "DP : " + getName() + " -> " + msg, e);
    }

    public final void listenFeedBus(IBus bus) {
        // Subscribes before calling the hook, so onFeedBusListening can rely on the provider
        // already receiving feed events.
        bus.register(this);
        onFeedBusListening();
    }


}
