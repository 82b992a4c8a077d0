/*
 * Assigns the three dependency fields of an existing ResetInputReceiver from stored providers.
 * injectMembers() takes one value from each provider, in activity manager, status tracker, blaster
 * sync order, and hands it to the matching static method, which writes the package-visible field
 * directly. ResetInputReceiver_Factory reuses those static methods after building a receiver.
 * Values are not checked for null, and injecting twice overwrites the previous fields.
 */
package com.amazon.tv.devicecontrol.receivers;

import com.amazon.tv.devicecontrol.managers.ActivityManager;
import com.amazon.tv.devicecontrol.remoteblaster.RemoteBlasterSync;
import com.amazon.tv.devicecontrol.remoteblaster.remotestatus.RemoteStatusTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResetInputReceiver_MembersInjector implements MembersInjector<ResetInputReceiver> {
    private final Provider<ActivityManager> activityManagerProvider;

    private final Provider<RemoteBlasterSync> remoteBlasterSyncProvider;

    private final Provider<RemoteStatusTracker> remoteStatusTrackerProvider;

    public ResetInputReceiver_MembersInjector(Provider<ActivityManager> activityManagerProvider, Provider<RemoteStatusTracker> remoteStatusTrackerProvider, Provider<RemoteBlasterSync> remoteBlasterSyncProvider) {
        this.activityManagerProvider = activityManagerProvider;
        this.remoteStatusTrackerProvider = remoteStatusTrackerProvider;
        this.remoteBlasterSyncProvider = remoteBlasterSyncProvider;
    }

    /**
     * Static counterpart of the constructor, taking the providers in the same parameter order.
     */
    public static MembersInjector<ResetInputReceiver> create(Provider<ActivityManager> activityManagerProvider, Provider<RemoteStatusTracker> remoteStatusTrackerProvider, Provider<RemoteBlasterSync> remoteBlasterSyncProvider) {
        return new ResetInputReceiver_MembersInjector(activityManagerProvider, remoteStatusTrackerProvider, remoteBlasterSyncProvider);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(ResetInputReceiver instance) {
        // If a provider throws, fields assigned before it keep their new values and later fields
        // keep their old ones.
        injectActivityManager(instance, this.activityManagerProvider.get());
        injectRemoteStatusTracker(instance, this.remoteStatusTrackerProvider.get());
        injectRemoteBlasterSync(instance, this.remoteBlasterSyncProvider.get());
    }

    /**
     * Usable without an injector instance; writing the field directly means the receiver's field
     * must stay visible to this package.
     */
    public static void injectActivityManager(ResetInputReceiver instance, ActivityManager activityManager) {
        instance.activityManager = activityManager;
    }

    public static void injectRemoteStatusTracker(ResetInputReceiver instance, RemoteStatusTracker remoteStatusTracker) {
        instance.remoteStatusTracker = remoteStatusTracker;
    }

    public static void injectRemoteBlasterSync(ResetInputReceiver instance, RemoteBlasterSync remoteBlasterSync) {
        instance.remoteBlasterSync = remoteBlasterSync;
    }
}
