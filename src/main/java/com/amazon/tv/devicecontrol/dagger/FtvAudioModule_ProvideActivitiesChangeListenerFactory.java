/*
 * Resolves a DefaultActivityChangeListener from its provider and returns it as an
 * ActivityChangeListener through FtvAudioModule.provideActivitiesChangeListener.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.managers.listener.ActivityChangeListener;
import com.amazon.tv.devicecontrol.managers.listener.DefaultActivityChangeListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FtvAudioModule_ProvideActivitiesChangeListenerFactory
    implements Factory<ActivityChangeListener> {
  private final FtvAudioModule module;

  private final Provider<DefaultActivityChangeListener> listenerProvider;

  public FtvAudioModule_ProvideActivitiesChangeListenerFactory(
      FtvAudioModule module, Provider<DefaultActivityChangeListener> listenerProvider) {
    this.module = module;
    this.listenerProvider = listenerProvider;
  }

  /**
   * The module returns its argument unchanged, so the result is exactly what listenerProvider
   * yields. Whether repeated calls share one listener depends on that provider.
   */
  @Override
  public ActivityChangeListener get() {
    ActivityChangeListener provided = module.provideActivitiesChangeListener(listenerProvider.get());
    // If the provider yields null, the check throws NullPointerException here instead of at a
    // later use site.
    Preconditions.checkNotNull(provided,
        "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<ActivityChangeListener> create(
      FtvAudioModule module, Provider<DefaultActivityChangeListener> listenerProvider) {
    return new FtvAudioModule_ProvideActivitiesChangeListenerFactory(module, listenerProvider);
  }
}
