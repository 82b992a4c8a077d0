/*
 * Supplies an AlarmManager on each get() by resolving a Context and calling the static
 * SystemServicesModule.provideAlarmManager. No module instance is held.
 */
package com.amazon.tv.devicecontrol.dagger;

import android.app.AlarmManager;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SystemServicesModule_ProvideAlarmManagerFactory implements Factory<AlarmManager> {
  private final Provider<Context> contextProvider;

  public SystemServicesModule_ProvideAlarmManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AlarmManager get() {
    // If getSystemService returns null for this Context, checkNotNull throws NullPointerException
    // with this message instead of passing null on.
    return Preconditions.checkNotNull(SystemServicesModule.provideAlarmManager(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AlarmManager> create(Provider<Context> contextProvider) {
    return new SystemServicesModule_ProvideAlarmManagerFactory(contextProvider);
  }
}
