/*
 * Dagger factory for ProvidersFactory that calls the static
 * FtvAudioProvidersModule.provideProvideManager, so it holds no module reference. It keeps nine
 * providers, resolves each one once per get(), passes the values through in the module method's
 * parameter order, and rejects a null result.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.bus.IBus;
import com.amazon.tv.devicecontrol.dualmode.provider.ProvidersFactory;
import com.amazon.tv.devicecontrol.dualmode.util.ICurrentTimeProvider;
import com.amazon.tv.devicecontrol.fos.InputManagerApi;
import com.amazon.tv.devicecontrol.fos.PowerManagerApi;
import com.amazon.tv.devicecontrol.hdmicec.HdmiCecApi;
import com.amazon.tv.devicecontrol.persitence.PreferencesStorage;
import com.amazon.tv.devicecontrol.util.DeviceInfo;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FtvAudioProvidersModule_ProvideProvideManagerFactory implements Factory<ProvidersFactory> {
  /**
   * Supplies the stateBus argument; it shares the IBus type with feedBusProvider, so only its
   * position in the constructor and create separates the two.
   */
  private final Provider<IBus> stateBusProvider;

  /**
   * Supplies the feedBus argument, second in every parameter list.
   */
  private final Provider<IBus> feedBusProvider;

  private final Provider<HdmiCecApi> hdmiCecApiProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  private final Provider<InputManagerApi> inputManagerProvider;

  private final Provider<PowerManagerApi> powerManagerProvider;

  private final Provider<PreferencesStorage> preferencesStorageProvider;

  private final Provider<ICurrentTimeProvider> currentTimeProvider;

  private final Provider<IMetricsReporter> metricsReporterProvider;

  /**
   * Only stores the providers; nothing is resolved here and no argument is null-checked.
   */
  public FtvAudioProvidersModule_ProvideProvideManagerFactory(Provider<IBus> stateBusProvider,
      Provider<IBus> feedBusProvider, Provider<HdmiCecApi> hdmiCecApiProvider,
      Provider<DeviceInfo> deviceInfoProvider, Provider<InputManagerApi> inputManagerProvider,
      Provider<PowerManagerApi> powerManagerProvider,
      Provider<PreferencesStorage> preferencesStorageProvider,
      Provider<ICurrentTimeProvider> currentTimeProvider,
      Provider<IMetricsReporter> metricsReporterProvider) {
    this.stateBusProvider = stateBusProvider;
    this.feedBusProvider = feedBusProvider;
    this.hdmiCecApiProvider = hdmiCecApiProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.inputManagerProvider = inputManagerProvider;
    this.powerManagerProvider = powerManagerProvider;
    this.preferencesStorageProvider = preferencesStorageProvider;
    this.currentTimeProvider = currentTimeProvider;
    this.metricsReporterProvider = metricsReporterProvider;
  }

  @Override
  public ProvidersFactory get() {
    // Arguments are evaluated left to right, so the state bus is obtained first and the metrics
    // reporter last; since stateBusProvider and feedBusProvider share a type, their order here
    // must stay matched to the module's stateBus, feedBus parameters.
    return Preconditions.checkNotNull(FtvAudioProvidersModule.provideProvideManager(stateBusProvider.get(), feedBusProvider.get(), hdmiCecApiProvider.get(), deviceInfoProvider.get(), inputManagerProvider.get(), powerManagerProvider.get(), preferencesStorageProvider.get(), currentTimeProvider.get(), metricsReporterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static factory used in place of the constructor; it takes the same nine providers in the same
   * order, including the two IBus providers that the compiler cannot tell apart.
   */
  public static Factory<ProvidersFactory> create(Provider<IBus> stateBusProvider,
      Provider<IBus> feedBusProvider, Provider<HdmiCecApi> hdmiCecApiProvider,
      Provider<DeviceInfo> deviceInfoProvider, Provider<InputManagerApi> inputManagerProvider,
      Provider<PowerManagerApi> powerManagerProvider,
      Provider<PreferencesStorage> preferencesStorageProvider,
      Provider<ICurrentTimeProvider> currentTimeProvider,
      Provider<IMetricsReporter> metricsReporterProvider) {
    return new FtvAudioProvidersModule_ProvideProvideManagerFactory(stateBusProvider, feedBusProvider, hdmiCecApiProvider, deviceInfoProvider, inputManagerProvider, powerManagerProvider, preferencesStorageProvider, currentTimeProvider, metricsReporterProvider);
  }
}
