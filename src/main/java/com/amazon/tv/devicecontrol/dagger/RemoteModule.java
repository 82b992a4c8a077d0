/*
 * Builds the remote-control and IR pieces: a remote blaster sync object with its own status
 * receiver, a relayed-blast button store kept in shared preferences, a remote status tracker over
 * a data store, a remote configurator, and an active IR table calculator picked by a feature
 * check. Two methods only hand back the implementation they receive under its interface type. The
 * calculator method is the only one that decides anything; the rest compose constructors.
 */
package com.amazon.tv.devicecontrol.dagger;

import android.content.Context;

import com.amazon.tv.devicecontrol.dualmode.util.CurrentTimeProvider;
import com.amazon.tv.devicecontrol.ir.ToggleBitRegister;
import com.amazon.tv.devicecontrol.managers.DeviceManager;
import com.amazon.tv.devicecontrol.managers.feedback.listener.OnboardingListener;
import com.amazon.tv.devicecontrol.metrics.tracker.IrTableSwitchCountAggregator;
import com.amazon.tv.devicecontrol.persitence.DataStoreRepository;
import com.amazon.tv.devicecontrol.persitence.IrStorageContract;
import com.amazon.tv.devicecontrol.persitence.PreferencesStorage;
import com.amazon.tv.devicecontrol.receivers.RemoteBlasterStatusReceiver;
import com.amazon.tv.devicecontrol.remoteblaster.InstantBlastContextProvider;
import com.amazon.tv.devicecontrol.remoteblaster.RemoteBlasterSync;
import com.amazon.tv.devicecontrol.remoteblaster.keyinterceptor.RelayedBlastButtonsStore;
import com.amazon.tv.devicecontrol.remoteblaster.keyinterceptor.RemoteKeyRelayedBlastRegistry;
import com.amazon.tv.devicecontrol.remoteblaster.payloadprovider.RemoteSyncPayloadProviderFactory;
import com.amazon.tv.devicecontrol.remoteblaster.remotestatus.RemoteStatusTracker;
import com.amazon.tv.devicecontrol.remotepair.RemoteConfigurator;
import com.amazon.tv.devicecontrol.remotepair.RemoteDevicePairListener;
import com.amazon.tv.devicecontrol.remotepair.RemoteDevicePairListenerImpl;
import com.amazon.tv.devicecontrol.repository.datastore.DataStoreRepositoryImpl;
import com.amazon.tv.devicecontrol.repository.remotestatus.RemoteStatusRepositoryImpl;
import com.amazon.tv.devicecontrol.repository.remotestatus.RemoteStatusSerializer;
import com.amazon.tv.devicecontrol.repository.statedetectionreliability.StateDetectionReliabilityRepository;
import com.amazon.tv.devicecontrol.repository.statedetectionreliability.StateDetectionReliabilityRepositoryImpl;
import com.amazon.tv.devicecontrol.settings.GlobalSettings;
import com.amazon.tv.devicecontrol.singleremote.ActiveIrTableCalculator;
import com.amazon.tv.devicecontrol.singleremote.ActiveIrTableCalculatorImpl;
import com.amazon.tv.devicecontrol.singleremote.ActiveIrTableCalculatorNoOp;
import com.amazon.tv.devicecontrol.singleremote.InputStateDetectionReliabilityTracker;
import com.amazon.tv.devicecontrol.userdata.UserDataSyncJobScheduler;
import com.amazon.tv.devicecontrol.util.FireTvDeviceFeaturesInfo;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import dagger.Lazy;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;

public class RemoteModule {

  /**
   * Log tag for the feature-check messages in provideActiveIrTableCalculator.
   */
  private static final String TAG = "RemoteModule";


