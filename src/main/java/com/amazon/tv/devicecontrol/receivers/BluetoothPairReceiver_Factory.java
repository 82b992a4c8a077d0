/*
 * Builds a new BluetoothPairReceiver on every get call and wraps each of the four providers in
 * DoubleCheck.lazy, so no dependency is resolved at build time. The first call on a given Lazy
 * inside the receiver resolves that dependency, and later calls return the same object. create
 * does the same job as the constructor.
 */
package com.amazon.tv.devicecontrol.receivers;

import com.amazon.tv.devicecontrol.connectivity.ConnectivityManagerApi;
import com.amazon.tv.devicecontrol.dart.RemoteBatteryLevelTracker;
import com.amazon.tv.devicecontrol.findmy.FindMyApi;
import com.amazon.tv.devicecontrol.remoteblaster.remotestatus.RemoteStatusTracker;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class BluetoothPairReceiver_Factory implements Factory<BluetoothPairReceiver> {
  private final Provider<RemoteStatusTracker> remoteStatusTrackerProvider;

  private final Provider<ConnectivityManagerApi> connectivityManagerApiProvider;

  private final Provider<FindMyApi> findMyApiProvider;

  private final Provider<RemoteBatteryLevelTracker> remoteBatteryLevelTrackerProvider;

  public BluetoothPairReceiver_Factory(
      Provider<RemoteStatusTracker> remoteStatusTrackerProvider,
      Provider<ConnectivityManagerApi> connectivityManagerApiProvider,
      Provider<FindMyApi> findMyApiProvider,
      Provider<RemoteBatteryLevelTracker> remoteBatteryLevelTrackerProvider) {
    // Providers are only stored here; none is called until a receiver actually uses the matching
    // Lazy.
    this.remoteStatusTrackerProvider = remoteStatusTrackerProvider;
    this.connectivityManagerApiProvider = connectivityManagerApiProvider;
    this.findMyApiProvider = findMyApiProvider;
    this.remoteBatteryLevelTrackerProvider = remoteBatteryLevelTrackerProvider;
  }

  @Override
  public BluetoothPairReceiver get() {
    // The argument order follows the receiver's constructor: remote status tracker, connectivity
    // API, find-my, then battery tracker. Each receiver gets its own Lazy wrappers, so two
    // receivers built here each resolve their dependencies once, within whatever scoping the
    // providers apply.
    return new BluetoothPairReceiver(
        DoubleCheck.lazy(remoteStatusTrackerProvider),
        DoubleCheck.lazy(connectivityManagerApiProvider),
        DoubleCheck.lazy(findMyApiProvider),
        DoubleCheck.lazy(remoteBatteryLevelTrackerProvider));
  }

  public static Factory<BluetoothPairReceiver> create(
      Provider<RemoteStatusTracker> remoteStatusTrackerProvider,
      Provider<ConnectivityManagerApi> connectivityManagerApiProvider,
      Provider<FindMyApi> findMyApiProvider,
      Provider<RemoteBatteryLevelTracker> remoteBatteryLevelTrackerProvider) {
    return new BluetoothPairReceiver_Factory(
        remoteStatusTrackerProvider,
        connectivityManagerApiProvider,
        findMyApiProvider,
        remoteBatteryLevelTrackerProvider);
  }
}
