/*
 * Dagger factory that shares one stateless instance and builds a new RemoteStatusSerializer on
 * every get call.
 */
package com.amazon.tv.devicecontrol.repository.remotestatus;

import dagger.internal.Factory;

public final class RemoteStatusSerializer_Factory implements Factory<RemoteStatusSerializer> {
  private static final RemoteStatusSerializer_Factory INSTANCE = new RemoteStatusSerializer_Factory();

  @Override
  public RemoteStatusSerializer get() {
    return new RemoteStatusSerializer();
  }

  public static Factory<RemoteStatusSerializer> create() {
    return INSTANCE;
  }
}
