/*
 * Runs one emitter pairing at a time: pair() claims a single in-progress slot under a lock and
 * hands the work to the executor, which sends the pair request and then polls the pairing status.
 * Each poll cycle queues a sleep task followed by a status request, and cycles repeat until the
 * status is CONNECTED or FAILED or the time since polling started exceeds the timeout. Either
 * outcome reports once to the stored callback, resets the start time and frees the slot for the
 * next pair() call.
 */
package com.amazon.tv.devicecontrol.emitters;

import com.amazon.p11.spy.userdata.DevicePairing;
import com.amazon.tv.devicecontrol.commons.DeviceControlApi;
import com.amazon.tv.devicecontrol.networking.services.EmittersServiceContract;
import com.amazon.tv.devicecontrol.util.Logger;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

class PairingEmitterController {
    private static final String TAG = "PairingEmitterController";

    private final EmittersServiceContract emittersServiceContract;
    private final Executor executor;

    /**
     * A non-null ID means a pairing is in progress; the ID and the callback are set together in
     * pair() and cleared together, both under lockEmitterId.
     */
    private String currentlyPairingEmitterId;
    private DeviceControlApi.Callback currentCallbackPairing;
    private final Object lockEmitterId = new Object();

    /** The polling of the emitter pairing status can be time-consuming, therefore this variable is used to control the timeout */
    private AtomicLong timeStampStartPolling = new AtomicLong();

    /**
     * Both limits start from the constants below and can be replaced through the package-private
     * setters; with the defaults of 60 s and 3 s, at most about twenty waits fit into one pairing.
     */
    private long timeoutPairingPollingNanos;
    private static final long TIMEOUT_PAIRING_POLLING_NANOS = TimeUnit.SECONDS.toNanos(60);

    private long delayBetweenPollingCallsMs;
    private static final long DELAY_BETWEEN_POLLING_CALLS_MS = TimeUnit.SECONDS.toMillis(3);

    public PairingEmitterController(EmittersServiceContract emittersServiceContract, Executor executor) {
        this.emittersServiceContract = emittersServiceContract;
        this.executor = executor;
        timeoutPairingPollingNanos = TIMEOUT_PAIRING_POLLING_NANOS;
        delayBetweenPollingCallsMs = DELAY_BETWEEN_POLLING_CALLS_MS;
    }

    /**
     * A request made while another is running gets onError at once on the caller's thread and
     * leaves the running pairing untouched.
     */
    void pair(String emitterId, DeviceControlApi.Callback callback) {
        synchronized (lockEmitterId) {
            if (currentlyPairingEmitterId == null) {
                currentlyPairingEmitterId = emitterId;
                currentCallbackPairing = callback;
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        performPairing();
                    }
                });
            } else {
                Logger.w(TAG, "Another pairing operation is in progress for emitter ID: " + currentlyPairingEmitterId);
                callback.onError("Another pairing operation is in progress on the emitter ID: " + currentlyPairingEmitterId);
            }
        }
    }

    private void performPairing() {
        // The pair response is only logged, and polling starts whatever it says; the clock starts
        // after this call returns, so its duration does not count toward the timeout.
        Logger.i(TAG, "Pair call response: " + emittersServiceContract.pair(currentlyPairingEmitterId).toString());

        Logger.d(TAG, "Starting polling to get pairing status...");
        timeStampStartPolling.set(System.nanoTime());
        continuePollingIfNecessary();
    }

    private void retrieveEmitterPairingStatus() {
        DevicePairing response = emittersServiceContract.getEmitterPairingStatus(currentlyPairingEmitterId);
        Logger.i(TAG, "Pairing status call response: " + response.toString());
        // Only CONNECTED and FAILED end polling; any other status, including null, schedules
        // another cycle.
        if ("CONNECTED".equals(response.getStatus())) {
            notifySuccess();
        } else if ("FAILED".equals(response.getStatus())) {
            notifyFailure("Paired failed with status " + response.getStatus());
        } else {
            Logger.d(TAG, "Emitter is still not connected - Current status: " + response.getStatus());
            continuePollingIfNecessary();
        }
    }

    private void continuePollingIfNecessary() {
        if (didPollingTimeout()) {
            notifyFailure("Pairing timeout");
        } else {
            // Wait before the next status request
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    addDelayBetweenPollingCalls();
                }
            });

            // Get the pairing status
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    attemptPollingToGetEmitterStatus();
                }
            });
        }
    }

    private void addDelayBetweenPollingCalls() {
        try {
            Thread.sleep(getDelayBetweenPollingCallsMs());
        } catch (InterruptedException e) {
            // An interrupted wait is logged and the status request still follows.
            Logger.e(TAG, "Failed to wait delay between polling calls");
        }
    }

    private void attemptPollingToGetEmitterStatus() {
        // Checked again after the wait, so a wait that crosses the deadline fails without sending
        // another request.
        if (didPollingTimeout()) {
            notifyFailure("Pairing timeout");
        } else {
            // Try to get the pairing status
            retrieveEmitterPairingStatus();
        }
    }

    private void notifySuccess() {
        Logger.i(TAG, "Successfully connected to emitter");
        // The callback runs before the slot is cleared, so a pair() call made from inside it is
        // rejected as already in progress.
        currentCallbackPairing.onSuccess();
        timeStampStartPolling.set(0);
        clearCurrentPairingEmitterIdAndCallback();
    }

    private void notifyFailure(String message) {
        Logger.e(TAG, "Pairing to emitter failed: " + message);
        currentCallbackPairing.onError(message);
        timeStampStartPolling.set(0);
        clearCurrentPairingEmitterIdAndCallback();
    }

    private void clearCurrentPairingEmitterIdAndCallback() {
        synchronized (lockEmitterId) {
            currentlyPairingEmitterId = null;
            currentCallbackPairing = null;
        }
    }

    private boolean didPollingTimeout() {
        // System.nanoTime measures elapsed time, so wall-clock changes do not affect it; the
        // comparison is strict, so reaching the timeout exactly is not yet a timeout.
        long durationPollingNanos = System.nanoTime() - timeStampStartPolling.get();
        return durationPollingNanos > getTimeoutPairingPollingNanos();
    }

    private long getTimeoutPairingPollingNanos() {
        return timeoutPairingPollingNanos;
    }

    private long getDelayBetweenPollingCallsMs() {
        return delayBetweenPollingCallsMs;
    }

    void setTimeoutPairingPollingNanos(long timeoutPairingPollingNanos) {
        this.timeoutPairingPollingNanos = timeoutPairingPollingNanos;
    }

    void setDelayBetweenPollingCallsMs(long delayBetweenPollingCallsMs) {
        this.delayBetweenPollingCallsMs = delayBetweenPollingCallsMs;
    }
}
