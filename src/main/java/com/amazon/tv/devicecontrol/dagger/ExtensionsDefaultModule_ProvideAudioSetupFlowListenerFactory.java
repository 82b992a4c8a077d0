/*
 * Supplies the AudioSetupFlowListener: get fetches a DefaultAudioSetupFlowListener from the stored
 * provider and passes it to the module, which returns it unchanged under the interface type.
 * Construction, directly or through create, only keeps the two references.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.managers.listener.AudioSetupFlowListener;
import com.amazon.tv.devicecontrol.managers.listener.DefaultAudioSetupFlowListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExtensionsDefaultModule_ProvideAudioSetupFlowListenerFactory implements Factory<AudioSetupFlowListener> {
  private final ExtensionsDefaultModule module;

  private final Provider<DefaultAudioSetupFlowListener> audioSetupFlowListenerProvider;

  public ExtensionsDefaultModule_ProvideAudioSetupFlowListenerFactory(
      ExtensionsDefaultModule module,
      Provider<DefaultAudioSetupFlowListener> audioSetupFlowListenerProvider) {
    this.module = module;
    this.audioSetupFlowListenerProvider = audioSetupFlowListenerProvider;
  }

  @Override
  public AudioSetupFlowListener get() {
    // Since the module returns its argument, any null reaching this point can only come from the
    // provider. It is turned into a NullPointerException with the message shown.
    return Preconditions.checkNotNull(module.provideAudioSetupFlowListener(audioSetupFlowListenerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AudioSetupFlowListener> create(
      ExtensionsDefaultModule module,
      Provider<DefaultAudioSetupFlowListener> audioSetupFlowListenerProvider) {
    return new ExtensionsDefaultModule_ProvideAudioSetupFlowListenerFactory(module, audioSetupFlowListenerProvider);
  }
}
