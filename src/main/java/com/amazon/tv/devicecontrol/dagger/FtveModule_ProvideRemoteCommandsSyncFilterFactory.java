/*
 * Supplies a RemoteCommandsSyncFilter by calling the module's argument-free
 * provideRemoteCommandsSyncFilter on each get(), and throws a NullPointerException if it returns
 * null.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.remoteblaster.payloadprovider.RemoteCommandsSyncFilter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FtveModule_ProvideRemoteCommandsSyncFilterFactory implements Factory<RemoteCommandsSyncFilter> {
  private final FtveModule module;

  /**
   * Holds only the module; this factory passes the filter no other injected inputs.
   */
  public FtveModule_ProvideRemoteCommandsSyncFilterFactory(FtveModule module) {
    this.module = module;
  }

  @Override
  public RemoteCommandsSyncFilter get() {
    return Preconditions.checkNotNull(module.provideRemoteCommandsSyncFilter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RemoteCommandsSyncFilter> create(FtveModule module) {
    return new FtveModule_ProvideRemoteCommandsSyncFilterFactory(module);
  }
}
