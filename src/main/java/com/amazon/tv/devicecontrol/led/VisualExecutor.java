package com.amazon.tv.devicecontrol.led;

/**
 * The executor for playing visuals.
 */
public interface VisualExecutor {
  /**
   * Calls nest, so each start() needs a matching stop().
   */
  void start();

  void stop();
}
