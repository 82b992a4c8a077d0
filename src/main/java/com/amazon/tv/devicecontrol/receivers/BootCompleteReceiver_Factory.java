/*
 * Hands out BootCompleteReceiver objects for Dagger; create always returns one shared stateless
 * factory, while get builds a new receiver on each call.
 */
package com.amazon.tv.devicecontrol.receivers;

import dagger.internal.Factory;

public final class BootCompleteReceiver_Factory implements Factory<BootCompleteReceiver> {
  private static final BootCompleteReceiver_Factory INSTANCE = new BootCompleteReceiver_Factory();

  @Override
  public BootCompleteReceiver get() {
    return new BootCompleteReceiver();
  }

  public static Factory<BootCompleteReceiver> create() {
    return INSTANCE;
  }
}
