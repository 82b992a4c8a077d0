/*
 * Supplies ModeChangeApprover by resolving the feed bus, the HDMI service manager API and the
 * current-time provider, then calling the static DualModeModule.provideModeChangeApprover. The
 * constructor and create only store providers. Each get resolves all three and returns a newly
 * built approver.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.bus.IBus;
import com.amazon.tv.devicecontrol.dualmode.checkers.ModeChangeApprover;
import com.amazon.tv.devicecontrol.dualmode.util.ICurrentTimeProvider;
import com.amazon.tv.devicecontrol.fos.HdmiServiceManagerApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DualModeModule_ProvideModeChangeApproverFactory implements Factory<ModeChangeApprover> {
  private final Provider<IBus> providerFeedBusProvider;

  private final Provider<HdmiServiceManagerApi> hdmiServiceManagerApiProvider;

  /**
   * Holds the Provider of the ICurrentTimeProvider, not the time provider itself, and get unwraps
   * it once per call.
   */
  private final Provider<ICurrentTimeProvider> currentTimeProvider;

  public DualModeModule_ProvideModeChangeApproverFactory(Provider<IBus> providerFeedBusProvider, Provider<HdmiServiceManagerApi> hdmiServiceManagerApiProvider, Provider<ICurrentTimeProvider> currentTimeProvider) {
    this.providerFeedBusProvider = providerFeedBusProvider;
    this.hdmiServiceManagerApiProvider = hdmiServiceManagerApiProvider;
    this.currentTimeProvider = currentTimeProvider;
  }

  @Override
  public ModeChangeApprover get() {
    // The three values are passed in the module method's order: bus, HDMI API, then time provider.
    ModeChangeApprover provided = DualModeModule.provideModeChangeApprover(providerFeedBusProvider.get(), hdmiServiceManagerApiProvider.get(), currentTimeProvider.get());
    // A null approver fails fast here with a NullPointerException.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  /**
   * Wraps the constructor and does no validation.
   */
  public static Factory<ModeChangeApprover> create(Provider<IBus> providerFeedBusProvider, Provider<HdmiServiceManagerApi> hdmiServiceManagerApiProvider, Provider<ICurrentTimeProvider> currentTimeProvider) {
    return new DualModeModule_ProvideModeChangeApproverFactory(providerFeedBusProvider, hdmiServiceManagerApiProvider, currentTimeProvider);
  }
}
