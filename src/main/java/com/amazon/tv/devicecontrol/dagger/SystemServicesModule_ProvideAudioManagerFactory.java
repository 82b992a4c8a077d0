/*
 * Supplies an AudioManager on each get() by resolving a Context and calling the static
 * SystemServicesModule.provideAudioManager. No module instance is held.
 */
package com.amazon.tv.devicecontrol.dagger;

import android.content.Context;
import android.media.AudioManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SystemServicesModule_ProvideAudioManagerFactory implements Factory<AudioManager> {
  private final Provider<Context> contextProvider;

  public SystemServicesModule_ProvideAudioManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AudioManager get() {
    // If the audio service lookup yields null, checkNotNull throws NullPointerException with this
    // message rather than injecting null.
    return Preconditions.checkNotNull(SystemServicesModule.provideAudioManager(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AudioManager> create(Provider<Context> contextProvider) {
    return new SystemServicesModule_ProvideAudioManagerFactory(contextProvider);
  }
}
