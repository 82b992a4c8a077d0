/*
 * Builds RemoteBlasterRequestReceiver instances for a Dagger graph: each get() call makes a fresh
 * receiver with its no-argument constructor and then writes four dependencies into it through the
 * static setters of RemoteBlasterRequestReceiver_MembersInjector. The four providers are stored at
 * construction and each is asked for a value on every get(), so whether receivers share
 * dependencies or get new ones depends on the providers passed in. create() is a static
 * alternative to the constructor, and newRemoteBlasterRequestReceiver() returns a receiver with no
 * fields set by this class.
 */
package com.amazon.tv.devicecontrol.receivers;

import com.amazon.tv.devicecontrol.managers.ActivityManager;
import com.amazon.tv.devicecontrol.remoteblaster.RemoteBlasterSync;
import com.amazon.tv.devicecontrol.remoteblaster.remotestatus.RemoteStatusTracker;
import com.amazon.tv.devicecontrol.singleremote.ActiveActivityChangeTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteBlasterRequestReceiver_Factory implements Factory<RemoteBlasterRequestReceiver> {
    private final Provider<ActivityManager> activityManagerProvider;

    private final Provider<ActiveActivityChangeTracker> activeActivityChangeTrackerProvider;

    private final Provider<RemoteBlasterSync> remoteBlasterSyncProvider;

    private final Provider<RemoteStatusTracker> remoteStatusTrackerProvider;

    /**
     * Stores the providers without calling them; no dependency is resolved until get() runs.
     */
    public RemoteBlasterRequestReceiver_Factory(Provider<RemoteBlasterSync> remoteBlasterSyncProvider, Provider<ActivityManager> activityManagerProvider, Provider<RemoteStatusTracker> remoteStatusTrackerProvider, Provider<ActiveActivityChangeTracker> activeActivityChangeTrackerProvider) {
        this.remoteBlasterSyncProvider = remoteBlasterSyncProvider;
        this.activityManagerProvider = activityManagerProvider;
        this.remoteStatusTrackerProvider = remoteStatusTrackerProvider;
        this.activeActivityChangeTrackerProvider = activeActivityChangeTrackerProvider;
    }

    @Override // javax.inject.Provider
    public RemoteBlasterRequestReceiver get() {
        RemoteBlasterRequestReceiver instance = new RemoteBlasterRequestReceiver();
        // Each provider's get() is called once per receiver built, in the same order as the
        // constructor parameters.
        RemoteBlasterRequestReceiver_MembersInjector.injectRemoteBlasterSync(instance, this.remoteBlasterSyncProvider.get());
        RemoteBlasterRequestReceiver_MembersInjector.injectActivityManager(instance, this.activityManagerProvider.get());
        RemoteBlasterRequestReceiver_MembersInjector.injectRemoteStatusTracker(instance, this.remoteStatusTrackerProvider.get());
        RemoteBlasterRequestReceiver_MembersInjector.injectActiveActivityChangeTracker(instance, this.activeActivityChangeTrackerProvider.get());
        return instance;
    }

    public static Factory<RemoteBlasterRequestReceiver> create(Provider<RemoteBlasterSync> remoteBlasterSyncProvider, Provider<ActivityManager> activityManagerProvider, Provider<RemoteStatusTracker> remoteStatusTrackerProvider, Provider<ActiveActivityChangeTracker> activeActivityChangeTrackerProvider) {
        return new RemoteBlasterRequestReceiver_Factory(remoteBlasterSyncProvider, activityManagerProvider, remoteStatusTrackerProvider, activeActivityChangeTrackerProvider);
    }

    /**
     * Unlike get(), this leaves the four dependency fields unassigned by this class; a caller
     * using it needs to set them itself, for example with the members injector's static methods.
     */
    public static RemoteBlasterRequestReceiver newRemoteBlasterRequestReceiver() {
        return new RemoteBlasterRequestReceiver();
    }
}
