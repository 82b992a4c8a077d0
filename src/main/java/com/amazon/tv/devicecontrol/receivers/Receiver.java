/*
 * Contract for components that can be registered and later unregistered.
 */
package com.amazon.tv.devicecontrol.receivers;

public interface Receiver {

  void register();

  void unregister();
}
