/*
 * Runs a one-time, delayed remote blaster sync after boot. sync schedules one task on the injected
 * executor. When that task runs, it reads the last stored remote MAC address and asks the
 * connectivity manager whether that remote is connected. If it is, every activity from the
 * activity manager goes through a full sync. Otherwise all tracked remote status is invalidated.
 */
package com.amazon.tv.devicecontrol.remoteblaster;

import com.amazon.tv.devicecontrol.connectivity.ConnectivityManagerApi;
import com.amazon.tv.devicecontrol.managers.ActivityManager;
import com.amazon.tv.devicecontrol.persitence.PreferencesStorage;
import com.amazon.tv.devicecontrol.remoteblaster.remotestatus.RemoteStatusTracker;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.devicecontrol.util.RemoteBlasterUtils;

import dagger.Lazy;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class RemoteBlasterAfterBootSync {
    private static final String TAG = "RemoteBlasterAfterBootSync";
    /**
     * The scheduled task runs this many seconds after sync is called, not after boot itself.
     */
    private static final int SYNC_AFTER_BOOT_DELAY_SECONDS = 10;

    /**
     * Lazy, so RemoteBlasterSync and ActivityManager are only resolved inside the task and only on
     * the connected branch.
     */
    private final Lazy<RemoteBlasterSync> remoteBlasterSync;
    private final Lazy<ActivityManager> activityManager;
    private final PreferencesStorage preferencesStorage;
    private final RemoteStatusTracker remoteStatusTracker;
    private final ConnectivityManagerApi connectivityManager;
    private final ScheduledExecutorService scheduledExecutorService;

    public RemoteBlasterAfterBootSync(
            Lazy<RemoteBlasterSync> remoteBlasterSync,
            Lazy<ActivityManager> activityManager,
            PreferencesStorage preferencesStorage,
            RemoteStatusTracker remoteStatusTracker,
            ConnectivityManagerApi connectivityManager,
            ScheduledExecutorService scheduledExecutorService) {
        this.remoteBlasterSync = remoteBlasterSync;
        this.activityManager = activityManager;
        this.preferencesStorage = preferencesStorage;
        this.remoteStatusTracker = remoteStatusTracker;
        this.connectivityManager = connectivityManager;
        this.scheduledExecutorService = scheduledExecutorService;
    }

    /**
     * Performs full sync after boot with remote blaster, if remote is connected.
     * Otherwise invalidates remote status.
     * Responsible for shutting down ScheduledExecutorService provided to this class
     */
    public void sync() {
        Logger.i(TAG, "Performing initial remote blaster sync");

        // The task body runs later on the executor's thread. The address and the activity list are
        // therefore read at run time, not when sync is called.
        scheduledExecutorService.schedule(() -> {
            String remoteAddress = preferencesStorage.getRemoteLastMacAddress();
            Logger.i(TAG, "Remote address: " + remoteAddress);

            if (connectivityManager.isConnected(remoteAddress)) {
                Logger.i(TAG, "Remote IS connected. Doing full sync");
                remoteBlasterSync.get().performFullSync(activityManager.get().getAllActivities(),
                        RemoteBlasterUtils.getDefaultFullSyncCallback(), false);
            } else {
                Logger.i(TAG, "Remote IS NOT connected. Invalidating");
                remoteStatusTracker.invalidateAll();
            }
        }, SYNC_AFTER_BOOT_DELAY_SECONDS, TimeUnit.SECONDS);
        // This shuts the executor down straight after scheduling, so the class owns that
        // executor's lifecycle. A second sync call on the same executor will have its schedule
        // call rejected.
        scheduledExecutorService.shutdown();
    }
}
