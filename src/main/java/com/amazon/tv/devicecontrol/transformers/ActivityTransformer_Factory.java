/*
 * Dagger Factory whose create() hands out the single shared INSTANCE and whose get() builds a
 * fresh, dependency-free ActivityTransformer on each call.
 */
package com.amazon.tv.devicecontrol.transformers;

import dagger.internal.Factory;

public final class ActivityTransformer_Factory implements Factory<ActivityTransformer> {
  private static final ActivityTransformer_Factory INSTANCE = new ActivityTransformer_Factory();

  @Override
  public ActivityTransformer get() {
    return new ActivityTransformer();
  }

  public static Factory<ActivityTransformer> create() {
    return INSTANCE;
  }
}
