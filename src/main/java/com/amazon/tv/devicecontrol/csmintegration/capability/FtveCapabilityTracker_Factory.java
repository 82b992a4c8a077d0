/*
 * Dagger factory that returns a new FtveCapabilityTracker on every get(); the factory itself is
 * one stateless shared INSTANCE.
 */
package com.amazon.tv.devicecontrol.csmintegration.capability;

import dagger.internal.Factory;

public final class FtveCapabilityTracker_Factory implements Factory<FtveCapabilityTracker> {
  private static final FtveCapabilityTracker_Factory INSTANCE = new FtveCapabilityTracker_Factory();

  @Override
  public FtveCapabilityTracker get() {
    return new FtveCapabilityTracker();
  }

  public static Factory<FtveCapabilityTracker> create() {
    return INSTANCE;
  }
}
