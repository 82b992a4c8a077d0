/*
 * Builds an IrButtonInterceptionSuppresionListener by passing the current values of five providers
 * (listener bus, relayed-blast button registry, remote status tracker, activity manager, remote
 * blaster sync) to the static OobeListenersModule.provideIrButtonInterceptionSuppresionListener.
 * The constructor only stores the providers, so none of the five dependencies is obtained until
 * get() is invoked.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.bus.EventBusWrapper;
import com.amazon.tv.devicecontrol.managers.ActivityManager;
import com.amazon.tv.devicecontrol.managers.feedback.listener.IrButtonInterceptionSuppresionListener;
import com.amazon.tv.devicecontrol.remoteblaster.RemoteBlasterSync;
import com.amazon.tv.devicecontrol.remoteblaster.keyinterceptor.RemoteKeyRelayedBlastRegistry;
import com.amazon.tv.devicecontrol.remoteblaster.remotestatus.RemoteStatusTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OobeListenersModule_ProvideIrButtonInterceptionSuppresionListenerFactory implements Factory<IrButtonInterceptionSuppresionListener> {
  /**
   * Provider for the bus that becomes the first argument of the module method.
   */
  private final Provider<EventBusWrapper> listenerBusProvider;

  private final Provider<RemoteKeyRelayedBlastRegistry> remoteKeyRelayedBlastRegistryProvider;

  private final Provider<RemoteStatusTracker> remoteStatusTrackerProvider;

  private final Provider<ActivityManager> activityManagerProvider;

  private final Provider<RemoteBlasterSync> remoteBlasterSyncProvider;

  public OobeListenersModule_ProvideIrButtonInterceptionSuppresionListenerFactory(
      Provider<EventBusWrapper> listenerBusProvider,
      Provider<RemoteKeyRelayedBlastRegistry> remoteKeyRelayedBlastRegistryProvider,
      Provider<RemoteStatusTracker> remoteStatusTrackerProvider,
      Provider<ActivityManager> activityManagerProvider,
      Provider<RemoteBlasterSync> remoteBlasterSyncProvider) {
    this.listenerBusProvider = listenerBusProvider;
    this.remoteKeyRelayedBlastRegistryProvider = remoteKeyRelayedBlastRegistryProvider;
    this.remoteStatusTrackerProvider = remoteStatusTrackerProvider;
    this.activityManagerProvider = activityManagerProvider;
    this.remoteBlasterSyncProvider = remoteBlasterSyncProvider;
  }

  /**
   * Every call runs get() on the five providers in field order and invokes the module method anew.
   * Whether the listener or its dependencies are shared across calls is decided by those
   * providers, not by this class. Preconditions.checkNotNull turns a null return into a
   * NullPointerException.
   */
  @Override
  public IrButtonInterceptionSuppresionListener get() {
    return Preconditions.checkNotNull(
        OobeListenersModule.provideIrButtonInterceptionSuppresionListener(listenerBusProvider.get(), remoteKeyRelayedBlastRegistryProvider.get(), remoteStatusTrackerProvider.get(), activityManagerProvider.get(), remoteBlasterSyncProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut for the constructor, taking the providers in the same order.
   */
  public static Factory<IrButtonInterceptionSuppresionListener> create(
      Provider<EventBusWrapper> listenerBusProvider,
      Provider<RemoteKeyRelayedBlastRegistry> remoteKeyRelayedBlastRegistryProvider,
      Provider<RemoteStatusTracker> remoteStatusTrackerProvider,
      Provider<ActivityManager> activityManagerProvider,
      Provider<RemoteBlasterSync> remoteBlasterSyncProvider) {
    return new OobeListenersModule_ProvideIrButtonInterceptionSuppresionListenerFactory(listenerBusProvider, remoteKeyRelayedBlastRegistryProvider, remoteStatusTrackerProvider, activityManagerProvider, remoteBlasterSyncProvider);
  }
}
