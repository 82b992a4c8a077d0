/*
 * Dagger factory for ActiveRequests: create returns one shared factory, while each get builds a
 * new, empty ActiveRequests.
 */
package com.amazon.tv.devicecontrol.findmy;

import dagger.internal.Factory;

public final class ActiveRequests_Factory implements Factory<ActiveRequests> {
  private static final ActiveRequests_Factory INSTANCE = new ActiveRequests_Factory();

  @Override
  public ActiveRequests get() {
    return new ActiveRequests();
  }

  public static Factory<ActiveRequests> create() {
    return INSTANCE;
  }
}
