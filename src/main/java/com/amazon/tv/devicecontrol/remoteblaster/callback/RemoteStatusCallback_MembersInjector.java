/*
 * Dagger members injector for RemoteStatusCallback. It sets the one injected field from its
 * provider, and its static setter is also called by subclass injectors, such as
 * FullSyncCallback's, to fill this inherited field.
 */
package com.amazon.tv.devicecontrol.remoteblaster.callback;

import com.amazon.tv.devicecontrol.remoteblaster.remotestatus.RemoteStatusTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RemoteStatusCallback_MembersInjector
        implements MembersInjector<RemoteStatusCallback> {
    /**
     * Read through get() on every injectMembers call.
     */
    private final Provider<RemoteStatusTracker> remoteStatusTrackerProvider;

    public RemoteStatusCallback_MembersInjector(
            Provider<RemoteStatusTracker> remoteStatusTrackerProvider) {
        this.remoteStatusTrackerProvider = remoteStatusTrackerProvider;
    }

    public static MembersInjector<RemoteStatusCallback> create(
            Provider<RemoteStatusTracker> remoteStatusTrackerProvider) {
        return new RemoteStatusCallback_MembersInjector(remoteStatusTrackerProvider);
    }

    @Override
    public void injectMembers(RemoteStatusCallback instance) {
        injectRemoteStatusTracker(instance, remoteStatusTrackerProvider.get());
    }

    public static void injectRemoteStatusTracker(
            RemoteStatusCallback instance, RemoteStatusTracker remoteStatusTracker) {
        // Direct write to the package-private field; no null check is made.
        instance.remoteStatusTracker = remoteStatusTracker;
    }
}
