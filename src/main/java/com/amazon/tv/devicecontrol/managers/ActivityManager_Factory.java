/*
 * Builds ActivityManager objects for a Dagger graph from twelve injected Provider handles. The
 * constructor and create both store the providers without calling them. Each get() call then takes
 * one value from every provider and passes them, in constructor order, to a new ActivityManager.
 * The factory itself holds no other state, so sharing of collaborators such as storage, event
 * buses or the device manager between ActivityManager instances is decided by the providers, not
 * here.
 */
package com.amazon.tv.devicecontrol.managers;

import com.amazon.tv.devicecontrol.activity.ActivityFactory;
import com.amazon.tv.devicecontrol.bus.EventBusWrapper;
import com.amazon.tv.devicecontrol.bus.ProviderFeedBus;
import com.amazon.tv.devicecontrol.dualmode.DualModeManager;
import com.amazon.tv.devicecontrol.managers.listener.ActivityChangeListener;
import com.amazon.tv.devicecontrol.persitence.ActivityStorage;
import com.amazon.tv.devicecontrol.persitence.PreferencesStorage;
import com.amazon.tv.devicecontrol.protocols.CecDirectExecutor;
import com.amazon.tv.devicecontrol.remoteblaster.RemoteBlasterSync;
import com.amazon.tv.devicecontrol.settings.GlobalSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * All twelve provider fields are final and assigned only in the constructor. None are
 * null-checked, so a missing binding surfaces as an exception from get(), not at construction.
 */
public final class ActivityManager_Factory implements Factory<ActivityManager> {
  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<ActivityStorage> activityStorageProvider;

  private final Provider<PreferencesStorage> preferencesStorageProvider;

  private final Provider<DualModeManager> dualModeManagerProvider;

  /**
   * Supplies the EventBusWrapper passed as the fifth ActivityManager argument, kept separate from
   * the ProviderFeedBus supplied by the next field.
   */
  private final Provider<EventBusWrapper> internalEventBusProvider;

  private final Provider<ProviderFeedBus> providerFeedBusProvider;

  /**
   * Supplies the GlobalSettings instance that becomes the seventh ActivityManager argument.
   */
  private final Provider<GlobalSettings> settingsProvider;

  private final Provider<CecDirectExecutor> cecDirectExecutorProvider;

  private final Provider<RemoteBlasterSync> remoteBlasterSyncProvider;

  private final Provider<ActivityChangeListener> activityChangeListenerProvider;

  private final Provider<ActivityFactory> activityFactoryProvider;

  private final Provider<InputPreferencesAdapter> inputPreferencesAdapterProvider;

  /**
   * Parameter order mirrors the ActivityManager constructor so that get() can forward values
   * position by position. The types are all distinct, so a swapped pair would not compile.
   */
  public ActivityManager_Factory(Provider<DeviceManager> deviceManagerProvider,
      Provider<ActivityStorage> activityStorageProvider,
      Provider<PreferencesStorage> preferencesStorageProvider,
      Provider<DualModeManager> dualModeManagerProvider,
      Provider<EventBusWrapper> internalEventBusProvider,
      Provider<ProviderFeedBus> providerFeedBusProvider,
      Provider<GlobalSettings> settingsProvider,
      Provider<CecDirectExecutor> cecDirectExecutorProvider,
      Provider<RemoteBlasterSync> remoteBlasterSyncProvider,
      Provider<ActivityChangeListener> activityChangeListenerProvider,
      Provider<ActivityFactory> activityFactoryProvider,
      Provider<InputPreferencesAdapter> inputPreferencesAdapterProvider) {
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
    this.inputPreferencesAdapterProvider = inputPreferencesAdapterProvider;
  }

  @Override
  public ActivityManager get() {
    // A fresh ActivityManager is created on every call. Providers are invoked once each, left to
    // right, so any work a provider does lazily happens in this order: device manager first, input
    // preferences adapter last.
    return new ActivityManager(deviceManagerProvider.get(), activityStorageProvider.get(), preferencesStorageProvider.get(), dualModeManagerProvider.get(), internalEventBusProvider.get(), providerFeedBusProvider.get(), settingsProvider.get(), cecDirectExecutorProvider.get(), remoteBlasterSyncProvider.get(), activityChangeListenerProvider.get(), activityFactoryProvider.get(), inputPreferencesAdapterProvider.get());
  }

  public static Factory<ActivityManager> create(Provider<DeviceManager> deviceManagerProvider,
      Provider<ActivityStorage> activityStorageProvider,
      Provider<PreferencesStorage> preferencesStorageProvider,
      Provider<DualModeManager> dualModeManagerProvider,
      Provider<EventBusWrapper> internalEventBusProvider,
      Provider<ProviderFeedBus> providerFeedBusProvider,
      Provider<GlobalSettings> settingsProvider,
      Provider<CecDirectExecutor> cecDirectExecutorProvider,
      Provider<RemoteBlasterSync> remoteBlasterSyncProvider,
      Provider<ActivityChangeListener> activityChangeListenerProvider,
      Provider<ActivityFactory> activityFactoryProvider,
      Provider<InputPreferencesAdapter> inputPreferencesAdapterProvider) {
    // Returns a new factory each time, since every factory is bound to the particular providers
    // passed in.
    return new ActivityManager_Factory(deviceManagerProvider, activityStorageProvider, preferencesStorageProvider, dualModeManagerProvider, internalEventBusProvider, providerFeedBusProvider, settingsProvider, cecDirectExecutorProvider, remoteBlasterSyncProvider, activityChangeListenerProvider, activityFactoryProvider, inputPreferencesAdapterProvider);
  }
}
