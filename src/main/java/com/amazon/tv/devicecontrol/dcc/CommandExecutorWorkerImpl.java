/*
 * Runs queued DCC commands one at a time on a single background thread that is started lazily.
 * Each command goes, by its numeric type, to a device function, a CEC one-touch-play send, the LED
 * executor, a timed pause or a completion callback. put() feeds the queue and starts the thread if
 * none is running. stop() drains the queue; if a pause is running, it also wakes the pause and
 * puts a wait for the remaining time at the head of the returned list. Standard-command success
 * accumulates until the next callback command reports it and resets it. interrupt() ends the
 * thread, and the thread resets its shared state on exit.
 */
package com.amazon.tv.devicecontrol.dcc;

import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.device.Device;
import com.amazon.tv.devicecontrol.device.util.CommandSpy;
import com.amazon.tv.devicecontrol.dualmode.util.CurrentTimeProvider;
import com.amazon.tv.devicecontrol.led.VisualExecutorImpl;
import com.amazon.tv.devicecontrol.managers.DeviceManager;
import com.amazon.tv.devicecontrol.protocols.CecDirectExecutor;
import com.amazon.tv.devicecontrol.util.CommonsUtil;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.devicecontrolcore.models.DccCommand;
import com.amazon.tv.devicecontrolcore.models.DccCommandWrap;
import com.amazon.tv.devicecontrolcore.models.DccTarget;
import com.amazon.tv.devicecontrolcore.util.DccCommandUtil;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;

import lombok.Data;

/**
 * An implementation of {@link CommandExecutorWorkerInterface}. This class can run a queue of commands.
 * In order to start processing a command queue, the {@link #put(DccCommandWrap)} method needs to be triggered.
 * If the worker thread was already stopped, the {@link #put(DccCommandWrap)} method will start for you a new worker thread.
 * After a task is retrieved from a queue, it is sent to a {@link CecDirectExecutor}, {@link VisualExecutorImpl} or
 * {@link DeviceManager} depending on its type.<p>
 * While a task is processed, this class keeps a set of variables like {@link #isThreadStarted} or {@link #sleeping} in order to be able
 * to carry over an interrupted wait when the queue is stopped.<p>
 * Each executed task has a chance to be spied here by {@link CommandSpy}.
 */
public class CommandExecutorWorkerImpl implements CommandExecutorWorkerInterface {
    private static final String TAG = "CommandExecutorWorkerImpl";
    /**
     * Bound of the pending-command queue; once 100 commands are waiting, offer() in put() returns
     * false and the new command is not queued.
     */
    private static final int CAPACITY = 100;
    private final DeviceManager deviceManager;
    private final CurrentTimeProvider currentTimeProvider;
    private final CommandSpy commandSpy;
    private BlockingQueue<DccCommandWrap> queue = new ArrayBlockingQueue<>(CAPACITY);
    private InvocationCallbackListener listener;
    /**
     * Latest pause record, written by the worker in handleSleeping and read by stop() to work out
     * the remaining wait; null before the first pause and again after tearDown.
     */
    private CarryOverPause carryOverPause = null;
    /**
     * Guards carryOverPause and is the monitor the pause waits on, so stop() can wake a sleeping
     * worker with notify().
     */
    private final Object sleepLock = new Object();
    private final Object workerLock = new Object();
    /**
     * Running result of the standard commands since the last callback command; one failed or
     * throwing command makes the next callback report "fail".
     */
    private boolean finishSuccess = true;
    /**
     * True while a worker thread exists; tearDown clears it so a later put() starts a fresh
     * thread.
     */
    private AtomicBoolean isThreadStarted = new AtomicBoolean(false);
    /**
     * Set by the worker as soon as it takes a pause command and cleared when the wait ends; stop()
     * uses it to decide whether a carry-over wait is needed.
     */
    private boolean sleeping = false;
    private final CecDirectExecutor cecDirectExecutor;
    private final VisualExecutorImpl visualExecutor;
    private WorkerThread workerThread;

    public CommandExecutorWorkerImpl(DeviceManager deviceManager,
                                     CurrentTimeProvider currentTimeProvider,
                                     CommandSpy commandSpy,
                                     CecDirectExecutor cecDirectExecutor,
                                     VisualExecutorImpl visualExecutor) {
        this.deviceManager = deviceManager;
        this.currentTimeProvider = currentTimeProvider;
        this.commandSpy = commandSpy;
        this.cecDirectExecutor = cecDirectExecutor;
        this.visualExecutor = visualExecutor;
    }

    @Override
    public void put(DccCommandWrap command) {
        // Starting the thread before queueing means a queued command always has a worker to take
        // it.
        lazyStartWorkerThread();
        queue.offer(command);
    }

