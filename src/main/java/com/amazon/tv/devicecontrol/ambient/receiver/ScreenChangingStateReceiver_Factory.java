/*
 * Dagger factory for the receiver, which needs no dependencies. create returns one shared factory,
 * and each get builds a new receiver.
 */
package com.amazon.tv.devicecontrol.ambient.receiver;

import dagger.internal.Factory;

public final class ScreenChangingStateReceiver_Factory implements Factory<ScreenChangingStateReceiver> {
  private static final ScreenChangingStateReceiver_Factory INSTANCE = new ScreenChangingStateReceiver_Factory();

  @Override
  public ScreenChangingStateReceiver get() {
    return new ScreenChangingStateReceiver();
  }

  public static Factory<ScreenChangingStateReceiver> create() {
    return INSTANCE;
  }
}
