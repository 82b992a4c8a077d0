/*
 * Field injector for the LED manager that every Protocol subclass inherits. Factories such as
 * FtveApiProtocol's call it after construction.
 */
package com.amazon.tv.devicecontrol.protocols.implementations;

import com.amazon.tv.devicecontrol.led.LedManager;
import com.amazon.tv.devicecontrol.protocols.descriptors.ProtocolDescriptor;
import com.amazon.tv.devicecontrol.proxy.ExecutorProxy;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class Protocol_MembersInjector<D extends ProtocolDescriptor, P extends ExecutorProxy, R extends Object> {
  // Generic over the descriptor, proxy and result types, so one method serves every Protocol
  // parameterization.
  public static <D extends ProtocolDescriptor, P extends ExecutorProxy, R extends Object> void injectLedManager(
      Protocol<D, P, R> instance, LedManager ledManager) {
    instance.ledManager = ledManager;
  }
}
