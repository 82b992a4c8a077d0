/*
 * Produces an OnboardingListener from a single dependency: get() resolves the listener bus
 * provider and passes it to the static OobeListenersModule.provideOnboardingListener.
 * Preconditions.checkNotNull rejects a null result with a NullPointerException.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.bus.EventBusWrapper;
import com.amazon.tv.devicecontrol.managers.feedback.listener.OnboardingListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OobeListenersModule_ProvideOnboardingListenerFactory implements Factory<OnboardingListener> {
  private final Provider<EventBusWrapper> listenerBusProvider;

  public OobeListenersModule_ProvideOnboardingListenerFactory(
      Provider<EventBusWrapper> listenerBusProvider) {
    this.listenerBusProvider = listenerBusProvider;
  }

  /**
   * Nothing is cached here. Each call resolves the bus and runs the module method again.
   */
  @Override
  public OnboardingListener get() {
    return Preconditions.checkNotNull(
        OobeListenersModule.provideOnboardingListener(listenerBusProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OnboardingListener> create(
      Provider<EventBusWrapper> listenerBusProvider) {
    return new OobeListenersModule_ProvideOnboardingListenerFactory(listenerBusProvider);
  }
}
