/*
 * Hands out RemoteCommandsSyncFilter objects through
 * FtvAudioFosModule.provideRemoteCommandsSyncFilter, which needs no dependencies.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.remoteblaster.payloadprovider.RemoteCommandsSyncFilter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Creates RemoteCommandsSyncFilter
 */
public final class FtvAudioFosModule_ProvideRemoteCommandsSyncFilterFactory
    implements Factory<RemoteCommandsSyncFilter> {
  /**
   * The factory holds no state, so one instance is shared by all callers of create().
   */
  private static final FtvAudioFosModule_ProvideRemoteCommandsSyncFilterFactory INSTANCE = new FtvAudioFosModule_ProvideRemoteCommandsSyncFilterFactory();

  @Override
  public RemoteCommandsSyncFilter get() {
    // Each get() returns a newly constructed filter.
    RemoteCommandsSyncFilter provided = FtvAudioFosModule.provideRemoteCommandsSyncFilter();
    Preconditions.checkNotNull(provided,
        "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<RemoteCommandsSyncFilter> create() {
    return INSTANCE;
  }
}
