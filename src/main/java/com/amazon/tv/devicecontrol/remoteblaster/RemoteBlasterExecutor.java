/*
 * Batches infrared codes into instant blasts to the remote and drives the remote's LED animation
 * around them. passCode only queues codes. A single background thread takes them, prepends a
 * start-animation command when one is due, and sends the whole batch through RemoteBlasterSync
 * once the queue stays empty past a short wait. blink and dontBlink keep a counter under the
 * instance lock. When the counter falls to zero, a stop-animation command is queued and the next
 * batch may be marked terminal. Results are delivered on the main looper.
 */
package com.amazon.tv.devicecontrol.remoteblaster;

import android.os.Handler;
import android.os.Looper;

import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.commons.Dtos;
import com.amazon.tv.devicecontrol.proxy.ExecutorResponder;
import com.amazon.tv.devicecontrol.remoteblaster.callback.InstantBlastCallback;
import com.amazon.tv.devicecontrol.util.DcsThreadFactory;
import com.amazon.tv.devicecontrol.util.IrCodeUtils;
import com.amazon.tv.devicecontrol.util.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

public class RemoteBlasterExecutor {
    private static final String TAG = "RemoteBlasterExecutor";
    /**
     * passCode uses add, which throws IllegalStateException once 500 items are waiting. addLedOff
     * uses offer, which drops the stop command instead.
     */
    private static final int BLASTER_QUEUE_CAPACITY = 500;
    /**
     * Wait after the queue empties, so codes sent in quick succession go out in one blast.
     */
    private static final int SLEEP_TIME_MS = 30;
    private static final String LED_COMMAND_TYPE = "LED";

    private final ExecutorResponder noopResponder = new ExecutorResponder() {
        @Override
        public void respondFromExecutor(Boolean result) {
            Logger.v(TAG, "NO OP remote responder called");
        }
    };

    private final ArrayBlockingQueue<BlasterQueueItem> blasterQueue = new ArrayBlockingQueue<>(BLASTER_QUEUE_CAPACITY);
    private boolean refreshToggleBitRegister = false;
    private boolean terminalBlast = false;
    /**
     * True means the next code whose button is not held starts the animation. addLedOn clears it,
     * and taking an LED Off command sets it again.
     */
    private boolean startBlinking = true;
    private boolean sdsDisabled = false;
    private AtomicInteger blinkCounter = new AtomicInteger(0);
    /**
     * Main-thread handler: responder notifications and delayed decrements run there, not on the
     * blaster thread.
     */
    Handler handler = new Handler(Looper.getMainLooper());

    private final RemoteBlasterSync remoteBlasterSync;
    private final RemoteButtonPressTracker remoteButtonPressTracker;
    /**
     * The pending batch: commands in send order plus the items that produced them. Only the
     * blaster thread touches these lists.
     */
    private final List<LuckyLCommand> commandList = new ArrayList<>();
    private List<BlasterQueueItem> queueItemsList = new ArrayList<>();

    private final Thread blasterThread =
            DcsThreadFactory.create("RemoteBlasterThread", new Runnable() {
                @Override
                public void run() {
                    while (true) {
                        try {
                            // take blocks until a code arrives. An interrupt here or during the
                            // sleep lands in the catch, and the loop resumes. Any commands already
                            // gathered stay for the next batch.
                            BlasterQueueItem queueItem = blasterQueue.take();
                            Logger.d(TAG, "Code taken from remote blaster queue. Processing...");

                            synchronized (RemoteBlasterExecutor.this) {
                                // The start command goes into commandList ahead of this item's
                                // command. For codes A then B, the batch is [START_ANIMATION, A,
                                // B].
                                if (startBlinking && shouldExecuteAnimationForFunction(queueItem.getFunction())) {
                                    addLedOn();
                                }

                                if (isLedOffCommand(queueItem.getCommand())) {
                                    startBlinking = true;
                                }
                            }

                            queueItemsList.add(queueItem);
                            commandList.add(queueItem.getCommand());

                            // PackedCommand reports -1, so only a positive mask from passCode asks
                            // for a toggle register refresh.
                            if (queueItem.getToggleBitMask() > 0) {
                                refreshToggleBitRegister = true;
                            }

                            // Sleeps only when nothing else is waiting. If more codes are queued,
                            // the loop takes them straight away into the same batch.
                            if (blasterQueue.peek() == null) {
                                Logger.i(TAG, "Remote blaster queue is empty. Waiting for " + SLEEP_TIME_MS + " ms");
                                Thread.sleep(SLEEP_TIME_MS);
                            }

                            // The lock is the RemoteBlasterExecutor, shared with the blink counter.
                            synchronized (RemoteBlasterExecutor.this) {
                                // Checked again under the lock because a code, or a stop command
                                // from decrementAndCheckBlinkCounter, may have arrived during the
                                // sleep. In that case the batch keeps growing.
                                if (blasterQueue.peek() == null) {
                                    Logger.i(TAG, "Remote blaster queue is still empty. Sending INSTANT_BLAST to remote...");
                                    // Copies are passed because both lists are cleared right after
                                    // and reused.
                                    remoteBlasterSync.performInstantBlast(new ArrayList<>(commandList),
                                            getCallbackToNotifyResponder(new ArrayList<>(queueItemsList)),
                                            refreshToggleBitRegister, terminalBlast);
                                    commandList.clear();
                                    queueItemsList.clear();
                                    // After a non-terminal blast sdsDisabled becomes true, so the
                                    // blink counter reaching zero later marks the following batch
                                    // terminal. After a terminal blast it becomes false.
                                    sdsDisabled = !terminalBlast;
                                    refreshToggleBitRegister = false;
                                    terminalBlast = false;
                                }
                            }
                        } catch (InterruptedException e) {
                            Logger.i(TAG, "Blaster thread got interrupted!", e);
                        }
                    }
                }
            });

