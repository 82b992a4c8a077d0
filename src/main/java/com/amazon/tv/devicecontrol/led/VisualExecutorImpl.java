/*
 * Passes start and stop on to a LedManager, whose shared counter decides whether the LED actually
 * changes.
 */
package com.amazon.tv.devicecontrol.led;

/**
 * The default implementation for VisualExecutor.
 */
public class VisualExecutorImpl implements VisualExecutor {
  private final LedManager ledManager;

  public VisualExecutorImpl(LedManager ledManager) {
    this.ledManager = ledManager;
  }

  @Override public void start() {
    ledManager.startAnimation();
  }

  @Override public void stop() {
    ledManager.stopAnimation();
  }
}
