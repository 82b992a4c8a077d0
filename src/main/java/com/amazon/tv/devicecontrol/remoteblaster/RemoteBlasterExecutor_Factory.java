/*
 * Dagger factory for RemoteBlasterExecutor. get takes the button press tracker and
 * RemoteBlasterSync from their providers and builds a new executor. create is a static way to
 * build the factory itself.
 */
package com.amazon.tv.devicecontrol.remoteblaster;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteBlasterExecutor_Factory implements Factory<RemoteBlasterExecutor> {
  private final Provider<RemoteButtonPressTracker> remoteButtonPressTrackerProvider;

  private final Provider<RemoteBlasterSync> remoteBlasterSyncProvider;

  public RemoteBlasterExecutor_Factory(
      Provider<RemoteButtonPressTracker> remoteButtonPressTrackerProvider,
      Provider<RemoteBlasterSync> remoteBlasterSyncProvider) {
    this.remoteButtonPressTrackerProvider = remoteButtonPressTrackerProvider;
    this.remoteBlasterSyncProvider = remoteBlasterSyncProvider;
  }

  @Override
  public RemoteBlasterExecutor get() {
    // Each call constructs a new executor, and the constructor starts a blaster thread. Every
    // get() therefore adds another running thread.
    return new RemoteBlasterExecutor(
        remoteButtonPressTrackerProvider.get(), remoteBlasterSyncProvider.get());
  }

  public static Factory<RemoteBlasterExecutor> create(
      Provider<RemoteButtonPressTracker> remoteButtonPressTrackerProvider,
      Provider<RemoteBlasterSync> remoteBlasterSyncProvider) {
    return new RemoteBlasterExecutor_Factory(remoteButtonPressTrackerProvider, remoteBlasterSyncProvider);
  }
}
