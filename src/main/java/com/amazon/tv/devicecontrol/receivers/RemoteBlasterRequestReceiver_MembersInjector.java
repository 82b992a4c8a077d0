/*
 * Fills the four dependency fields of an already constructed RemoteBlasterRequestReceiver.
 * injectMembers() pulls one value from each stored provider and passes it to the matching static
 * inject method, which assigns the receiver's package-visible field directly.
 * RemoteBlasterRequestReceiver_Factory calls the same static methods after it constructs a
 * receiver. No value is checked for null, and injecting a second time simply overwrites the
 * earlier values.
 */
package com.amazon.tv.devicecontrol.receivers;

import com.amazon.tv.devicecontrol.managers.ActivityManager;
import com.amazon.tv.devicecontrol.remoteblaster.RemoteBlasterSync;
import com.amazon.tv.devicecontrol.remoteblaster.remotestatus.RemoteStatusTracker;
import com.amazon.tv.devicecontrol.singleremote.ActiveActivityChangeTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RemoteBlasterRequestReceiver_MembersInjector implements MembersInjector<RemoteBlasterRequestReceiver> {
    private final Provider<ActivityManager> activityManagerProvider;

    private final Provider<ActiveActivityChangeTracker> activeActivityChangeTrackerProvider;

    private final Provider<RemoteBlasterSync> remoteBlasterSyncProvider;

    private final Provider<RemoteStatusTracker> remoteStatusTrackerProvider;

    /**
     * Providers are kept unresolved, so one injector can serve many receivers and values are only
     * requested when injectMembers runs.
     */
    public RemoteBlasterRequestReceiver_MembersInjector(Provider<RemoteBlasterSync> remoteBlasterSyncProvider, Provider<ActivityManager> activityManagerProvider, Provider<RemoteStatusTracker> remoteStatusTrackerProvider, Provider<ActiveActivityChangeTracker> activeActivityChangeTrackerProvider) {
        this.remoteBlasterSyncProvider = remoteBlasterSyncProvider;
        this.activityManagerProvider = activityManagerProvider;
        this.remoteStatusTrackerProvider = remoteStatusTrackerProvider;
        this.activeActivityChangeTrackerProvider = activeActivityChangeTrackerProvider;
    }

    /**
     * Static counterpart of the constructor, taking the providers in the same parameter order.
     */
    public static MembersInjector<RemoteBlasterRequestReceiver> create(Provider<RemoteBlasterSync> remoteBlasterSyncProvider, Provider<ActivityManager> activityManagerProvider, Provider<RemoteStatusTracker> remoteStatusTrackerProvider, Provider<ActiveActivityChangeTracker> activeActivityChangeTrackerProvider) {
        return new RemoteBlasterRequestReceiver_MembersInjector(remoteBlasterSyncProvider, activityManagerProvider, remoteStatusTrackerProvider, activeActivityChangeTrackerProvider);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(RemoteBlasterRequestReceiver instance) {
        // Each provider is queried once per call; if one throws, fields assigned before it keep
        // their new values while the rest stay as they were.
        injectRemoteBlasterSync(instance, this.remoteBlasterSyncProvider.get());
        injectActivityManager(instance, this.activityManagerProvider.get());
        injectRemoteStatusTracker(instance, this.remoteStatusTrackerProvider.get());
        injectActiveActivityChangeTracker(instance, this.activeActivityChangeTrackerProvider.get());
    }

    /**
     * Static setters write straight to the field, so they work without an injector instance but
     * need the receiver's field to stay visible from this package.
     */
    public static void injectRemoteBlasterSync(RemoteBlasterRequestReceiver instance, RemoteBlasterSync remoteBlasterSync) {
        instance.remoteBlasterSync = remoteBlasterSync;
    }

    public static void injectActivityManager(RemoteBlasterRequestReceiver instance, ActivityManager activityManager) {
        instance.activityManager = activityManager;
    }

    public static void injectRemoteStatusTracker(RemoteBlasterRequestReceiver instance, RemoteStatusTracker remoteStatusTracker) {
        instance.remoteStatusTracker = remoteStatusTracker;
    }

    public static void injectActiveActivityChangeTracker(RemoteBlasterRequestReceiver instance, ActiveActivityChangeTracker activeActivityChangeTracker) {
        instance.activeActivityChangeTracker = activeActivityChangeTracker;
    }
}
