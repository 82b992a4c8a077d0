/*
 * Reconciles the REMOTE devices stored in DeviceManager with the ringable remotes that a
 * ConnectivityManager reports as paired. Each operation creates a fresh ConnectivityManager,
 * blocks up to two minutes for its connect callback, uses it only if connected, then cleans it up.
 * checkConnectedRemotes runs that work on the given executor and turns differences into pair or
 * unpair events. Those events go to every listener in a copy-on-write list that registration and
 * dispatch share.
 */
package com.amazon.tv.devicecontrol.connectivity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;

import com.amazon.connectivitymanager.ConnectivityManager;
import com.amazon.connectivitymanager.RemoteDevice;
import com.amazon.tv.devicecontrol.commons.ConfigurationContract;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.connectivity.converter.RemoteDeviceConverter;
import com.amazon.tv.devicecontrol.device.Device;
import com.amazon.tv.devicecontrol.device.impl.Remote;
import com.amazon.tv.devicecontrol.managers.DeviceManager;
import com.amazon.tv.devicecontrol.metrics.Metrics;
import com.amazon.tv.devicecontrol.remotepair.PairingState;
import com.amazon.tv.devicecontrol.remotepair.RemoteDevicePairListener;
import com.amazon.tv.devicecontrol.util.ListUtils;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.devicecontrol.util.Optional;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * {@link ConnectivityManagerApi} implementation backed by {@link ConnectivityManager}.
 */
public class ConnectivityManagerWrapper implements ConnectivityManagerApi {

  private static final String TAG = "ConnectivityManagerWrapper";
  /**
   * The longest connectToServiceSync waits for the connect callback; after a timeout the manager
   * is returned anyway.
   */
  private static final int CONNECT_WAIT_TIME_MINUTES = 2;

  /**
   * Six retries of 30 seconds each give the adapter up to about three minutes to become enabled.
   */
  private static final int BT_ADAPTER_STATE_POLLING_RETRY_MAX_ATTEMPTS = 6;
  private static final int BT_ADAPTER_STATE_POLLING_RETRY_DELAY_MS = 30000;

  private final Context context;
  private final DeviceManager deviceManager;
  private final ExecutorService ringableRemoteSyncExecutor;
  /**
   * Copy-on-write lets event dispatch iterate while other threads register or clear listeners,
   * without a ConcurrentModificationException.
   */
  private final List<RemoteDevicePairListener> remoteDevicePairListeners =
      new CopyOnWriteArrayList<>();
  private final BluetoothManager btManager;

  private final IMetricsReporter metricsReporter;

  public ConnectivityManagerWrapper(
      Context context,
      DeviceManager deviceManager,
      ExecutorService ringableRemoteSyncExecutor,
      BluetoothManager btManager,
      IMetricsReporter metricsReporter) {

    this.deviceManager = deviceManager;
    this.ringableRemoteSyncExecutor = ringableRemoteSyncExecutor;
    this.context = context;
    this.btManager = btManager;
    this.metricsReporter = metricsReporter;
  }

  @Override
  public void checkConnectedRemotes() {
    // Runs on the executor so the caller is not blocked by the connect wait or by adapter polling.
    ringableRemoteSyncExecutor.execute(
        () -> {
          ConnectivityManager connectivityManager = connectToServiceSync();

          if (connectivityManager.isServiceConnected()) {
            try {
              syncRemotes(connectivityManager);
            } catch (Exception e) {
              Logger.wtf(TAG, e.getMessage(), e);
            }
          } else {
            metricsReporter.recordCounterMetric(Metrics.FosConnectivity.SERVICE_NOT_CONNECTED);
            Logger.w(TAG, "Service is not connected");
          }

          Logger.i(TAG, "Cleanup ConnectivityManager");
          connectivityManager.cleanup();
        });
  }

  protected ConnectivityManager connectToServiceSync() {
    // A count of one: the connect callback releases the wait the first time it fires, whether the
    // connection succeeded or failed.
    CountDownLatch latch = new CountDownLatch(1);
    ConnectivityManager connectivityManager = getNewConnectivityManager(latch);

    try {
      if (!latch.await(CONNECT_WAIT_TIME_MINUTES, TimeUnit.MINUTES)) {
        Logger.w(TAG, "latch timed out");
        metricsReporter.recordCounterMetric(Metrics.FosConnectivity.CONNECTING_TIMEOUT);
      }
    } catch (InterruptedException e) {
      // Restores the interrupt flag cleared by await so later code on this thread can still see
      // it.
      Thread.currentThread().interrupt();
      metricsReporter.recordCounterMetric(Metrics.FosConnectivity.CONNECTING_INTERRUPTED);
      Logger.e(TAG, e.getMessage(), e);
    }
    // The returned manager may not be connected, so every caller checks isServiceConnected before
    // using it.
    return connectivityManager;
  }

