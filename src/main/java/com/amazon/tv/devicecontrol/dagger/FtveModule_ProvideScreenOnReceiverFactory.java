/*
 * Supplies a ScreenOnReceiver by passing the IBus from its provider to provideScreenOnReceiver on
 * the stored FtveModule instance each time get() runs.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.bus.IBus;
import com.amazon.tv.devicecontrol.receivers.ScreenOnReceiver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FtveModule_ProvideScreenOnReceiverFactory implements Factory<ScreenOnReceiver> {
  private final FtveModule module;

  private final Provider<IBus> feedBusProvider;

  public FtveModule_ProvideScreenOnReceiverFactory(FtveModule module,
      Provider<IBus> feedBusProvider) {
    // The module must be non-null, or get() fails when it calls provideScreenOnReceiver.
    this.module = module;
    this.feedBusProvider = feedBusProvider;
  }

  @Override
  public ScreenOnReceiver get() {
    // No caching here: every get() runs the module method again.
    ScreenOnReceiver provided = module.provideScreenOnReceiver(feedBusProvider.get());
    if (provided != null) {
    return provided;
     } else {
              // A null receiver is rejected rather than returned.
              throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
     }
  }

  public static Factory<ScreenOnReceiver> create(FtveModule module,
      Provider<IBus> feedBusProvider) {
    return new FtveModule_ProvideScreenOnReceiverFactory(module, feedBusProvider);
  }
}
