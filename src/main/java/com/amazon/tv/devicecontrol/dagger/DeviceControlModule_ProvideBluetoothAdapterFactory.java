/*
 * Supplies the Android BluetoothAdapter by calling the held module's provideBluetoothAdapter,
 * which takes no arguments.
 */
package com.amazon.tv.devicecontrol.dagger;

import android.bluetooth.BluetoothAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceControlModule_ProvideBluetoothAdapterFactory implements Factory<BluetoothAdapter> {
  private final DeviceControlModule module;

  public DeviceControlModule_ProvideBluetoothAdapterFactory(DeviceControlModule module) {
    this.module = module;
  }

  @Override
  public BluetoothAdapter get() {
    BluetoothAdapter instance = module.provideBluetoothAdapter();
    // If the module returns null, the caller gets a NullPointerException with this message rather
    // than a null adapter.
    return Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BluetoothAdapter> create(DeviceControlModule module) {
    return new DeviceControlModule_ProvideBluetoothAdapterFactory(module);
  }
}