  /**
   * A replacement for this method must count the latch down, or the caller waits the full two
   * minutes.
   */
  protected ConnectivityManager getNewConnectivityManager(CountDownLatch latch) {
    return new ConnectivityManager(
        context,
        isServiceConnected -> {
          latch.countDown();

          if (isServiceConnected) {
            metricsReporter.recordCounterMetric(Metrics.FosConnectivity.CONNECTING_SUCCESS);
            Logger.i(TAG, "ConnectivityManager connected internally to a service");
          } else {
            metricsReporter.recordCounterMetric(Metrics.FosConnectivity.CONNECTING_FAILED);
            Logger.w(TAG, "ConnectivityManager didn't connect internally to a service");
          }
        });
  }

  @Override
  public synchronized void registerRemoteDevicePairListener(RemoteDevicePairListener listener) {
    Logger.i(TAG, "Register RemoteDevicePairListener: " + listener);

    if (remoteDevicePairListeners.contains(listener)) {
      Logger.i(TAG, "Listener is already registered, skip double registration");
      metricsReporter.recordCounterMetric(Metrics.FosConnectivity.DUPLICATE_LISTENER);
    } else {
      remoteDevicePairListeners.add(listener);
    }
  }

  @Override
  public void unregisterAllRemoteDevicePairListeners() {
    Logger.i(TAG, "Unregister all RemoteDevicePairListeners");
    remoteDevicePairListeners.clear();
  }

  /**
   * A paired ringable remote with no stored id produces a PAIRED event, and a stored id with no
   * paired match produces an UNPAIRED event. For example, stored {A, B} and paired {B, C} send
   * PAIRED for C and UNPAIRED for A.
   */
  void syncRemotes(ConnectivityManager connectivityManager) throws InterruptedException {
    List<Device> fosRemotes = deviceManager.getDeviceByType(Definitions.DeviceType.REMOTE);

    Set<String> fosRemotesIds = new HashSet<>();

    for (Device device : fosRemotes) {
      fosRemotesIds.add(device.getConfiguration().getId());
    }

    List<ConfigurationContract.DeviceConfiguration> btRemotes =
        fetchRingableRemotes(connectivityManager);

    for (ConfigurationContract.DeviceConfiguration btRemote : btRemotes) {
      if (!fosRemotesIds.contains(btRemote.getId())) {
        Logger.i(TAG, "Adding remote to database: " + btRemote.getId());
        onDevicePairStateChanged(btRemote, PairingState.PAIRED);
      } else {
        // Removing the match keeps B out of the unpair pass. A paired id listed twice finds its
        // entry already gone and is sent PAIRED the second time.
        fosRemotesIds.remove(btRemote.getId());
      }
    }

    for (String key : fosRemotesIds) {
      Logger.i(TAG, "Removing remote with id: " + fosRemotesIds);
      // Looked up again because only ids were kept, and the unpair event needs the stored
      // configuration.
      Device remoteToRemove = deviceManager.getDeviceById(key);

      // Only a Remote is unpaired; anything else, including a null lookup result, is counted and
      // logged instead.
      if (remoteToRemove instanceof Remote) {
        onDevicePairStateChanged(remoteToRemove.getConfiguration(), PairingState.UNPAIRED);
      } else {
        metricsReporter.recordCounterMetric(Metrics.FosConnectivity.WRONG_TYPE_FOR_UNPAIRED_REMOTE);
        Logger.wtf(TAG, "Wrong type for unpaired remote: " + fosRemotesIds);
      }
    }
  }

  List<ConfigurationContract.DeviceConfiguration> fetchRingableRemotes(
      ConnectivityManager connectivityManager) throws InterruptedException {
    List<ConfigurationContract.DeviceConfiguration> ringableRemotes = new ArrayList<>();
    List<RemoteDevice> allRemotes = new ArrayList<>();

    // If the adapter never becomes enabled, the list stays empty, and syncRemotes then unpairs
    // every stored remote.
    if (isBtAdapterInitialized()) {
      Logger.i(TAG, "BT adapter is initialised, getting paired devices");
      // Scanning internal connectivity data for all previously paired remotes
      short orderBy = 0;
      allRemotes = connectivityManager.getPairedDeviceList(orderBy, null);
    }

    for (RemoteDevice remote : allRemotes) {
      if (ConnectivityHelper.isRingableRemote(remote)) {
        ringableRemotes.add(RemoteDeviceConverter.toRemote(remote));
      }
    }

    Logger.i(TAG, "Number of fetched remotes: " + ringableRemotes.size());

    return ringableRemotes;
  }

