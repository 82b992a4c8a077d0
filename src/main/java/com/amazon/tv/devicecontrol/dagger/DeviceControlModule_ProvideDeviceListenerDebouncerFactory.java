/*
 * Supplies an IListenerDebouncer from a static module method with no inputs, so one shared factory
 * object serves every caller and no module instance is held.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.managers.IListenerDebouncer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceControlModule_ProvideDeviceListenerDebouncerFactory implements Factory<IListenerDebouncer> {
  /**
   * Holds no state, so create() always hands back this single instance.
   */
  private static final DeviceControlModule_ProvideDeviceListenerDebouncerFactory INSTANCE = new DeviceControlModule_ProvideDeviceListenerDebouncerFactory();

  @Override
  public IListenerDebouncer get() {
    IListenerDebouncer provided = DeviceControlModule.provideDeviceListenerDebouncer();
    // Throws NullPointerException with this message if the module method returns null.
    return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IListenerDebouncer> create() {
    return INSTANCE;
  }
}
