/*
 * Dagger factory that hands out one shared factory instance; every get() builds a new
 * DiscoveryManager, each with its own two-thread pool.
 */
package com.amazon.tv.devicecontrol.discovery;

import dagger.internal.Factory;

public final class DiscoveryManager_Factory implements Factory<DiscoveryManager> {
  private static final DiscoveryManager_Factory INSTANCE = new DiscoveryManager_Factory();

  @Override
  public DiscoveryManager get() {
    return new DiscoveryManager();
  }

  public static Factory<DiscoveryManager> create() {
    return INSTANCE;
  }
}
