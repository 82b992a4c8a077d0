/*
 * Runs one long-press burst: startBurst cancels any earlier burst, marks the shared manager busy,
 * then schedules two tasks on the same executor. The first is the subclass's API call, which runs
 * after the descriptor's detection delay. The second is a 30-second timeout. Both stopBurst and
 * the timeout call manager.burstStopped, which interrupts tracked functions, but the timeout
 * cancels only the pending call.
 */
package com.amazon.tv.devicecontrol.burstapi.executor;

import com.amazon.tv.devicecontrol.activity.Activity;
import com.amazon.tv.devicecontrol.commands.ApiCallback;
import com.amazon.tv.devicecontrol.remoteblaster.keyinterceptor.LongPressDescriptor;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public abstract class BurstExecutor {

    private final LongPressDescriptor burstDescriptor;
    private final BurstExecutorManager manager;

    private final ScheduledExecutorService executor;

    private ScheduledFuture burstScheduledFeature;
    private ScheduledFuture timeoutScheduledFeature;

    private static final int BURST_TIMEOUT = 30;

    public BurstExecutor(LongPressDescriptor descriptor, BurstExecutorManager manager, ScheduledExecutorService executor) {
        this.burstDescriptor = descriptor;
        this.manager = manager;
        this.executor = executor;
    }

    public void startBurst(final Activity.ApiInterface apiInterface, final ApiCallback callback) {
        // Clearing first keeps a repeated press from leaving an earlier call or timeout pending
        // alongside the new ones.
        stopBurst();
        manager.burstStarted();
        scheduleExecutor(apiInterface, callback);
    }


    public void stopBurst() {
        manager.burstStopped();
        stopTask(burstScheduledFeature);
        stopTask(timeoutScheduledFeature);
        burstScheduledFeature = null;
        timeoutScheduledFeature = null;
    }

    private void scheduleExecutor(final Activity.ApiInterface apiInterface, final ApiCallback callback) {
        burstScheduledFeature =
                executor.schedule(getApiCall(apiInterface, callback), burstDescriptor.getDetectionDelay(), TimeUnit.MILLISECONDS);
        // BURST_TIMEOUT is in seconds, unlike the millisecond detection delay, so tracked
        // functions are interrupted 30 s after start unless stopBurst runs sooner.
        timeoutScheduledFeature = executor.schedule(stopAfterTimeout, BURST_TIMEOUT, TimeUnit.SECONDS);
    }

    abstract Runnable getApiCall(Activity.ApiInterface apiInterface, ApiCallback callback);

    private Runnable stopAfterTimeout = new Runnable() {
        @Override
        public void run() {
            manager.burstStopped();
            stopTask(burstScheduledFeature);
            burstScheduledFeature = null;
        }
    };

    private void stopTask(ScheduledFuture task) {
        if (task != null) {
            // Passing true interrupts the task if it is already running, not just pending.
            task.cancel(true);
        }
    }
}
