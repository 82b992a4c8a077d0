package com.amazon.tv.devicecontrol.arcus;

import android.content.Context;
import android.database.sqlite.SQLiteException;
import android.os.Handler;
import android.os.Looper;

import com.amazon.tv.devicecontrol.bus.EventBusWrapper;
import com.amazon.tv.devicecontrol.bus.GeneralBusEvent;
import com.amazon.tv.devicecontrol.bus.IBus;
import com.amazon.tv.devicecontrol.dualmode.event.provider.FeedEvent;
import com.amazon.tv.devicecontrol.util.DcsThreadFactory;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazonaws.mobileconnectors.remoteconfiguration.Configuration;
import com.amazonaws.mobileconnectors.remoteconfiguration.ConfigurationSyncCallback;
import com.amazonaws.mobileconnectors.remoteconfiguration.RemoteConfigurationManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implementation of ConfigurationSyncCallback and IRemoteConfigurationManager.
 */
public class ArcusManager implements ConfigurationSyncCallback, IRemoteConfigurationManager {
    private static final String INIT_CONFIGURATION_MANAGER_THREAD_NAME = "DCSArcusInitConfigurationManager";
    private static final String TAG = "ArcusManager";

    /**
     * Default configuration the remote manager starts from is seeded from the repository, not from
     * this value; this is only the app id passed to forAppId.
     */
    private static final String APP_CONFIG_ID = "APP_CONFIG_ID_PLACEHOLDER";
    /**
     * Extra delay added to the throttle window so the retry lands after it ends; throttled for
     * 2000 ms means a retry in 2500 ms.
     */
    private static final int THROTTLE_ADDITIONAL_TIME_MS = 500;

    private final IRemoteConfigurationRepository repository;
    private final Context context;

    private RemoteConfigurationManager remoteConfigurationManager;

    /**
     * Set when a sync starts; cleared by the sync callbacks below or when starting the sync fails,
     * so overlapping pulls are dropped until then.
     */
    private final AtomicBoolean syncInProgress = new AtomicBoolean(false);
    /**
     * Never reset once true; it lets late registrants get the last configuration immediately.
     */
    private final AtomicBoolean isSynced = new AtomicBoolean(false);

    /**
     * Copy-on-write so callbacks can register or unregister while notifySyncCallbackListeners
     * iterates.
     */
    private final List<IRemoteConfigurationCallback> syncCallbacks = new CopyOnWriteArrayList<>();

    /**
     * Throttled retries run the sync task on the main thread, not on a DcsThreadFactory thread.
     */
    private final Handler throttlingHandler = new Handler(Looper.getMainLooper());

    public ArcusManager(Context context,
                        IRemoteConfigurationRepository repository,
                        EventBusWrapper internalEventBus,
                        IBus feedBus) {
        this.repository = repository;
        this.context = context;

        // subscribe to internal events
        internalEventBus.register(this);

        // subscribe to feed events
        feedBus.register(this);
    }

    @Override
    public void pullConfiguration() {
        // Every pull starts a new thread; a second pull during a running sync returns without
        // syncing.
        DcsThreadFactory.create(INIT_CONFIGURATION_MANAGER_THREAD_NAME, syncConfigurationManagerTask).start();
    }

    /**
     * Initialize arcus.
     */
    private final Runnable syncConfigurationManagerTask = new Runnable() {
        @Override
        public void run() {
            // this lock prevents race conditions
            if (!syncInProgress.compareAndSet(false, true)) {
                Logger.w(TAG, "Configuration sync already in progress. Skipping new sync.");
                return;
            }

            try {
                // Created once and reused; the default configuration is whatever the repository
                // holds at first creation.
                if (remoteConfigurationManager == null) {
                    Logger.i(TAG, "Getting Arcus configuration ...");
                    remoteConfigurationManager = RemoteConfigurationManager
                            .forAppId(context, APP_CONFIG_ID)
                            .withDefaultConfiguration(toJson(repository.getConfigurationJson()))
                            .createOrGet();
                }

                Logger.i(TAG, "Syncing Arcus configuration ...");
                // The outcome arrives through onConfigurationModified, onConfigurationUnmodified,
                // onFailure or onThrottle.
                remoteConfigurationManager.sync(ArcusManager.this);
            } catch (SQLiteException e) {
                syncInProgress.set(false);
                Logger.wtf(TAG, "Failed to fetch Arcus configuration, fallback to default config. " + e.getMessage(), e);
            } catch (RuntimeException e) {
                syncInProgress.set(false);
                throw e;
            }
        }

        /**
         * Converts json string to json object.
         * @param configurationJson json string
         * @return json object
         */
        private JSONObject toJson(String configurationJson) {
            try {
                // Malformed JSON falls back to an empty default configuration rather than failing
                // creation.
                return new JSONObject(configurationJson);
            } catch (JSONException e) {
                Logger.e(TAG, "Error unmarshaling configuration: " + configurationJson, e);
                return new JSONObject();
            }
        }
    };

