/*
 * Dagger factory producing FtveRemoteKeyPressHandler, built in the same way as the ambient
 * handler's factory. It keeps one Provider per constructor argument and resolves none of them
 * until get() is called. get() then passes the eleven resolved values to the constructor in
 * declared order. Each get() constructs a new handler with new.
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
 * As a dagger.internal.Factory it is itself a Provider, so it can be passed wherever the graph
 * expects a Provider of this handler.
 */
public final class FtveRemoteKeyPressHandler_Factory implements Factory<FtveRemoteKeyPressHandler> {
  /**
   * Fields are final and set only in the constructor, so every handler this factory builds draws
   * on the same providers.
   */
  private final Provider<ActivityManager> activityManagerProvider;

  private final Provider<RemoteKeyRelayedBlastRegistry> remoteKeyRelayedBlastRegistryProvider;

  private final Provider<EventBusWrapper> busProvider;

  private final Provider<ActivateExecutionRequestSync> activateExecutionRequestSyncProvider;

  private final Provider<DeviceControlHandler> deviceControlHandlerProvider;

  private final Provider<PreferencesStorage> preferencesStorageProvider;

  private final Provider<IMetricsReporter> metricsReporterProvider;

  /**
   * The field name has no Provider suffix, although its type is a Provider of ActiveInputProvider;
   * the same holds for physicalInputProvider.
   */
  private final Provider<ActiveInputProvider> activeInputProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  private final Provider<StateDetectionReliabilityRepository> stateDetectionReliabilityRepositoryProvider;

  private final Provider<PhysicalInputProvider> physicalInputProvider;

  /**
   * Parameter order matches the handler's constructor. Since each Provider type argument is
   * distinct, a misordered call does not compile.
   */
  public FtveRemoteKeyPressHandler_Factory(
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
  public FtveRemoteKeyPressHandler get() {
    // Dependencies are fetched on every call. If a provider returns a new object each time, two
    // handlers from this factory do not share that object. An exception from any provider
    // propagates out of get().
    return new FtveRemoteKeyPressHandler(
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
   * Static helper that only wraps the constructor and returns the interface type.
   */
  public static Factory<FtveRemoteKeyPressHandler> create(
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
    return new FtveRemoteKeyPressHandler_Factory(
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
