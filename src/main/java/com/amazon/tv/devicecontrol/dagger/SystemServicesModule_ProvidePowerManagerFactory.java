/*
 * Supplies a PowerManager on each get() by resolving a Context and calling the static
 * SystemServicesModule.providePowerManager. No module instance is held.
 */
package com.amazon.tv.devicecontrol.dagger;

import android.content.Context;
import android.os.PowerManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SystemServicesModule_ProvidePowerManagerFactory implements Factory<PowerManager> {
  private final Provider<Context> contextProvider;

  public SystemServicesModule_ProvidePowerManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PowerManager get() {
    // If the power service lookup yields null, checkNotNull throws NullPointerException with this
    // message rather than injecting null.
    return Preconditions.checkNotNull(SystemServicesModule.providePowerManager(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PowerManager> create(Provider<Context> contextProvider) {
    return new SystemServicesModule_ProvidePowerManagerFactory(contextProvider);
  }
}
