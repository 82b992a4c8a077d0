/*
 * Supplies an OobeCompletionStateListener by resolving an EventBusWrapper, an IBus and the
 * HDMI-CEC API from providers and handing them to the static
 * OobeListenersModule.oobeCompletionStateListener, which constructs a new listener each time.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.bus.EventBusWrapper;
import com.amazon.tv.devicecontrol.bus.IBus;
import com.amazon.tv.devicecontrol.hdmicec.HdmiCecApi;
import com.amazon.tv.devicecontrol.managers.feedback.listener.OobeCompletionStateListener;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OobeListenersModule_OobeCompletionStateListenerFactory implements Factory<OobeCompletionStateListener> {
  /**
   * Provides the EventBusWrapper that the module names stateEventBusWrapper.
   */
  private final Provider<EventBusWrapper> listenerBusProvider;

  /**
   * Provides the IBus that the module names localStateBus.
   */
  private final Provider<IBus> stateBusProvider;

  private final Provider<HdmiCecApi> hdmiCecApiProvider;

  public OobeListenersModule_OobeCompletionStateListenerFactory(
      Provider<EventBusWrapper> listenerBusProvider, Provider<IBus> stateBusProvider,
      Provider<HdmiCecApi> hdmiCecApiProvider) {
    this.listenerBusProvider = listenerBusProvider;
    this.stateBusProvider = stateBusProvider;
    this.hdmiCecApiProvider = hdmiCecApiProvider;
  }

  @Override
  public OobeCompletionStateListener get() {
    // All three providers are queried in the module's parameter order on every call. The factory
    // caches nothing, so any scoping comes from the providers given to create.
    OobeCompletionStateListener provided = OobeListenersModule.oobeCompletionStateListener(listenerBusProvider.get(), stateBusProvider.get(), hdmiCecApiProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<OobeCompletionStateListener> create(
      Provider<EventBusWrapper> listenerBusProvider, Provider<IBus> stateBusProvider,
      Provider<HdmiCecApi> hdmiCecApiProvider) {
    return new OobeListenersModule_OobeCompletionStateListenerFactory(listenerBusProvider, stateBusProvider, hdmiCecApiProvider);
  }
}
