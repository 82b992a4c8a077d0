/*
 * Keeps the shared start and stop counting but drives no LED.
 */
package com.amazon.tv.devicecontrol.led;

public class NoLedManager extends LedManager {

  @Override protected void onStartAnimation() {
  }

  @Override protected void onStopAnimation() {
  }
}
