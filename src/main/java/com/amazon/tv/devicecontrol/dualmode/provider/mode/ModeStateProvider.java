/*
 * Publishes mode updates to a state bus for providers driven by feed events, with behaviour set by
 * class annotations that AnnotationUtils reads. Feed events reach onMessageEvent on a background
 * EventBus thread. Events whose key matches none of the class's feeds are dropped, and the rest go
 * to onMessageImpl under the instance lock. A subclass then calls publishModeUpdate, which posts
 * at once or debounces on a shared main-looper handler. Each publish stamps the time since boot,
 * builds a ModeUpdate carrying metadata from getMetaData, and posts through stateBus only while
 * active and allowed in the current bucket, so registerStateBus must come first.
 */
package com.amazon.tv.devicecontrol.dualmode.provider.mode;

import android.os.Handler;
import android.os.Looper;
import android.text.format.DateUtils;

import com.amazon.tv.devicecontrol.bus.IBus;
import com.amazon.tv.devicecontrol.csmintegration.util.DateTimeUtil;
import com.amazon.tv.devicecontrol.dagger.DependencyInitializer;
import com.amazon.tv.devicecontrol.dualmode.annotations.AnnotationUtils;
import com.amazon.tv.devicecontrol.dualmode.dto.StateProviderDto;
import com.amazon.tv.devicecontrol.dualmode.event.provider.FeedEvent;
import com.amazon.tv.devicecontrol.dualmode.event.resolver.BaseEvent;
import com.amazon.tv.devicecontrol.dualmode.event.resolver.ModeEvent;
import com.amazon.tv.devicecontrol.dualmode.mode.FunctionCollection;
import com.amazon.tv.devicecontrol.dualmode.provider.IProvider;
import com.amazon.tv.devicecontrol.dualmode.provider.MetaDataGetter;
import com.amazon.tv.devicecontrol.dualmode.provider.StateGetter;
import com.amazon.tv.devicecontrol.dualmode.state.ModeProviderState;
import com.amazon.tv.devicecontrol.dualmode.state.ModeUpdate;
import com.amazon.tv.devicecontrol.dualmode.util.BucketManager;
import com.amazon.tv.devicecontrol.dualmode.util.Constants;
import com.amazon.tv.devicecontrol.dualmode.util.ModeLogger;
import com.amazon.tv.devicecontrol.repository.preferences.local.LocalAppPreferences;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.devicecontrol.util.Pair;

import java.util.HashSet;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implementation should set proper annotations on the provider in order for the provider to work properly!
 */
public abstract class ModeStateProvider implements IProvider<FeedEvent>, StateGetter<ModeUpdate>, MetaDataGetter<ModeProviderState> {
    private static final String TAG = "ModeStateProvider";
    /**
     * Static, so all provider instances share it, and debounced publishes run on the main thread
     * rather than the caller's thread.
     */
    protected static final Handler DEBOUNCE_HANDLER = new Handler(Looper.getMainLooper());
    protected IBus feedBus;
    protected IBus stateBus;
    private boolean initialized;

    /**
     * Providers start active; deactivate only stops the bus post, while publishImpl still updates
     * timestamps and metadata.
     */
    private boolean active = true;
    /**
     * Stays null until the first publish, so a caching provider's getState reports a null
     * timestamp before then.
     */
    private Long lastUpdatedTime = null;
    private long lastTimePublished;
    /**
     * Overwritten on every getMetaData call unless metadata caching is enabled and a value is
     * already held.
     */
    private ModeProviderState cachedMetaData;
    // debouncing
    private long lastRequest;
    /**
     * Holds at most one pending runnable, because debounce clears it before adding the next one.
     */
    private Set<Runnable> runnableSet = new HashSet<>();

    @Override
    public final void init(StateProviderDto stateProviderDto) {
        // Makes init idempotent: initImpl runs once per instance, while reInit below has no such
        // guard and runs reInitImpl on every call.
        if (initialized) {
            return;
        }
        initImpl(stateProviderDto);
        initialized = true;
    }

    protected abstract void initImpl(StateProviderDto stateProviderDto);

