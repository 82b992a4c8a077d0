/*
 * Supplies SmpHomeInputSwitchManager instances to Dagger. Each get() builds a new manager from the
 * GoHomeHandler and PhysicalInputProvider that the providers return at that moment.
 */
package com.amazon.tv.devicecontrol.fos;

import com.amazon.tv.devicecontrol.api.event.GoHomeHandler;
import com.amazon.tv.devicecontrol.ftvehandler.PhysicalInputProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SmpHomeInputSwitchManager_Factory implements Factory<SmpHomeInputSwitchManager> {
  private final Provider<GoHomeHandler> goHomeHandlerProvider;

  private final Provider<PhysicalInputProvider> physicalInputProvider;

  public SmpHomeInputSwitchManager_Factory(Provider<GoHomeHandler> goHomeHandlerProvider,
      Provider<PhysicalInputProvider> physicalInputProvider) {
    this.goHomeHandlerProvider = goHomeHandlerProvider;
    this.physicalInputProvider = physicalInputProvider;
  }

  @Override
  public SmpHomeInputSwitchManager get() {
    // The GoHomeHandler goes to the superclass constructor, while the PhysicalInputProvider is
    // kept to check the current physical input before every switch.
    return new SmpHomeInputSwitchManager(goHomeHandlerProvider.get(), physicalInputProvider.get());
  }

  /**
   * Only wraps the two providers, so neither dependency is resolved until get() is called.
   */
  public static Factory<SmpHomeInputSwitchManager> create(
      Provider<GoHomeHandler> goHomeHandlerProvider,
      Provider<PhysicalInputProvider> physicalInputProvider) {
    return new SmpHomeInputSwitchManager_Factory(goHomeHandlerProvider, physicalInputProvider);
  }
}
