/*
 * Builds ResetInputReceiver instances: get() constructs one with the public no-argument
 * constructor and then assigns the activity manager, status tracker and blaster sync from the
 * stored providers via ResetInputReceiver_MembersInjector. Because that constructor already
 * injects from DependencyInitializer, the provider values assigned here replace whatever it set.
 * create() wraps the constructor, and newResetInputReceiver() returns a receiver built only by its
 * own constructor.
 */
package com.amazon.tv.devicecontrol.receivers;

import com.amazon.tv.devicecontrol.managers.ActivityManager;
import com.amazon.tv.devicecontrol.remoteblaster.RemoteBlasterSync;
import com.amazon.tv.devicecontrol.remoteblaster.remotestatus.RemoteStatusTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResetInputReceiver_Factory implements Factory<ResetInputReceiver> {
    private final Provider<ActivityManager> activityManagerProvider;

    private final Provider<RemoteBlasterSync> remoteBlasterSyncProvider;

    private final Provider<RemoteStatusTracker> remoteStatusTrackerProvider;

    public ResetInputReceiver_Factory(Provider<ActivityManager> activityManagerProvider, Provider<RemoteStatusTracker> remoteStatusTrackerProvider, Provider<RemoteBlasterSync> remoteBlasterSyncProvider) {
        this.activityManagerProvider = activityManagerProvider;
        this.remoteStatusTrackerProvider = remoteStatusTrackerProvider;
        this.remoteBlasterSyncProvider = remoteBlasterSyncProvider;
    }

    @Override // javax.inject.Provider
    public ResetInputReceiver get() {
        ResetInputReceiver instance = new ResetInputReceiver();
        // Each provider is asked once per get() call, in the order of the constructor parameters.
        ResetInputReceiver_MembersInjector.injectActivityManager(instance, this.activityManagerProvider.get());
        ResetInputReceiver_MembersInjector.injectRemoteStatusTracker(instance, this.remoteStatusTrackerProvider.get());
        ResetInputReceiver_MembersInjector.injectRemoteBlasterSync(instance, this.remoteBlasterSyncProvider.get());
        return instance;
    }

    public static Factory<ResetInputReceiver> create(Provider<ActivityManager> activityManagerProvider, Provider<RemoteStatusTracker> remoteStatusTrackerProvider, Provider<RemoteBlasterSync> remoteBlasterSyncProvider) {
        return new ResetInputReceiver_Factory(activityManagerProvider, remoteStatusTrackerProvider, remoteBlasterSyncProvider);
    }

    /**
     * Skips the provider-based assignments, so the receiver keeps only the dependencies its
     * constructor fetched from DependencyInitializer.
     */
    public static ResetInputReceiver newResetInputReceiver() {
        return new ResetInputReceiver();
    }
}
