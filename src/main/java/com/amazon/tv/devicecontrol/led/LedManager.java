/*
 * Counts start and stop requests in one static counter shared by every LedManager instance. The
 * LED is turned on only by the first outstanding start and off only when the last one is stopped.
 * Subclasses supply the actual on and off actions.
 */
package com.amazon.tv.devicecontrol.led;

import android.os.Handler;

import com.amazon.tv.devicecontrol.util.HandlerFactory;
import com.amazon.tv.devicecontrol.util.Logger;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Animates LEDs existing somewhere in the device.
 */
public abstract class LedManager {
  private static final String TAG = "LedManager";
  private static final long ANIMATION_TIMEOUT = TimeUnit.MINUTES.toMillis(2);

  /**
   * The count of outstanding starts, shared across all subclasses and instances because it is
   * static.
   */
  final static AtomicInteger SYNC = new AtomicInteger(0);

  private final Handler timeoutHandler = HandlerFactory.provideHandlerWithMainLooper();

  private final Runnable timeoutAnimationRunnable = new Runnable() {
    @Override public void run() {
      Logger.wtf(TAG, "Animation time-out");
      stopAnimation();
    }
  };

  public void startAnimation() {
    if (shouldStart()) {
      // If no matching stop ever arrives, the animation is still ended after two minutes.
      timeoutHandler.postDelayed(timeoutAnimationRunnable, ANIMATION_TIMEOUT);
      onStartAnimation();
    }
  }

  protected boolean shouldStart() {
    return SYNC.incrementAndGet() == 1;
  }

  protected abstract void onStartAnimation();

  public void stopAnimation() {
    if (shouldStop()) {
      // Drops the pending timeout so it cannot fire after a normal stop.
      timeoutHandler.removeCallbacksAndMessages(null);
      onStopAnimation();
    }
  }

  protected boolean shouldStop() {
    int currentValue = SYNC.decrementAndGet();

    if (currentValue < 0) {
      // For example, a stop with no start takes the count from 0 to -1, so it is reset to 0 and no
      // stop is reported. The compare-and-set leaves the value alone if another thread has already
      // changed it.
      SYNC.compareAndSet(currentValue, 0);
    }

    return currentValue == 0;
  }

  protected abstract void onStopAnimation();

  /**
   * Clears the shared count for every instance at once.
   */
  static void reset() {
    SYNC.set(0);
  }
}
