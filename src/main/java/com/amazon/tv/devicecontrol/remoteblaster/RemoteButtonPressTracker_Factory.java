/*
 * Dagger factory that builds a new RemoteButtonPressTracker on each get call, while create always
 * returns the one shared factory instance.
 */
package com.amazon.tv.devicecontrol.remoteblaster;

import dagger.internal.Factory;

public final class RemoteButtonPressTracker_Factory implements Factory<RemoteButtonPressTracker> {
  private static final RemoteButtonPressTracker_Factory INSTANCE = new RemoteButtonPressTracker_Factory();

  @Override
  public RemoteButtonPressTracker get() {
    return new RemoteButtonPressTracker();
  }

  public static Factory<RemoteButtonPressTracker> create() {
    return INSTANCE;
  }
}
