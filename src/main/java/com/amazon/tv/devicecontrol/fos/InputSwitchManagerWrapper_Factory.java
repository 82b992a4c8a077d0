package com.amazon.tv.devicecontrol.fos;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for InputSwitchManagerWrapper.
 */
public final class InputSwitchManagerWrapper_Factory implements Factory<InputSwitchManagerWrapper> {
  private final Provider<InputSwitchManagerApi> homeInputSwitchManagerAndInputSwitchManagerProvider;

  public InputSwitchManagerWrapper_Factory(
      Provider<InputSwitchManagerApi> homeInputSwitchManagerAndInputSwitchManagerProvider) {
    this.homeInputSwitchManagerAndInputSwitchManagerProvider = homeInputSwitchManagerAndInputSwitchManagerProvider;
  }

  @Override
  public InputSwitchManagerWrapper get() {
    // Builds a new wrapper on every call. Both constructor arguments come from the one provider,
    // through two separate get() calls.
    return new InputSwitchManagerWrapper(homeInputSwitchManagerAndInputSwitchManagerProvider.get(), homeInputSwitchManagerAndInputSwitchManagerProvider.get());
  }

  public static Factory<InputSwitchManagerWrapper> create(
      Provider<InputSwitchManagerApi> homeInputSwitchManagerAndInputSwitchManagerProvider) {
    return new InputSwitchManagerWrapper_Factory(homeInputSwitchManagerAndInputSwitchManagerProvider);
  }
}
