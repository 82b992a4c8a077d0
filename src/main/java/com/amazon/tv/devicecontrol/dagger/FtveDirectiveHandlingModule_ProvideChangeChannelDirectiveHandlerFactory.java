/*
 * Dagger Factory that adapts FtveDirectiveHandlingModule.provideChangeChannelDirectiveHandler to
 * the Provider interface. The constructor, or the static create method, stores one Provider per
 * parameter of that module method. get() then resolves all thirteen in parameter order and passes
 * them in. Because every provider is queried before the module method runs, each dependency is
 * obtained even when the device flags lead to a handler that ignores it.
 */
package com.amazon.tv.devicecontrol.dagger;

import android.content.Context;
import android.media.tv.TvInputManager;

import com.amazon.tv.devicecontrol.api.DeviceControlHandler;
import com.amazon.tv.devicecontrol.bus.IBus;
import com.amazon.tv.devicecontrol.csmintegration.SimClientManager;
import com.amazon.tv.devicecontrol.csmintegration.handler.DirectiveHandler;
import com.amazon.tv.devicecontrol.managers.ActivityManager;
import com.amazon.tv.devicecontrol.managers.DeviceManager;
import com.amazon.tv.devicecontrol.ota.ChannelOverrideRepository;
import com.amazon.tv.devicecontrol.tvinput.channel.ChannelManager;
import com.amazon.tv.devicecontrol.useraccount.UserLocationApi;
import com.amazon.tv.devicecontrol.util.FireTvDeviceInfo;
import com.amazon.tv.oz.metrics.IMetricsReporter;
import com.amazon.tv.oz.metrics.ceviche.CevicheEventTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FtveDirectiveHandlingModule_ProvideChangeChannelDirectiveHandlerFactory implements Factory<DirectiveHandler> {
  private final Provider<SimClientManager> simClientManagerProvider;

  private final Provider<IMetricsReporter> metricsReporterProvider;

  private final Provider<ActivityManager> activityManagerProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  /**
   * The module uses this only in the fallback ChangeChannelDirectiveHandler branch, as it does the
   * next provider and the feed bus provider.
   */
  private final Provider<DeviceControlHandler> deviceControlHandlerProvider;

  private final Provider<ChannelOverrideRepository> channelOverrideRepositoryProvider;

  private final Provider<IBus> feedBusProvider;

  /**
   * The module queries the supplied UserLocationApi only in the fallback branch, to ask whether
   * the user is in the JP marketplace.
   */
  private final Provider<UserLocationApi> userLocationApiProvider;

  private final Provider<Context> contextProvider;

  /**
   * Its manager reaches only the STB-live branch, where the module wraps it in a
   * TvInputManagerWrapper.
   */
  private final Provider<TvInputManager> tvInputManagerProvider;

  private final Provider<ChannelManager> channelManagerProvider;

  /**
   * Supplies the flags that decide which DirectiveHandler class the module builds.
   */
  private final Provider<FireTvDeviceInfo> fireTvDeviceInfoProvider;

  /**
   * All three handler classes receive the tracker this supplies.
   */
  private final Provider<CevicheEventTracker> cevicheEventTrackerProvider;

  /**
   * Only stores the providers. None is called until get(), so building the factory creates no
   * dependencies.
   */
  public FtveDirectiveHandlingModule_ProvideChangeChannelDirectiveHandlerFactory(
      Provider<SimClientManager> simClientManagerProvider,
      Provider<IMetricsReporter> metricsReporterProvider,
      Provider<ActivityManager> activityManagerProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<DeviceControlHandler> deviceControlHandlerProvider,
      Provider<ChannelOverrideRepository> channelOverrideRepositoryProvider,
      Provider<IBus> feedBusProvider, Provider<UserLocationApi> userLocationApiProvider,
      Provider<Context> contextProvider, Provider<TvInputManager> tvInputManagerProvider,
      Provider<ChannelManager> channelManagerProvider,
      Provider<FireTvDeviceInfo> fireTvDeviceInfoProvider,
      Provider<CevicheEventTracker> cevicheEventTrackerProvider) {
    this.simClientManagerProvider = simClientManagerProvider;
    this.metricsReporterProvider = metricsReporterProvider;
    this.activityManagerProvider = activityManagerProvider;
    this.deviceManagerProvider = deviceManagerProvider;
    this.deviceControlHandlerProvider = deviceControlHandlerProvider;
    this.channelOverrideRepositoryProvider = channelOverrideRepositoryProvider;
    this.feedBusProvider = feedBusProvider;
    this.userLocationApiProvider = userLocationApiProvider;
    this.contextProvider = contextProvider;
    this.tvInputManagerProvider = tvInputManagerProvider;
    this.channelManagerProvider = channelManagerProvider;
    this.fireTvDeviceInfoProvider = fireTvDeviceInfoProvider;
    this.cevicheEventTrackerProvider = cevicheEventTrackerProvider;
  }

  /**
   * Each call resolves every provider again and reruns the module method, so this factory holds no
   * cached handler. Repeated calls yield whatever the providers and the module produce each time.
   */
  @Override
  public DirectiveHandler get() {
    // Arguments follow the module method's parameter list, with simClientManager first and
    // cevicheEventTracker last.
    DirectiveHandler result = FtveDirectiveHandlingModule.provideChangeChannelDirectiveHandler(simClientManagerProvider.get(), metricsReporterProvider.get(), activityManagerProvider.get(), deviceManagerProvider.get(), deviceControlHandlerProvider.get(), channelOverrideRepositoryProvider.get(), feedBusProvider.get(), userLocationApiProvider.get(), contextProvider.get(), tvInputManagerProvider.get(), channelManagerProvider.get(), fireTvDeviceInfoProvider.get(), cevicheEventTrackerProvider.get());
    // A null from the module throws NullPointerException with this message instead of returning
    // null to the injection site.
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  /**
   * Static factory that forwards to the constructor, giving the component a
   * Factory<DirectiveHandler> without calling this class's constructor directly.
   */
  public static Factory<DirectiveHandler> create(
      Provider<SimClientManager> simClientManagerProvider,
      Provider<IMetricsReporter> metricsReporterProvider,
      Provider<ActivityManager> activityManagerProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<DeviceControlHandler> deviceControlHandlerProvider,
      Provider<ChannelOverrideRepository> channelOverrideRepositoryProvider,
      Provider<IBus> feedBusProvider, Provider<UserLocationApi> userLocationApiProvider,
      Provider<Context> contextProvider, Provider<TvInputManager> tvInputManagerProvider,
      Provider<ChannelManager> channelManagerProvider,
      Provider<FireTvDeviceInfo> fireTvDeviceInfoProvider,
      Provider<CevicheEventTracker> cevicheEventTrackerProvider) {
    return new FtveDirectiveHandlingModule_ProvideChangeChannelDirectiveHandlerFactory(simClientManagerProvider, metricsReporterProvider, activityManagerProvider, deviceManagerProvider, deviceControlHandlerProvider, channelOverrideRepositoryProvider, feedBusProvider, userLocationApiProvider, contextProvider, tvInputManagerProvider, channelManagerProvider, fireTvDeviceInfoProvider, cevicheEventTrackerProvider);
  }
}
