/*
 * Builds a RemoteBlasterSync on demand for Dagger by handing
 * FtveRemoteModule.provideRemoteBlasterSync thirteen dependencies, each fetched from its own
 * Provider at the moment get() runs. The module and the providers are captured once, through
 * create() or the constructor, and are never reassigned. Nothing is cached in this class, so every
 * get() call invokes the module method again and asks each provider anew. Whether the same
 * instances come back depends on how those providers were bound.
 */
package com.amazon.tv.devicecontrol.dagger;

import android.content.Context;

import com.amazon.tv.devicecontrol.ir.ToggleBitRegister;
import com.amazon.tv.devicecontrol.managers.feedback.listener.OnboardingListener;
import com.amazon.tv.devicecontrol.persitence.IrStorageContract;
import com.amazon.tv.devicecontrol.persitence.PreferencesStorage;
import com.amazon.tv.devicecontrol.remoteblaster.InstantBlastContextProvider;
import com.amazon.tv.devicecontrol.remoteblaster.RemoteBlasterSync;
import com.amazon.tv.devicecontrol.remoteblaster.keyinterceptor.RemoteKeyRelayedBlastRegistry;
import com.amazon.tv.devicecontrol.remoteblaster.payloadprovider.RemoteSyncPayloadProviderFactory;
import com.amazon.tv.devicecontrol.remoteblaster.remotestatus.RemoteStatusTracker;
import com.amazon.tv.devicecontrol.settings.GlobalSettings;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;

import javax.inject.Provider;

public final class FtveRemoteModule_ProvideRemoteBlasterSyncFactory implements Factory<RemoteBlasterSync> {
   private final FtveRemoteModule module;
   private final Provider<Context> contextProvider;
   private final Provider<RemoteKeyRelayedBlastRegistry> remoteKeyRelayedBlastRegistryProvider;
   /**
    * This plain ExecutorService is kept apart from the ScheduledExecutorService held in
    * executorServiceProvider. get() passes the two in different argument positions of
    * provideRemoteBlasterSync: this one eleventh, the scheduled one seventh.
    */
   private final Provider<ExecutorService> remoteBlasterSyncExecutorProvider;
   private final Provider<OnboardingListener> onboardingListenerProvider;
   private final Provider<RemoteSyncPayloadProviderFactory> remoteSyncPayloadProviderFactoryProvider;
   private final Provider<PreferencesStorage> preferencesStorageProvider;
   private final Provider<ToggleBitRegister> toggleBitRegisterProvider;
   private final Provider<InstantBlastContextProvider> instantBlastContextProvider;
   private final Provider<IrStorageContract> irStorageContractProvider;
   private final Provider<ScheduledExecutorService> executorServiceProvider;
   private final Provider<RemoteStatusTracker> remoteStatusTrackerProvider;
   private final Provider<IMetricsReporter> metricsReporterProvider;
   private final Provider<GlobalSettings> globalSettingsProvider;

   /**
    * The parameter order here is not the field declaration order, and create() forwards its
    * arguments by position, so a caller must follow this order. GlobalSettings is the tenth
    * provider, followed by the ExecutorService, the OnboardingListener and the payload-provider
    * factory.
    */
   public FtveRemoteModule_ProvideRemoteBlasterSyncFactory(FtveRemoteModule module, Provider<Context> contextProvider, Provider<RemoteKeyRelayedBlastRegistry> remoteKeyRelayedBlastRegistryProvider, Provider<PreferencesStorage> preferencesStorageProvider, Provider<ToggleBitRegister> toggleBitRegisterProvider, Provider<InstantBlastContextProvider> instantBlastContextProvider, Provider<IrStorageContract> irStorageContractProvider, Provider<ScheduledExecutorService> executorServiceProvider, Provider<RemoteStatusTracker> remoteStatusTrackerProvider, Provider<IMetricsReporter> metricsReporterProvider, Provider<GlobalSettings> globalSettingsProvider, Provider<ExecutorService> remoteBlasterSyncExecutorProvider, Provider<OnboardingListener> onboardingListenerProvider, Provider<RemoteSyncPayloadProviderFactory> remoteSyncPayloadProviderFactoryProvider) {
      this.module = module;
      this.contextProvider = contextProvider;
      this.preferencesStorageProvider = preferencesStorageProvider;
      this.toggleBitRegisterProvider = toggleBitRegisterProvider;
      this.instantBlastContextProvider = instantBlastContextProvider;
      this.irStorageContractProvider = irStorageContractProvider;
      this.executorServiceProvider = executorServiceProvider;
      this.remoteStatusTrackerProvider = remoteStatusTrackerProvider;
      this.metricsReporterProvider = metricsReporterProvider;
      this.globalSettingsProvider = globalSettingsProvider;
      this.remoteKeyRelayedBlastRegistryProvider = remoteKeyRelayedBlastRegistryProvider;
      this.remoteBlasterSyncExecutorProvider = remoteBlasterSyncExecutorProvider;
      this.onboardingListenerProvider = onboardingListenerProvider;
      this.remoteSyncPayloadProviderFactoryProvider = remoteSyncPayloadProviderFactoryProvider;
   }

   @Override
   public RemoteBlasterSync get() {
      // Each provider is resolved in the order the module method takes its arguments, so any
      // provider whose get() has side effects runs in that sequence. If the module returns null,
      // Preconditions.checkNotNull throws a NullPointerException carrying the quoted message
      // instead of letting null reach the injection site.
      return Preconditions.checkNotNull(this.module.provideRemoteBlasterSync(this.contextProvider.get(), this.remoteKeyRelayedBlastRegistryProvider.get(), this.preferencesStorageProvider.get(), this.toggleBitRegisterProvider.get(), this.instantBlastContextProvider.get(), this.irStorageContractProvider.get(), this.executorServiceProvider.get(), this.remoteStatusTrackerProvider.get(), this.metricsReporterProvider.get(), this.globalSettingsProvider.get(), this.remoteBlasterSyncExecutorProvider.get(), this.onboardingListenerProvider.get(), this.remoteSyncPayloadProviderFactoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
   }

   /**
    * This static entry point only wraps its arguments in a new factory. provider through
    * provider12 map one-to-one onto the constructor parameters, so provider1 is the relayed-blast
    * registry, provider6 the scheduled executor and provider12 the payload-provider factory.
    */
   public static Factory<RemoteBlasterSync> create(FtveRemoteModule module, Provider<Context> provider, Provider<RemoteKeyRelayedBlastRegistry> provider1, Provider<PreferencesStorage> provider2, Provider<ToggleBitRegister> provider3, Provider<InstantBlastContextProvider> provider4, Provider<IrStorageContract> provider5, Provider<ScheduledExecutorService> provider6, Provider<RemoteStatusTracker> provider7, Provider<IMetricsReporter> provider8, Provider<GlobalSettings> provider9, Provider<ExecutorService> provider10, Provider<OnboardingListener> provider11, Provider<RemoteSyncPayloadProviderFactory> provider12) {
      return new FtveRemoteModule_ProvideRemoteBlasterSyncFactory(module, provider, provider1, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11, provider12);
   }
}
