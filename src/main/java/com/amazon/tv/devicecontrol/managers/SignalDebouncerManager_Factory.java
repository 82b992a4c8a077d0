/*
 * Supplies SignalDebouncerManager instances to a Dagger graph from three providers: the bus, the
 * HdmiCecApi and the ModeListenerManager. The providers are stored as given and are only read when
 * get() runs.
 */
package com.amazon.tv.devicecontrol.managers;

import com.amazon.tv.devicecontrol.bus.IBus;
import com.amazon.tv.devicecontrol.hdmicec.HdmiCecApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignalDebouncerManager_Factory implements Factory<SignalDebouncerManager> {
  private final Provider<IBus> feedBusProvider;

  private final Provider<HdmiCecApi> cecAgentAdapterProvider;

  private final Provider<ModeListenerManager> modeListenerManagerProvider;

  public SignalDebouncerManager_Factory(
      Provider<IBus> feedBusProvider,
      Provider<HdmiCecApi> cecAgentAdapterProvider,
      Provider<ModeListenerManager> modeListenerManagerProvider) {
    this.feedBusProvider = feedBusProvider;
    this.cecAgentAdapterProvider = cecAgentAdapterProvider;
    this.modeListenerManagerProvider = modeListenerManagerProvider;
  }

  @Override
  public SignalDebouncerManager get() {
    // This is the three-argument constructor, so the debounce delay is DEBOUNCE_TIMEOUTMS, the
    // handler uses the main looper, and the starting HDCP state is read from the HdmiCecApi now;
    // each call registers another bus subscriber and mode listener.
    return new SignalDebouncerManager(
        feedBusProvider.get(), cecAgentAdapterProvider.get(), modeListenerManagerProvider.get());
  }

  public static Factory<SignalDebouncerManager> create(
      Provider<IBus> feedBusProvider,
      Provider<HdmiCecApi> cecAgentAdapterProvider,
      Provider<ModeListenerManager> modeListenerManagerProvider) {
    return new SignalDebouncerManager_Factory(
        feedBusProvider, cecAgentAdapterProvider, modeListenerManagerProvider);
  }
}
