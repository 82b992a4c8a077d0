/*
 * Dagger factory that exposes a SignalDebouncerManager under the SignalDebouncer type: each get()
 * takes the manager from its provider, hands it to the module's provideSignalDebouncerManager, and
 * rejects a null result.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.managers.SignalDebouncer;
import com.amazon.tv.devicecontrol.managers.SignalDebouncerManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FtvAudioModule_ProvideSignalDebouncerManagerFactory implements Factory<SignalDebouncer> {
  private final FtvAudioModule module;

  private final Provider<SignalDebouncerManager> signalDebouncerManagerProvider;

  public FtvAudioModule_ProvideSignalDebouncerManagerFactory(FtvAudioModule module,
      Provider<SignalDebouncerManager> signalDebouncerManagerProvider) {
    this.module = module;
    this.signalDebouncerManagerProvider = signalDebouncerManagerProvider;
  }

  @Override
  public SignalDebouncer get() {
    // The factory caches nothing itself, so whether repeated calls yield the same instance depends
    // entirely on the provider it was given.
    return Preconditions.checkNotNull(module.provideSignalDebouncerManager(signalDebouncerManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SignalDebouncer> create(FtvAudioModule module,
      Provider<SignalDebouncerManager> signalDebouncerManagerProvider) {
    return new FtvAudioModule_ProvideSignalDebouncerManagerFactory(module, signalDebouncerManagerProvider);
  }
}
