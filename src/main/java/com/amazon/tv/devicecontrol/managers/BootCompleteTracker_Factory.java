/*
 * Supplies BootCompleteTracker objects. One stateless factory is shared, and each get() returns a
 * new, unset tracker.
 */
package com.amazon.tv.devicecontrol.managers;

import dagger.internal.Factory;

public final class BootCompleteTracker_Factory implements Factory<BootCompleteTracker> {
  @Override
  public BootCompleteTracker get() {
    return new BootCompleteTracker();
  }

  public static Factory<BootCompleteTracker> create() {
    return INSTANCE;
  }

  private static final BootCompleteTracker_Factory INSTANCE = new BootCompleteTracker_Factory();
}
