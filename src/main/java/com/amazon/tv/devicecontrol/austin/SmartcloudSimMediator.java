/*
 * Sends Austin responses to the cloud through SimClientManager, either once through send or with
 * retries through sendWithRetry. A retried send is a RetransmittingRunnable that schedules itself
 * on the executor. Each onResult either reports a final result to the caller's callback or
 * schedules the same runnable again, with the delay taken from an IntervalProvider indexed by the
 * number of sends made so far. Only the latest retrying send is tracked, and starting a new one
 * cancels the previous one.
 */
package com.amazon.tv.devicecontrol.austin;

import amazon.speech.simclient.event.EventResult;

import com.amazon.tv.devicecontrol.austin.directive.AustinResponse;
import com.amazon.tv.devicecontrol.csmintegration.EventResultCallback;
import com.amazon.tv.devicecontrol.csmintegration.SimClientManager;
import com.amazon.tv.devicecontrol.util.Logger;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

class SmartcloudSimMediator {

    private static final String TAG = "Austin";

    /**
     * Default schedule: send at once, then retry after 10 s and after 100 s. Attempt 3 or more
     * returns -1, which gives three sends in all.
     */
    private static final IntervalProvider RETRANSMISSION_RATE = new IntervalProvider() {
        private final long[] retransmissionIntervalsMillis = {0, 10 * 1000, 100 * 1000};

        @Override
        public long getNextIntervalMillis(final int attempt) {
            if (attempt < 0 || attempt >= retransmissionIntervalsMillis.length) {
                return -1;
            }
            return retransmissionIntervalsMillis[attempt];
        }
    };

    private final SimClientManager simClientManager;
    private final ScheduledExecutorService executorService;
    private IntervalProvider retransmissionRate;
    /**
     * Latest retrying send, replaced by each sendWithRetry and never reset to null.
     */
    private RetransmittingRunnable retransmission;

    SmartcloudSimMediator(final SimClientManager simClientManager,
                          final ScheduledExecutorService executorService) {
        this(simClientManager, executorService, RETRANSMISSION_RATE);
    }

    SmartcloudSimMediator(final SimClientManager simClientManager,
                          final ScheduledExecutorService executorService,
                          final IntervalProvider retransmissionRate) {
        this.simClientManager = simClientManager;
        this.executorService = executorService;
        this.retransmissionRate = retransmissionRate;
    }

    interface IntervalProvider {

        /**
         * Get the interval at which to retransmit a Austin response.
         *
         * @param attempt number of attempts already made
         * @return milliseconds to wait until next transmission, or -1 if no more attempts should be made
         */
        long getNextIntervalMillis(final int attempt);
    }

    /**
     * Does nothing before the first sendWithRetry. Otherwise it interrupts any scheduled send and
     * marks the runnable cancelled.
     */
    void cancelPendingRetransmissions() {
        if (null == retransmission) {
            return;
        }
        this.retransmission.cancel();
    }

    void sendWithRetry(final AustinResponse austinResponse, final EventResultCallback<AustinResponse> eventResultCallback) {
        Logger.i(TAG, "Clearing pending cloud event transmissions ...");
        cancelPendingRetransmissions();

        // Building the runnable schedules its first send, at 0 ms with the default rates.
        retransmission = new RetransmittingRunnable(austinResponse, eventResultCallback);
    }

    /**
     * A one-shot send that neither cancels pending retries nor retries itself.
     */
    void send(final AustinResponse austinResponse, final EventResultCallback<AustinResponse> eventResultCallback) {
        Logger.i(TAG, "Sending Austin event to Newport cloud");
        simClientManager.sendEvent(austinResponse, eventResultCallback);
    }

    private class RetransmittingRunnable implements Runnable, EventResultCallback<AustinResponse> {

        private final AustinResponse<?> austinResponse;
        private final EventResultCallback<AustinResponse> eventResultCallback;
        private final AtomicBoolean cancelled = new AtomicBoolean(false);
        /**
         * Counts sendEvent calls that returned without throwing, and is used to index the retry
         * schedule.
         */
        private AtomicInteger attempt = new AtomicInteger(0);
        private ScheduledFuture<?> future;

        RetransmittingRunnable(final AustinResponse<?> austinResponse,
                               final EventResultCallback<AustinResponse> eventResultCallback) {
            this.austinResponse = austinResponse;
            this.eventResultCallback = eventResultCallback;
            // Scheduling happens in the constructor, so the first transmission is queued as soon
            // as the object exists.
            future = executorService.schedule(this, retransmissionRate.getNextIntervalMillis(attempt.get()), TimeUnit.MILLISECONDS);
        }

        /**
         * Shares the instance lock with onResult, so a cancel cannot interleave with a reschedule
         * decision.
         */
        synchronized void cancel() {
            if (null != future) {
                future.cancel(true);
            }
            cancelled.set(true);
        }

        @Override
        public void run() {
            try {
                Logger.i(TAG, "Sending cloud event[" + attempt + "]: " + austinResponse.toString());
                simClientManager.sendEvent(austinResponse, this);
                // Incremented only after sendEvent returns, so a send that throws does not advance
                // the schedule.
                attempt.incrementAndGet();
            } catch (final Exception e) {
                Logger.i(TAG, "Sending cloud event " + austinResponse.toString() + " failed: " + e.getMessage());
                // Rethrown after logging, so the exception ends this scheduled run.
                throw e;
            }
        }

        @Override
        public synchronized void onResult(final AustinResponse austinResponse, final EventResult eventResult) {
            // this might come from a previously cancelled request
            if (austinResponse != this.austinResponse) {
                return;
            }
            // run has already incremented attempt, so this reads the next delay. After the first
            // failure, attempt is 1, which gives 10000 ms with the default rates.
            final long nextIntervalMillis = retransmissionRate.getNextIntervalMillis(attempt.get());
            // Cancellation takes priority: the caller sees INTERNAL_ERROR even if this send
            // succeeded.
            if (cancelled.get()) {
                Logger.e(TAG, "Sending cloud event " + this.austinResponse.toString() + " failed: " + this.austinResponse.toString());
                eventResultCallback.onResult(austinResponse, EventResult.INTERNAL_ERROR);
            } else if (eventResult == EventResult.SUCCESS) {
                Logger.i(TAG, "Cloud event sent with success");
                eventResultCallback.onResult(austinResponse, EventResult.SUCCESS);
            } else if (eventResult == EventResult.INVALID_EVENT) {
                Logger.wtf(TAG, "Cloud event is invalid");
                eventResultCallback.onResult(austinResponse, EventResult.INVALID_EVENT);
            } else if (nextIntervalMillis == -1) {
                // don't retransmit anymore
                Logger.wtf(TAG, "Failed with result " + eventResult + " to report event to cloud: " + this.austinResponse.toString());
                eventResultCallback.onResult(austinResponse, eventResult);
            } else {
                // schedule retransmission
                Logger.e(TAG, "Cloud event send failed: " + eventResult + " - Retrying later");
                // Replaces future, so a later cancel targets the newest scheduled send.
                future = executorService.schedule(this, nextIntervalMillis, TimeUnit.MILLISECONDS);
            }
        }
    }
}
