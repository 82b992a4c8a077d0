/*
 * Dagger factory for AudioSignalProcessorApi that calls the static
 * FosModule.provideAudioSignalProcessorApi on each get(); it needs no module instance or inputs,
 * so one INSTANCE serves every caller.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.fos.AudioSignalProcessorApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FosModule_ProvideAudioSignalProcessorApiFactory implements Factory<AudioSignalProcessorApi> {
  private static final FosModule_ProvideAudioSignalProcessorApiFactory INSTANCE = new FosModule_ProvideAudioSignalProcessorApiFactory();

  @Override
  public AudioSignalProcessorApi get() {
    // A null return throws NullPointerException.
    return Preconditions.checkNotNull(
        FosModule.provideAudioSignalProcessorApi(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AudioSignalProcessorApi> create() {
    return INSTANCE;
  }
}
