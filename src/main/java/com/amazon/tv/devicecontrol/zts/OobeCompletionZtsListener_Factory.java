/*
 * Dagger factory that builds an OobeCompletionZtsListener from three providers, fetching a value
 * from each provider on every get call.
 */
package com.amazon.tv.devicecontrol.zts;

import com.amazon.tv.devicecontrol.bus.IBus;
import com.amazon.tv.devicecontrol.hdmicec.AutomaticCecScanner;
import com.amazon.tv.devicecontrol.zts.storage.CecDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OobeCompletionZtsListener_Factory implements Factory<OobeCompletionZtsListener> {
  private final Provider<IBus> feedBusProvider;

  private final Provider<CecDataStore> cecDataStoreProvider;

  private final Provider<AutomaticCecScanner> automaticCecScannerProvider;

  public OobeCompletionZtsListener_Factory(Provider<IBus> feedBusProvider,
      Provider<CecDataStore> cecDataStoreProvider,
      Provider<AutomaticCecScanner> automaticCecScannerProvider) {
    this.feedBusProvider = feedBusProvider;
    this.cecDataStoreProvider = cecDataStoreProvider;
    this.automaticCecScannerProvider = automaticCecScannerProvider;
  }

  @Override
  public OobeCompletionZtsListener get() {
    // All three providers are resolved at call time, so whether the listener's dependencies are
    // shared or new is decided by the providers, not here.
    return new OobeCompletionZtsListener(feedBusProvider.get(), cecDataStoreProvider.get(), automaticCecScannerProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, returned as the Factory interface with the
   * same argument order.
   */
  public static Factory<OobeCompletionZtsListener> create(Provider<IBus> feedBusProvider,
      Provider<CecDataStore> cecDataStoreProvider,
      Provider<AutomaticCecScanner> automaticCecScannerProvider) {
    return new OobeCompletionZtsListener_Factory(feedBusProvider, cecDataStoreProvider, automaticCecScannerProvider);
  }
}
