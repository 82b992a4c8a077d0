/*
 * Builds a RemoteKeyPressHandler for Dagger by pulling six dependencies from their Providers and
 * passing them to RemoteModule.provideKeyPressHandler each time get() is called. One of them is a
 * RemoteKeyRelayedBlastRegistry, the same type that the RemoteBlasterSync factory in this package
 * consumes. Which registry instance each of them receives depends on how that binding is scoped.
 * No result is cached here, so the module method runs again on every get().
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

public final class RemoteModule_ProvideKeyPressHandlerFactory implements Factory<RemoteKeyPressHandler> {
   private final RemoteModule module;
   private final Provider<ActivityManager> activityManagerProvider;
   private final Provider<ActivateExecutionRequestSync> activateExecutionRequestSyncProvider;
   private final Provider<DeviceControlHandler> deviceControlHandlerProvider;
   private final Provider<RemoteKeyRelayedBlastRegistry> remoteKeyRelayedBlastRegistryProvider;
   private final Provider<PreferencesStorage> preferencesStorageProvider;
   private final Provider<EventBusWrapper> busProvider;

   /**
    * Parameters follow the argument order of provideKeyPressHandler and of create()'s provider
    * through provider5, not the field declaration order. Each provider is stored unchanged.
    */
   public RemoteModule_ProvideKeyPressHandlerFactory(RemoteModule module, Provider<ActivityManager> activityManagerProvider, Provider<RemoteKeyRelayedBlastRegistry> remoteKeyRelayedBlastRegistryProvider, Provider<EventBusWrapper> busProvider, Provider<ActivateExecutionRequestSync> activateExecutionRequestSyncProvider, Provider<DeviceControlHandler> deviceControlHandlerProvider, Provider<PreferencesStorage> preferencesStorageProvider) {
      this.module = module;
      this.activityManagerProvider = activityManagerProvider;
      this.remoteKeyRelayedBlastRegistryProvider = remoteKeyRelayedBlastRegistryProvider;
      this.busProvider = busProvider;
      this.deviceControlHandlerProvider = deviceControlHandlerProvider;
      this.preferencesStorageProvider = preferencesStorageProvider;
      this.activateExecutionRequestSyncProvider = activateExecutionRequestSyncProvider;
   }

   @Override
   public RemoteKeyPressHandler get() {
      // Providers are read in argument order: activity manager, relayed-blast registry, event bus,
      // activation sync, device control handler, then preferences. A null from the module triggers
      // a NullPointerException with the quoted message.
      return Preconditions.checkNotNull(this.module.provideKeyPressHandler(this.activityManagerProvider.get(), this.remoteKeyRelayedBlastRegistryProvider.get(), this.busProvider.get(), this.activateExecutionRequestSyncProvider.get(), this.deviceControlHandlerProvider.get(), this.preferencesStorageProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
   }

   /**
    * provider is the ActivityManager, provider1 the registry, provider2 the EventBusWrapper,
    * provider3 the ActivateExecutionRequestSync, provider4 the DeviceControlHandler and provider5
    * the PreferencesStorage. All are passed straight to the constructor.
    */
   public static Factory<RemoteKeyPressHandler> create(RemoteModule module, Provider<ActivityManager> provider, Provider<RemoteKeyRelayedBlastRegistry> provider1, Provider<EventBusWrapper> provider2, Provider<ActivateExecutionRequestSync> provider3, Provider<DeviceControlHandler> provider4, Provider<PreferencesStorage> provider5) {
      return new RemoteModule_ProvideKeyPressHandlerFactory(module, provider, provider1, provider2, provider3, provider4, provider5);
   }
}
