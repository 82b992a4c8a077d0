/*
 * Dagger Factory for HomeInputSwitchManager. get asks the single GoHomeHandler provider for its
 * value and constructs a new manager on every call, and create wraps a provider in a new factory.
 */
package com.amazon.tv.devicecontrol.fos;

import com.amazon.tv.devicecontrol.api.event.GoHomeHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeInputSwitchManager_Factory implements Factory<HomeInputSwitchManager> {
  private final Provider<GoHomeHandler> goHomeHandlerProvider;

  public HomeInputSwitchManager_Factory(Provider<GoHomeHandler> goHomeHandlerProvider) {
    this.goHomeHandlerProvider = goHomeHandlerProvider;
  }

  @Override
  public HomeInputSwitchManager get() {
    return new HomeInputSwitchManager(goHomeHandlerProvider.get());
  }

  public static Factory<HomeInputSwitchManager> create(Provider<GoHomeHandler> goHomeHandlerProvider) {
    return new HomeInputSwitchManager_Factory(goHomeHandlerProvider);
  }
}
