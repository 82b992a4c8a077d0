/*
 * Creates a ProvidersFactory by calling provideProvidersFactory on a supplied ProvidersModule
 * instance with nine dependencies taken from providers. The constructor stores the module and the
 * providers. Each get() resolves all nine providers in the order of the module method's parameters
 * and passes them through, and the result is checked for null before it is returned.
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

public final class ProvidersModule_ProvideProvidersFactoryFactory implements Factory<ProvidersFactory> {
  private final ProvidersModule module;

  /**
   * stateBusProvider and feedBusProvider both have type Provider<IBus>, so only their position
   * tells them apart. They must stay first and second, matching the stateBus and feedBus
   * parameters of ProvidersModule.provideProvidersFactory.
   */
  private final Provider<IBus> stateBusProvider;

  private final Provider<IBus> feedBusProvider;

  private final Provider<HdmiCecApi> hdmiCecApiProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  private final Provider<InputManagerApi> inputManagerProvider;

  private final Provider<PowerManagerApi> powerManagerProvider;

  private final Provider<PreferencesStorage> preferencesStorageProvider;

  private final Provider<ICurrentTimeProvider> currentTimeProvider;

  private final Provider<IMetricsReporter> metricsReporterProvider;

  /**
   * Assigns each argument to its field unchanged. No provider is resolved here, so construction
   * creates no dependency.
   */
  public ProvidersModule_ProvideProvidersFactoryFactory(ProvidersModule module,
      Provider<IBus> stateBusProvider, Provider<IBus> feedBusProvider,
      Provider<HdmiCecApi> hdmiCecApiProvider, Provider<DeviceInfo> deviceInfoProvider,
      Provider<InputManagerApi> inputManagerProvider,
      Provider<PowerManagerApi> powerManagerProvider,
      Provider<PreferencesStorage> preferencesStorageProvider,
      Provider<ICurrentTimeProvider> currentTimeProvider,
      Provider<IMetricsReporter> metricsReporterProvider) {
    this.module = module;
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

  /**
   * Each call resolves all nine providers afresh and invokes the module method again, which
   * constructs a new ProvidersFactoryImpl every time. A null result makes
   * Preconditions.checkNotNull throw a NullPointerException with the message below.
   */
  @Override
  public ProvidersFactory get() {
    return Preconditions.checkNotNull(
        module.provideProvidersFactory(stateBusProvider.get(), feedBusProvider.get(), hdmiCecApiProvider.get(), deviceInfoProvider.get(), inputManagerProvider.get(), powerManagerProvider.get(), preferencesStorageProvider.get(), currentTimeProvider.get(), metricsReporterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor. Because the two IBus providers are positional, callers
   * must pass the state bus before the feed bus.
   */
  public static Factory<ProvidersFactory> create(ProvidersModule module,
      Provider<IBus> stateBusProvider, Provider<IBus> feedBusProvider,
      Provider<HdmiCecApi> hdmiCecApiProvider, Provider<DeviceInfo> deviceInfoProvider,
      Provider<InputManagerApi> inputManagerProvider,
      Provider<PowerManagerApi> powerManagerProvider,
      Provider<PreferencesStorage> preferencesStorageProvider,
      Provider<ICurrentTimeProvider> currentTimeProvider,
      Provider<IMetricsReporter> metricsReporterProvider) {
    return new ProvidersModule_ProvideProvidersFactoryFactory(module, stateBusProvider, feedBusProvider, hdmiCecApiProvider, deviceInfoProvider, inputManagerProvider, powerManagerProvider, preferencesStorageProvider, currentTimeProvider, metricsReporterProvider);
  }
}