    @Override
    public List<DccCommandWrap> stop() {
        lazyStartWorkerThread();
        // Draining empties the queue, so once any current command finishes the worker blocks in
        // take() until new work arrives.
        LinkedList<DccCommandWrap> commands = drainQueue();
        return handleBreakPause(commands);
    }

    private LinkedList<DccCommandWrap> drainQueue() {
        LinkedList<DccCommandWrap> result = new LinkedList<>();
        queue.drainTo(result);
        return result;
    }

    private List<DccCommandWrap> handleBreakPause(LinkedList<DccCommandWrap> commands) {
        // Example: a 5000 pause began at 1000 and stop() runs at 3000, so the wait is cut short
        // and a 3000 wait command for the pause's target is put first in the returned list.
        if (sleeping) {
            synchronized (sleepLock) {
                if (carryOverPause != null) {
                    // Recording the wake time before notify() makes getLeftWaitingDuration use the
                    // real elapsed part of the pause instead of the -1 placeholder.
                    carryOverPause.setSleepWokenUp(currentTimeProvider.getElapsedTimeSinceBoot());
                }
                // Wakes the worker from sleepLock.wait() in handleSleeping, which then clears
                // sleeping and moves on.
                sleepLock.notify();
            }
            DccCommand carryOverCommand = DccCommandUtil.createWaitCommand("interrupted wait",
                    carryOverPause != null ? carryOverPause.getLeftWaitingDuration() : 0,
                    DccCommandUtil.allAffectedTargetSet(),
                    true);
            if (carryOverPause != null) {
                DccCommandWrap resumeWaitDirective = new DccCommandWrap(carryOverPause.getCarryOverTarget(),
                        carryOverCommand);
                commands.addFirst(resumeWaitDirective);
            } else {
                Logger.wtf(TAG, "carryOverPause was null so no DccCommandWrap was created");
            }
        }

        return commands;
    }

    @Override
    public void setInvokeCallbackListener(InvocationCallbackListener listener) {
        this.listener = listener;
    }

    @Override
    public void interrupt() {
        if (workerThread != null) {
            workerThread.interrupt();
        }
    }

    /**
     * Starts a worker thread if not already started.
     * Side effects: Updates the {@link #isThreadStarted} flag and creates a new worker thread.
     */
    private void lazyStartWorkerThread() {
        // getAndSet checks and sets the flag in one step, so two racing callers cannot both start
        // a thread.
        if (!isThreadStarted.getAndSet(true)) {
            workerThread = new WorkerThread("CommandExecutorWorkerImpl_thread");
            workerThread.start();
        }
    }

    /**
     * Unknown types fall through and do nothing. Example: standard ok, standard failed, then a
     * callback gives the listener "fail", and the next batch starts again at true.
     */
    public void handleCommand(DccCommandWrap commandWrap) throws InterruptedException {
        // Types: 2 sleep, 0/1 standard, 3 CEC one touch play, 4/5 LED start/stop, 6 callback
        if (commandWrap.getCommand().getType() == 2) {
            handleSleeping(commandWrap);
        } else if (commandWrap.getCommand().getType() == 0 ||
                commandWrap.getCommand().getType() == 1) {
            finishSuccess = finishSuccess && handleStandardCommand(commandWrap);
        } else if (commandWrap.getCommand().getType() == 3) {
            cecDirectExecutor.sendOneTouchPlay();
        } else if (commandWrap.getCommand().getType() == 4) {
            visualExecutor.start();
        } else if (commandWrap.getCommand().getType() == 5) {
            visualExecutor.stop();
        } else if (commandWrap.getCommand().getType() == 6) {
            handleCallback(commandWrap, finishSuccess);
            // Reset after reporting so each callback covers only the commands since the previous
            // one.
            resetFinishSuccess();
        }
    }

    /**
     * Handles a given command which is not a sleep, CEC, LED nor Callback.
     *
     * @param commandWrap A command to handle.
     * @return true if a given command was processed successfully, false otherwise.
     */
    private boolean handleStandardCommand(DccCommandWrap commandWrap) {
        Device device = deviceManager.getDeviceById(commandWrap.getTarget().getId());
        int executionValue = getFunctionExecutionValue(commandWrap);

        return device.executeFunction(
                Definitions.DeviceFunction.getValueForName(commandWrap.getCommand().getName()),
                executionValue,
                true
        );
    }

    /**
     * Example: metadata with function_multiplier "3" gives 3; no metadata or no such key gives 1.
     * A non-numeric value makes parseInt throw, which the worker loop counts as a failed command.
     */
    private int getFunctionExecutionValue(DccCommandWrap commandWrap) {
        int executionValue = 1;
        Map<String, String> metadata = commandWrap.getCommand().getMetadata();
        if (metadata != null) {
            String value = metadata.get("function_multiplier");
            executionValue = value != null ? Integer.parseInt(value) : executionValue;
        }

        return executionValue;
    }