  /**
   * Returns whether the BT adapter is enabled. If the adapter exists but is not enabled yet, its
   * state is polled periodically until it is enabled or the retries run out.
   */
  private boolean isBtAdapterInitialized() throws InterruptedException {
    boolean btAdapterInitialized;
    BluetoothAdapter btAdapter = btManager.getAdapter();

    if (btAdapter == null) {
      Logger.wtf(
          TAG, "Failed to get BluetoothAdapter from BluetoothManager, cannot poll for its state");
      btAdapterInitialized = false;
    } else if (btAdapter.isEnabled()) {
      btAdapterInitialized = true;
    } else {
      btAdapterInitialized = retryPollingBtAdapterState(btAdapter);
    }

    return btAdapterInitialized;
  }

  /**
   * Polls periodically the state of the local variable btAdapter until it is enabled.
   *
   * @return true, if btAdapter is enabled within timeout, false otherwise
   */
  private boolean retryPollingBtAdapterState(BluetoothAdapter btAdapter) throws InterruptedException {
    int retryCount = 0;

    // retryCount is incremented inside the log message below, so removing that log line would stop
    // this loop from ending. Each pass sleeps and then checks, so the last check comes after about
    // 180 seconds.
    while ((retryCount < BT_ADAPTER_STATE_POLLING_RETRY_MAX_ATTEMPTS)) {
      Logger.i(TAG, "BT adapter is not initialised");

      // An interrupt here throws out through syncRemotes, where checkConnectedRemotes catches and
      // logs it.
      Thread.sleep(getBtAdapterStatePollingRetryDelayMs());

      Logger.i(TAG, "Polling BT adapter state again after " + getBtAdapterStatePollingRetryDelayMs() + "milliseconds, retry: " + ++retryCount);
      if (btAdapter.isEnabled()) {
        return true;
      }
    }

    Logger.i(TAG, "BT adapter is not initialised after polling the state, all retries exhausted");

    return false;
  }

  /**
   * Read on every pass, so an override changes both the sleep and the logged delay.
   */
  int getBtAdapterStatePollingRetryDelayMs() {
    return BT_ADAPTER_STATE_POLLING_RETRY_DELAY_MS;
  }

  void onDevicePairStateChanged(
      ConfigurationContract.DeviceConfiguration configuration, PairingState pairingState) {
    // Each listener gets the event plus its own counter increment, so N listeners record N counts.
    // Pairing states other than PAIRED and UNPAIRED are ignored.
    if (PairingState.PAIRED.equals(pairingState)) {
      for (RemoteDevicePairListener listener : remoteDevicePairListeners) {
        metricsReporter.recordCounterMetric(Metrics.FosConnectivity.REMOTE_PAIRED);
        listener.onPairEvent(configuration);
      }
    } else if (PairingState.UNPAIRED.equals(pairingState)) {
      for (RemoteDevicePairListener listener : remoteDevicePairListeners) {
        metricsReporter.recordCounterMetric(Metrics.FosConnectivity.REMOTE_UNPAIRED);
        listener.onUnPairEvent(configuration);
      }
    }
  }

  @Override
  public Optional<RemoteDevice> getDevice(String deviceId) {
    // Connects on the calling thread and may block it for up to two minutes.
    ConnectivityManager connectivityManager = connectToServiceSync();

    RemoteDevice remoteGetDevice = null;
    if (connectivityManager.isServiceConnected()) {
      remoteGetDevice = connectivityManager.getRemoteDevice(deviceId);
    }
    connectivityManager.cleanup();

    return Optional.ofNullable(remoteGetDevice);
  }

  @Override
  public boolean isConnected(String deviceId) {
    ConnectivityManager connectivityManager = connectToServiceSync();

    boolean connected = false;
    if (connectivityManager.isServiceConnected()) {
      short orderBy = 0;
      List<RemoteDevice> listConnectedDevices =
          connectivityManager.getConnectedDeviceList(orderBy, null);
      // The argument is compared with remote addresses in the predicate given to ListUtils.exits.
      connected = ListUtils.exits(listConnectedDevices,
          remoteDevice -> remoteDevice.getAddress().equals(deviceId));
    }
    connectivityManager.cleanup();

    return connected;
  }
}
