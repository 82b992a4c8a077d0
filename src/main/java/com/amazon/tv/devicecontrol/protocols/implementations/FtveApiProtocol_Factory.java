/*
 * Dagger factory for FtveApiProtocol. get() constructs the protocol with a proxy from its
 * provider, then sets the LED manager on the Protocol base.
 */
package com.amazon.tv.devicecontrol.protocols.implementations;

import com.amazon.tv.devicecontrol.ftvapi.FtveApiProxy;
import com.amazon.tv.devicecontrol.led.LedManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FtveApiProtocol_Factory implements Factory<FtveApiProtocol> {
  private Provider<FtveApiProxy> proxyProvider;

  private Provider<LedManager> ledManagerProvider;

  @Override
  public FtveApiProtocol get() {
    FtveApiProtocol instance = newFtveApiProtocol(proxyProvider.get());
    // The LED manager is not a constructor argument, so it is set afterwards through the shared
    // Protocol injector.
    Protocol_MembersInjector.injectLedManager(instance, ledManagerProvider.get());
    return instance;
  }

  public static FtveApiProtocol newFtveApiProtocol(FtveApiProxy proxy) {
    return new FtveApiProtocol(proxy);
  }
}
