/*
 * Supplies SmpPhysicalInputMapper for Dagger. create() always returns one shared factory held in a
 * lazily loaded holder class, while each get() builds a new mapper.
 */
package com.amazon.tv.devicecontrol.singleremote;

import dagger.internal.Factory;

public final class SmpPhysicalInputMapper_Factory implements Factory<SmpPhysicalInputMapper> {
  @Override
  public SmpPhysicalInputMapper get() {
    return new SmpPhysicalInputMapper();
  }

  public static Factory<SmpPhysicalInputMapper> create() {
    return InstanceHolder.INSTANCE;
  }

  private static final class InstanceHolder {
    private static final SmpPhysicalInputMapper_Factory INSTANCE = new SmpPhysicalInputMapper_Factory();
  }
}
