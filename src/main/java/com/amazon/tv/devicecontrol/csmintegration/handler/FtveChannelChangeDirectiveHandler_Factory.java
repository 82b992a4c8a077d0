/*
 * Builds FtveChannelChangeDirectiveHandler instances for Dagger from six providers, one for each
 * constructor argument. The constructor only stores the providers. Each get call reads every
 * provider once and creates a new handler. Any sharing of the Context, InputUriProvider,
 * ChannelManager or trackers between handlers comes from the providers, not from this class.
 */
package com.amazon.tv.devicecontrol.csmintegration.handler;

import android.content.Context;

import com.amazon.tv.devicecontrol.csmintegration.SimClientManager;
import com.amazon.tv.devicecontrol.ftvehandler.InputUriProvider;
import com.amazon.tv.devicecontrol.tvinput.channel.ChannelManager;
import com.amazon.tv.oz.metrics.IMetricsReporter;
import com.amazon.tv.oz.metrics.ceviche.CevicheEventTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FtveChannelChangeDirectiveHandler_Factory implements Factory<FtveChannelChangeDirectiveHandler> {
  private final Provider<SimClientManager> simClientManagerProvider;

  private final Provider<IMetricsReporter> metricsReporterProvider;

  private final Provider<Context> contextProvider;

  private final Provider<InputUriProvider> inputUriProvider;

  private final Provider<ChannelManager> channelManagerProvider;

  private final Provider<CevicheEventTracker> cevicheEventTrackerProvider;

  public FtveChannelChangeDirectiveHandler_Factory(
      Provider<SimClientManager> simClientManagerProvider,
      Provider<IMetricsReporter> metricsReporterProvider,
      Provider<Context> contextProvider,
      Provider<InputUriProvider> inputUriProvider,
      Provider<ChannelManager> channelManagerProvider,
      Provider<CevicheEventTracker> cevicheEventTrackerProvider) {

    this.simClientManagerProvider = simClientManagerProvider;

    this.metricsReporterProvider = metricsReporterProvider;

    this.contextProvider = contextProvider;

    this.inputUriProvider = inputUriProvider;

    this.channelManagerProvider = channelManagerProvider;

    this.cevicheEventTrackerProvider = cevicheEventTrackerProvider;
  }

  @Override
  public FtveChannelChangeDirectiveHandler get() {
    return new FtveChannelChangeDirectiveHandler(
        simClientManagerProvider.get(),
        metricsReporterProvider.get(),
        contextProvider.get(),
        inputUriProvider.get(),
        channelManagerProvider.get(),
        cevicheEventTrackerProvider.get());
  }

  /**
   * Static way to get the factory, returned as the Factory interface. It reads no provider; reads
   * happen only when get is called, and each get call produces a fresh handler.
   */
  public static Factory<FtveChannelChangeDirectiveHandler> create(
      Provider<SimClientManager> simClientManagerProvider,
      Provider<IMetricsReporter> metricsReporterProvider,
      Provider<Context> contextProvider,
      Provider<InputUriProvider> inputUriProvider,
      Provider<ChannelManager> channelManagerProvider,
      Provider<CevicheEventTracker> cevicheEventTrackerProvider) {
    return new FtveChannelChangeDirectiveHandler_Factory(
        simClientManagerProvider,
        metricsReporterProvider,
        contextProvider,
        inputUriProvider,
        channelManagerProvider,
        cevicheEventTrackerProvider);
  }
}
