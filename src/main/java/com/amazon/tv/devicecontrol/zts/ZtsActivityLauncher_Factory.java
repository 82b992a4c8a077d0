/*
 * Dagger factory for ZtsActivityLauncher that holds one provider per constructor argument and
 * resolves all seven on each get.
 */
package com.amazon.tv.devicecontrol.zts;

import android.content.Context;

import com.amazon.tv.devicecontrol.commons.android.AndroidFactory;
import com.amazon.tv.devicecontrol.dualmode.util.ICurrentTimeProvider;
import com.amazon.tv.devicecontrol.persitence.PreferencesStorage;
import com.amazon.tv.devicecontrol.zts.storage.CecDataStore;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZtsActivityLauncher_Factory implements Factory<ZtsActivityLauncher> {
  private final Provider<Context> contextProvider;

  private final Provider<CecDataStore> cecDataStoreProvider;

  private final Provider<AndroidFactory> androidFactoryProvider;

  private final Provider<IMetricsReporter> metricsReporterProvider;

  /**
   * Despite the name, this holds the Provider wrapper for ICurrentTimeProvider; get unwraps it.
   */
  private final Provider<ICurrentTimeProvider> currentTimeProvider;

  private final Provider<ZtsIntentVerifier> ztsIntentVerifierProvider;

  private final Provider<PreferencesStorage> preferencesStorageProvider;

  /**
   * Argument order must match newZtsActivityLauncher and the ZtsActivityLauncher constructor,
   * because get passes the resolved values by position and several parameters differ only in type.
   */
  public ZtsActivityLauncher_Factory(Provider<Context> contextProvider,
      Provider<CecDataStore> cecDataStoreProvider, Provider<AndroidFactory> androidFactoryProvider,
      Provider<IMetricsReporter> metricsReporterProvider,
      Provider<ICurrentTimeProvider> currentTimeProvider,
      Provider<ZtsIntentVerifier> ztsIntentVerifierProvider,
      Provider<PreferencesStorage> preferencesStorageProvider) {
    this.contextProvider = contextProvider;
    this.cecDataStoreProvider = cecDataStoreProvider;
    this.androidFactoryProvider = androidFactoryProvider;
    this.metricsReporterProvider = metricsReporterProvider;
    this.currentTimeProvider = currentTimeProvider;
    this.ztsIntentVerifierProvider = ztsIntentVerifierProvider;
    this.preferencesStorageProvider = preferencesStorageProvider;
  }

  @Override
  public ZtsActivityLauncher get() {
    // Each call resolves every provider and builds a new launcher through newZtsActivityLauncher.
    return newZtsActivityLauncher(contextProvider.get(), cecDataStoreProvider.get(), androidFactoryProvider.get(), metricsReporterProvider.get(), currentTimeProvider.get(), ztsIntentVerifierProvider.get(), preferencesStorageProvider.get());
  }

  /**
   * Static creation route returning the Factory interface, with arguments in the same order as the
   * constructor.
   */
  public static Factory<ZtsActivityLauncher> create(Provider<Context> contextProvider,
      Provider<CecDataStore> cecDataStoreProvider, Provider<AndroidFactory> androidFactoryProvider,
      Provider<IMetricsReporter> metricsReporterProvider,
      Provider<ICurrentTimeProvider> currentTimeProvider,
      Provider<ZtsIntentVerifier> ztsIntentVerifierProvider,
      Provider<PreferencesStorage> preferencesStorageProvider) {
    return new ZtsActivityLauncher_Factory(contextProvider, cecDataStoreProvider, androidFactoryProvider, metricsReporterProvider, currentTimeProvider, ztsIntentVerifierProvider, preferencesStorageProvider);
  }

  /**
   * Takes the verifier as Object and casts it back to ZtsIntentVerifier. Any other type fails with
   * ClassCastException, while null passes the cast and reaches the constructor as null.
   */
  public static ZtsActivityLauncher newZtsActivityLauncher(Context context, CecDataStore cecDataStore,
      AndroidFactory androidFactory, IMetricsReporter metricsReporter,
      ICurrentTimeProvider currentTimeProvider, Object ztsIntentVerifier,
      PreferencesStorage preferencesStorage) {
    return new ZtsActivityLauncher(context, cecDataStore, androidFactory, metricsReporter, currentTimeProvider, (ZtsIntentVerifier) ztsIntentVerifier, preferencesStorage);
  }
}
