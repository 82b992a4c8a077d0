/*
 * A Dagger Factory for ActivityChangeListener. Each get() asks its provider for an
 * FtveActivityChangeListener and passes it through FtveModule.provideActivitiesChangeListener,
 * which returns it unchanged as the interface type.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.managers.listener.ActivityChangeListener;
import com.amazon.tv.devicecontrol.managers.listener.FtveActivityChangeListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FtveModule_ProvideActivitiesChangeListenerFactory implements Factory<ActivityChangeListener> {
  private final FtveModule module;

  private final Provider<FtveActivityChangeListener> ftveActivityChangeListenerProvider;

  public FtveModule_ProvideActivitiesChangeListenerFactory(FtveModule module,
      Provider<FtveActivityChangeListener> ftveActivityChangeListenerProvider) {
    this.module = module;
    this.ftveActivityChangeListenerProvider = ftveActivityChangeListenerProvider;
  }

  @Override
  public ActivityChangeListener get() {
    // The provider is consulted on every call. The same kind of provider also feeds
    // FtveModule_ProvideAudioSetupFlowListenerFactory, so both interfaces see one listener object
    // only if that provider is scoped.
    ActivityChangeListener provided = module.provideActivitiesChangeListener(ftveActivityChangeListenerProvider.get());
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<ActivityChangeListener> create(FtveModule module,
      Provider<FtveActivityChangeListener> ftveActivityChangeListenerProvider) {
    return new FtveModule_ProvideActivitiesChangeListenerFactory(module, ftveActivityChangeListenerProvider);
  }
}
