/*
 * Buffers IR codes from passCode in a bounded queue that one worker thread, started in the
 * constructor, drains. The worker packs each item into a protobuf IrCode and keeps its responder.
 * Once the queue is still empty after a short wait, it splits the collected codes into batches by
 * serialized size. Each batch goes out through AustinDirector.sendRequest, and collected
 * responders are answered after a send. codesToBlast and responderList are used by the worker, and
 * shutdown clears them.
 */
package com.amazon.tv.devicecontrol.austin;

import com.amazon.infrared.protobuf.schema.IrEmitterEmitDirectivePayloadOuterClass;
import com.amazon.tv.devicecontrol.commons.Dtos;
import com.amazon.tv.devicecontrol.managers.NotificationManager;
import com.amazon.tv.devicecontrol.notifications.Notification;
import com.amazon.tv.devicecontrol.proxy.ExecutorResponder;
import com.amazon.tv.devicecontrol.util.DcsThreadFactory;
import com.amazon.tv.devicecontrol.util.IrCodeUtils;
import com.amazon.tv.devicecontrol.util.Logger;
import com.google.protobuf.ByteString;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;

/**
 * Executor for sending IR Commands over Austin.
 */

public class AustinIrExecutor {


    private static final String TAG = "Austin";

    /**
     * ArrayBlockingQueue.add throws IllegalStateException once 500 items are waiting, so passCode
     * fails rather than blocks when the worker falls behind.
     */
    private static final int BLASTER_QUEUE_CAPACITY = 500;
    /**
     * Limit on the summed getSerializedSize of the codes placed in one batch.
     */
    private static final int BLASTER_QUEUE_MAX_SIZE_BYTES = 4000;
    private final ArrayBlockingQueue<BlasterQueueItem> blasterQueue = new ArrayBlockingQueue<>(BLASTER_QUEUE_CAPACITY);
    private final List<IrEmitterEmitDirectivePayloadOuterClass.IrCode> codesToBlast = new ArrayList<>();
    private final List<ExecutorResponder> responderList = new ArrayList<>();
    private final Thread workerThread;


    private final AustinDirector austinDirector;
    private final NotificationManager notificationManager;

    /**
     * Wait time added after each successful IR blast to GRASPA.
     */
    private static final int GRASPA_IR_BLAST_WAIT_TIME_MILLIS = 400;
    /**
     * Quiet window that lets codes submitted close together reach the same send.
     */
    private static final int SLEEP_TIME_MS = 30;

    public AustinIrExecutor(AustinDirector austinDirector, NotificationManager notificationManager) {
        this.austinDirector = austinDirector;
        this.notificationManager = notificationManager;
        // The loop exits once the thread is interrupted; blastWorker restores the interrupt flag
        // after catching InterruptedException so that this check sees it.
        workerThread = DcsThreadFactory.create("Austin worker thread", new Runnable() {
            @Override
            public void run() {
                while (!Thread.interrupted()) {
                    blastWorker();
                }
            }
        });
        workerThread.start();
    }

    /**
     * pulseCount is stored as the repeat count of the packed code. Throws when the queue is full.
     */
    public void passCode(Dtos.RawIrCode irCode, int pulseCount, int dutyCycle, long postDelay, ExecutorResponder responder) {
        blasterQueue.add(new BlasterQueueItem(irCode, pulseCount, dutyCycle, postDelay, responder));
    }

