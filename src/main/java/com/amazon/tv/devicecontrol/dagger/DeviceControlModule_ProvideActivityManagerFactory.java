/*
 * Builds an ActivityManager on demand for dependency injection. The constructor or create() stores
 * fourteen providers, and each get() call pulls one value from every provider and hands them all
 * to the static DeviceControlModule.provideActivityManager. Nothing is resolved until get() runs,
 * and the class keeps no result between calls, so whether callers share one ActivityManager
 * depends on the providers and the module method, not on this class. A null result is rejected
 * with a NullPointerException before it reaches the caller.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.activity.ActivityFactory;
import com.amazon.tv.devicecontrol.bus.EventBusWrapper;
import com.amazon.tv.devicecontrol.bus.ProviderFeedBus;
import com.amazon.tv.devicecontrol.dualmode.DualModeManager;
import com.amazon.tv.devicecontrol.fos.InputPreferenceManager;
import com.amazon.tv.devicecontrol.managers.ActivityManager;
import com.amazon.tv.devicecontrol.managers.DeviceManager;
import com.amazon.tv.devicecontrol.managers.listener.ActivityChangeListener;
import com.amazon.tv.devicecontrol.persitence.ActivityStorage;
import com.amazon.tv.devicecontrol.persitence.PreferencesStorage;
import com.amazon.tv.devicecontrol.protocols.CecDirectExecutor;
import com.amazon.tv.devicecontrol.remoteblaster.RemoteBlasterSync;
import com.amazon.tv.devicecontrol.settings.GlobalSettings;
import com.amazon.tv.devicecontrol.util.FireTvDeviceFeaturesInfo;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * No DeviceControlModule instance is held because provideActivityManager is called statically; the
 * only state is the set of providers below.
 */
public final class DeviceControlModule_ProvideActivityManagerFactory implements Factory<ActivityManager> {
  /**
   * All fourteen provider fields are final and set once in the constructor, so a given factory
   * always draws each dependency from the same source.
   */
  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<ActivityStorage> activityStorageProvider;

  private final Provider<PreferencesStorage> preferencesStorageProvider;

  private final Provider<DualModeManager> dualModeManagerProvider;

  private final Provider<EventBusWrapper> internalEventBusProvider;

  private final Provider<ProviderFeedBus> providerFeedBusProvider;

  private final Provider<GlobalSettings> settingsProvider;

  private final Provider<CecDirectExecutor> cecDirectExecutorProvider;

  private final Provider<RemoteBlasterSync> remoteBlasterSyncProvider;

  private final Provider<ActivityChangeListener> activityChangeListenerProvider;

  private final Provider<ActivityFactory> activityFactoryProvider;

  private final Provider<InputPreferenceManager> inputPreferenceManagerProvider;

  private final Provider<IMetricsReporter> metricsReporterProvider;

  private final Provider<FireTvDeviceFeaturesInfo> featuresInfoProvider;

  /**
   * Only stores the providers and calls none of them, so building the factory cannot fail because
   * of a dependency; errors in building a dependency first show up in get().
   */
  public DeviceControlModule_ProvideActivityManagerFactory(
      Provider<DeviceManager> deviceManagerProvider,
      Provider<ActivityStorage> activityStorageProvider,
      Provider<PreferencesStorage> preferencesStorageProvider,
      Provider<DualModeManager> dualModeManagerProvider,
      Provider<EventBusWrapper> internalEventBusProvider,
      Provider<ProviderFeedBus> providerFeedBusProvider, Provider<GlobalSettings> settingsProvider,
      Provider<CecDirectExecutor> cecDirectExecutorProvider,
      Provider<RemoteBlasterSync> remoteBlasterSyncProvider,
      Provider<ActivityChangeListener> activityChangeListenerProvider,
      Provider<ActivityFactory> activityFactoryProvider,
      Provider<InputPreferenceManager> inputPreferenceManagerProvider,
      Provider<IMetricsReporter> metricsReporterProvider,
      Provider<FireTvDeviceFeaturesInfo> featuresInfoProvider) {
    this.deviceManagerProvider = deviceManagerProvider;
    this.activityStorageProvider = activityStorageProvider;
    this.preferencesStorageProvider = preferencesStorageProvider;
    this.dualModeManagerProvider = dualModeManagerProvider;
    this.internalEventBusProvider = internalEventBusProvider;
    this.providerFeedBusProvider = providerFeedBusProvider;
    this.settingsProvider = settingsProvider;
    this.cecDirectExecutorProvider = cecDirectExecutorProvider;
    this.remoteBlasterSyncProvider = remoteBlasterSyncProvider;
    this.activityChangeListenerProvider = activityChangeListenerProvider;
    this.activityFactoryProvider = activityFactoryProvider;
    this.inputPreferenceManagerProvider = inputPreferenceManagerProvider;
    this.metricsReporterProvider = metricsReporterProvider;
    this.featuresInfoProvider = featuresInfoProvider;
  }

  @Override
  public ActivityManager get() {
    // Java evaluates these arguments left to right, so the device manager is resolved first and
    // the features info last; if one provider throws, the providers after it are not called and
    // provideActivityManager never runs. Each call to get() asks every provider again.
    ActivityManager instance = DeviceControlModule.provideActivityManager(deviceManagerProvider.get(), activityStorageProvider.get(), preferencesStorageProvider.get(), dualModeManagerProvider.get(), internalEventBusProvider.get(), providerFeedBusProvider.get(), settingsProvider.get(), cecDirectExecutorProvider.get(), remoteBlasterSyncProvider.get(), activityChangeListenerProvider.get(), activityFactoryProvider.get(), inputPreferenceManagerProvider.get(), metricsReporterProvider.get(), featuresInfoProvider.get());
    // Preconditions.checkNotNull returns the instance unchanged when it is non-null and otherwise
    // throws a NullPointerException with this message, so a null ActivityManager never leaves this
    // method.
    return Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point taking the same fourteen providers in the same order as the constructor; it
   * only forwards them and returns the new factory typed as Factory<ActivityManager>.
   */
  public static Factory<ActivityManager> create(
      Provider<DeviceManager> deviceManagerProvider,
      Provider<ActivityStorage> activityStorageProvider,
      Provider<PreferencesStorage> preferencesStorageProvider,
      Provider<DualModeManager> dualModeManagerProvider,
      Provider<EventBusWrapper> internalEventBusProvider,
      Provider<ProviderFeedBus> providerFeedBusProvider, Provider<GlobalSettings> settingsProvider,
      Provider<CecDirectExecutor> cecDirectExecutorProvider,
      Provider<RemoteBlasterSync> remoteBlasterSyncProvider,
      Provider<ActivityChangeListener> activityChangeListenerProvider,
      Provider<ActivityFactory> activityFactoryProvider,
      Provider<InputPreferenceManager> inputPreferenceManagerProvider,
      Provider<IMetricsReporter> metricsReporterProvider,
      Provider<FireTvDeviceFeaturesInfo> featuresInfoProvider) {
    return new DeviceControlModule_ProvideActivityManagerFactory(deviceManagerProvider, activityStorageProvider, preferencesStorageProvider, dualModeManagerProvider, internalEventBusProvider, providerFeedBusProvider, settingsProvider, cecDirectExecutorProvider, remoteBlasterSyncProvider, activityChangeListenerProvider, activityFactoryProvider, inputPreferenceManagerProvider, metricsReporterProvider, featuresInfoProvider);
  }
}
