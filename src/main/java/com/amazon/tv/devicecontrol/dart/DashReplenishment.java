/*
 * Defines a single enable hook for starting a replenishment feature.
 */
package com.amazon.tv.devicecontrol.dart;

public interface DashReplenishment {
  void enable();
}