    @Override
    public void activate() {
        active = true;
    }

    @Override
    public void deactivate() {
        active = false;
    }

    public boolean isActive() {
        return active;
    }

    @Override
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(FeedEvent feedEvent) {
        // The feed check runs outside the lock; the lock is the same monitor as the synchronized
        // debounce and publishImpl, so subclass handling and publishing never interleave.
        if (validateEvent(feedEvent)) {
            synchronized (this) {
                onMessageImpl(feedEvent);
            }
        }
    }

    /**
     * Implementation should be tread safe
     */
    protected abstract void onMessageImpl(FeedEvent feedEvent);

    @Override
    public void reInit() {
        reInitImpl();
    }

    protected abstract void reInitImpl();

    // subclasses may override this method to publish an initial state
    public void publishInitialState() {
    }

    protected ModeUpdate getFreshState() {
        return new ModeUpdate();
    }

    @Override
    public void registerStateBus(IBus bus) {
        this.stateBus = bus;
    }


    @Override
    public void registerFeedBus(IBus bus) {
        this.feedBus = bus;
    }

    @Override
    public String getName() {
        return AnnotationUtils.extractName(getClass());
    }

    /**
     * Checks if provider was registered for particular event
     *
     * @param feedEvent received
     * @return true if event should be eaten by the provider in question
     */
    protected final boolean validateEvent(FeedEvent feedEvent) {
        try {
            if (feedEvent == null) {
                Logger.e(TAG, "null state feed event received");
                return false;
            }
            // Keys are compared case-insensitively; any exception here, such as a null key from
            // getKey, is logged and the event is rejected.
            String[] feeds = AnnotationUtils.extractFeeds(getClass());
            for (String feed : feeds) {
                if (feedEvent.getKey().equalsIgnoreCase(feed)) {
                    return true;
                }
            }
        } catch (Exception e) {
            Logger.w(TAG, "Exception in validating feed: ", e);
        }
        return false;
    }

    @Override
    public ModeUpdate getState() {
        // When the caching flag is set, the result only holds the last publish time; otherwise the
        // subclass hook getFreshState is used, which defaults to an empty ModeUpdate.
        if (AnnotationUtils.extractShouldCash(getClass())) {
            ModeUpdate updateState = new ModeUpdate();
            updateState.setLastUpdatedTimestamp(lastUpdatedTime);
            return updateState;
        }
        return getFreshState();
    }

    @Override
    public ModeProviderState getMetaData() {
        // Once cached, the same instance is returned; without the flag, getMetaDataImpl is called
        // afresh each time.
        if (AnnotationUtils.extractShouldCashMetaData(getClass()) && cachedMetaData != null) {
            return cachedMetaData;
        }
        cachedMetaData = getMetaDataImpl();
        return cachedMetaData;
    }

    protected abstract ModeProviderState getMetaDataImpl();

    protected void log(String message) {
        ModeLogger.logI("MP : " + getName() + " -> " + message);
    }

    protected final void publishModeUpdate() {
        // For example, debouncing enabled with 500 ms defers publishing through debounce; when it
        // is disabled, the update is published at once, stamped with getNow().
        Pair<Boolean, Long> debounceResult = AnnotationUtils.extractDebouncing(getClass());
        if (debounceResult.first) {
            debounce(debounceResult);
        } else {
            publishImpl();
        }
    }

    /**
     * If the provider have debouncing functionality, publishing in time is not allowed! Misleading timestamps might be applied
     *
     * @param timestamp - when it will be published at least
     */
    protected final void publishModeUpdate(long timestamp) {
        Pair<Boolean, Long> debounceResult = AnnotationUtils.extractDebouncing(getClass());
        if (debounceResult.first) {
            // Fails at runtime, so a provider with debouncing enabled may only use the no-argument
            // overload.
            throw new RuntimeException("Debouncing in combination with publish in time not allowed");
        }
        publishImpl(timestamp);
    }

