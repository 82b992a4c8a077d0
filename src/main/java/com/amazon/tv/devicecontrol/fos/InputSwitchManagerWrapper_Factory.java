/*
 * Supplies InputSwitchManagerWrapper instances to Dagger and builds each one from two providers of
 * the same InputSwitchManagerApi type. Only their constructor position tells the two providers
 * apart. The first must yield the manager for ordinary inputs and the second the manager used for
 * the Fire TV input. Swapping them would send Fire TV switches and all other inputs to the wrong
 * delegate.
 */
package com.amazon.tv.devicecontrol.fos;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InputSwitchManagerWrapper_Factory implements Factory<InputSwitchManagerWrapper> {
  private final Provider<InputSwitchManagerApi> inputSwitchManagerProvider;

  private final Provider<InputSwitchManagerApi> homeInputSwitchManagerProvider;

  public InputSwitchManagerWrapper_Factory(
      Provider<InputSwitchManagerApi> inputSwitchManagerProvider,
      Provider<InputSwitchManagerApi> homeInputSwitchManagerProvider) {
    this.inputSwitchManagerProvider = inputSwitchManagerProvider;
    this.homeInputSwitchManagerProvider = homeInputSwitchManagerProvider;
  }

  @Override
  public InputSwitchManagerWrapper get() {
    // Builds a new wrapper on every call, from the input switch manager and the home input switch
    // manager in the constructor's order.
    return new InputSwitchManagerWrapper(inputSwitchManagerProvider.get(), homeInputSwitchManagerProvider.get());
  }

  /**
   * Only stores both providers unchanged, so no dependency is resolved until get() is called.
   */
  public static Factory<InputSwitchManagerWrapper> create(
      Provider<InputSwitchManagerApi> inputSwitchManagerProvider,
      Provider<InputSwitchManagerApi> homeInputSwitchManagerProvider) {
    return new InputSwitchManagerWrapper_Factory(inputSwitchManagerProvider, homeInputSwitchManagerProvider);
  }
}
