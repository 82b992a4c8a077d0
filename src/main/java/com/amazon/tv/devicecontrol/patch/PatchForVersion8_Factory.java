/*
 * Builds PatchForVersion8 instances for Dagger from three providers: shared preferences, metrics
 * reporter and user data sync job scheduler. The providers are kept from construction, and each
 * get() resolves all three and hands them to the patch constructor in that order. create() wraps
 * providers in a new factory, and newPatchForVersion8 builds a patch directly from values the
 * caller already holds.
 */
package com.amazon.tv.devicecontrol.patch;

import android.content.SharedPreferences;

import com.amazon.tv.devicecontrol.userdata.UserDataSyncJobScheduler;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PatchForVersion8_Factory implements Factory<PatchForVersion8> {
   private final Provider<SharedPreferences> sharedPreferencesProvider;

   private final Provider<IMetricsReporter> metricsReporterProvider;

   private final Provider<UserDataSyncJobScheduler> userDataSyncJobSchedulerProvider;

   /**
    * Stores the providers only; none of them is queried here.
    */
   public PatchForVersion8_Factory(Provider<SharedPreferences> sharedPreferencesProvider,
       Provider<IMetricsReporter> metricsReporterProvider,
       Provider<UserDataSyncJobScheduler> userDataSyncJobSchedulerProvider) {
     this.sharedPreferencesProvider = sharedPreferencesProvider;
     this.metricsReporterProvider = metricsReporterProvider;
     this.userDataSyncJobSchedulerProvider = userDataSyncJobSchedulerProvider;
   }

   @Override
   public PatchForVersion8 get() {
     // A fresh resolve of each provider happens on every call, so sharing of dependencies between
     // patches is decided by the providers' scopes.
     return new PatchForVersion8(sharedPreferencesProvider.get(), metricsReporterProvider.get(), userDataSyncJobSchedulerProvider.get());
   }

   public static Factory<PatchForVersion8> create(
       Provider<SharedPreferences> sharedPreferencesProvider,
       Provider<IMetricsReporter> metricsReporterProvider,
       Provider<UserDataSyncJobScheduler> userDataSyncJobSchedulerProvider) {
     return new PatchForVersion8_Factory(sharedPreferencesProvider, metricsReporterProvider, userDataSyncJobSchedulerProvider);
   }

   /**
    * Proxies {@link PatchForVersion8#PatchForVersion8(SharedPreferences, IMetricsReporter, UserDataSyncJobScheduler)}
    */
   public static PatchForVersion8 newPatchForVersion8(SharedPreferences sharedPreferences,
       IMetricsReporter metricsReporter, UserDataSyncJobScheduler userDataSyncJobScheduler) {
     // The patch constructor is protected, but this factory can call it because it sits in the
     // same package.
     return new PatchForVersion8(sharedPreferences, metricsReporter, userDataSyncJobScheduler);
   }
}
