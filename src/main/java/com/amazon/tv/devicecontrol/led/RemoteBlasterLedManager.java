/*
 * Turns the first start counted by LedManager into a blink call on the remote blaster executor and
 * the last stop into a dontBlink call. When stopping it passes an extra delay of 150 ms.
 */
package com.amazon.tv.devicecontrol.led;

import com.amazon.tv.devicecontrol.remoteblaster.RemoteBlasterExecutor;

/**
 * LedManager that blinks the LED through the RemoteBlasterExecutor.
 */
public class RemoteBlasterLedManager extends LedManager {

  private static final long STOP_LED_DELAY_ADDITION_MS = 150;
  private final RemoteBlasterExecutor remoteBlasterExecutor;

  public RemoteBlasterLedManager(RemoteBlasterExecutor remoteBlasterExecutor) {
    this.remoteBlasterExecutor = remoteBlasterExecutor;
  }

  @Override protected void onStartAnimation() {
    remoteBlasterExecutor.blink();
  }

  @Override protected void onStopAnimation() {
    remoteBlasterExecutor.dontBlink(STOP_LED_DELAY_ADDITION_MS);
  }
}
