/*
 * Builds the SignalDebouncer binding from three dependencies: the feed event bus, HdmiCecApi and
 * ModeListenerManager. Each get resolves all three from their providers, passes them to
 * ExtensionsDefaultModule.provideSignalDebouncerManager and null-checks the result. The factory
 * itself holds only the module and the providers, so each call repeats the whole chain.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.bus.IBus;
import com.amazon.tv.devicecontrol.hdmicec.HdmiCecApi;
import com.amazon.tv.devicecontrol.managers.ModeListenerManager;
import com.amazon.tv.devicecontrol.managers.SignalDebouncer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExtensionsDefaultModule_ProvideSignalDebouncerManagerFactory implements Factory<SignalDebouncer> {
  private final ExtensionsDefaultModule module;

  /**
   * Bus provider passed first to the module method; per the name, this is the feed bus rather than
   * any other bus instance.
   */
  private final Provider<IBus> feedBusProvider;

  private final Provider<HdmiCecApi> hdmiCecApiProvider;

  /**
   * Last of the three dependencies; it is resolved after the bus and HdmiCecApi.
   */
  private final Provider<ModeListenerManager> modeListenerManagerProvider;

  public ExtensionsDefaultModule_ProvideSignalDebouncerManagerFactory(ExtensionsDefaultModule module,
      Provider<IBus> feedBusProvider, Provider<HdmiCecApi> hdmiCecApiProvider,
      Provider<ModeListenerManager> modeListenerManagerProvider) {
    this.module = module;
    this.feedBusProvider = feedBusProvider;
    this.hdmiCecApiProvider = hdmiCecApiProvider;
    this.modeListenerManagerProvider = modeListenerManagerProvider;
  }

  @Override
  public SignalDebouncer get() {
    // Arguments are evaluated left to right in parameter order: bus, then HdmiCecApi, then
    // ModeListenerManager. If any provider throws, the later ones are not asked and the module is
    // not called.
    SignalDebouncer result = module.provideSignalDebouncerManager(feedBusProvider.get(), hdmiCecApiProvider.get(), modeListenerManagerProvider.get());
    // A null from the module becomes a NullPointerException here rather than a failure inside
    // whoever injects the debouncer.
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  /**
   * Takes the providers in the same order as the constructor; the component must pass them in that
   * order.
   */
  public static Factory<SignalDebouncer> create(ExtensionsDefaultModule module,
      Provider<IBus> feedBusProvider, Provider<HdmiCecApi> hdmiCecApiProvider,
      Provider<ModeListenerManager> modeListenerManagerProvider) {
    return new ExtensionsDefaultModule_ProvideSignalDebouncerManagerFactory(module, feedBusProvider, hdmiCecApiProvider, modeListenerManagerProvider);
  }
}
