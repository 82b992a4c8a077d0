/*
 * Dagger members injector that fills the injected fields of a FullSyncCallback from three
 * providers. Each injectMembers call takes a fresh get() from every provider, sets the inherited
 * tracker field through RemoteStatusCallback_MembersInjector, and then sets the two fields
 * declared in FullSyncCallback. The static inject methods write the package-private fields
 * directly, which only works from the same package.
 */
package com.amazon.tv.devicecontrol.remoteblaster.callback;

import com.amazon.tv.devicecontrol.remoteblaster.RemoteBlasterSync;
import com.amazon.tv.devicecontrol.remoteblaster.remotestatus.RemoteStatusTracker;
import com.amazon.tv.devicecontrol.singleremote.ActiveActivityChangeTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FullSyncCallback_MembersInjector
        implements MembersInjector<FullSyncCallback> {
    /**
     * Each provider is read once per injectMembers call; whether get() returns a shared or new
     * object depends on the provider's binding.
     */
    private final Provider<RemoteStatusTracker> remoteStatusTrackerProvider;
    private final Provider<RemoteBlasterSync> remoteBlasterSyncProvider;
    private final Provider<ActiveActivityChangeTracker> activeActivityChangeTrackerProvider;

    public FullSyncCallback_MembersInjector(
            Provider<RemoteStatusTracker> remoteStatusTrackerProvider,
            Provider<RemoteBlasterSync> remoteBlasterSyncProvider,
            Provider<ActiveActivityChangeTracker> activeActivityChangeTrackerProvider) {
        this.remoteStatusTrackerProvider = remoteStatusTrackerProvider;
        this.remoteBlasterSyncProvider = remoteBlasterSyncProvider;
        this.activeActivityChangeTrackerProvider = activeActivityChangeTrackerProvider;
    }

    /**
     * Static factory; equivalent to the constructor and keeps the same provider order.
     */
    public static MembersInjector<FullSyncCallback> create(
            Provider<RemoteStatusTracker> remoteStatusTrackerProvider,
            Provider<RemoteBlasterSync> remoteBlasterSyncProvider,
            Provider<ActiveActivityChangeTracker> activeActivityChangeTrackerProvider) {
        return new FullSyncCallback_MembersInjector(
                remoteStatusTrackerProvider, remoteBlasterSyncProvider, activeActivityChangeTrackerProvider);
    }

    @Override
    public void injectMembers(FullSyncCallback instance) {
        // The superclass field is set first, so all three fields are filled by the time this
        // method returns.
        RemoteStatusCallback_MembersInjector.injectRemoteStatusTracker(
                instance, remoteStatusTrackerProvider.get());
        injectRemoteBlasterSync(instance, remoteBlasterSyncProvider.get());
        injectActiveActivityChangeTracker(instance, activeActivityChangeTrackerProvider.get());
    }

    /**
     * Static setters can fill one field without a full injector; they assign whatever is passed,
     * null included.
     */
    public static void injectRemoteBlasterSync(
            FullSyncCallback instance, RemoteBlasterSync remoteBlasterSync) {
        instance.remoteBlasterSync = remoteBlasterSync;
    }

    public static void injectActiveActivityChangeTracker(
            FullSyncCallback instance, ActiveActivityChangeTracker activeActivityChangeTracker) {
        instance.activeActivityChangeTracker = activeActivityChangeTracker;
    }
}
