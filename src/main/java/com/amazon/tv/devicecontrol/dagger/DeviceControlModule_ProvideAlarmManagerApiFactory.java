/*
 * Supplies an AlarmManagerApi by passing the Android AlarmManager from its provider to the held
 * module's provideAlarmManagerApi, resolving the AlarmManager afresh on each get() call.
 */
package com.amazon.tv.devicecontrol.dagger;

import android.app.AlarmManager;

import com.amazon.tv.devicecontrol.alarmmanager.AlarmManagerApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceControlModule_ProvideAlarmManagerApiFactory implements Factory<AlarmManagerApi> {
  private final DeviceControlModule module;

  private final Provider<AlarmManager> alarmManagerProvider;

  public DeviceControlModule_ProvideAlarmManagerApiFactory(DeviceControlModule module,
      Provider<AlarmManager> alarmManagerProvider) {
    this.module = module;
    this.alarmManagerProvider = alarmManagerProvider;
  }

  @Override
  public AlarmManagerApi get() {
    AlarmManagerApi instance = module.provideAlarmManagerApi(alarmManagerProvider.get());
    // A null AlarmManagerApi from the module becomes a NullPointerException with this message, so
    // callers of get() can rely on a non-null result.
    return Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AlarmManagerApi> create(DeviceControlModule module,
      Provider<AlarmManager> alarmManagerProvider) {
    return new DeviceControlModule_ProvideAlarmManagerApiFactory(module, alarmManagerProvider);
  }
}
