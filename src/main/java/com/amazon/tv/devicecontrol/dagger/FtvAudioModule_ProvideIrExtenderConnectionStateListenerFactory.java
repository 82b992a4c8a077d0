/*
 * Supplies Dagger with an IrExtenderConnectionStateListener by calling FtvAudioModule's
 * no-argument method each time get() runs. This class caches nothing between calls.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.receivers.IrExtenderConnectionStateListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FtvAudioModule_ProvideIrExtenderConnectionStateListenerFactory implements Factory<IrExtenderConnectionStateListener> {
  private final FtvAudioModule module;

  public FtvAudioModule_ProvideIrExtenderConnectionStateListenerFactory(FtvAudioModule module) {
    this.module = module;
  }

  @Override
  public IrExtenderConnectionStateListener get() {
    // If the module returns null, this throws NullPointerException carrying the message instead of
    // injecting null.
    return Preconditions.checkNotNull(module.provideIrExtenderConnectionStateListener(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IrExtenderConnectionStateListener> create(FtvAudioModule module) {
    return new FtvAudioModule_ProvideIrExtenderConnectionStateListenerFactory(module);
  }
}
