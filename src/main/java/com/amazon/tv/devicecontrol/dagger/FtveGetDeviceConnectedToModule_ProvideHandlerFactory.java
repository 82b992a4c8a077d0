/*
 * Dagger Factory that exposes FtveGetDeviceConnectedToModule.provideHandler as a Provider of
 * GetDeviceConnectedToHandler. It keeps one Provider for each of the nine module parameters. get()
 * resolves them all in the module's parameter order, calls the static module method and checks the
 * result for null. Nothing is cached, so each get() yields the new handler the module builds.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.api.handler.getdeviceinfo.GetDeviceConnectedToHandler;
import com.amazon.tv.devicecontrol.arcus.IRemoteConfigurationManager;
import com.amazon.tv.devicecontrol.dualmode.util.ICurrentTimeProvider;
import com.amazon.tv.devicecontrol.hdmicec.AutomaticCecScanner;
import com.amazon.tv.devicecontrol.managers.FtveInputManager;
import com.amazon.tv.devicecontrol.networking.services.IrServiceContract;
import com.amazon.tv.devicecontrol.repository.deviceinfo.DeviceInfoStore;
import com.amazon.tv.devicecontrol.tvinput.configuration.TvInputManagerWrapper;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class FtveGetDeviceConnectedToModule_ProvideHandlerFactory implements Factory<GetDeviceConnectedToHandler> {
  private final Provider<IrServiceContract> irServiceProvider;

  private final Provider<DeviceInfoStore> deviceInfoStoreProvider;

  /**
   * Supplies the ExecutorService that the module passes on as serialExecutorService.
   */
  private final Provider<ExecutorService> executorServiceProvider;

  /**
   * Yields a TvInputManagerWrapper, not the platform TvInputManager, matching the module parameter
   * type.
   */
  private final Provider<TvInputManagerWrapper> tvInputManagerProvider;

  private final Provider<FtveInputManager> inputManagerProvider;

  private final Provider<AutomaticCecScanner> automaticCecScannerProvider;

  private final Provider<IRemoteConfigurationManager> remoteConfigurationManagerProvider;

  private final Provider<IMetricsReporter> metricsReporterProvider;

  /**
   * Unlike the other field names, this one holds the Provider of ICurrentTimeProvider itself, so
   * its get() returns the time source, not a time value.
   */
  private final Provider<ICurrentTimeProvider> currentTimeProvider;

  /**
   * Only stores the providers; none is queried until get() is called.
   */
  public FtveGetDeviceConnectedToModule_ProvideHandlerFactory(
      Provider<IrServiceContract> irServiceProvider,
      Provider<DeviceInfoStore> deviceInfoStoreProvider,
      Provider<ExecutorService> executorServiceProvider,
      Provider<TvInputManagerWrapper> tvInputManagerProvider,
      Provider<FtveInputManager> inputManagerProvider,
      Provider<AutomaticCecScanner> automaticCecScannerProvider,
      Provider<IRemoteConfigurationManager> remoteConfigurationManagerProvider,
      Provider<IMetricsReporter> metricsReporterProvider,
      Provider<ICurrentTimeProvider> currentTimeProvider) {
    this.irServiceProvider = irServiceProvider;
    this.deviceInfoStoreProvider = deviceInfoStoreProvider;
    this.executorServiceProvider = executorServiceProvider;
    this.tvInputManagerProvider = tvInputManagerProvider;
    this.inputManagerProvider = inputManagerProvider;
    this.automaticCecScannerProvider = automaticCecScannerProvider;
    this.remoteConfigurationManagerProvider = remoteConfigurationManagerProvider;
    this.metricsReporterProvider = metricsReporterProvider;
    this.currentTimeProvider = currentTimeProvider;
  }

  /**
   * Every provider, including the executor and the time source, is asked again on each call before
   * the handler is built.
   */
  @Override
  public GetDeviceConnectedToHandler get() {
    // Arguments follow the module parameter list, with irService first and the current time
    // provider last.
    GetDeviceConnectedToHandler result = FtveGetDeviceConnectedToModule.provideHandler(irServiceProvider.get(), deviceInfoStoreProvider.get(), executorServiceProvider.get(), tvInputManagerProvider.get(), inputManagerProvider.get(), automaticCecScannerProvider.get(), remoteConfigurationManagerProvider.get(), metricsReporterProvider.get(), currentTimeProvider.get());
    // A null handler would raise NullPointerException with this message. The module method always
    // constructs one, so the check passes for it.
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  /**
   * Static entry point that takes the providers in the constructor's parameter order and returns
   * the factory typed as Factory<GetDeviceConnectedToHandler>.
   */
  public static Factory<GetDeviceConnectedToHandler> create(
      Provider<IrServiceContract> irServiceProvider,
      Provider<DeviceInfoStore> deviceInfoStoreProvider,
      Provider<ExecutorService> executorServiceProvider,
      Provider<TvInputManagerWrapper> tvInputManagerProvider,
      Provider<FtveInputManager> inputManagerProvider,
      Provider<AutomaticCecScanner> automaticCecScannerProvider,
      Provider<IRemoteConfigurationManager> remoteConfigurationManagerProvider,
      Provider<IMetricsReporter> metricsReporterProvider,
      Provider<ICurrentTimeProvider> currentTimeProvider) {
    return new FtveGetDeviceConnectedToModule_ProvideHandlerFactory(irServiceProvider, deviceInfoStoreProvider, executorServiceProvider, tvInputManagerProvider, inputManagerProvider, automaticCecScannerProvider, remoteConfigurationManagerProvider, metricsReporterProvider, currentTimeProvider);
  }
}
