/*
 * Creates TvInputManagerWrapper instances for the dependency graph. Each get call builds a new
 * wrapper, which registers itself as a callback with the supplied TvInputManager.
 */
package com.amazon.tv.devicecontrol.tvinput.configuration;

import android.media.tv.TvInputManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TvInputManagerWrapper_Factory implements Factory<TvInputManagerWrapper> {
  private final Provider<TvInputManager> tvInputManagerProvider;

  public TvInputManagerWrapper_Factory(Provider<TvInputManager> tvInputManagerProvider) {
    this.tvInputManagerProvider = tvInputManagerProvider;
  }

  @Override
  public TvInputManagerWrapper get() {
    // Each call registers another callback with the manager through the wrapper constructor.
    return new TvInputManagerWrapper(tvInputManagerProvider.get());
  }

  public static Factory<TvInputManagerWrapper> create(Provider<TvInputManager> tvInputManagerProvider) {
    return new TvInputManagerWrapper_Factory(tvInputManagerProvider);
  }
}
