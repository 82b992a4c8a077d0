/*
 * A Dagger Factory for AudioSetupFlowListener. Each get() asks its provider for an
 * FtveActivityChangeListener and returns it through FtveModule.provideAudioSetupFlowListener,
 * which hands back that same object typed as AudioSetupFlowListener.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.managers.listener.AudioSetupFlowListener;
import com.amazon.tv.devicecontrol.managers.listener.FtveActivityChangeListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FtveModule_ProvideAudioSetupFlowListenerFactory implements Factory<AudioSetupFlowListener> {
  private final FtveModule module;

  private final Provider<FtveActivityChangeListener> ftveActivityChangeListenerProvider;

  public FtveModule_ProvideAudioSetupFlowListenerFactory(FtveModule module,
      Provider<FtveActivityChangeListener> ftveActivityChangeListenerProvider) {
    this.module = module;
    this.ftveActivityChangeListenerProvider = ftveActivityChangeListenerProvider;
  }

  @Override
  public AudioSetupFlowListener get() {
    // The module returns its argument unchanged, so whether this is the same object given to
    // ActivityChangeListener consumers depends only on the provider's scoping.
    AudioSetupFlowListener provided = module.provideAudioSetupFlowListener(ftveActivityChangeListenerProvider.get());
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<AudioSetupFlowListener> create(FtveModule module,
      Provider<FtveActivityChangeListener> ftveActivityChangeListenerProvider) {
    return new FtveModule_ProvideAudioSetupFlowListenerFactory(module, ftveActivityChangeListenerProvider);
  }
}
