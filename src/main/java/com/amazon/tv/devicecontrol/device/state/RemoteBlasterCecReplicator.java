/*
 * Ties CEC follow-up actions to remote blasts. Each of the power on, power off and commands
 * counters is created once under synchronization and reused. When a counter's onFinished fires,
 * executeOnNextTick defers the follow-up. It races a next-successful-blast callback from the
 * RemoteStatusTracker against a 5 second main-looper timeout, and a shared flag lets only the
 * first of the two run the work. The follow-ups are one touch play, turnOffTrackedDevices and
 * onCommandFinished.
 */
package com.amazon.tv.devicecontrol.device.state;

import android.os.Handler;
import android.os.Looper;

import com.amazon.tv.devicecontrol.commons.Definitions.DeviceType;
import com.amazon.tv.devicecontrol.dagger.DependencyInitializer;
import com.amazon.tv.devicecontrol.protocols.CecDirectExecutor;
import com.amazon.tv.devicecontrol.remoteblaster.remotestatus.RemoteStatusTracker;
import com.amazon.tv.devicecontrol.util.Logger;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * CEC Replicator driven by remote blasts.
 * <p>
 * Power on, power off and command completion are handled on the next successful
 * remote blast, or after a timeout of 5 seconds.
 */
public class RemoteBlasterCecReplicator extends CecReplicator {

    private static final String TAG = "RemoteBlasterCecReplicator";
    private static final long TIMEOUT_MILLIS = 5 * 1000; //5 seconds
    private final Handler handler;
    /**
     * Holds the most recently posted timeout runnable, and each postToHandler call overwrites it.
     */
    private Runnable lastRunnable;

    public RemoteBlasterCecReplicator(CecDirectExecutor cecExecutor) {
        super(cecExecutor);
        // Bound to the main looper, so timeout runnables run on the main thread whichever thread
        // posts them.
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    protected synchronized ExecutionCounter getPowerOnCounter(final DeviceType deviceType) {
        // The counter is created only once, so the deviceType captured here is the one from the
        // first call. Later calls with another type still finish with that first type.
        if (powerOnCounter == null) {
            powerOnCounter = new ExecutionCounter() {

                @Override
                public void onFinished() {
                    //Run on next remote activity, or timeout
                    executeOnNextTick(new Runnable() {
                        @Override
                        public void run() {
                            Logger.i(TAG, "power on finished");
                            onPowerOnFinished(deviceType);
                        }
                    });
                }
            };
            powerOnCounter.startInit();
        }

        return powerOnCounter;
    }

    @Override
    protected void onPowerOnFinished(DeviceType deviceType) {
        // By default, power-on completion sends one touch play instead of a per-device power on,
        // and subclasses override this.
        cecExecutor.sendOneTouchPlay();
    }

    @Override
    protected synchronized ExecutionCounter getPowerOffCounter(DeviceType deviceType) {
        Logger.d(TAG, "Preparing power off counter");
        if (powerOffCounter == null) {
            powerOffCounter = new ExecutionCounter() {
                @Override
                public void onFinished() {
                    //Run on next remote activity, or timeout
                    executeOnNextTick(() -> turnOffTrackedDevices());
                }
            };
            powerOffCounter.startInit();
        }

        return powerOffCounter;
    }

    @Override
    protected synchronized ExecutionCounter getCommandsCounter() {
        if (commandsCounter == null) {
            commandsCounter = new ExecutionCounter() {
                @Override
                public void onFinished() {
                    //Run on next remote activity, or timeout
                    executeOnNextTick(new Runnable() {
                        @Override
                        public void run() {
                            Logger.i(TAG, "input finished");
                            onCommandFinished();
                        }
                    });
                }
            };
            commandsCounter.startInit();
        }

        return commandsCounter;
    }

    private RemoteStatusTracker getRemoteStatusTracker() {
        return DependencyInitializer.current().getRemoteStatusTracker();
    }

    protected void executeOnNextTick(Runnable runnable) {
        // The blast callback and the timeout share this flag, and whichever calls getAndSet first
        // runs the runnable. For example, if a blast arrives at 1 s it runs the work, and the
        // timeout at 5 s then finds true and does nothing.
        AtomicBoolean executed = new AtomicBoolean(false);

        final RemoteStatusTracker.NextBlastCallback remoteBlastCallback = new RemoteStatusTracker.NextBlastCallback() {

            @Override
            public void onNext() {
                if (!executed.getAndSet(true)) {
                    Logger.i(TAG, "Executing on next Remote blast");
                    runnable.run();
                }
            }
        };

        postToHandler(handler, new Runnable() {
            @Override
            public void run() {
                //If already executed, then nothing to do
                if(!executed.getAndSet(true)) {
                    // On the timeout path, the still-pending blast callback is removed from the
                    // tracker before the work runs.
                    getRemoteStatusTracker().unRegisterNextSuccessBlastCallback(remoteBlastCallback);
                    Logger.i(TAG, "Executing on timeout Remote Blast");
                    runnable.run();
                }
            }
        });
        // Registered after the timeout is posted, and the flag keeps the work to one run whichever
        // path fires first.
        getRemoteStatusTracker().registerNextSuccessBlastCallback(remoteBlastCallback);
    }

    protected void postToHandler(Handler handler, Runnable runnable) {
        handler.postDelayed(runnable, TIMEOUT_MILLIS);
        // Only the latest runnable is kept, so an earlier pending timeout still runs from the
        // handler but can no longer be reached by the test hook.
        lastRunnable = runnable;
    }

    /**
     * for testing only
     */
    public boolean testRunHandlerRunnable() {
        // Returns false before anything has been posted. Otherwise it runs the last timeout
        // runnable at once on the caller's thread, and the executed flag still applies.
        if (lastRunnable == null) {
            return false;
        }
        lastRunnable.run();
        return true;
    }
}
