/*
 * Supplies MicButtonTracker through Dagger: create always returns the same factory instance, while
 * each get call builds a new tracker.
 */
package com.amazon.tv.devicecontrol.remoteblaster;

import dagger.internal.Factory;

public final class MicButtonTracker_Factory implements Factory<MicButtonTracker> {

  private static final MicButtonTracker_Factory INSTANCE = new MicButtonTracker_Factory();

  @Override
  public MicButtonTracker get() {
    return new MicButtonTracker();
  }

  public static Factory<MicButtonTracker> create() {
    return INSTANCE;
  }
}
