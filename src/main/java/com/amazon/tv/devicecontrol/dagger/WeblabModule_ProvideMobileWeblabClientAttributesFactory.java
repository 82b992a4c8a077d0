/*
 * Supplies the weblab client attributes to the dependency graph. get() resolves the weblab
 * definition array and passes it to the static WeblabModule.provideMobileWeblabClientAttributes,
 * so no module instance is needed.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.weblab.WeblabDefinition;
import com.amazon.weblab.mobile.settings.MobileWeblabClientAttributes;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WeblabModule_ProvideMobileWeblabClientAttributesFactory implements Factory<MobileWeblabClientAttributes> {
  private final Provider<WeblabDefinition[]> weblabsProvider;

  public WeblabModule_ProvideMobileWeblabClientAttributesFactory(
      Provider<WeblabDefinition[]> weblabsProvider) {
    this.weblabsProvider = weblabsProvider;
  }

  @Override
  public MobileWeblabClientAttributes get() {
    // Each call resolves the array again and builds new attributes, which registers every weblab
    // once more.
    MobileWeblabClientAttributes provided =
        WeblabModule.provideMobileWeblabClientAttributes(weblabsProvider.get());
    // A null result throws a NullPointerException with this message.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<MobileWeblabClientAttributes> create(
      Provider<WeblabDefinition[]> weblabsProvider) {
    return new WeblabModule_ProvideMobileWeblabClientAttributesFactory(weblabsProvider);
  }
}