  /**
   * Forwards its seventeen parameters plus one RemoteBlasterStatusReceiver to RemoteBlasterSync.
   * The receiver is created inside rather than injected, so each call gets a receiver of its own.
   */
  public RemoteBlasterSync provideRemoteBlasterSync(
      Context context, RemoteKeyRelayedBlastRegistry remoteKeyRelayedBlastRegistry,
      PreferencesStorage preferencesStorage, ToggleBitRegister toggleBitRegister,
      InstantBlastContextProvider instantBlastContextProvider, IrStorageContract irStorage,
      ScheduledExecutorService scheduledExecutorService, RemoteStatusTracker remoteStatusTracker,
      IMetricsReporter metricsReporter, GlobalSettings globalSettings,
      ExecutorService blasterExecutorService, OnboardingListener onboardingListener,
      RemoteSyncPayloadProviderFactory remoteSyncPayloadProviderFactory,
      InputStateDetectionReliabilityTracker inputStateDetectionReliabilityTracker,
      IrTableSwitchCountAggregator irTableSwitchCountAggregator,
      CurrentTimeProvider currentTimeProvider,
      FireTvDeviceFeaturesInfo fireTvDeviceFeaturesInfo) {
    RemoteBlasterStatusReceiver statusReceiver = new RemoteBlasterStatusReceiver();
    // The receiver goes in as the fifth constructor argument, between toggleBitRegister and
    // instantBlastContextProvider. From that point on, the constructor's argument order is shifted
    // by one from this method's parameter order.
    return new RemoteBlasterSync(context, remoteKeyRelayedBlastRegistry, preferencesStorage,
        toggleBitRegister, statusReceiver, instantBlastContextProvider, irStorage,
        scheduledExecutorService, remoteStatusTracker, metricsReporter, globalSettings,
        blasterExecutorService, onboardingListener, remoteSyncPayloadProviderFactory,
        inputStateDetectionReliabilityTracker, irTableSwitchCountAggregator, currentTimeProvider,
        fireTvDeviceFeaturesInfo);
  }

  /**
   * Keeps the registry in the private shared-preferences file "instant_blast_buttons". Every call
   * names the same file, so all registries returned here read and write the same stored data.
   */
  public RemoteKeyRelayedBlastRegistry provideRemoteKeyInstantBlastRegistry(Context context) {
    return new RelayedBlastButtonsStore(context.getSharedPreferences("instant_blast_buttons",
        Context.MODE_PRIVATE));
  }

  /**
   * Composes three layers, each built anew per call: a DataStoreRepositoryImpl with a
   * RemoteStatusSerializer, a RemoteStatusRepositoryImpl over it, and a RemoteStatusTracker that
   * also gets the user data sync job scheduler.
   */
  public RemoteStatusTracker provideRemoteStatusTracker(Context context,
      UserDataSyncJobScheduler userDataSyncJobScheduler) {
    return new RemoteStatusTracker(
        new RemoteStatusRepositoryImpl(
            new DataStoreRepositoryImpl<>(context, new RemoteStatusSerializer())),
        userDataSyncJobScheduler);
  }

  public RemoteConfigurator remoteConfigurator(DeviceManager deviceManager,
      DataStoreRepository dataStoreRepository) {
    return new RemoteConfigurator(deviceManager, dataStoreRepository);
  }

  /**
   * Checks once, when this method runs, whether single remote is enabled, and returns the full
   * calculator if so and the no-op one otherwise. Since both arrive as Lazy, only the chosen one
   * is resolved here. A later change of the setting does not replace a calculator already
   * returned.
   */
  public ActiveIrTableCalculator provideActiveIrTableCalculator(
      StateDetectionReliabilityRepository stateDetectionRepository,
      Lazy<ActiveIrTableCalculatorNoOp> activeIrTableCalculatorNoOpLazy,
      Lazy<ActiveIrTableCalculatorImpl> activeIrTableCalculatorImplLazy) {
    if (stateDetectionRepository.isSingleRemoteEnabled()) {
      Logger.i(TAG, "Single remote feature is enabled");
      return activeIrTableCalculatorImplLazy.get();
    } else {
      Logger.i(TAG, "Single remote feature is NOT enabled");
      return activeIrTableCalculatorNoOpLazy.get();
    }
  }

  /**
   * Exposes the injected StateDetectionReliabilityRepositoryImpl under its interface type without
   * wrapping it.
   */
  public StateDetectionReliabilityRepository provideStateDetectionReliabilityRepository(
      StateDetectionReliabilityRepositoryImpl stateDetectionRepository) {
    return stateDetectionRepository;
  }

  /**
   * Same pattern: returns the received RemoteDevicePairListenerImpl as a RemoteDevicePairListener.
   */
  public RemoteDevicePairListener remoteDevicePairListenerImpl(
      RemoteDevicePairListenerImpl listener) {
    return listener;
  }

}
