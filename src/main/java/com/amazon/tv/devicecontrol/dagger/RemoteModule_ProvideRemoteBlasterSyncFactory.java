/*
 * Supplies a RemoteBlasterSync by resolving seventeen dependencies and passing them in a fixed
 * order to RemoteModule.provideRemoteBlasterSync. The constructor and create only store the module
 * and the providers, so nothing is resolved until get() runs. Each get() asks every provider again
 * and calls the module method anew. Any sharing of instances between calls therefore comes from
 * how those providers or the module method are set up, not from this class. The module result is
 * checked for null before it is returned.
 */
package com.amazon.tv.devicecontrol.dagger;

import android.content.Context;

import com.amazon.tv.devicecontrol.dualmode.util.CurrentTimeProvider;
import com.amazon.tv.devicecontrol.ir.ToggleBitRegister;
import com.amazon.tv.devicecontrol.managers.feedback.listener.OnboardingListener;
import com.amazon.tv.devicecontrol.metrics.tracker.IrTableSwitchCountAggregator;
import com.amazon.tv.devicecontrol.persitence.IrStorageContract;
import com.amazon.tv.devicecontrol.persitence.PreferencesStorage;
import com.amazon.tv.devicecontrol.remoteblaster.InstantBlastContextProvider;
import com.amazon.tv.devicecontrol.remoteblaster.RemoteBlasterSync;
import com.amazon.tv.devicecontrol.remoteblaster.keyinterceptor.RemoteKeyRelayedBlastRegistry;
import com.amazon.tv.devicecontrol.remoteblaster.payloadprovider.RemoteSyncPayloadProviderFactory;
import com.amazon.tv.devicecontrol.remoteblaster.remotestatus.RemoteStatusTracker;
import com.amazon.tv.devicecontrol.settings.GlobalSettings;
import com.amazon.tv.devicecontrol.singleremote.InputStateDetectionReliabilityTracker;
import com.amazon.tv.devicecontrol.util.FireTvDeviceFeaturesInfo;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;

import javax.inject.Provider;

public final class RemoteModule_ProvideRemoteBlasterSyncFactory implements Factory<RemoteBlasterSync> {
  /**
   * Module whose provideRemoteBlasterSync builds the result. It is kept for the factory's lifetime
   * and called once per get().
   */
  private final RemoteModule module;

  private final Provider<Context> contextProvider;

  /**
   * Supplies the relayed-blast registry passed second to the module. The same type is also
   * requested by the key press handler factory in this package.
   */
  private final Provider<RemoteKeyRelayedBlastRegistry> remoteKeyRelayedBlastRegistryProvider;

  private final Provider<PreferencesStorage> preferencesStorageProvider;

  private final Provider<ToggleBitRegister> toggleBitRegisterProvider;

  /**
   * The name has no Provider suffix, but this is a Provider of InstantBlastContextProvider. Like
   * the other providers, it is resolved on each get().
   */
  private final Provider<InstantBlastContextProvider> instantBlastContextProvider;

  private final Provider<IrStorageContract> irStorageContractProvider;

  /**
   * Scheduled executor passed seventh to the module. It is resolved on its own, separately from
   * remoteBlasterSyncExecutorProvider.
   */
  private final Provider<ScheduledExecutorService> executorServiceProvider;

  private final Provider<RemoteStatusTracker> remoteStatusTrackerProvider;

  private final Provider<IMetricsReporter> metricsReporterProvider;

  private final Provider<GlobalSettings> globalSettingsProvider;

  /**
   * Plain ExecutorService passed eleventh. It is a different binding from the scheduled executor
   * above, so the module receives two independently resolved executors.
   */
  private final Provider<ExecutorService> remoteBlasterSyncExecutorProvider;

  private final Provider<OnboardingListener> onboardingListenerProvider;

  private final Provider<RemoteSyncPayloadProviderFactory> remoteSyncPayloadProviderFactoryProvider;

  private final Provider<InputStateDetectionReliabilityTracker> inputStateDetectionReliabilityTrackerProvider;

  private final Provider<IrTableSwitchCountAggregator> irTableSwitchCountAggregatorProvider;

  /**
   * The name has no Provider suffix, but this holds a Provider of CurrentTimeProvider. It is
   * resolved once per get() and passed sixteenth.
   */
  private final Provider<CurrentTimeProvider> currentTimeProvider;

  private final Provider<FireTvDeviceFeaturesInfo> fireTvDeviceFeaturesInfoProvider;

