/*
 * Supplies a RemoteCommandsSyncFilter to Dagger. Each get call asks
 * ExtensionsDefaultModule.provideRemoteCommandsSyncFilter for a filter, rejects a null result, and
 * returns it; the factory keeps no result of its own.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.remoteblaster.payloadprovider.RemoteCommandsSyncFilter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExtensionsDefaultModule_ProvideRemoteCommandsSyncFilterFactory implements Factory<RemoteCommandsSyncFilter> {
  /**
   * Module whose provider method builds the filter; it is held for the factory's lifetime and
   * called again on every get.
   */
  private final ExtensionsDefaultModule module;

  public ExtensionsDefaultModule_ProvideRemoteCommandsSyncFilterFactory(ExtensionsDefaultModule module) {
    this.module = module;
  }

  @Override
  public RemoteCommandsSyncFilter get() {
    RemoteCommandsSyncFilter result = module.provideRemoteCommandsSyncFilter();
    // A null from the module stops here with a NullPointerException carrying this message, so null
    // never reaches an injection site.
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  /**
   * Static entry point the component uses instead of the constructor; each call wraps the given
   * module in a new factory.
   */
  public static Factory<RemoteCommandsSyncFilter> create(ExtensionsDefaultModule module) {
    return new ExtensionsDefaultModule_ProvideRemoteCommandsSyncFilterFactory(module);
  }
}
