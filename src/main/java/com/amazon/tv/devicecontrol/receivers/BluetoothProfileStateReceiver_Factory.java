/*
 * Creates BluetoothProfileStateReceiver objects for Dagger from seven Providers, one per
 * constructor argument. create wraps the providers in a new factory. get then asks every provider
 * for a value on each call and passes the results to the receiver constructor in a fixed order, so
 * the argument order here must match that constructor. newBluetoothProfileStateReceiver builds a
 * receiver from values the caller already holds and skips the providers. The provider fields are
 * final and set once, so one factory can serve any number of get calls.
 */
package com.amazon.tv.devicecontrol.receivers;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

import com.amazon.tv.devicecontrol.managers.ActivityManager;
import com.amazon.tv.devicecontrol.persitence.PreferencesStorage;
import com.amazon.tv.devicecontrol.remoteblaster.RemoteBlasterSync;
import com.amazon.tv.devicecontrol.remoteblaster.remotestatus.RemoteStatusTracker;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BluetoothProfileStateReceiver_Factory implements Factory<BluetoothProfileStateReceiver> {
  /**
   * Each provider field is read only inside get; nothing is resolved when the factory itself is
   * built.
   */
  private final Provider<ActivityManager> activityManagerProvider;

  private final Provider<PreferencesStorage> preferencesStorageProvider;

  private final Provider<RemoteBlasterSync> remoteBlasterSyncProvider;

  private final Provider<RemoteStatusTracker> remoteStatusTrackerProvider;

  private final Provider<BluetoothAdapter> bluetoothAdapterProvider;

  private final Provider<IMetricsReporter> metricsReporterProvider;

  private final Provider<Context> contextProvider;

  public BluetoothProfileStateReceiver_Factory(
      Provider<ActivityManager> activityManagerProvider,
      Provider<PreferencesStorage> preferencesStorageProvider,
      Provider<RemoteBlasterSync> remoteBlasterSyncProvider,
      Provider<RemoteStatusTracker> remoteStatusTrackerProvider,
      Provider<BluetoothAdapter> bluetoothAdapterProvider,
      Provider<IMetricsReporter> metricsReporterProvider,
      Provider<Context> contextProvider) {
    this.activityManagerProvider = activityManagerProvider;
    this.preferencesStorageProvider = preferencesStorageProvider;
    this.remoteBlasterSyncProvider = remoteBlasterSyncProvider;
    this.remoteStatusTrackerProvider = remoteStatusTrackerProvider;
    this.bluetoothAdapterProvider = bluetoothAdapterProvider;
    this.metricsReporterProvider = metricsReporterProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public BluetoothProfileStateReceiver get() {
    return new BluetoothProfileStateReceiver(
        activityManagerProvider.get(),
        preferencesStorageProvider.get(),
        remoteBlasterSyncProvider.get(),
        remoteStatusTrackerProvider.get(),
        bluetoothAdapterProvider.get(),
        metricsReporterProvider.get(),
        contextProvider.get());
  }

  /**
   * Static entry point that builds the factory; it only stores the providers and resolves none of
   * them.
   */
  public static Factory<BluetoothProfileStateReceiver> create(
      Provider<ActivityManager> activityManagerProvider,
      Provider<PreferencesStorage> preferencesStorageProvider,
      Provider<RemoteBlasterSync> remoteBlasterSyncProvider,
      Provider<RemoteStatusTracker> remoteStatusTrackerProvider,
      Provider<BluetoothAdapter> bluetoothAdapterProvider,
      Provider<IMetricsReporter> metricsReporterProvider,
      Provider<Context> contextProvider) {
    return new BluetoothProfileStateReceiver_Factory(
        activityManagerProvider,
        preferencesStorageProvider,
        remoteBlasterSyncProvider,
        remoteStatusTrackerProvider,
        bluetoothAdapterProvider,
        metricsReporterProvider,
        contextProvider);
  }

  /**
   * Bypasses the providers entirely, so a caller that already holds the dependencies gets a
   * receiver built with exactly those instances.
   */
  public static BluetoothProfileStateReceiver newBluetoothProfileStateReceiver(
      ActivityManager activityManager,
      PreferencesStorage preferencesStorage,
      RemoteBlasterSync remoteBlasterSync,
      RemoteStatusTracker remoteStatusTracker,
      BluetoothAdapter bluetoothAdapter,
      IMetricsReporter metricsReporter,
      Context context) {
    return new BluetoothProfileStateReceiver(
        activityManager,
        preferencesStorage,
        remoteBlasterSync,
        remoteStatusTracker,
        bluetoothAdapter,
        metricsReporter,
        context);
  }
}
