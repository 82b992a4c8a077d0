/*
 * Supplies the array of weblab definitions from the static WeblabModule.provideWeblabs. The
 * factory needs no dependencies and keeps no state, so one shared instance serves every caller.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.weblab.WeblabDefinition;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WeblabModule_ProvideWeblabsFactory implements Factory<WeblabDefinition[]> {
  /**
   * A single instance is enough because get() reads no fields.
   */
  private static final WeblabModule_ProvideWeblabsFactory INSTANCE = new WeblabModule_ProvideWeblabsFactory();

  @Override
  public WeblabDefinition[] get() {
    WeblabDefinition[] provided =
        WeblabModule.provideWeblabs();
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  /**
   * Returns the same instance on every call.
   */
  public static Factory<WeblabDefinition[]> create() {
    return INSTANCE;
  }
}
