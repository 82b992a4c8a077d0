/*
 * Builds HdmiStateReceiver objects, which need no dependencies. A single stateless factory serves
 * every create call, and get still returns a new receiver each time.
 */
package com.amazon.tv.devicecontrol.receivers;

import dagger.internal.Factory;

/**
 * A creation functor for {@link HdmiStateReceiver}.
 */
public final class HdmiStateReceiver_Factory implements Factory<HdmiStateReceiver> {
  private static final HdmiStateReceiver_Factory INSTANCE = new HdmiStateReceiver_Factory();

  @Override
  public HdmiStateReceiver get() {
    return new HdmiStateReceiver();
  }

  public static Factory<HdmiStateReceiver> create() {
    return INSTANCE;
  }
}
