/*
 * Fills the injected fields of StbTvInputService from eight providers. injectMembers asks each
 * provider once, in a fixed order, and hands each value to a static setter that writes the field
 * directly. The static setters can also be called one at a time. Because they assign
 * package-private fields, this class must stay in the service's package.
 */
package com.amazon.tv.devicecontrol.tvinput.playback;

import com.amazon.tv.devicecontrol.bus.IBus;
import com.amazon.tv.devicecontrol.ir.ConsumerIrTransmitter;
import com.amazon.tv.devicecontrol.managers.NotificationManager;
import com.amazon.tv.devicecontrol.tvinput.channel.ChannelManager;
import com.amazon.tv.devicecontrol.tvinput.configuration.ProviderConfigurationProvider;
import com.amazon.tv.devicecontrol.tvinput.configuration.TvInputManagerWrapper;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds one provider per injected field. Nothing is resolved until injectMembers runs, so a
 * failing provider only fails at injection time.
 */
public final class StbTvInputService_MembersInjector implements MembersInjector<StbTvInputService> {
  private final Provider<ChannelManager> channelManagerProvider;

  private final Provider<DcsTvInputApiService> dcsTvInputApiServiceProvider;

  private final Provider<ProviderConfigurationProvider> providerConfigurationProviderProvider;

  private final Provider<TvInputManagerWrapper> tvInputManagerWrapperProvider;

  private final Provider<IBus> feedBusProvider;

  private final Provider<ConsumerIrTransmitter> irTransmitterProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<IMetricsReporter> metricsReporterProvider;

  /**
   * Each provider is stored as given, with no null checks. The parameter order matches the order
   * of the fields in the service.
   */
  public StbTvInputService_MembersInjector(
      Provider<ChannelManager> channelManagerProvider,
      Provider<DcsTvInputApiService> dcsTvInputApiServiceProvider,
      Provider<ProviderConfigurationProvider> providerConfigurationProviderProvider,
      Provider<TvInputManagerWrapper> tvInputManagerWrapperProvider,
      Provider<IBus> feedBusProvider,
      Provider<ConsumerIrTransmitter> irTransmitterProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<IMetricsReporter> metricsReporterProvider) {
    // The fields are final, so the provider set is fixed for the injector's lifetime.
    this.channelManagerProvider = channelManagerProvider;
    this.dcsTvInputApiServiceProvider = dcsTvInputApiServiceProvider;
    this.providerConfigurationProviderProvider = providerConfigurationProviderProvider;
    this.tvInputManagerWrapperProvider = tvInputManagerWrapperProvider;
    this.feedBusProvider = feedBusProvider;
    this.irTransmitterProvider = irTransmitterProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.metricsReporterProvider = metricsReporterProvider;
  }

  /**
   * Static factory with the same parameters, in the same order, as the constructor.
   */
  public static MembersInjector<StbTvInputService> create(
      Provider<ChannelManager> channelManagerProvider,
      Provider<DcsTvInputApiService> dcsTvInputApiServiceProvider,
      Provider<ProviderConfigurationProvider> providerConfigurationProviderProvider,
      Provider<TvInputManagerWrapper> tvInputManagerWrapperProvider,
      Provider<IBus> feedBusProvider,
      Provider<ConsumerIrTransmitter> irTransmitterProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<IMetricsReporter> metricsReporterProvider) {
    return new StbTvInputService_MembersInjector(channelManagerProvider, dcsTvInputApiServiceProvider,
        providerConfigurationProviderProvider, tvInputManagerWrapperProvider, feedBusProvider,
        irTransmitterProvider, notificationManagerProvider, metricsReporterProvider);
  }

  @Override
  public void injectMembers(StbTvInputService instance) {
    // Every call resolves all eight providers again. Two injected services therefore get whatever
    // the providers return at that moment, shared or fresh depending on their scope.
    injectChannelManager(instance, channelManagerProvider.get());
    injectDcsTvInputApiService(instance, dcsTvInputApiServiceProvider.get());
    injectProviderConfigurationProvider(instance, providerConfigurationProviderProvider.get());
    // The TvInputManagerWrapper set here is the one each session later receives, since
    // onCreateSession passes this field through.
    injectTvInputManagerWrapper(instance, tvInputManagerWrapperProvider.get());
    injectFeedBus(instance, feedBusProvider.get());
    injectIrTransmitter(instance, irTransmitterProvider.get());
    injectNotificationManager(instance, notificationManagerProvider.get());
    // The order of these steps does not matter to the service, because the setters only assign
    // fields and nothing reads them until injectMembers returns.
    injectMetricsReporter(instance, metricsReporterProvider.get());
  }

  /**
   * Each static setter overwrites its field unconditionally, so calling it again, or after
   * injectMembers, replaces the earlier value, null included.
   */
  public static void injectChannelManager(StbTvInputService instance, ChannelManager channelManager) {
    instance.channelManager = channelManager;
  }

  public static void injectDcsTvInputApiService(StbTvInputService instance, DcsTvInputApiService dcsTvInputApiService) {
    instance.dcsTvInputApiService = dcsTvInputApiService;
  }

  public static void injectProviderConfigurationProvider(StbTvInputService instance,
      ProviderConfigurationProvider providerConfigurationProvider) {
    instance.providerConfigurationProvider = providerConfigurationProvider;
  }

  public static void injectTvInputManagerWrapper(StbTvInputService instance, TvInputManagerWrapper tvInputManagerWrapper) {
    instance.tvInputManagerWrapper = tvInputManagerWrapper;
  }

  public static void injectFeedBus(StbTvInputService instance, IBus feedBus) {
    instance.feedBus = feedBus;
  }

  public static void injectIrTransmitter(StbTvInputService instance, ConsumerIrTransmitter irTransmitter) {
    instance.irTransmitter = irTransmitter;
  }

  public static void injectNotificationManager(StbTvInputService instance, NotificationManager notificationManager) {
    instance.notificationManager = notificationManager;
  }

  public static void injectMetricsReporter(StbTvInputService instance, IMetricsReporter metricsReporter) {
    // Being public and static, these setters let a caller set a single field without building all
    // eight providers.
    instance.metricsReporter = metricsReporter;
  }
}
