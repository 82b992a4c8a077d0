/*
 * Binds WakeUpDisplayApi. get obtains a WakeUpDisplayHandler from its provider, passes it to
 * ExtensionsDefaultModule.provideWakeUpDisplayApi and rejects a null result before returning it.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.cec.wakeupdisplay.WakeUpDisplayApi;
import com.amazon.tv.devicecontrol.cec.wakeupdisplay.WakeUpDisplayHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExtensionsDefaultModule_ProvideWakeUpDisplayApiFactory implements Factory<WakeUpDisplayApi> {
  private final ExtensionsDefaultModule module;

  /**
   * Source of the handler that the module turns into, or exposes as, the WakeUpDisplayApi; it is
   * asked once per get.
   */
  private final Provider<WakeUpDisplayHandler> wakeUpDisplayHandlerProvider;

  public ExtensionsDefaultModule_ProvideWakeUpDisplayApiFactory(ExtensionsDefaultModule module,
      Provider<WakeUpDisplayHandler> wakeUpDisplayHandlerProvider) {
    this.module = module;
    this.wakeUpDisplayHandlerProvider = wakeUpDisplayHandlerProvider;
  }

  @Override
  public WakeUpDisplayApi get() {
    // The handler is resolved first, so any failure in building it surfaces here before the module
    // runs.
    WakeUpDisplayApi result = module.provideWakeUpDisplayApi(wakeUpDisplayHandlerProvider.get());
    // Null from the module fails with a NullPointerException and this message.
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  /**
   * Static factory method for component wiring; each call returns a new factory instance.
   */
  public static Factory<WakeUpDisplayApi> create(ExtensionsDefaultModule module,
      Provider<WakeUpDisplayHandler> wakeUpDisplayHandlerProvider) {
    return new ExtensionsDefaultModule_ProvideWakeUpDisplayApiFactory(module, wakeUpDisplayHandlerProvider);
  }
}