  /**
   * Only assigns fields. Constructing the factory creates none of the seventeen dependencies, and
   * their providers are first called from get().
   */
  public RemoteModule_ProvideRemoteBlasterSyncFactory(RemoteModule module,
      Provider<Context> contextProvider,
      Provider<RemoteKeyRelayedBlastRegistry> remoteKeyRelayedBlastRegistryProvider,
      Provider<PreferencesStorage> preferencesStorageProvider,
      Provider<ToggleBitRegister> toggleBitRegisterProvider,
      Provider<InstantBlastContextProvider> instantBlastContextProvider,
      Provider<IrStorageContract> irStorageContractProvider,
      Provider<ScheduledExecutorService> executorServiceProvider,
      Provider<RemoteStatusTracker> remoteStatusTrackerProvider,
      Provider<IMetricsReporter> metricsReporterProvider,
      Provider<GlobalSettings> globalSettingsProvider,
      Provider<ExecutorService> remoteBlasterSyncExecutorProvider,
      Provider<OnboardingListener> onboardingListenerProvider,
      Provider<RemoteSyncPayloadProviderFactory> remoteSyncPayloadProviderFactoryProvider,
      Provider<InputStateDetectionReliabilityTracker> inputStateDetectionReliabilityTrackerProvider,
      Provider<IrTableSwitchCountAggregator> irTableSwitchCountAggregatorProvider,
      Provider<CurrentTimeProvider> currentTimeProvider,
      Provider<FireTvDeviceFeaturesInfo> fireTvDeviceFeaturesInfoProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.remoteKeyRelayedBlastRegistryProvider = remoteKeyRelayedBlastRegistryProvider;
    this.preferencesStorageProvider = preferencesStorageProvider;
    this.toggleBitRegisterProvider = toggleBitRegisterProvider;
    this.instantBlastContextProvider = instantBlastContextProvider;
    this.irStorageContractProvider = irStorageContractProvider;
    this.executorServiceProvider = executorServiceProvider;
    this.remoteStatusTrackerProvider = remoteStatusTrackerProvider;
    this.metricsReporterProvider = metricsReporterProvider;
    this.globalSettingsProvider = globalSettingsProvider;
    this.remoteBlasterSyncExecutorProvider = remoteBlasterSyncExecutorProvider;
    this.onboardingListenerProvider = onboardingListenerProvider;
    this.remoteSyncPayloadProviderFactoryProvider = remoteSyncPayloadProviderFactoryProvider;
    this.inputStateDetectionReliabilityTrackerProvider = inputStateDetectionReliabilityTrackerProvider;
    this.irTableSwitchCountAggregatorProvider = irTableSwitchCountAggregatorProvider;
    this.currentTimeProvider = currentTimeProvider;
    this.fireTvDeviceFeaturesInfoProvider = fireTvDeviceFeaturesInfoProvider;
  }

  @Override
  public RemoteBlasterSync get() {
    // Java evaluates arguments left to right, so the providers are asked in declaration order. An
    // exception from any of them stops the call before later providers are touched or the module
    // method runs. The positions here must stay in step with the module method's parameter order.
    RemoteBlasterSync provided = module.provideRemoteBlasterSync(contextProvider.get(), remoteKeyRelayedBlastRegistryProvider.get(), preferencesStorageProvider.get(), toggleBitRegisterProvider.get(), instantBlastContextProvider.get(), irStorageContractProvider.get(), executorServiceProvider.get(), remoteStatusTrackerProvider.get(), metricsReporterProvider.get(), globalSettingsProvider.get(), remoteBlasterSyncExecutorProvider.get(), onboardingListenerProvider.get(), remoteSyncPayloadProviderFactoryProvider.get(), inputStateDetectionReliabilityTrackerProvider.get(), irTableSwitchCountAggregatorProvider.get(), currentTimeProvider.get(), fireTvDeviceFeaturesInfoProvider.get());
    // Throws NullPointerException with this message when the module returns null, so a caller of
    // get() never receives null.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  /**
   * Static equivalent of the constructor. It takes the same seventeen providers in the same order
   * and returns the object typed as Factory, so callers depend only on get().
   */
  public static Factory<RemoteBlasterSync> create(RemoteModule module,
      Provider<Context> contextProvider,
      Provider<RemoteKeyRelayedBlastRegistry> remoteKeyRelayedBlastRegistryProvider,
      Provider<PreferencesStorage> preferencesStorageProvider,
      Provider<ToggleBitRegister> toggleBitRegisterProvider,
      Provider<InstantBlastContextProvider> instantBlastContextProvider,
      Provider<IrStorageContract> irStorageContractProvider,
      Provider<ScheduledExecutorService> executorServiceProvider,
      Provider<RemoteStatusTracker> remoteStatusTrackerProvider,
      Provider<IMetricsReporter> metricsReporterProvider,
      Provider<GlobalSettings> globalSettingsProvider,
      Provider<ExecutorService> remoteBlasterSyncExecutorProvider,
      Provider<OnboardingListener> onboardingListenerProvider,
      Provider<RemoteSyncPayloadProviderFactory> remoteSyncPayloadProviderFactoryProvider,
      Provider<InputStateDetectionReliabilityTracker> inputStateDetectionReliabilityTrackerProvider,
      Provider<IrTableSwitchCountAggregator> irTableSwitchCountAggregatorProvider,
      Provider<CurrentTimeProvider> currentTimeProvider,
      Provider<FireTvDeviceFeaturesInfo> fireTvDeviceFeaturesInfoProvider) {
    return new RemoteModule_ProvideRemoteBlasterSyncFactory(module, contextProvider, remoteKeyRelayedBlastRegistryProvider, preferencesStorageProvider, toggleBitRegisterProvider, instantBlastContextProvider, irStorageContractProvider, executorServiceProvider, remoteStatusTrackerProvider, metricsReporterProvider, globalSettingsProvider, remoteBlasterSyncExecutorProvider, onboardingListenerProvider, remoteSyncPayloadProviderFactoryProvider, inputStateDetectionReliabilityTrackerProvider, irTableSwitchCountAggregatorProvider, currentTimeProvider, fireTvDeviceFeaturesInfoProvider);
  }
}