    private void handleSleeping(DccCommandWrap commandWrap) throws InterruptedException {
        synchronized (sleepLock) {
            // Wake time starts at -1 and is set only by stop(); each pause replaces the previous
            // record, so stop() always works from the latest pause.
            carryOverPause = new CarryOverPause(
                this.currentTimeProvider.getElapsedTimeSinceBoot(),
                -1,
                commandWrap.getCommand().getDurationMs(),
                commandWrap.getTarget()
            );
            // A zero or negative duration skips waiting, since wait(0) would block until notified.
            if (commandWrap.getCommand().getDurationMs() > 0) {
                // wait() releases sleepLock while blocked, which lets stop() enter the lock and
                // call notify(); it returns on timeout and on notify alike.
                sleepLock.wait(commandWrap.getCommand().getDurationMs());
            }
        }
        sleeping = false;
    }

    private void handleCallback(DccCommandWrap commandWrap, boolean allActionSuccess) {
        // Without a listener nothing is reported, yet the caller still resets finishSuccess.
        if (listener != null) {
            listener.onFinish(
                    commandWrap.getCommand().getMetadata().get("callback_id"),
                    commandWrap.getCommand().getMetadata().get("directive_hash"),
                    allActionSuccess ? "success" : "fail"
            );
        }
    }

    /**
     * Called for every taken command, pauses and callbacks included, with the target's type name
     * converted through CommonsUtil.
     */
    private void spyFunction(String deviceType, String deviceFunction) {
        commandSpy.spy(
            CommonsUtil.getDeviceTypeByName(deviceType),
            deviceFunction
        );
    }

    private void resetFinishSuccess() {
        finishSuccess = true;
    }

    @Data
    private static class CarryOverPause {
        private long sleepBegin;
        private long sleepWokenUp;
        private long totalSleepTime;
        private DccTarget carryOverTarget;

        public CarryOverPause(long sleepBegin, long sleepWokenUp,
                              long totalSleepTime, DccTarget carryOverTarget) {
            this.sleepBegin = sleepBegin;
            this.sleepWokenUp = sleepWokenUp;
            this.totalSleepTime = totalSleepTime;
            this.carryOverTarget = carryOverTarget;
        }

        /**
         * Remaining pause time, clamped at 0. Example: begin 1000, woken 3000, total 5000 gives
         * 5000 - 2000 = 3000; woken at 7000 would give -2000, returned as 0.
         */
        long getLeftWaitingDuration() {
            long actualSleep = sleepWokenUp - sleepBegin;
            long leftWait = totalSleepTime - actualSleep;
            return leftWait > 0 ? leftWait : 0;
        }
    }

    private class WorkerThread extends Thread {

        public WorkerThread(String name) {
            super("OZ-DCS-" + name);
        }

        @Override
        public synchronized void start() {
            super.start();
        }

        @Override
        public void run() {
            // A blocked take() or pause wait also ends on interrupt, through InterruptedException.
            while (!Thread.currentThread().isInterrupted()) {
                try {
                    // Take the next command and flag a pause atomically.
                    DccCommandWrap commandWrap = atomicTakeAndCheckIfPause();
                    spyFunction(commandWrap.getTarget().getType(), commandWrap.getCommand().getName());
                    handleCommand(commandWrap);
                } catch (InterruptedException e) {
                    Logger.i(TAG, "Interrupt: ", e);
                    // Restores the interrupt flag cleared by the exception so the loop condition
                    // sees it and exits.
                    Thread.currentThread().interrupt();
                } catch (RuntimeException e) {
                    Logger.i(TAG, "Command failed: ", e);
                    // Any RuntimeException from spying or handling marks the batch as failed but
                    // keeps the thread running for the next command.
                    finishSuccess = false;
                }
            }
            // Runs as the thread ends, so the next put() or stop() starts a new thread with
            // initial state.
            tearDown();
        }

        private DccCommandWrap atomicTakeAndCheckIfPause() throws InterruptedException {
            synchronized (workerLock) {
                DccCommandWrap command = queue.take();
                // Flagging the pause right after take, before handleCommand, lets a stop()
                // arriving during the pause see sleeping as true.
                if (command.getCommand().getType() == 2) {
                    sleeping = true;
                }
                return command;
            }
        }

        private void tearDown() {
            isThreadStarted.set(false);
            sleeping = false;
            carryOverPause = null;
            finishSuccess = true;
        }

    }

}
