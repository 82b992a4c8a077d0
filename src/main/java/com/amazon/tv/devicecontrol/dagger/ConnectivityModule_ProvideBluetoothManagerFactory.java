/*
 * Supplies the system BluetoothManager by passing the Context from its provider to
 * ConnectivityModule.provideBluetoothManager.
 */
package com.amazon.tv.devicecontrol.dagger;

import android.bluetooth.BluetoothManager;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConnectivityModule_ProvideBluetoothManagerFactory implements Factory<BluetoothManager> {
  private final ConnectivityModule module;

  private final Provider<Context> contextProvider;

  public ConnectivityModule_ProvideBluetoothManagerFactory(ConnectivityModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public BluetoothManager get() {
    BluetoothManager bluetoothManager = module.provideBluetoothManager(contextProvider.get());
    return Preconditions.checkNotNull(bluetoothManager, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BluetoothManager> create(ConnectivityModule module,
      Provider<Context> contextProvider) {
    return new ConnectivityModule_ProvideBluetoothManagerFactory(module, contextProvider);
  }
}