    /**
     * Each instance starts its own blaster thread, whose loop has no exit.
     */
    public RemoteBlasterExecutor(
            RemoteButtonPressTracker remoteButtonPressTracker,
            RemoteBlasterSync remoteBlasterSync) {
        this.remoteBlasterSync = remoteBlasterSync;
        this.remoteButtonPressTracker = remoteButtonPressTracker;
        try {
            blasterThread.start();
        } catch (IllegalThreadStateException e) {
            Logger.w(TAG, "Blaster thread is already running!", e);
        }
    }

    /**
     * Returns at once. The responder is called later on the main thread, after its batch has been
     * blasted.
     */
    public void passCode(Definitions.DeviceFunction function,
                         Dtos.RawIrCode irCode,
                         Integer blastCount,
                         Integer dutyCycle,
                         Byte toggleBitMask,
                         Long postDelay,
                         ExecutorResponder responder) {
        blasterQueue.add(new UnpackedCommand(function, irCode, blastCount, dutyCycle,
                toggleBitMask, postDelay, responder));
    }

    private InstantBlastCallback getCallbackToNotifyResponder(List<BlasterQueueItem> queueItemsList) {
        return new InstantBlastCallback() {
            @Override
            public void onSuccess() {
                postNotifyResponder(true, queueItemsList);
            }

            @Override
            public void onError(int errorCode) {
                postNotifyResponder(false, queueItemsList);
            }
        };
    }

