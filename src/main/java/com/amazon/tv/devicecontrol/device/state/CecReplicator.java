package com.amazon.tv.devicecontrol.device.state;

import com.amazon.tv.devicecontrol.cecagent.HdmiDeviceInfo.PhysicalAddress;
import com.amazon.tv.devicecontrol.commands.Command;
import com.amazon.tv.devicecontrol.commands.function.Function;
import com.amazon.tv.devicecontrol.commands.function.Function.FunctionExecuted;
import com.amazon.tv.devicecontrol.commons.Definitions.DeviceFunction;
import com.amazon.tv.devicecontrol.commons.Definitions.DeviceType;
import com.amazon.tv.devicecontrol.protocols.CecDirectExecutor;
import com.amazon.tv.devicecontrol.util.Logger;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Replicates a Command using CEC.
 * Logic differs, depending on side and device features.
 * The default behavior is to use CEC to send a One Touch Play after power on, to put the tracked
 * devices to standby after power off, and to become the active source after other commands.
 * <p>
 * Note that this replicator tracks the executions of an activity and waits for all tracked
 * executions to finish before sending the CEC command.
 * <p>
 * However, the one touch play will always be executed even if the activity failed.
 */
public class CecReplicator {
    private static final String TAG = "CecReplicator";
    /**
     * Built with the no-arg constructor, so cecExecutor is null. Every public path that could
     * reach it is overridden to log only.
     */
    private static final CecReplicator DO_NOTHING_REPLICATOR = new CecReplicator() {
        @Override
        public void sendOneTouchPlay() {
            Logger.i(TAG, "Activating: one touch play skipped for this activity");
        }

        @Override
        public void sendStandby(DeviceType deviceType) {
            Logger.i(TAG, "sendStandby skipped: " + deviceType);

        }

        @Override
        public void initializeFinished() {
            Logger.i(TAG, "initializeFinished skipped for this activity");

        }

        @Override
        public void track(Command command, DeviceType type) {
            Logger.i(TAG, "track command skipped for this activity");
        }
    };
    /**
     * Collects every type seen by power-off tracking, and all of them get standby when the
     * power-off counter reaches zero. Nothing in this class clears it.
     */
    private final Set<DeviceType> devicesToTurnOff = new HashSet<>();
    protected CecDirectExecutor cecExecutor;
    protected ExecutionCounter commandsCounter;
    protected ExecutionCounter powerOnCounter;
    protected ExecutionCounter powerOffCounter;

    private CecReplicator() {
    }

    protected CecReplicator(CecDirectExecutor cecDirectPathExecutor) {
        cecExecutor = cecDirectPathExecutor;
    }

    /**
     * STB receivers get this base class and STB senders RemoteBlasterCecReplicator. Non-STB roles
     * get the NonFireTv variants, which also take the local address.
     */
    public static CecReplicator getCecReplicator(
            CecDirectExecutor cecExecutor,
            boolean isStb,
            boolean isSender,
            PhysicalAddress localAddress) {
        if (isStb) {
            if (isSender) {
                return new RemoteBlasterCecReplicator(cecExecutor);
            } else {
                return new CecReplicator(cecExecutor);
            }
        } else {
            if (isSender) {
                return new NonFireTvRemoteBlasterCecReplicator(cecExecutor, localAddress);
            } else {
                return new NonFireTvCecReplicator(cecExecutor, localAddress);
            }
        }
    }

    public static CecReplicator getDoNothingReplicator() {
        return DO_NOTHING_REPLICATOR;
    }

    public void sendOneTouchPlay() {
        cecExecutor.sendOneTouchPlay();
    }

    public void sendStandby(DeviceType deviceType) {
        cecExecutor.putDeviceToStandby(deviceType);
    }

    /**
     * The base class never sends CEC power on or CEC input; these two only log.
     */
    public void sendCecPowerOn(DeviceType deviceType) {
            Logger.i(TAG, "Activating: cec power on skipped for this activity");
    }

    public void sendCecInput() {
        Logger.i(TAG, "Activating: cec input skipped for this activity");
    }

