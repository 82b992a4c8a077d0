/*
 * Dagger factory for NoScreenOffNotifier; create() always returns one shared factory, while get()
 * builds a new notifier on each call.
 */
package com.amazon.tv.devicecontrol.api.event;

import dagger.internal.Factory;

public final class NoScreenOffNotifier_Factory implements Factory<NoScreenOffNotifier> {
  private static final NoScreenOffNotifier_Factory INSTANCE = new NoScreenOffNotifier_Factory();

  @Override
  public NoScreenOffNotifier get() {
    return new NoScreenOffNotifier();
  }

  public static Factory<NoScreenOffNotifier> create() {
    return INSTANCE;
  }
}