    /**
     * Check on the internal bus if the event gives the ability to poll remote configuration.
     * @param busEvent the current event on the local bus.
     */
    @Subscribe
    public void onMessageEvent(GeneralBusEvent busEvent) {
        if ("OOBE_END".equals(busEvent.getKey())) {
            Logger.i(TAG, "polling remote configuration upon receiving event on internal bus: " + busEvent);
            pullConfiguration();
        }
    }

    /**
     * Check on the feed bus if the event gives the ability to poll remote configuration.
     * @param busEvent the current event on the feed bus.
     */
    @Subscribe
    public void onFeedBusEvent(FeedEvent busEvent) {
        // Feed keys differ in case from the internal bus key; the comparison is exact.
        if ("oobe_beginning".equals(busEvent.getKey())
                || "STATUS_CONNECTED".equals(busEvent.getKey())) {
            Logger.i(TAG, "polling remote configuration upon receiving event on feed bus: " + busEvent);
            pullConfiguration();
        }
    }

    @Override
    public IRemoteConfigurationRepositoryReader getRepository() {
        return repository;
    }

    /**
     * Saves the new configuration.
     * @param configuration Arcus object, contains the new remote configuration.
     */
    @Override
    public void onConfigurationModified(Configuration configuration) {
        // If the payload does not parse, the repository keeps the previous configuration, yet the
        // sync still counts as done.
        repository.storeConfiguration(configuration.getAsJsonString());

        Logger.i(TAG, "onConfigurationModified: " + repository.getConfiguration());

        // Cleared before notifying so a listener that calls pullConfiguration is not skipped.
        syncInProgress.set(false);
        isSynced.set(true);

        notifySyncCallbackListeners();
    }

    /**
     * Saves the current configuration.
     * @param configuration Arcus object, contains the current remote configuration.
     */
    @Override
    public void onConfigurationUnmodified(Configuration configuration) {
        // An unmodified result still refreshes the stored copy and notifies every listener.
        repository.storeConfiguration(configuration.getAsJsonString());

        Logger.i(TAG, "onConfigurationUnmodified: " + repository.getConfiguration());

        syncInProgress.set(false);
        isSynced.set(true);

        notifySyncCallbackListeners();
    }

    /**
     * Handle failure.
     * @param exception the Exception encountered.
     */
    @Override
    public void onFailure(final Exception exception) {
        Logger.w(TAG, "Failure to sync. Current configuration: " + repository.getConfiguration(), exception);

        // A failure neither marks the manager synced nor schedules a retry; only a later trigger
        // event pulls again.
        syncInProgress.set(false);
    }

    /**
     * Handle sync throttled.
     * @param nextAllowedAttemptMS the next allowed sync time, in milliseconds.
     */
    @Override
    public void onThrottle(final long nextAllowedAttemptMS) {
        Logger.i(TAG, "Sync request was throttled for " + nextAllowedAttemptMS + "ms. Current configuration: " + repository.getConfiguration());

        // Cleared before scheduling so the delayed task can acquire the flag.
        syncInProgress.set(false);

        // retry once the throttling period has passed
        scheduleConfigurationPoll(nextAllowedAttemptMS + THROTTLE_ADDITIONAL_TIME_MS);
    }

    @Override
    public void registerSyncCallback(IRemoteConfigurationCallback callback) {
        // A duplicate registration is ignored and gets no immediate update.
        if(!syncCallbacks.contains(callback)) {
            syncCallbacks.add(callback);

            if(isSynced.get()) {
                // A listener registered after a completed sync receives the current configuration
                // at once.
                callback.onUpdate(repository.getConfiguration());
            }
        }
    }

    @Override
    public void unRegisterSyncCallback(IRemoteConfigurationCallback callback) {
        if(syncCallbacks.contains(callback)) {
            syncCallbacks.remove(callback);
        }
    }

    /**
     * The sync callbacks are the clients who are interested to be notified about configuration changes.
     */
    private void notifySyncCallbackListeners() {
        // Each listener reads the repository at its own call, so a concurrent store can give
        // listeners different objects.
        for (IRemoteConfigurationCallback callback : syncCallbacks) {
            callback.onUpdate(repository.getConfiguration());
        }
    }

    private void scheduleConfigurationPoll(long configurationPollTimeout) {
        /*
        it is safe to call removeCallbacksAndMessages with null parameters,
        this call will cancel all scheduled event for this handler
        as we have only one message at a time, this is safe to be called each time
        */
        throttlingHandler.removeCallbacksAndMessages(null);
        throttlingHandler.postDelayed(syncConfigurationManagerTask, configurationPollTimeout);
    }

    /**
     * Package-private so a prebuilt manager can be set, which makes run skip createOrGet.
     */
    void setRemoteConfigurationManager(RemoteConfigurationManager remoteConfigurationManager) {
        this.remoteConfigurationManager = remoteConfigurationManager;
    }
}
