/*
 * Dagger factory that builds a RobustCecScanner around the CEC API its provider supplies.
 */
package com.amazon.tv.devicecontrol.hdmicec;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RobustCecScanner_Factory implements Factory<RobustCecScanner> {
  private final Provider<HdmiCecApi> cecAgentProvider;

  public RobustCecScanner_Factory(Provider<HdmiCecApi> cecAgentProvider) {
    this.cecAgentProvider = cecAgentProvider;
  }

  @Override
  public RobustCecScanner get() {
    // Each call gives a new scanner with its own empty result cache.
    return new RobustCecScanner(cecAgentProvider.get());
  }

  public static Factory<RobustCecScanner> create(Provider<HdmiCecApi> cecAgentProvider) {
    return new RobustCecScanner_Factory(cecAgentProvider);
  }
}
