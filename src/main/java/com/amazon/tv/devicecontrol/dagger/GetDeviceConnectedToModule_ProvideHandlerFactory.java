/*
 * Supplies GetDeviceConnectedToHandler instances for the graph by resolving six providers and
 * passing their values to the static GetDeviceConnectedToModule.provideHandler. create and the
 * constructor only store the providers, so no collaborator, including the ExecutorService, is
 * obtained until get runs. Every get resolves all six providers again and yields a newly
 * constructed handler, since nothing is cached here.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.api.handler.getdeviceinfo.GetDeviceConnectedToHandler;
import com.amazon.tv.devicecontrol.arcus.IRemoteConfigurationManager;
import com.amazon.tv.devicecontrol.dualmode.util.ICurrentTimeProvider;
import com.amazon.tv.devicecontrol.networking.services.IrServiceContract;
import com.amazon.tv.devicecontrol.repository.deviceinfo.DeviceInfoStore;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class GetDeviceConnectedToModule_ProvideHandlerFactory
    implements Factory<GetDeviceConnectedToHandler> {
  private final Provider<IrServiceContract> irServiceProvider;

  private final Provider<DeviceInfoStore> deviceInfoStoreProvider;

  private final Provider<ExecutorService> executorServiceProvider;

  private final Provider<IRemoteConfigurationManager> remoteConfigurationManagerProvider;

  private final Provider<IMetricsReporter> metricsReporterProvider;

  /**
   * Resolved into the time source only inside get, so the handler receives whatever instance the
   * binding yields at that moment.
   */
  private final Provider<ICurrentTimeProvider> currentTimeProvider;

  public GetDeviceConnectedToModule_ProvideHandlerFactory(
      Provider<IrServiceContract> irServiceProvider,
      Provider<DeviceInfoStore> deviceInfoStoreProvider,
      Provider<ExecutorService> executorServiceProvider,
      Provider<IRemoteConfigurationManager> remoteConfigurationManagerProvider,
      Provider<IMetricsReporter> metricsReporterProvider,
      Provider<ICurrentTimeProvider> currentTimeProvider) {
    this.irServiceProvider = irServiceProvider;
    this.deviceInfoStoreProvider = deviceInfoStoreProvider;
    this.executorServiceProvider = executorServiceProvider;
    this.remoteConfigurationManagerProvider = remoteConfigurationManagerProvider;
    this.metricsReporterProvider = metricsReporterProvider;
    this.currentTimeProvider = currentTimeProvider;
  }

  @Override
  public GetDeviceConnectedToHandler get() {
    // Providers are resolved left to right in the parameter order of provideHandler. If any
    // provider throws, no handler is built, and a null handler makes checkNotNull throw a
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        GetDeviceConnectedToModule.provideHandler(
            irServiceProvider.get(),
            deviceInfoStoreProvider.get(),
            executorServiceProvider.get(),
            remoteConfigurationManagerProvider.get(),
            metricsReporterProvider.get(),
            currentTimeProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point equal to calling the constructor; the argument order must match it, because
   * positions, not names, carry the bindings.
   */
  public static Factory<GetDeviceConnectedToHandler> create(
      Provider<IrServiceContract> irServiceProvider,
      Provider<DeviceInfoStore> deviceInfoStoreProvider,
      Provider<ExecutorService> executorServiceProvider,
      Provider<IRemoteConfigurationManager> remoteConfigurationManagerProvider,
      Provider<IMetricsReporter> metricsReporterProvider,
      Provider<ICurrentTimeProvider> currentTimeProvider) {
    return new GetDeviceConnectedToModule_ProvideHandlerFactory(
        irServiceProvider,
        deviceInfoStoreProvider,
        executorServiceProvider,
        remoteConfigurationManagerProvider,
        metricsReporterProvider,
        currentTimeProvider);
  }
}
