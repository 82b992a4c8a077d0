/*
 * Dagger factory for WakeLockReceiver; a single shared factory instance creates a new receiver on
 * every get call.
 */
package com.amazon.tv.devicecontrol.receivers;

import dagger.internal.Factory;

public final class WakeLockReceiver_Factory implements Factory<WakeLockReceiver> {
  private static final WakeLockReceiver_Factory INSTANCE = new WakeLockReceiver_Factory();

  @Override
  public WakeLockReceiver get() {
    return new WakeLockReceiver();
  }

  public static Factory<WakeLockReceiver> create() {
    return INSTANCE;
  }
}
