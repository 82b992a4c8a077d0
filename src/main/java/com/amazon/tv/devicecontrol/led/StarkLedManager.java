/*
 * Runs each LED start and stop on its own background HandlerThread. There, ActiveAnimation keeps a
 * second counter: it broadcasts ACTIVE when going from zero starts and INACTIVE when a stop at
 * count one is still valid 500 ms later.
 */
package com.amazon.tv.devicecontrol.led;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;

import com.amazon.tv.devicecontrol.util.Logger;

/**
 * LedManager for Stark. Knows how to control LED
 * animation on Stark.
 */
public class StarkLedManager extends LedManager {
  private static final String TAG = "StarkLedManager";

  private final ActiveAnimation animation;

  @SuppressWarnings("FieldCanBeLocal") private final Handler animationHandler;

  public StarkLedManager(Context context) {
    this.animation = new ActiveAnimation(context);
    // Each instance starts its own thread, so every StarkLedManager built adds one more running
    // thread.
    this.animationHandler = new Handler(getHandlerThread().getLooper());
  }

  /**
   * The thread is started before it is returned because getLooper gives no looper for a thread
   * that has not been started.
   */
  private HandlerThread getHandlerThread() {
    HandlerThread handlerThread = new HandlerThread(StarkLedManager.class.getSimpleName());
    handlerThread.start();
    return handlerThread;
  }

  @Override protected void onStartAnimation() {
    synchronized (animation) {
      animationHandler.post(getStartRunnable());
    }
  }

  @Override protected void onStopAnimation() {
    synchronized (animation) {
      animationHandler.post(getStopRunnable());
    }
  }

  private Runnable getStartRunnable() {
    return new Runnable() {
      @Override public void run() {
        animation.start();
      }
    };
  }

  private Runnable getStopRunnable() {
    return new Runnable() {
      @Override public void run() {
        animation.stop();
      }
    };
  }

  /**
   * startCount is read and changed only on the animationHandler thread, both directly and through
   * the delayed Handler below, so it needs no locking.
   */
  static class ActiveAnimation {
    static final Intent ACTIVE_INTENT =
        new Intent("com.amazon.tv.devicecontrol.ACTIVE");
    static final Intent INACTIVE_INTENT =
        new Intent("com.amazon.tv.devicecontrol.INACTIVE");
    private static final int STOP_LED_DELAY_MS = 500;
    private Context context;

    private int startCount = 0;

    ActiveAnimation(Context context) {
      this.context = context;
    }

    /**
     * At count one the decrement is delayed along with the broadcast. At any other count it
     * happens at once and nothing is sent.
     */
    void stop() {
      if (canStop()) {
        scheduleStop();
      } else {
        decStartCount();
      }
    }

    private void scheduleStop() {
      // new Handler() binds to the looper of the calling thread, which is the animationHandler
      // thread, so this delayed runnable runs on the same thread as start.
      new Handler().postDelayed(new Runnable() {
        @Override public void run() {
          // Rechecks after the delay. For example, if a start arrives within the 500 ms, the count
          // goes to 2, no INACTIVE is sent, and the decrement below leaves it at 1 with the LED
          // still on.
          if (canStop()) {
            Logger.i(TAG, "Stopping animation");
            context.sendBroadcast(INACTIVE_INTENT);
          }
          decStartCount();
        }
      }, STOP_LED_DELAY_MS);
    }

    private boolean canStop() {
      return startCount == 1;
    }

    void start() {
      if (canStart()) {
        Logger.i(TAG, "Starting animation");
        context.sendBroadcast(ACTIVE_INTENT);
      }
      incStartCount();
    }

    private boolean canStart() {
      return startCount == 0;
    }

    private void incStartCount() {
      startCount++;
      Logger.v(TAG, "Incrementing start count: startCount = " + startCount);
    }

    private void decStartCount() {
      // The count is kept from going below zero when stops outnumber starts.
      if (startCount > 0) {
        startCount--;
      } else {
        Logger.w(TAG, "Animation is already stopped");
      }
      Logger.v(TAG, "Decrementing start count: startCount = " + startCount);
    }
  }
}