    /**
     * Takes codes from the blaster queue. Once the queue stays empty, the collected IR codes are
     * blasted in batches of at most BLASTER_QUEUE_MAX_SIZE_BYTES and cleared out.
     */
    private void blastWorker() {
        try {
            // Blocks until an item is available, so an idle worker uses no CPU.
            BlasterQueueItem item = blasterQueue.take();
            Logger.d(TAG, "Code taken from GRASPA blaster queue. Processing...");
            codesToBlast.add(packCodeForBlast(item));
            responderList.add(item.getResponder());

            // If the next item in the queue is null, then the queue is empty.
            if (blasterQueue.peek() == null) {
                Logger.i(TAG, "GRASPA blaster queue is empty. Waiting for " + SLEEP_TIME_MS + " ms");
                Thread.sleep(SLEEP_TIME_MS);
            }

            // If the queue is still empty, then we will attempt to blast all of the IR codes.
            if (blasterQueue.peek() == null) {
                // When more codes arrived during the sleep, nothing is sent yet; they are added on
                // the next iterations and go out together once the queue stays empty.
                splitInBatchesAndBlastIrCodes(codesToBlast, BLASTER_QUEUE_MAX_SIZE_BYTES);
                codesToBlast.clear();
            }
        } catch (InterruptedException e) {
            // An interrupt during take or sleep ends the worker loop; codes already collected are
            // not sent.
            Logger.i(TAG, "Blaster thread got interrupted!", e);
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Greedy packing in list order. With a limit of 4000 and three codes of 1500 bytes, the first
     * two fit (3000), the third would make 4500, so the pair is sent and the third starts a new
     * batch that is sent after the loop. A code larger than the limit still goes out, alone in its
     * own batch.
     */
    private void splitInBatchesAndBlastIrCodes(final List<IrEmitterEmitDirectivePayloadOuterClass.IrCode> codes,
                                               final int maxBatchSizeInBytes) {
        int batchSizeInBytes = 0;
        List<IrEmitterEmitDirectivePayloadOuterClass.IrCode> currentBatch = new ArrayList<>();
        for (IrEmitterEmitDirectivePayloadOuterClass.IrCode code : codes) {
            final int codeSize = code.getSerializedSize();
            if (batchSizeInBytes + codeSize <= maxBatchSizeInBytes) {
                batchSizeInBytes += codeSize;
                currentBatch.add(code);
            }
            else {
                Logger.i(TAG, "IR buffer is full, blasting IR codes.");
                blastIrCodes(currentBatch);
                currentBatch.clear();
                // The batch restarts with the code that did not fit, so its size is counted from
                // that code alone.
                batchSizeInBytes = codeSize;
                currentBatch.add(code);
            }
        }
        if (currentBatch.size() > 0) {
            Logger.i(TAG, "Clearing out remaining IR codes from IR buffer");
            blastIrCodes(currentBatch);
        }
    }

    /**
     * On a non-OK return code a notification is shown and the next batch follows at once. On
     * success the thread waits 400 ms before the next send. Responders collected so far are
     * answered true and cleared after each send, so only the first batch of a run finds any left
     * to answer.
     */
    private void blastIrCodes(final List<IrEmitterEmitDirectivePayloadOuterClass.IrCode> batch) {
        Logger.i(TAG, "GRASPA blaster queue is still empty. Passing payload to Austin...");
        IrEmitterEmitDirectivePayloadOuterClass.IrEmitterEmitDirectivePayload graspaPayload = IrEmitterEmitDirectivePayloadOuterClass.IrEmitterEmitDirectivePayload.newBuilder()
                .addAllIrCodes(batch)
                .build();

        Logger.d(TAG, "GRASPA BYTE ARRAY: " + Arrays.toString(graspaPayload.toByteArray()));
        AustinProtocolReturnCode returnCode = this.austinDirector.sendRequest(graspaPayload.toByteArray());

        if (returnCode != AustinProtocolReturnCode.IR_ERR_OK) {
            Logger.w(TAG, "Austin transmission failed with error: " + returnCode.name());
            notificationManager.showNotification(Notification.Type.AUSTIN_ERROR);
        } else {
            try {
                // Wait for GRASPA_IR_BLAST_WAIT_TIME_MILLIS before blasting the next payload.
                Thread.sleep(GRASPA_IR_BLAST_WAIT_TIME_MILLIS);
            } catch (InterruptedException e) {
                Logger.i(TAG, "Thread was interrupted: " + e.getMessage());
                Thread.currentThread().interrupt();
            }
        }
        respondFromExecutor();
    }

    private void respondFromExecutor() {
        for (ExecutorResponder executorResponder : responderList) {
            executorResponder.respondFromExecutor(true);
        }
        responderList.clear();
    }

    /**
     * The raw code string becomes the default pulse sequence through IrCodeUtils. No idle time is
     * added before the code, and postDelay, narrowed to int, is the idle time after it.
     */
    private static IrEmitterEmitDirectivePayloadOuterClass.IrCode packCodeForBlast(BlasterQueueItem item) {
        IrEmitterEmitDirectivePayloadOuterClass.IrPulseCountSequence irSequence =
                IrEmitterEmitDirectivePayloadOuterClass.IrPulseCountSequence.newBuilder()
                .setDefaultCode(ByteString.copyFrom(IrCodeUtils.convertToByteArray(item.getIrCode().getCode())))
                .build();

        IrEmitterEmitDirectivePayloadOuterClass.IdlePeriodsInMilliseconds idleTimes =
                IrEmitterEmitDirectivePayloadOuterClass.IdlePeriodsInMilliseconds.newBuilder()
                .setBefore(0)
                .setAfter((int)item.getPostDelay())
                .build();

        return IrEmitterEmitDirectivePayloadOuterClass.IrCode.newBuilder()
                .setCarrierFrequencyHertz(item.getIrCode().getFrequency())
                .setDutyCycle(item.getDutyCycle())
                .setRepeatCount(item.getRepeatCount())
                .setIdleGlobalPeriodMs(idleTimes)
                .setIrSequence(irSequence)
                .build();
    }

    /**
     * Clear queues and stop thread on destroy.
     */
    public void shutdown() {
        // Interrupting stops the worker at its next blocking call or loop check; queued and
        // collected items are then dropped, and their responders are never answered.
        workerThread.interrupt();
        blasterQueue.clear();
        responderList.clear();
        codesToBlast.clear();
    }

    // Data of a queued IR code, so that each packed code contains all of the information necessary
    private static final class BlasterQueueItem {
        private final Dtos.RawIrCode irCode;
        private final int repeatCount;
        private final int dutyCycle;
        private final long postDelay;
        private final ExecutorResponder responder;

        public BlasterQueueItem(Dtos.RawIrCode irCode, int pulseCount, int dutyCycle, long postDelay, ExecutorResponder responder) {
            this.irCode = irCode;
            this.repeatCount = pulseCount;
            this.dutyCycle = dutyCycle;
            this.postDelay = postDelay;
            this.responder = responder;
        }

        public Dtos.RawIrCode getIrCode() {
            return irCode;
        }

        public int getRepeatCount() {
            return repeatCount;
        }

        public int getDutyCycle() {
            return dutyCycle;
        }

        public long getPostDelay() {
            return postDelay;
        }

        public ExecutorResponder getResponder() {
            return responder;
        }
    }

}
