/*
 * Dagger factory that builds a new FindMyExecutor on each get, taking the FindMyApi from the
 * provider at that moment.
 */
package com.amazon.tv.devicecontrol.findmy;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FindMyExecutor_Factory implements Factory<FindMyExecutor> {
  private final Provider<FindMyApi> findMyApiProvider;

  public FindMyExecutor_Factory(Provider<FindMyApi> findMyApiProvider) {
    this.findMyApiProvider = findMyApiProvider;
  }

  @Override
  public FindMyExecutor get() {
    return new FindMyExecutor(findMyApiProvider.get());
  }

  /**
   * Each call returns a new factory around the given provider.
   */
  public static Factory<FindMyExecutor> create(Provider<FindMyApi> findMyApiProvider) {
    return new FindMyExecutor_Factory(findMyApiProvider);
  }
}