    /**
     * Ends the startInit grace period of each counter created so far. A counter created after this
     * call stays above zero and never fires, so all tracking must come first. A second call drops
     * counters below zero and fires onFinished again.
     */
    public void initializeFinished() {
        Logger.i(TAG, "initialize finished");
        if (powerOnCounter != null) {
            powerOnCounter.endInit();
        }
        if (powerOffCounter != null) {
            powerOffCounter.endInit();
        }
        if (commandsCounter != null) {
            commandsCounter.endInit();
        }
    }

    /**
     * Input commands are tracked only when they target HDMI or are allowed. Otherwise no CEC
     * follows them.
     */
    public void trackInput(Command command, DeviceType deviceType, boolean hdmiInput,
            boolean allowed) {
        if (hdmiInput || allowed) {
            track(command, deviceType);
        }
    }

    /**
     * Track extra events triggered by onExecuted to add extra CEC commands to the flow.
     * On power on, adds One Touch Play. On power off, puts the tracked devices to standby.
     * On the other commands, just set this device as the active source.
     *
     * @param command    The command to execute.
     * @param deviceType The device type.
     */
    public void track(Command command, DeviceType deviceType) {
        // The first function alone decides how the command is tracked. A null first function skips
        // tracking.
        DeviceFunction deviceFunction = command.getFirstFunction();
        if (deviceFunction == null) {
            //safety check
            return;
        }
        // Power callbacks attach to this first Function only.
        Function function = command.functionsToExecute.get(0);
        Logger.d(TAG, "Deciding to track function: " + function);
        if (DeviceFunction.POWER_ON.equals(deviceFunction)) {
            trackPowerOn(function, deviceType);
        } else if (DeviceFunction.POWER_OFF.equals(deviceFunction)) {
            trackPowerOff(function, deviceType);
        } else {
            trackCommand(command);
        }
    }

    /**
     * One counter serves every power on. The deviceType of the first call is captured for
     * onPowerOnFinished, and later types are ignored.
     */
    protected void trackPowerOn(Function function, DeviceType deviceType) {
        // Use callback support to add one touch to it.
        Logger.i(TAG, "track power on");
        ExecutionCounter counter = getPowerOnCounter(deviceType);
        counter.increase();
        function.onFinished(counter);

    }


    /**
     * Track power off for those tracked devices and set a callback to send standby to them
     * afterwards.
     *
     * @param function   The function to track callbacks.
     * @param deviceType The device type.
     */
    protected void trackPowerOff(Function function, DeviceType deviceType) {
        Logger.i(TAG, "track power off");
        // Add the device before counting, so it is in the set when the counter reaches zero.
        trackDeviceToTurnOff(deviceType);
        // Set the callback and track one execution.
        ExecutionCounter counter = getPowerOffCounter(deviceType);
        counter.increase();
        function.onFinished(counter);
    }

    /**
     * Track the call to send active source and increase wait for 1.
     *
     * @param command    The command to execute.
     */
    private void trackCommand(Command command) {
        Logger.i(TAG, "track command");
        ExecutionCounter counter = getCommandsCounter();
        counter.increase();
        // Registers on the Command itself rather than on a Function, unlike power tracking.
        command.setFinishedCallback(counter);
    }

    /**
     * synchronized so concurrent tracking creates one counter. startInit keeps it above zero until
     * initializeFinished.
     */
    protected synchronized ExecutionCounter getPowerOnCounter(final DeviceType deviceType) {
        if (powerOnCounter == null) {
            powerOnCounter = new ExecutionCounter() {

                @Override
                public void onFinished() {
                    Logger.i(TAG, "power on finished");
                    onPowerOnFinished(deviceType);
                }
            };
            powerOnCounter.startInit();
        }
        return powerOnCounter;
    }

    /**
     * Subclass hook. The base sends One Touch Play once all tracked power-ons and the grace period
     * are done.
     */
    protected void onPowerOnFinished(DeviceType deviceType) {
        cecExecutor.sendOneTouchPlay();
    }

