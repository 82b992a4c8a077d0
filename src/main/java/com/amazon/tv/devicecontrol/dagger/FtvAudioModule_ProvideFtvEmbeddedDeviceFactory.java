/*
 * Supplies Dagger with an FtvEmbeddedDevice by calling FtvAudioModule's no-argument method each
 * time get() runs, with no caching in this class.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.ftvembedded.FtvEmbeddedDevice;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FtvAudioModule_ProvideFtvEmbeddedDeviceFactory implements Factory<FtvEmbeddedDevice> {
  private final FtvAudioModule module;

  public FtvAudioModule_ProvideFtvEmbeddedDeviceFactory(FtvAudioModule module) {
    this.module = module;
  }

  @Override
  public FtvEmbeddedDevice get() {
    // If the module returns null, this throws NullPointerException with the message instead of
    // injecting null.
    return Preconditions.checkNotNull(module.provideFtvEmbeddedDevice(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FtvEmbeddedDevice> create(FtvAudioModule module) {
    return new FtvAudioModule_ProvideFtvEmbeddedDeviceFactory(module);
  }
}
