/*
 * Supplies Dagger with A2dpServiceListener instances built from four injected dependencies. get()
 * resolves each provider and delegates to the static newA2dpServiceListener. That method is the
 * single place that calls the package-private constructor, so other code in this package can build
 * a listener without the factory.
 */
package com.amazon.tv.devicecontrol.receivers;

import android.bluetooth.BluetoothAdapter;

import com.amazon.tv.devicecontrol.managers.ActivityManager;
import com.amazon.tv.devicecontrol.persitence.PreferencesStorage;
import com.amazon.tv.devicecontrol.remoteblaster.RemoteBlasterSync;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BluetoothA2dpReceiver_A2dpServiceListener_Factory implements Factory<BluetoothA2dpReceiver.A2dpServiceListener> {
  private final Provider<ActivityManager> activityManagerProvider;

  private final Provider<PreferencesStorage> preferencesStorageProvider;

  private final Provider<RemoteBlasterSync> remoteBlasterSyncProvider;

  private final Provider<BluetoothAdapter> bluetoothAdapterProvider;

  /**
   * Only stores providers; nothing is resolved until get().
   */
  public BluetoothA2dpReceiver_A2dpServiceListener_Factory(Provider<ActivityManager> activityManagerProvider, Provider<PreferencesStorage> preferencesStorageProvider, Provider<RemoteBlasterSync> remoteBlasterSyncProvider, Provider<BluetoothAdapter> bluetoothAdapterProvider) {
    this.activityManagerProvider = activityManagerProvider;
    this.preferencesStorageProvider = preferencesStorageProvider;
    this.remoteBlasterSyncProvider = remoteBlasterSyncProvider;
    this.bluetoothAdapterProvider = bluetoothAdapterProvider;
  }

  @Override
  public BluetoothA2dpReceiver.A2dpServiceListener get() {
    // Resolves the providers in constructor-parameter order and creates a new listener on every
    // call.
    return newA2dpServiceListener(activityManagerProvider.get(), preferencesStorageProvider.get(), remoteBlasterSyncProvider.get(), bluetoothAdapterProvider.get());
  }

  /**
   * Static entry point the object graph uses to obtain this factory through the Factory interface.
   */
  public static Factory<BluetoothA2dpReceiver.A2dpServiceListener> create(Provider<ActivityManager> activityManagerProvider, Provider<PreferencesStorage> preferencesStorageProvider, Provider<RemoteBlasterSync> remoteBlasterSyncProvider, Provider<BluetoothAdapter> bluetoothAdapterProvider) {
    return new BluetoothA2dpReceiver_A2dpServiceListener_Factory(activityManagerProvider, preferencesStorageProvider, remoteBlasterSyncProvider, bluetoothAdapterProvider);
  }

  /**
   * Arguments are passed straight through, so a null argument reaches the listener unchanged.
   */
  public static BluetoothA2dpReceiver.A2dpServiceListener newA2dpServiceListener(ActivityManager activityManager, PreferencesStorage preferencesStorage, RemoteBlasterSync remoteBlasterSync, BluetoothAdapter bluetoothAdapter) {
    return new BluetoothA2dpReceiver.A2dpServiceListener(activityManager, preferencesStorage, remoteBlasterSync, bluetoothAdapter);
  }
}
