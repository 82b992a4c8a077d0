/*
 * Dagger factory that builds AmbientFtveRemoteKeyPressHandler instances from eleven providers, one
 * per constructor argument. The providers are stored once, through the constructor or create, and
 * are read only when get() runs. get() pulls a value from each provider and calls the handler
 * constructor with them in its declared order. Because get() uses new every time, each call yields
 * a distinct handler. Whether the dependencies themselves are shared between handlers depends on
 * what the providers return.
 */
package com.amazon.tv.devicecontrol.remoteblaster.keyinterceptor;

import com.amazon.tv.devicecontrol.api.DeviceControlHandler;
import com.amazon.tv.devicecontrol.bus.EventBusWrapper;
import com.amazon.tv.devicecontrol.device.state.ActiveInputProvider;
import com.amazon.tv.devicecontrol.ftvehandler.ActivateExecutionRequestSync;
import com.amazon.tv.devicecontrol.ftvehandler.PhysicalInputProvider;
import com.amazon.tv.devicecontrol.managers.ActivityManager;
import com.amazon.tv.devicecontrol.persitence.PreferencesStorage;
import com.amazon.tv.devicecontrol.repository.statedetectionreliability.StateDetectionReliabilityRepository;
import com.amazon.tv.devicecontrol.util.DeviceInfo;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implementing dagger.internal.Factory makes this class a Provider of the handler, so the graph
 * can use it wherever such a provider is expected.
 */
public final class AmbientFtveRemoteKeyPressHandler_Factory implements Factory<AmbientFtveRemoteKeyPressHandler> {
  /**
   * Providers are held rather than values, so no dependency is resolved until get() is called.
   */
  private final Provider<ActivityManager> activityManagerProvider;

  private final Provider<RemoteKeyRelayedBlastRegistry> remoteKeyRelayedBlastRegistryProvider;

  private final Provider<EventBusWrapper> busProvider;

  private final Provider<ActivateExecutionRequestSync> activateExecutionRequestSyncProvider;

  private final Provider<DeviceControlHandler> deviceControlHandlerProvider;

  private final Provider<PreferencesStorage> preferencesStorageProvider;

  private final Provider<IMetricsReporter> metricsReporterProvider;

  /**
   * Despite the name, this field holds a Provider of ActiveInputProvider, not the input provider
   * itself; physicalInputProvider below follows the same pattern.
   */
  private final Provider<ActiveInputProvider> activeInputProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  private final Provider<StateDetectionReliabilityRepository> stateDetectionReliabilityRepositoryProvider;

  private final Provider<PhysicalInputProvider> physicalInputProvider;

  /**
   * Argument order mirrors the handler constructor. Every Provider type argument is distinct, so a
   * swapped pair fails to compile instead of wiring the wrong dependency.
   */
  public AmbientFtveRemoteKeyPressHandler_Factory(
      Provider<ActivityManager> activityManagerProvider,
      Provider<RemoteKeyRelayedBlastRegistry> remoteKeyRelayedBlastRegistryProvider,
      Provider<EventBusWrapper> busProvider,
      Provider<ActivateExecutionRequestSync> activateExecutionRequestSyncProvider,
      Provider<DeviceControlHandler> deviceControlHandlerProvider,
      Provider<PreferencesStorage> preferencesStorageProvider,
      Provider<IMetricsReporter> metricsReporterProvider,
      Provider<ActiveInputProvider> activeInputProvider,
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<StateDetectionReliabilityRepository> stateDetectionReliabilityRepositoryProvider,
      Provider<PhysicalInputProvider> physicalInputProvider) {
    this.activityManagerProvider = activityManagerProvider;
    this.remoteKeyRelayedBlastRegistryProvider = remoteKeyRelayedBlastRegistryProvider;
    this.busProvider = busProvider;
    this.activateExecutionRequestSyncProvider = activateExecutionRequestSyncProvider;
    this.deviceControlHandlerProvider = deviceControlHandlerProvider;
    this.preferencesStorageProvider = preferencesStorageProvider;
    this.metricsReporterProvider = metricsReporterProvider;
    this.activeInputProvider = activeInputProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.stateDetectionReliabilityRepositoryProvider = stateDetectionReliabilityRepositoryProvider;
    this.physicalInputProvider = physicalInputProvider;
  }

  @Override
  public AmbientFtveRemoteKeyPressHandler get() {
    // Each provider's get() is called once per handler, in parameter order, so every handler built
    // costs eleven lookups. An exception from any provider aborts construction and propagates to
    // the caller.
    return new AmbientFtveRemoteKeyPressHandler(
        activityManagerProvider.get(),
        remoteKeyRelayedBlastRegistryProvider.get(),
        busProvider.get(),
        activateExecutionRequestSyncProvider.get(),
        deviceControlHandlerProvider.get(),
        preferencesStorageProvider.get(),
        metricsReporterProvider.get(),
        activeInputProvider.get(),
        deviceInfoProvider.get(),
        stateDetectionReliabilityRepositoryProvider.get(),
        physicalInputProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; it returns the factory typed as Factory, so
   * callers do not depend on this concrete class.
   */
  public static Factory<AmbientFtveRemoteKeyPressHandler> create(
      Provider<ActivityManager> activityManagerProvider,
      Provider<RemoteKeyRelayedBlastRegistry> remoteKeyRelayedBlastRegistryProvider,
      Provider<EventBusWrapper> busProvider,
      Provider<ActivateExecutionRequestSync> activateExecutionRequestSyncProvider,
      Provider<DeviceControlHandler> deviceControlHandlerProvider,
      Provider<PreferencesStorage> preferencesStorageProvider,
      Provider<IMetricsReporter> metricsReporterProvider,
      Provider<ActiveInputProvider> activeInputProvider,
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<StateDetectionReliabilityRepository> stateDetectionReliabilityRepositoryProvider,
      Provider<PhysicalInputProvider> physicalInputProvider) {
    return new AmbientFtveRemoteKeyPressHandler_Factory(
        activityManagerProvider,
        remoteKeyRelayedBlastRegistryProvider,
        busProvider,
        activateExecutionRequestSyncProvider,
        deviceControlHandlerProvider,
        preferencesStorageProvider,
        metricsReporterProvider,
        activeInputProvider,
        deviceInfoProvider,
        stateDetectionReliabilityRepositoryProvider,
        physicalInputProvider);
  }
}
