/*
 * Supplies Dagger with an FtvEmbeddedDeviceManager by calling FtvAudioModule's no-argument method
 * on each get(). Sharing of the result, if any, comes from the module or component scope.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.ftvembedded.FtvEmbeddedDeviceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FtvAudioModule_ProvideFtvEmbeddedDeviceManagerFactory implements Factory<FtvEmbeddedDeviceManager> {
  private final FtvAudioModule module;

  public FtvAudioModule_ProvideFtvEmbeddedDeviceManagerFactory(FtvAudioModule module) {
    this.module = module;
  }

  @Override
  public FtvEmbeddedDeviceManager get() {
    // A null from the module is rejected with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.provideFtvEmbeddedDeviceManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FtvEmbeddedDeviceManager> create(FtvAudioModule module) {
    return new FtvAudioModule_ProvideFtvEmbeddedDeviceManagerFactory(module);
  }
}
