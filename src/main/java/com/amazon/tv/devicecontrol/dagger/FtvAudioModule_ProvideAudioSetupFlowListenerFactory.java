/*
 * Supplies Dagger with an AudioSetupFlowListener by taking a DefaultAudioSetupFlowListener from
 * the injected provider and passing it to FtvAudioModule, which chooses the object to return.
 * Every get() repeats both calls, so whether callers share one listener depends on the provider's
 * scoping and the module method, not on this class.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.managers.listener.AudioSetupFlowListener;
import com.amazon.tv.devicecontrol.managers.listener.DefaultAudioSetupFlowListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FtvAudioModule_ProvideAudioSetupFlowListenerFactory implements Factory<AudioSetupFlowListener> {
  private final FtvAudioModule module;

  private final Provider<DefaultAudioSetupFlowListener> flowListenerProvider;

  public FtvAudioModule_ProvideAudioSetupFlowListenerFactory(FtvAudioModule module,
      Provider<DefaultAudioSetupFlowListener> flowListenerProvider) {
    this.module = module;
    this.flowListenerProvider = flowListenerProvider;
  }

  @Override
  public AudioSetupFlowListener get() {
    // The provider is asked first and its result feeds the module method. A null result becomes a
    // NullPointerException with this message, so get() cannot hand out null.
    return Preconditions.checkNotNull(module.provideAudioSetupFlowListener(flowListenerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AudioSetupFlowListener> create(FtvAudioModule module,
      Provider<DefaultAudioSetupFlowListener> flowListenerProvider) {
    return new FtvAudioModule_ProvideAudioSetupFlowListenerFactory(module, flowListenerProvider);
  }
}