    private synchronized void debounce(final Pair<Boolean, Long> debounceResult) {
        // Cancelling the previous pending runnable means a burst of calls within the window yields
        // a single publish, timed from the last call.
        for (Runnable r : runnableSet) {
            DEBOUNCE_HANDLER.removeCallbacks(r);
        }
        runnableSet.clear();
        lastRequest = System.currentTimeMillis();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // Example: a request at 1000 with a 300 ms window posts a runnable for 1300; at
                // 1300 the check 1300 <= 1300 passes and it publishes.
                boolean shouldExecuteAction = Math.abs(lastRequest + debounceResult.second) <= System.currentTimeMillis();
                if (shouldExecuteAction) {
                    publishImpl();
                }
            }
        };
        runnableSet.add(runnable);
        DEBOUNCE_HANDLER.postDelayed(runnable, debounceResult.second);
    }

    public final synchronized void publishImpl() {
        publishImpl(getNow());
    }

    private synchronized void publishImpl(long whenPublished) {
        // Set before the active and bucket check, so getState reports this time even when the post
        // is skipped.
        lastUpdatedTime = whenPublished;
        BaseEvent event = new ModeEvent();
        event.setName(getName());
        ModeUpdate update = new ModeUpdate();
        update.setLastUpdatedTimestamp(lastUpdatedTime);
        addMetadataToPayload(update, whenPublished);
        event.setState(update);
        event.setTimestamp(whenPublished);
        if (active && allowedInBucket()) {
            stateBus.post(event);
        } else {
            log("Provider not active or bucket not allowed, skip posting: " + event.getState());
        }
        lastTimePublished = getNow();
    }


    private void addMetadataToPayload(ModeUpdate modeUpdate, long when) {
        // The copy only serves the function lookup; the payload's metadata comes from a second
        // getMetaData call, which re-runs getMetaDataImpl for non-caching providers.
        ModeProviderState metaDataImpl = getMetaData().copy();
        modeUpdate.setFunction(FunctionCollection.getFunctionForWrapper(metaDataImpl).getClass().getSimpleName());
        // Boot-relative milliseconds become seconds for formatting, e.g. 3725000 ms gives 3725 s,
        // shown as 1:02:05.
        modeUpdate.setTimeFromBoot(DateUtils.formatElapsedTime(when / 1000));
        modeUpdate.setNowFromBoot(DateUtils.formatElapsedTime(getNow() / 1000));
        modeUpdate.setNowTimestamp(getNow());
        modeUpdate.setTimeAbsolute(DateTimeUtil.elapsedTimeToHumanTime(when));
        // A metadata time of 0 is shown as "infinite"; otherwise it is converted the same way,
        // e.g. 90000 ms becomes 01:30.
        modeUpdate.setLastingTime(metaDataImpl.getTime() == 0 ? "infinite" : DateUtils.formatElapsedTime(metaDataImpl.getTime() / 1000));
        modeUpdate.setMetadata(getMetaData());
    }


    protected long getNow() {
        // Elapsed time since boot from the injected time provider, so publish timestamps do not
        // move with wall-clock changes.
        return DependencyInitializer.current().getCurrentTimeProvider().getElapsedTimeSinceBoot();
    }

    protected LocalAppPreferences getLocalAppPreferences() {
        return DependencyInitializer.current().getLocalAppPreferences();
    }


    private boolean allowedInBucket() {
        // Posting is allowed if the current bucket equals any listed bucket; an empty list means
        // nothing is ever posted.
        for (Constants.Bucket bucket : AnnotationUtils.extractAvailableBukcets(getClass())) {
            if (BucketManager.getCurrentBucket().equals(bucket)) {
                return true;
            }
        }
        return false;
    }

    protected void logVerbose(String message) {
        ModeLogger.logV("MP : " + getName() + " -> " + message);
    }

    protected void logErr(String message) {
        ModeLogger.logE("MP : " + getName() + " -> " + message);
    }

    protected void logErr(String message, Throwable err) {
        ModeLogger.logE("MP : " + getName() + " -> " + message, err);
    }

    protected void logDebug(String message) {
        ModeLogger.logD("MP : " + getName() + " -> " + message);
    }
}
