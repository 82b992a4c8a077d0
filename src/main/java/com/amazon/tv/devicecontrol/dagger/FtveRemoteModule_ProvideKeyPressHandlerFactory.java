/*
 * Dagger factory that produces the RemoteKeyPressHandler by pulling six dependencies from their
 * providers and passing them, in a fixed order, to FtveRemoteModule.provideKeyPressHandler. The
 * providers are captured once at construction, but the values are fetched only when get() runs and
 * are fetched again on every call, so the factory keeps no built objects. Because the module
 * method constructs a handler on each call, each get() yields a new FtveRemoteKeyPressHandler.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.api.DeviceControlHandler;
import com.amazon.tv.devicecontrol.bus.EventBusWrapper;
import com.amazon.tv.devicecontrol.ftvehandler.ActivateExecutionRequestSync;
import com.amazon.tv.devicecontrol.managers.ActivityManager;
import com.amazon.tv.devicecontrol.persitence.PreferencesStorage;
import com.amazon.tv.devicecontrol.remoteblaster.keyinterceptor.RemoteKeyPressHandler;
import com.amazon.tv.devicecontrol.remoteblaster.keyinterceptor.RemoteKeyRelayedBlastRegistry;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FtveRemoteModule_ProvideKeyPressHandlerFactory implements Factory<RemoteKeyPressHandler> {
  /**
   * Needed because provideKeyPressHandler is an instance method of the module.
   */
  private final FtveRemoteModule module;

  private final Provider<ActivityManager> activityManagerProvider;

  /**
   * Supplies the button registry; the module's own provideRemoteKeyInstantBlastRegistry builds a
   * new store per call, so whether the handler and the blaster sync share a registry depends on
   * how this provider is wired.
   */
  private final Provider<RemoteKeyRelayedBlastRegistry> remoteKeyRelayedBlastRegistryProvider;

  private final Provider<EventBusWrapper> busProvider;

  private final Provider<ActivateExecutionRequestSync> activateExecutionRequestSyncProvider;

  private final Provider<DeviceControlHandler> deviceControlHandlerProvider;

  private final Provider<PreferencesStorage> preferencesStorageProvider;

  public FtveRemoteModule_ProvideKeyPressHandlerFactory(FtveRemoteModule module,
      Provider<ActivityManager> activityManagerProvider,
      Provider<RemoteKeyRelayedBlastRegistry> remoteKeyRelayedBlastRegistryProvider,
      Provider<EventBusWrapper> busProvider,
      Provider<ActivateExecutionRequestSync> activateExecutionRequestSyncProvider,
      Provider<DeviceControlHandler> deviceControlHandlerProvider,
      Provider<PreferencesStorage> preferencesStorageProvider) {
    this.module = module;
    this.activityManagerProvider = activityManagerProvider;
    this.remoteKeyRelayedBlastRegistryProvider = remoteKeyRelayedBlastRegistryProvider;
    this.busProvider = busProvider;
    this.activateExecutionRequestSyncProvider = activateExecutionRequestSyncProvider;
    this.deviceControlHandlerProvider = deviceControlHandlerProvider;
    this.preferencesStorageProvider = preferencesStorageProvider;
  }

  @Override
  public RemoteKeyPressHandler get() {
    // Java evaluates the arguments left to right, so the providers are called from the activity
    // manager through to the preferences storage before the module method runs; a null result
    // throws NullPointerException with the message shown.
    return Preconditions.checkNotNull(
        module.provideKeyPressHandler(activityManagerProvider.get(), remoteKeyRelayedBlastRegistryProvider.get(), busProvider.get(), activateExecutionRequestSyncProvider.get(), deviceControlHandlerProvider.get(), preferencesStorageProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as calling the constructor, but the result is typed as Factory.
   */
  public static Factory<RemoteKeyPressHandler> create(FtveRemoteModule module,
      Provider<ActivityManager> activityManagerProvider,
      Provider<RemoteKeyRelayedBlastRegistry> remoteKeyRelayedBlastRegistryProvider,
      Provider<EventBusWrapper> busProvider,
      Provider<ActivateExecutionRequestSync> activateExecutionRequestSyncProvider,
      Provider<DeviceControlHandler> deviceControlHandlerProvider,
      Provider<PreferencesStorage> preferencesStorageProvider) {
    return new FtveRemoteModule_ProvideKeyPressHandlerFactory(module, activityManagerProvider, remoteKeyRelayedBlastRegistryProvider, busProvider, activateExecutionRequestSyncProvider, deviceControlHandlerProvider, preferencesStorageProvider);
  }
}
