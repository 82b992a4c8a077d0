/*
 * Provides HomePressReceiver objects to the Dagger graph. Each new receiver gets the callback
 * manager that the provider returns at the time get is called.
 */
package com.amazon.tv.devicecontrol.receivers;

import com.amazon.tv.devicecontrol.managers.HomeButtonPressCallbackManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A creation functor for {@link HomePressReceiver}.
 */
public final class HomePressReceiver_Factory implements Factory<HomePressReceiver> {
  private final Provider<HomeButtonPressCallbackManager> homeButtonPressCallbackManagerProvider;
  
  public HomePressReceiver_Factory(
      Provider<HomeButtonPressCallbackManager> homeButtonPressCallbackManagerProvider) {
    this.homeButtonPressCallbackManagerProvider = homeButtonPressCallbackManagerProvider;
  }

  @Override
  public HomePressReceiver get() {
    // The receiver is only constructed here. Nothing in this factory registers it for broadcasts.
    return new HomePressReceiver(homeButtonPressCallbackManagerProvider.get());
  }

  public static Factory<HomePressReceiver> create(
      Provider<HomeButtonPressCallbackManager> homeButtonPressCallbackManagerProvider) {
    return new HomePressReceiver_Factory(homeButtonPressCallbackManagerProvider);
  }
}