    private void postNotifyResponder(boolean success, List<BlasterQueueItem> queueItemsList) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                notifyResponder(queueItemsList, success);
            }
        });
    }


    /**
     * Every non-LED item except the last gets false, and the last gets the blast result. LED items
     * are never answered. With IR items A and B and a success, A receives false and B true. An
     * empty list, or one holding only LED items, notifies nobody.
     */
    private void notifyResponder(List<BlasterQueueItem> queueItems, boolean success) {
        if (queueItems.isEmpty()) {
            return;
        }

        BlasterQueueItem lastIrQueueItem = null;
        for (BlasterQueueItem queueItem : queueItems) {
            if (!LED_COMMAND_TYPE.equals(queueItem.getCommand().getCommandType())) {
                if (lastIrQueueItem != null) {
                    lastIrQueueItem.getResponder().respondFromExecutor(false);
                }
                lastIrQueueItem = queueItem;
            }
        }
        if (lastIrQueueItem != null) {
            lastIrQueueItem.getResponder().respondFromExecutor(success);
        }
    }

    private void addLedOn() {
        startBlinking = false;
        commandList.add(LuckyLConstants.START_ANIMATION);
    }

    private void addLedOff() {
        // Queued rather than added to commandList directly, since this runs on whichever thread
        // called dontBlink. The blaster thread then picks it up like any other item.
        blasterQueue.offer(new PackedCommand(LuckyLConstants.STOP_ANIMATION, noopResponder));
    }

    private boolean isLedOffCommand(LuckyLCommand command) {
        return command.getCommandType().equals(LED_COMMAND_TYPE) &&
                command.getAnim().equals("Off");
    }

    /**
     * Example: blink, blink, then dontBlink(0) leaves 1. A second dontBlink reaches 0, marks the
     * next batch terminal if sdsDisabled is set, and queues a stop command if the animation was
     * started. Going below zero just resets the counter to 0.
     */
    private synchronized void decrementAndCheckBlinkCounter() {
        int result = blinkCounter.decrementAndGet();

        Logger.d(TAG, "blink--, blink counter = " + result);

        if (result == 0) {
            if (sdsDisabled) {
                terminalBlast = true;
            }

            if (!startBlinking) {
                addLedOff();
            }
        }
        if (result < 0) {
            blinkCounter.set(0);
        }
    }

    public synchronized void blink() {
        int result = blinkCounter.incrementAndGet();
        Logger.d(TAG, "blink++, blink counter = " + result);
    }

    /**
     * A positive delay defers the decrement to the main thread by that many milliseconds. Zero or
     * a negative delay decrements at once on the calling thread.
     */
    public void dontBlink(long delay) {
        if (delay > 0) {
            Logger.d(TAG, "Delaying blink-- by: " + delay);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    decrementAndCheckBlinkCounter();
                }
            }, delay);
        } else {
            decrementAndCheckBlinkCounter();
        }
    }

    /**
     * True when the function has no matching remote button or its button is not currently held. A
     * held button suppresses the start animation.
     */
    private boolean shouldExecuteAnimationForFunction(Definitions.DeviceFunction function) {
        Definitions.RemoteButton button = Definitions.RemoteButton.getByFunction(function);
        return !(button != null && remoteButtonPressTracker.isButtonPressed(button));
    }

    private interface BlasterQueueItem {
        Definitions.DeviceFunction getFunction();

        LuckyLCommand getCommand();

        ExecutorResponder getResponder();

        Byte getToggleBitMask();
    }

    private class UnpackedCommand implements BlasterQueueItem {
        final Definitions.DeviceFunction function;
        final Dtos.RawIrCode irCode;
        final Integer blastCount;
        final Integer dutyCycle;
        final Byte toggleBitMask;
        final Long postDelay;
        final ExecutorResponder responder;

        private UnpackedCommand(Definitions.DeviceFunction function,
                                Dtos.RawIrCode irCode,
                                Integer blastCount,
                                Integer dutyCycle,
                                Byte toggleBitMask,
                                Long postDelay,
                                ExecutorResponder responder) {

            this.function = function;
            this.irCode = irCode;
            this.blastCount = blastCount;
            this.dutyCycle = dutyCycle;
            this.toggleBitMask = toggleBitMask;
            this.postDelay = postDelay;
            this.responder = responder;
        }

        /**
         * blastCounter and dutyCycle are unboxed from Integer when this is called, so both must be
         * non-null. toggleBitMask must be non-null too, since it is compared with zero.
         */
        private LuckyLCommand packCommand(
                Dtos.RawIrCode irCode,
                int blastCounter,
                int dutyCycle,
                Byte toggleBitMask,
                Long postDelay) {

            ArrayList<String> irCodeString = new ArrayList<String>(2);
            Integer frequency = irCode.getFrequency();
            irCodeString.add(IrCodeUtils.packRawRepresentation(irCode.getCode()));

            // A positive toggle mask chooses Toggle, otherwise Basic. The count passed on is one
            // less than blastCount, so 3 becomes 2.
            LuckyLCommand command =
                            new LuckyLCommand(
                                    irCodeString,
                                    toggleBitMask > 0 ? "Toggle" : "Basic",
                                    frequency,
                                    dutyCycle,
                                    blastCounter - 1,
                                    toggleBitMask,
                                    postDelay,
                                    "IR");

            return command;
        }

        @Override
        public Definitions.DeviceFunction getFunction() {
            return this.function;
        }

        /**
         * Packs a new command on every call. The blaster thread calls this twice per item, and
         * notifyResponder once more.
         */
        @Override
        public LuckyLCommand getCommand() {
            return packCommand(irCode, blastCount, dutyCycle, toggleBitMask, postDelay);
        }

        @Override
        public ExecutorResponder getResponder() {
            return responder;
        }

        @Override
        public Byte getToggleBitMask() {
            return toggleBitMask;
        }
    }

    /**
     * A ready-made command, used for the stop-animation item. Its toggle mask of -1 never triggers
     * a toggle refresh.
     */
    private class PackedCommand implements BlasterQueueItem {
        final LuckyLCommand command;
        final ExecutorResponder responder;

        private PackedCommand(LuckyLCommand command, ExecutorResponder responder) {
            this.command = command;
            this.responder = responder;
        }

        @Override
        public Definitions.DeviceFunction getFunction() {
            return Definitions.DeviceFunction.NOT_IN_USE;
        }

        @Override
        public LuckyLCommand getCommand() {
            return this.command;
        }

        @Override
        public ExecutorResponder getResponder() {
            return responder;
        }

        @Override
        public Byte getToggleBitMask() {
            return -1;
        }
    }
}
