/*
 * Dagger factory that builds a KeyPressReceiver from six providers: the remote key press handler,
 * mic button tracker, remote button press tracker, metrics reporter, Ceviche event tracker and
 * key-press event manager. The providers are stored at construction and are not resolved until get
 * is called. Each get call builds a new receiver, so whether several receivers share collaborators
 * depends only on the providers' scoping.
 */
package com.amazon.tv.devicecontrol.receivers;

import com.amazon.tv.devicecontrol.managers.KeyPressEventManager;
import com.amazon.tv.devicecontrol.remoteblaster.MicButtonTracker;
import com.amazon.tv.devicecontrol.remoteblaster.RemoteButtonPressTracker;
import com.amazon.tv.devicecontrol.remoteblaster.keyinterceptor.RemoteKeyPressHandler;
import com.amazon.tv.oz.metrics.IMetricsReporter;
import com.amazon.tv.oz.metrics.ceviche.CevicheEventTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KeyPressReceiver_Factory implements Factory<KeyPressReceiver> {
  private final Provider<RemoteKeyPressHandler> remoteKeyPressHandlerProvider;

  private final Provider<MicButtonTracker> micButtonTrackerProvider;

  private final Provider<RemoteButtonPressTracker>
      remoteButtonPressTrackerProvider;

  private final Provider<IMetricsReporter> metricsReporterProvider;

  private final Provider<CevicheEventTracker> cevicheEventTrackerProvider;

  private final Provider<KeyPressEventManager> keyPressEventManagerProvider;

  public KeyPressReceiver_Factory(
      Provider<RemoteKeyPressHandler> remoteKeyPressHandlerProvider,
      Provider<MicButtonTracker> micButtonTrackerProvider,
      Provider<RemoteButtonPressTracker> remoteButtonPressTrackerProvider,
      Provider<IMetricsReporter> metricsReporterProvider,
      Provider<CevicheEventTracker> cevicheEventTrackerProvider,
      Provider<KeyPressEventManager> keyPressEventManagerProvider) {
    this.remoteKeyPressHandlerProvider = remoteKeyPressHandlerProvider;
    this.micButtonTrackerProvider = micButtonTrackerProvider;
    this.remoteButtonPressTrackerProvider = remoteButtonPressTrackerProvider;
    this.metricsReporterProvider = metricsReporterProvider;
    this.cevicheEventTrackerProvider = cevicheEventTrackerProvider;
    this.keyPressEventManagerProvider = keyPressEventManagerProvider;
  }

  @Override
  public KeyPressReceiver get() {
    // Each provider is resolved on every call and passed in the exact order of the
    // KeyPressReceiver constructor; a new receiver, with its own empty timestamper and its own
    // callback, comes back each time.
    return new KeyPressReceiver(remoteKeyPressHandlerProvider.get(), micButtonTrackerProvider.get(), remoteButtonPressTrackerProvider.get(), metricsReporterProvider.get(), cevicheEventTrackerProvider.get(), keyPressEventManagerProvider.get());
  }

  public static Factory<KeyPressReceiver> create(
      Provider<RemoteKeyPressHandler> remoteKeyPressHandlerProvider,
      Provider<MicButtonTracker> micButtonTrackerProvider,
      Provider<RemoteButtonPressTracker> remoteButtonPressTrackerProvider,
      Provider<IMetricsReporter> metricsReporterProvider,
      Provider<CevicheEventTracker> cevicheEventTrackerProvider,
      Provider<KeyPressEventManager> keyPressEventManagerProvider) {
    // Static entry point used by the component to wire the six providers; nothing is resolved
    // until get is called.
    return new KeyPressReceiver_Factory(remoteKeyPressHandlerProvider, micButtonTrackerProvider, remoteButtonPressTrackerProvider, metricsReporterProvider, cevicheEventTrackerProvider, keyPressEventManagerProvider);
  }
}
