/*
 * Base for providers that keep a confidence-based screen state and post it as a ScreenStateEvent
 * on a state bus. Feed events reach the subscribed onMessageEvent on a background thread. They are
 * filtered against the feeds named in the subclass's @Feed annotation and handed to onMessageImpl,
 * which decides when to call publishState. publishState caches a copy of the state and posts it
 * either at once or, when the subclass's debounce annotation enables it, after a delay on the main
 * looper, where only the newest request in the window is posted. registerStateBus must be called
 * before the first post, and name, feeds, caching and debounce settings are read from annotations
 * on each call.
 */
package com.amazon.tv.devicecontrol.dualmode.provider.screen;

import android.os.Handler;
import android.os.Looper;

import com.amazon.tv.devicecontrol.bus.IBus;
import com.amazon.tv.devicecontrol.dagger.DependencyInitializer;
import com.amazon.tv.devicecontrol.dualmode.annotations.AnnotationUtils;
import com.amazon.tv.devicecontrol.dualmode.dto.StateProviderDto;
import com.amazon.tv.devicecontrol.dualmode.event.provider.FeedEvent;
import com.amazon.tv.devicecontrol.dualmode.event.resolver.BaseEvent;
import com.amazon.tv.devicecontrol.dualmode.event.resolver.ScreenStateEvent;
import com.amazon.tv.devicecontrol.dualmode.provider.IProvider;
import com.amazon.tv.devicecontrol.dualmode.provider.ISelfAddressTracker;
import com.amazon.tv.devicecontrol.dualmode.provider.StateGetter;
import com.amazon.tv.devicecontrol.dualmode.state.ConfScreenState;
import com.amazon.tv.devicecontrol.dualmode.state.StateUtil;
import com.amazon.tv.devicecontrol.dualmode.util.ConfScreenStateFactory;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.devicecontrol.util.Pair;
import com.amazon.tv.devicecontrol.util.StateFeedEventUtils;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class ScreenStateProvider implements IProvider<FeedEvent>, StateGetter<ConfScreenState> {

    private static final String TAG = "ScreenStateProvider";

    /**
     * Static, so every provider instance shares one main-thread handler; debounced publishes
     * therefore run on the main thread, while onMessageEvent runs on a background thread.
     */
    protected final static Handler DEBOUNCE_HANDLER = new Handler(Looper.getMainLooper());

    private boolean initialized;

    /**
     * Latest state: replaced by a copy on each publishState and reset by reInit; getState returns
     * a copy of it when caching is enabled.
     */
    protected ConfScreenState screenState;

    protected IBus stateBus;

    protected IBus feedBus;

    /**
     * Runnables this instance has queued for debouncing; cleared on each debounce call, after
     * which it holds only the newest one.
     */
    private Set<Runnable> runnableSet;

    /**
     * Time of the newest debounce request; each queued runnable compares against it, so only the
     * latest one publishes.
     */
    private long lastRequest;

    /**
     * When false, publishImpl skips beforeStatePublished and the bus post but still stamps
     * lastTimeUpdated.
     */
    private boolean active;

    private long lastTimeUpdated;

    public ScreenStateProvider() {
        screenState = new ConfScreenState();

        runnableSet = new HashSet<>();

        active = true;
    }

    @Override
    public final void init(StateProviderDto stateProviderDto) {
        // Runs initImpl once; later calls return at once, so enableProvider can call init on a
        // provider that was already initialised.
        if (initialized) {
            return;
        }

        initImpl(stateProviderDto);

        initialized = true;
    }

    protected abstract void initImpl(StateProviderDto stateProviderDto);

    /**
     * Testing if feed name matches one from ScreenStateProvider annotation.
     *
     * @param event incoming event.
     * @return true if feed name matches one from ScreenStateProvider annotation.
     */
    protected final boolean validateEvent(FeedEvent event) {
        // An exception while reading the annotations or comparing, such as one caused by a null
        // key, is logged and treated as no match, so the event is dropped.
        try {
            // in case of annotation we need to validate the feed.
            for (String feed : AnnotationUtils.extractFeeds(getClass())) {
                if (event.getKey().equalsIgnoreCase(feed)) {
                    return true;
                }
            }
        } catch (Exception e) {
            Logger.w(TAG, "Exception in validating feed: ", e);
        }

        return false;
    }

    /**
     * This listen for message from abstract feed And pass it to Feed handlers
     *
     * @param feedEvent Generic messages from feed manager
     */
    @Override
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public final void onMessageEvent(FeedEvent feedEvent) {
        if (!validateEvent(feedEvent)) {
            return;
        }
        onMessageImpl(feedEvent);
    }


    protected abstract void onMessageImpl(FeedEvent feedEvent);

    @Override
    public void reInit() {
        logVerbose("re-init request");
        // Clears the cached state before the subclass hook runs; the cleared state is not
        // published.
        screenState = new ConfScreenState();
        reInitImpl();
    }

    protected abstract void reInitImpl();


    @Override
    public final ConfScreenState getState() {
        // With @CacheState(true) callers get a copy of the cached state; otherwise getFreshState
        // decides the result.
        return AnnotationUtils.extractShouldCash(getClass()) ? StateUtil.copyScreen(screenState) : getFreshState();
    }

    /**
     * this is if we want to display live updating State..
     * generally the returned value must be on key with a last updated, live state,and not only
     * cached
     * Override this in Provider if needed to provide most updated state for every call of getState();
     *
     * @return ConfScreenState
     */
    protected ConfScreenState getFreshState() {
        // Default for providers without caching: an empty state on every call unless the subclass
        // overrides this.
        return new ConfScreenState();
    }

    @Override
    public void registerStateBus(IBus bus) {
        stateBus = bus;
    }

    @Override
    public void registerFeedBus(IBus bus) {
        feedBus = bus;
    }

    /**
     * This is method wll publish a state to the system;
     * Provider should call this to publish a state
     *
     * @param state ConfScreenState
     */
    protected final void publishState(ConfScreenState state) {
        publishState(state, true);
    }

    /**
     * allowFeedCancellation is passed through to beforeStatePublished; the one-argument overload
     * always passes true.
     */
    protected final void publishState(ConfScreenState state, boolean allowFeedCancellation) {
        Pair<Boolean, Long> toDebounce = AnnotationUtils.extractDebouncing(getClass());
        // Null is stored as an empty state, and both the debounced and the direct path read this
        // cached field.
        screenState = state == null ? new ConfScreenState() : StateUtil.copyScreen(state);

        if (toDebounce.first) {
            // with debouncing
            debounce(screenState, toDebounce, allowFeedCancellation);
        } else {
            // without debouncing
            publishImpl(allowFeedCancellation);
        }
    }

    /**
     * Example with a 500 ms debounce: requests at t=0 and t=200 remove the t=0 runnable from the
     * handler and set lastRequest to 200. The new runnable fires at about 700, when 200+500 <= now
     * holds, so only the second state is posted.
     */
    private synchronized void debounce(final ConfScreenState screenState, final Pair<Boolean, Long> toDebounce,
            final boolean allowFeedCancellation) {

        // remove all prior debounce
        for (Runnable runnable : runnableSet) {
            DEBOUNCE_HANDLER.removeCallbacks(runnable);
        }

        // A snapshot, so the queued runnable posts the state of this request even if the cached
        // field is replaced before it runs.
        final ConfScreenState state = StateUtil.copyScreen(screenState);

        runnableSet.clear();

        lastRequest = System.currentTimeMillis();

        Runnable post = new Runnable() {
            @Override
            public void run() {
                // If a newer request moved lastRequest after this runnable was queued, the sum
                // lies in the future and this runnable posts nothing.
                if (Math.abs(lastRequest + toDebounce.second) <= System.currentTimeMillis()) {
                    // Puts the snapshot back into the cached field, because publishImpl reads the
                    // field rather than a parameter.
                    ScreenStateProvider.this.screenState = state;
                    publishImpl(allowFeedCancellation);
                }
            }
        };

        runnableSet.add(post);

        DEBOUNCE_HANDLER.postDelayed(post, toDebounce.second);

    }

    /**
     * Locks the same instance as debounce, so a direct publish and the handler's runnable do not
     * interleave inside this method.
     */
    public final synchronized void publishImpl(boolean allowFeedCancellation) {
        BaseEvent baseEvent = new ScreenStateEvent();
        baseEvent.setName(getName());
        // The event gets its own copy, separate from the cached field.
        ConfScreenState state = StateUtil.copyScreen(this.screenState);
        baseEvent.setState(state);
        baseEvent.setTimestamp(System.currentTimeMillis());
        if (active) {
            beforeStatePublished(state, allowFeedCancellation);

            stateBus.post(baseEvent);
            logVerbose("POSTING: " + ((ConfScreenState) baseEvent.getState()).toString());
        } else {
            logVerbose("Provider not active, skip posting: " + baseEvent.getState());
        }

        lastTimeUpdated = System.currentTimeMillis();
    }

    /**
     * By default it sends a cancel feed for the state about to be posted when that is allowed;
     * subclasses override this to change or suppress it.
     */
    protected void beforeStatePublished(ConfScreenState state, boolean allowFeedCancellation) {
        if (allowFeedCancellation) {
            feedStateCancellation(state);
        }
    }

    protected void feedStateCancellation(final ConfScreenState state) {
        // Without a registered feed bus the cancellation is logged and skipped, and the state post
        // still goes ahead.
        if (feedBus == null) {
            log("feedStateCancellation - feedBus is null");
            return;
        }

        StateFeedEventUtils.postInternalScreenStateCancel(state, feedBus);
    }

    /**
     * Posts only while active; unlike feedStateCancellation there is no null check, so the feed
     * bus must already be registered.
     */
    protected void publisInternalFeedBus(FeedEvent feedEvent) {
        if (active) {
            feedBus.post(feedEvent);
        }
    }

    @Override
    public String toString() {
        return getName() + " : "
                + screenState.toString()
                + "feeds : "
                + Arrays.toString(AnnotationUtils.extractFeeds(getClass()))
                + " debounce : "
                + printPair(AnnotationUtils.extractDebouncing(getClass()));
    }

    private String printPair(Pair<Boolean, Long> p) {
        return p.first + ":" + p.second;
    }

    @Override
    public String getName() {
        return AnnotationUtils.extractName(getClass());
    }

    @Override
    public void activate() {
        active = true;
    }

    @Override
    public void deactivate() {
        active = false;
    }

    protected ISelfAddressTracker getSelfAddressTracker() {
        return DependencyInitializer.current().getSelfAddressTracker();
    }

    protected void log(String msg) {
        Logger.i(TAG, "SP : " + getName() + " -> " + msg);
    }

    protected void logWarning(String msg) {
        Logger.w(TAG, "SP : " + getName() + " -> " + msg);
    }

    protected void logVerbose(String msg) {
        Logger.v(TAG, "SP : " + getName() + " -> " + msg);
    }

    /**
     * Wraps on/off confidence into ScreenState.
     *
     * @param onProbability  on confidence.
     * @param offProbability off confidence.
     * @return ScreenState.
     */
    protected ConfScreenState wrapDoubles(double onProbability, double offProbability) {
        // Argument order is on, then off; for example, (1.0, 0.0) means fully on.
        return ConfScreenStateFactory.create(onProbability, offProbability);
    }

    /**
     * Calls through wrapDoubles, so a subclass that overrides wrapDoubles also changes what this
     * returns.
     */
    protected ConfScreenState wrapDoublesIntoState(double onProbability, double offProbability) {
        return this.wrapDoubles(onProbability, offProbability);
    }
}
