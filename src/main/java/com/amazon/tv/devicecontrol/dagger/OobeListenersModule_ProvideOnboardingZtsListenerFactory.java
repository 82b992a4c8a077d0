/*
 * Creates an OobeCompletionZtsListener by feeding the current listener bus, CEC data store and
 * automatic CEC scanner into the static OobeListenersModule.provideOnboardingZtsListener. The
 * three providers are kept from construction and resolved in that order on each get(), so every
 * call goes through the module method again.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.bus.EventBusWrapper;
import com.amazon.tv.devicecontrol.hdmicec.AutomaticCecScanner;
import com.amazon.tv.devicecontrol.zts.OobeCompletionZtsListener;
import com.amazon.tv.devicecontrol.zts.storage.CecDataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OobeListenersModule_ProvideOnboardingZtsListenerFactory implements Factory<OobeCompletionZtsListener> {
  private final Provider<EventBusWrapper> listenerBusProvider;

  /**
   * Provider of the CEC data store, passed as the second module argument.
   */
  private final Provider<CecDataStore> cecDataStoreProvider;

  private final Provider<AutomaticCecScanner> automaticCecScannerProvider;

  public OobeListenersModule_ProvideOnboardingZtsListenerFactory(
      Provider<EventBusWrapper> listenerBusProvider, Provider<CecDataStore> cecDataStoreProvider,
      Provider<AutomaticCecScanner> automaticCecScannerProvider) {
    this.listenerBusProvider = listenerBusProvider;
    this.cecDataStoreProvider = cecDataStoreProvider;
    this.automaticCecScannerProvider = automaticCecScannerProvider;
  }

  /**
   * Preconditions.checkNotNull turns a null module result into a NullPointerException with the
   * message below. A non-null listener is returned as is.
   */
  @Override
  public OobeCompletionZtsListener get() {
    return Preconditions.checkNotNull(
        OobeListenersModule.provideOnboardingZtsListener(listenerBusProvider.get(), cecDataStoreProvider.get(), automaticCecScannerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor: the arguments are stored unchanged.
   */
  public static Factory<OobeCompletionZtsListener> create(
      Provider<EventBusWrapper> listenerBusProvider, Provider<CecDataStore> cecDataStoreProvider,
      Provider<AutomaticCecScanner> automaticCecScannerProvider) {
    return new OobeListenersModule_ProvideOnboardingZtsListenerFactory(listenerBusProvider, cecDataStoreProvider, automaticCecScannerProvider);
  }
}
