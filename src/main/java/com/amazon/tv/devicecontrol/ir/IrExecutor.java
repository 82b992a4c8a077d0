/*
 * Serializes IR blasts onto one background thread. passCode queues a code together with its
 * responder, and the worker takes items in FIFO order, waits 5 ms, blasts, then reports success.
 * The thread starts in the constructor and loops forever, so each IrExecutor instance owns one
 * long-lived worker.
 */
package com.amazon.tv.devicecontrol.ir;

import com.amazon.tv.devicecontrol.commons.Dtos;
import com.amazon.tv.devicecontrol.proxy.ExecutorResponder;
import com.amazon.tv.devicecontrol.util.DcsThreadFactory;
import com.amazon.tv.devicecontrol.util.Logger;

import java.util.concurrent.ArrayBlockingQueue;

public class IrExecutor {
  private static final String TAG = "IrExecutor";
  /**
   * When 500 items are waiting, passCode blocks its caller until the worker frees a slot.
   */
  private static final int BLASTER_QUEUE_CAPACITY = 500;
  private static final int SLEEP_TIME_MS = 5;
  private final IrBlaster blaster;
  private final ArrayBlockingQueue<BlasterQueueItem> blasterQueue =
      new ArrayBlockingQueue<>(BLASTER_QUEUE_CAPACITY);
  private final Thread blasterThread =
      DcsThreadFactory.create(
          "IrExecutorBlasterWorkerThread",
          new Runnable() {
            @Override
            public void run() {
              while (true) {
                try {
                  // An interrupt during take or sleep is logged and the loop carries on. An item
                  // taken just before an interrupt during sleep is dropped without a response.
                  BlasterQueueItem item = blasterQueue.take();
                  Thread.sleep(SLEEP_TIME_MS);
                  blaster.blast(item.irCode);
                  // Success is reported as soon as blast returns without throwing.
                  item.responder.respondFromExecutor(/* success */ true);
                } catch (InterruptedException e) {
                  Logger.i(TAG, "Blaster thread got interrupted!", e);
                }
              }
            }
          });

  public IrExecutor(IrBlaster blaster) {
    this.blaster = blaster;
    try {
      this.blasterThread.start();
    } catch (IllegalThreadStateException e) {
      Logger.w(TAG, "Blaster thread is already running!", e);
    }
  }

  public void passCode(Dtos.RawIrCode irCode, ExecutorResponder responder) {
    try {
      blasterQueue.put(new BlasterQueueItem(irCode, responder));
    } catch (InterruptedException e) {
      Logger.w(TAG, "IrExecutor got interrupted!", e);
    }
  }

  private final class BlasterQueueItem {
    public final Dtos.RawIrCode irCode;
    public final ExecutorResponder responder;

    private BlasterQueueItem(Dtos.RawIrCode irCode, ExecutorResponder responder) {
      this.irCode = irCode;
      this.responder = responder;
    }
  }
}
