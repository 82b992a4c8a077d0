/*
 * Dagger factory that builds a new ActiveSourceCheckIn from the provided HdmiCecApi on each get
 * call. Each instance registers itself as a CEC listener in its constructor.
 */
package com.amazon.tv.devicecontrol.hdmicec;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActiveSourceCheckIn_Factory implements Factory<ActiveSourceCheckIn> {
  private final Provider<HdmiCecApi> apiProvider;

  public ActiveSourceCheckIn_Factory(Provider<HdmiCecApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ActiveSourceCheckIn get() {
    return new ActiveSourceCheckIn(apiProvider.get());
  }

  public static Factory<ActiveSourceCheckIn> create(Provider<HdmiCecApi> apiProvider) {
    return new ActiveSourceCheckIn_Factory(apiProvider);
  }
}
