/*
 * Supplies a RemoteKeyPressHandler by resolving seven collaborators and passing them to
 * RemotePressModule.provideKeyPressHandler, which constructs a PartnerButtonRemoteKeyPressHandler.
 * The constructor and create only store the module and providers. Each get() resolves every
 * provider again in argument order, calls the module method and rejects a null result. Because the
 * module method constructs a new object each time, every get() returns a distinct handler.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.api.DeviceControlHandler;
import com.amazon.tv.devicecontrol.bus.EventBusWrapper;
import com.amazon.tv.devicecontrol.ftvehandler.PhysicalInputProvider;
import com.amazon.tv.devicecontrol.managers.ActivityManager;
import com.amazon.tv.devicecontrol.persitence.PreferencesStorage;
import com.amazon.tv.devicecontrol.remoteblaster.keyinterceptor.RemoteKeyPressHandler;
import com.amazon.tv.devicecontrol.remoteblaster.keyinterceptor.RemoteKeyRelayedBlastRegistry;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RemotePressModule_ProvideKeyPressHandlerFactory implements Factory<RemoteKeyPressHandler> {
  /**
   * Module whose provideKeyPressHandler builds the handler. It is called on every get().
   */
  private final RemotePressModule module;

  private final Provider<ActivityManager> activityManagerProvider;

  /**
   * Supplies the relayed-blast registry passed second. The same type is requested by
   * RemoteModule_ProvideRemoteBlasterSyncFactory.
   */
  private final Provider<RemoteKeyRelayedBlastRegistry> remoteKeyRelayedBlastRegistryProvider;

  /**
   * Named after the bus rather than its type. It supplies the EventBusWrapper passed third to the
   * module.
   */
  private final Provider<EventBusWrapper> busProvider;

  private final Provider<DeviceControlHandler> deviceControlHandlerProvider;

  private final Provider<PreferencesStorage> preferencesStorageProvider;

  private final Provider<IMetricsReporter> metricsReporterProvider;

  /**
   * A Provider of PhysicalInputProvider. It is resolved on each get() and passed last, matching
   * the module method's provider parameter.
   */
  private final Provider<PhysicalInputProvider> physicalInputProvider;

  public RemotePressModule_ProvideKeyPressHandlerFactory(RemotePressModule module,
      Provider<ActivityManager> activityManagerProvider,
      Provider<RemoteKeyRelayedBlastRegistry> remoteKeyRelayedBlastRegistryProvider,
      Provider<EventBusWrapper> busProvider,
      Provider<DeviceControlHandler> deviceControlHandlerProvider,
      Provider<PreferencesStorage> preferencesStorageProvider,
      Provider<IMetricsReporter> metricsReporterProvider,
      Provider<PhysicalInputProvider> physicalInputProvider) {
    // Only stores references. None of the seven collaborators is created until get() is called.
    this.module = module;
    this.activityManagerProvider = activityManagerProvider;
    this.remoteKeyRelayedBlastRegistryProvider = remoteKeyRelayedBlastRegistryProvider;
    this.busProvider = busProvider;
    this.deviceControlHandlerProvider = deviceControlHandlerProvider;
    this.preferencesStorageProvider = preferencesStorageProvider;
    this.metricsReporterProvider = metricsReporterProvider;
    this.physicalInputProvider = physicalInputProvider;
  }

  @Override
  public RemoteKeyPressHandler get() {
    // The seven provider calls run left to right before the module method. A failure in any of
    // them leaves the later providers unresolved, and no handler is built.
    RemoteKeyPressHandler provided = module.provideKeyPressHandler(activityManagerProvider.get(), remoteKeyRelayedBlastRegistryProvider.get(), busProvider.get(), deviceControlHandlerProvider.get(), preferencesStorageProvider.get(), metricsReporterProvider.get(), physicalInputProvider.get());
    // Throws NullPointerException with this message if the module result is null, keeping injected
    // handlers non-null.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  /**
   * Same as calling the constructor. The providers are forwarded by position, so their order must
   * match the constructor and the module method.
   */
  public static Factory<RemoteKeyPressHandler> create(RemotePressModule module,
      Provider<ActivityManager> activityManagerProvider,
      Provider<RemoteKeyRelayedBlastRegistry> remoteKeyRelayedBlastRegistryProvider,
      Provider<EventBusWrapper> busProvider,
      Provider<DeviceControlHandler> deviceControlHandlerProvider,
      Provider<PreferencesStorage> preferencesStorageProvider,
      Provider<IMetricsReporter> metricsReporterProvider,
      Provider<PhysicalInputProvider> physicalInputProvider) {
    return new RemotePressModule_ProvideKeyPressHandlerFactory(module, activityManagerProvider, remoteKeyRelayedBlastRegistryProvider, busProvider, deviceControlHandlerProvider, preferencesStorageProvider, metricsReporterProvider, physicalInputProvider);
  }
}
