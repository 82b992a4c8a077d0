/*
 * Creates the MockableModeDebouncer from an Android Context, an AlarmManagerApi and an
 * ICurrentTimeProvider through the module instance's provideModeListenerDebouncer. The time source
 * and alarm API are passed in rather than built here, so the bindings that supply them decide the
 * debouncer's clock and scheduling.
 */
package com.amazon.tv.devicecontrol.dagger;

import android.content.Context;

import com.amazon.tv.devicecontrol.alarmmanager.AlarmManagerApi;
import com.amazon.tv.devicecontrol.dualmode.util.ICurrentTimeProvider;
import com.amazon.tv.devicecontrol.managers.MockableModeDebouncer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceControlModule_ProvideModeListenerDebouncerFactory implements Factory<MockableModeDebouncer> {
  private final DeviceControlModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AlarmManagerApi> alarmManagerApiProvider;

  /**
   * Holds a Provider of ICurrentTimeProvider, so get() unwraps it once to obtain the time source
   * itself.
   */
  private final Provider<ICurrentTimeProvider> currentTimeProvider;

  public DeviceControlModule_ProvideModeListenerDebouncerFactory(DeviceControlModule module, Provider<Context> contextProvider, Provider<AlarmManagerApi> alarmManagerApiProvider, Provider<ICurrentTimeProvider> currentTimeProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.alarmManagerApiProvider = alarmManagerApiProvider;
    this.currentTimeProvider = currentTimeProvider;
  }

  @Override
  public MockableModeDebouncer get() {
    // The context, alarm API and time source are fetched in that order on every call. A null
    // result throws NullPointerException.
    return Preconditions.checkNotNull(module.provideModeListenerDebouncer(contextProvider.get(), alarmManagerApiProvider.get(), currentTimeProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MockableModeDebouncer> create(DeviceControlModule module, Provider<Context> contextProvider, Provider<AlarmManagerApi> alarmManagerApiProvider, Provider<ICurrentTimeProvider> currentTimeProvider) {
    return new DeviceControlModule_ProvideModeListenerDebouncerFactory(module, contextProvider, alarmManagerApiProvider, currentTimeProvider);
  }
}
