/*
 * Provides ActivateDelayRecipe by giving an IrDelayMultiplierProvider to the static
 * DeviceControlModule.provideActivateDelayRecipe.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.executionrules.activityrecipes.ActivateDelayRecipe;
import com.amazon.tv.devicecontrol.ir.util.IrDelayMultiplierProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceControlModule_ProvideActivateDelayRecipeFactory implements Factory<ActivateDelayRecipe> {
  /**
   * This field holds a Dagger Provider of the multiplier source rather than the source itself, so
   * the source is not resolved until get() is called.
   */
  private final Provider<IrDelayMultiplierProvider> irDelayMultiplierProvider;

  public DeviceControlModule_ProvideActivateDelayRecipeFactory(
      Provider<IrDelayMultiplierProvider> irDelayMultiplierProvider) {
    this.irDelayMultiplierProvider = irDelayMultiplierProvider;
  }

  @Override
  public ActivateDelayRecipe get() {
    // The multiplier source is fetched again on each call. A null recipe from the module throws
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        DeviceControlModule.provideActivateDelayRecipe(irDelayMultiplierProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ActivateDelayRecipe> create(
      Provider<IrDelayMultiplierProvider> irDelayMultiplierProvider) {
    return new DeviceControlModule_ProvideActivateDelayRecipeFactory(irDelayMultiplierProvider);
  }
}
