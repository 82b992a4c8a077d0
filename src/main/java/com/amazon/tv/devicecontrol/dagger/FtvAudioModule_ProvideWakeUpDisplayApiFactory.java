/*
 * Dagger factory that supplies a WakeUpDisplayApi by passing the WakeUpDisplayHandler taken from
 * its provider to the module's provideWakeUpDisplayApi on each get() call.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.cec.wakeupdisplay.WakeUpDisplayApi;
import com.amazon.tv.devicecontrol.cec.wakeupdisplay.WakeUpDisplayHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FtvAudioModule_ProvideWakeUpDisplayApiFactory implements Factory<WakeUpDisplayApi> {
  private final FtvAudioModule module;

  private final Provider<WakeUpDisplayHandler> wakeUpDisplayHandlerProvider;

  public FtvAudioModule_ProvideWakeUpDisplayApiFactory(FtvAudioModule module,
      Provider<WakeUpDisplayHandler> wakeUpDisplayHandlerProvider) {
    this.module = module;
    this.wakeUpDisplayHandlerProvider = wakeUpDisplayHandlerProvider;
  }

  @Override
  public WakeUpDisplayApi get() {
    // The handler is requested anew for each call, and if the module returns null the check throws
    // a NullPointerException with this message rather than passing null on.
    return Preconditions.checkNotNull(module.provideWakeUpDisplayApi(wakeUpDisplayHandlerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WakeUpDisplayApi> create(FtvAudioModule module,
      Provider<WakeUpDisplayHandler> wakeUpDisplayHandlerProvider) {
    return new FtvAudioModule_ProvideWakeUpDisplayApiFactory(module, wakeUpDisplayHandlerProvider);
  }
}