    /**
     * The captured deviceType goes unused here. Standby goes to every type in devicesToTurnOff.
     */
    protected synchronized ExecutionCounter getPowerOffCounter(final DeviceType deviceType) {
        if (powerOffCounter == null) {
            powerOffCounter = new ExecutionCounter() {
                @Override
                public void onFinished() {
                   turnOffTrackedDevices();
                }
            };
            powerOffCounter.startInit();
        }
        return powerOffCounter;
    }

    /**
     * Includes types from every earlier power off, since the set keeps growing.
     */
    protected void turnOffTrackedDevices() {
        for (DeviceType deviceType : devicesToTurnOff) {
            Logger.i(TAG, "power off finished: " + deviceType);
            cecExecutor.putDeviceToStandby(deviceType);
        }
    }

    private void trackDeviceToTurnOff(DeviceType deviceType) {
        devicesToTurnOff.add(deviceType);
    }

    protected synchronized ExecutionCounter getCommandsCounter() {
        if (commandsCounter == null) {
            commandsCounter = new ExecutionCounter() {
                @Override
                public void onFinished() {
                    Logger.i(TAG, "input finished");
                    onCommandFinished();
                }
            };
            commandsCounter.startInit();
        }
        return commandsCounter;
    }

    protected void onCommandFinished() {
        cecExecutor.becomeActiveSource();
    }

    /**
     * Counter that is decreased every time an activity is executed and waits for all to
     * finish.
     */
    abstract static class ExecutionCounter implements FunctionExecuted, Runnable {
        /**
         * Pending count is one for the grace period plus one per tracked execution. For example,
         * grace plus two power-ons gives 3, and onFinished fires at 0.
         */
        private final AtomicInteger counter = new AtomicInteger(0);

        /**
         * Behaviour here is the same in all cases.
         */
        @Override
        public void run() {
            decrease();
        }

        /**
         * Success is ignored: failed and skipped executions release the wait like successful ones,
         * so One Touch Play still follows a failed power on.
         */
        @Override
        public void onExecuted(DeviceFunction function, boolean success) {
            decrease();
        }

        @Override
        public void onSkipped(DeviceFunction deviceFunction) {
            decrease();
        }

        private void checkFinish(int value) {
            Logger.d(TAG, "Check finish for counter: " + value);
            // Uses <= rather than ==, so every extra decrement below zero fires onFinished again.
            if (value <= 0) {
                Logger.d(TAG, "Counter is <= 0, returning success");
                onFinished();
            } else {
                Logger.d(TAG, "Counter is > 0");
            }
        }

        /**
         * Increases the number of pending executions.
         */
        void increase() {
            Logger.d(TAG, "Entering wait one, counter is: " + counter.get());
            counter.incrementAndGet();
            Logger.d(TAG, "Exiting wait one, counter is: " + counter.get());
        }

        /**
         * Decreases the number of pending executions and checks for completion.
         */
        void decrease() {
            Logger.d(TAG, "Entering stop wait one, counter is: " + counter.get());
            // Checks the value this decrement produced, not a fresh read, so exactly one decrement
            // sees 0.
            int value = counter.decrementAndGet();
            checkFinish(value);
            Logger.d(TAG, "Exiting stop wait one, counter is: " + counter.get());
        }

        /**
         * Gives a grace period while the initialization callbacks are added.
         */
        void startInit() {
            Logger.i(TAG, "Start init started, counter is: " + counter.get());
            // Starts the count at 1, so executions that finish before initializeFinished cannot
            // reach 0 early.
            counter.incrementAndGet();
            Logger.i(TAG, "Start init finished, counter is: " + counter.get());
        }

        /**
         * Ends the grace period to allow for final completion to occur.
         */
        void endInit() {
            Logger.i(TAG, "End init started, counter is: " + counter.get());
            decrease();
            Logger.i(TAG, "End init finished, counter is: " + counter.get());
        }

        /**
         * Called when no executions are pending.
         */
        abstract void onFinished();
    }
}
