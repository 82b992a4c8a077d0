/*
 * Supplies Dagger with BluetoothA2dpReceiver instances built from six injected dependencies, one
 * of them the A2dpServiceListener. get() resolves every provider and delegates to the static
 * newBluetoothA2dpReceiver, which calls the package-private receiver constructor. Because that
 * constructor calls getProfileProxy, each receiver created here starts a new A2DP profile proxy
 * request.
 */
package com.amazon.tv.devicecontrol.receivers;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

import com.amazon.tv.devicecontrol.managers.ActivityManager;
import com.amazon.tv.devicecontrol.persitence.PreferencesStorage;
import com.amazon.tv.devicecontrol.remoteblaster.RemoteBlasterSync;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BluetoothA2dpReceiver_Factory implements Factory<BluetoothA2dpReceiver> {
  private final Provider<ActivityManager> activityManagerProvider;

  private final Provider<PreferencesStorage> preferencesStorageProvider;

  private final Provider<RemoteBlasterSync> remoteBlasterSyncProvider;

  private final Provider<BluetoothAdapter> bluetoothAdapterProvider;

  private final Provider<BluetoothA2dpReceiver.A2dpServiceListener> a2dpServiceListenerProvider;

  private final Provider<Context> contextProvider;

  /**
   * Stores the six providers without resolving any; the listener provider is typically backed by
   * BluetoothA2dpReceiver_A2dpServiceListener_Factory.
   */
  public BluetoothA2dpReceiver_Factory(Provider<ActivityManager> activityManagerProvider, Provider<PreferencesStorage> preferencesStorageProvider, Provider<RemoteBlasterSync> remoteBlasterSyncProvider, Provider<BluetoothAdapter> bluetoothAdapterProvider, Provider<BluetoothA2dpReceiver.A2dpServiceListener> a2dpServiceListenerProvider, Provider<Context> contextProvider) {
    this.activityManagerProvider = activityManagerProvider;
    this.preferencesStorageProvider = preferencesStorageProvider;
    this.remoteBlasterSyncProvider = remoteBlasterSyncProvider;
    this.bluetoothAdapterProvider = bluetoothAdapterProvider;
    this.a2dpServiceListenerProvider = a2dpServiceListenerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public BluetoothA2dpReceiver get() {
    // Every call creates a new receiver and therefore registers the listener for another proxy
    // connection. Callers that need one registration should call get() only once or scope the
    // binding.
    return newBluetoothA2dpReceiver(activityManagerProvider.get(), preferencesStorageProvider.get(), remoteBlasterSyncProvider.get(), bluetoothAdapterProvider.get(), a2dpServiceListenerProvider.get(), contextProvider.get());
  }

  /**
   * Static entry point returning the factory through the Factory interface.
   */
  public static Factory<BluetoothA2dpReceiver> create(Provider<ActivityManager> activityManagerProvider, Provider<PreferencesStorage> preferencesStorageProvider, Provider<RemoteBlasterSync> remoteBlasterSyncProvider, Provider<BluetoothAdapter> bluetoothAdapterProvider, Provider<BluetoothA2dpReceiver.A2dpServiceListener> a2dpServiceListenerProvider, Provider<Context> contextProvider) {
    return new BluetoothA2dpReceiver_Factory(activityManagerProvider, preferencesStorageProvider, remoteBlasterSyncProvider, bluetoothAdapterProvider, a2dpServiceListenerProvider, contextProvider);
  }

  /**
   * The context is used only by the constructor's getProfileProxy call and is not kept by the
   * receiver.
   */
  public static BluetoothA2dpReceiver newBluetoothA2dpReceiver(ActivityManager activityManager, PreferencesStorage preferencesStorage, RemoteBlasterSync remoteBlasterSync, BluetoothAdapter bluetoothAdapter, BluetoothA2dpReceiver.A2dpServiceListener a2dpServiceListener, Context context) {
    return new BluetoothA2dpReceiver(activityManager, preferencesStorage, remoteBlasterSync, bluetoothAdapter, a2dpServiceListener, context);
  }
}
