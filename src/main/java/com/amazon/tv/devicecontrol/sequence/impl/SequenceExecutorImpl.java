/*
 * Runs merged sequences on a single background worker thread. execute() appends commands to a
 * shared blocking queue and starts the worker if none is running. The worker takes one command at
 * a time, turns each of its functions into a protocol call or a timed wait, and chains the
 * responses. It then notifies the command's listeners, with LED animation around the command when
 * requested. The lock object guards starting and stopping the thread and is also the monitor used
 * for wait delays. stop() interrupts the worker but leaves queued commands in place, so they run
 * once a later execute() starts a new thread.
 */
package com.amazon.tv.devicecontrol.sequence.impl;

import com.amazon.tv.devicecontrol.commands.Command;
import com.amazon.tv.devicecontrol.commands.function.Function;
import com.amazon.tv.devicecontrol.commands.function.WaitFunction;
import com.amazon.tv.devicecontrol.commands.responses.BaseCommandResponse;
import com.amazon.tv.devicecontrol.commands.responses.GeneralCommandResponse;
import com.amazon.tv.devicecontrol.dualmode.util.ICurrentTimeProvider;
import com.amazon.tv.devicecontrol.led.LedManager;
import com.amazon.tv.devicecontrol.protocols.implementations.Protocol;
import com.amazon.tv.devicecontrol.proxy.FunctionCompleted;
import com.amazon.tv.devicecontrol.sequence.MergedSequence;
import com.amazon.tv.devicecontrol.sequence.SequenceExecutor;
import com.amazon.tv.devicecontrol.util.DcsThreadFactory;
import com.amazon.tv.devicecontrol.util.Logger;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingDeque;

/**
 * This is an implementation of the {@link SequenceExecutor} class, which uses a blocking queue.
 * This impl maps the commands to function and dispatches the functions to corresponding protocols.
 */
public class SequenceExecutorImpl implements SequenceExecutor {
    private static final String TAG = "SequenceExecutorImpl";

    private final LedManager ledManager;
    private final ICurrentTimeProvider timeProvider;
    private Thread thread;
    private final Object lock = new Object();
    private final BlockingQueue<Command> queue = new LinkedBlockingDeque<>();
    /**
     * The loop ends once the interrupt flag is set. Catching InterruptedException from take() or a
     * wait restores that flag so the loop condition sees it. A RuntimeException is only logged,
     * and the worker moves on to the next command.
     */
    private final Runnable work = () -> {
        while (!Thread.currentThread().isInterrupted()) {
            try {
                Command command = queue.take();
                handle(command);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            } catch (RuntimeException e) {
                Logger.i(TAG, "Command handling failed: " + e);
            }
        }
    };

    public SequenceExecutorImpl(LedManager ledManager, ICurrentTimeProvider timeProvider) {
        this.ledManager = ledManager;
        this.timeProvider = timeProvider;
    }

    @Override
    public void execute(MergedSequence mergedSequence) {
        // A null sequence, a null list or an empty list returns before any worker thread is
        // started.
        if (mergedSequence == null || mergedSequence.getSequence() == null || mergedSequence.getSequence().isEmpty()) {
            return;
        }
        Logger.i(TAG, "Executing " + mergedSequence);
        // Holding the lock makes the start check and the enqueue a single step with respect to
        // stop().
        synchronized (lock) {
            startThread();
            queue.addAll(mergedSequence.getSequence());
        }
    }

    @Override
    public void stop() {
        synchronized (lock) {
            stopThread();
        }
    }

    private void startThread() {
        // Only one worker exists at a time, and later calls reuse it.
        if (thread == null) {
            thread = DcsThreadFactory.create("SequenceExecutorImpl_thread", work);
            thread.start();
        }
    }

    private void stopThread() {
        if (thread != null) {
            // Clearing the field lets the next execute() create a fresh thread, since the
            // interrupted worker leaves its loop.
            thread.interrupt();
            thread = null;
        }
    }

    private void handle(Command command) throws InterruptedException {
        boolean animating = false;
        // This defaults to a failed response, so listeners still get a failure if dispatch throws,
        // for example when interrupted during a wait.
        BaseCommandResponse baseCommandResponse = new GeneralCommandResponse(false);

        try {
            animating = tryStartLedAnimation(command);
            baseCommandResponse = dispatch(command);
        } finally {
            tryStopLedAnimation(animating); // if the thread is interrupted while waiting for completion then ledManager.stopAnimation()
            notifyCommandListeners(command, baseCommandResponse);
        }
    }

    private BaseCommandResponse dispatch(Command command) throws InterruptedException {
        // a command without functions succeeds immediately
        if (!command.hasFunctionsToExecute()) {
            return new GeneralCommandResponse(true);
        }
        // Each function's response is linked to the next one. For functions f1, f2, f3 the result
        // is r1, whose next is r2, whose next is r3, and r1 is returned.
        BaseCommandResponse root = null;
        BaseCommandResponse current = null;
        for (Function function : command.getFunctionsToExecute()) {
            BaseCommandResponse local = dispatch(command.protocol, function, command.waitOnComplete());
            if (root == null) {
                root = local;
            } else {
                current.setNextResponse(local);
            }
            current = local;
        }
        return root;
    }

    private BaseCommandResponse dispatch(Protocol protocol, Function function, FunctionCompleted waitOnComplete) throws InterruptedException {
        // A null function still calls the completion callback, with null, and reports failure.
        if (function == null) {
            waitOnComplete.onCompleted(null);
            return new GeneralCommandResponse(false);
        }
        // The callback is set before the wait and no-protocol branches so that function.complete()
        // in those paths reaches it.
        function.setOnComplete(waitOnComplete);
        if (function instanceof WaitFunction) {
            return dispatchWaitFunction(function);
        }
        if (protocol == null) {
            function.complete(null);
            return new GeneralCommandResponse(false);
        }
        logFunction(protocol, function);
        BaseCommandResponse baseCommandResponse = protocol.executeFunction(function);
        // A null response from the protocol is reported as a failure.
        return baseCommandResponse == null ? new GeneralCommandResponse(false) : baseCommandResponse;
    }

    private BaseCommandResponse dispatchWaitFunction(Function function) throws InterruptedException {
        // The wait blocks the worker thread, so every queued command after this one is delayed by
        // the same number of milliseconds.
        long timeToWait = ((WaitFunction) function).getWaitTime();
        await(timeToWait);
        function.complete(null);
        return new GeneralCommandResponse(true); // wait functions always succeed
    }

    /**
     * Wait for the specified amount of milliseconds using {@link Object#wait(long)}.
     * Keeps waiting for the remaining time until the full time has elapsed.
     * @param time in milliseconds
     */
    private void await(long time) throws InterruptedException {
        // Non-positive times return at once. lock.wait() releases the lock, so execute() and
        // stop() are not blocked meanwhile, and an interrupt from stop() ends the wait with
        // InterruptedException. wait() can return early, so the remaining time is recomputed from
        // the boot clock. For example, with 500 ms and a wake-up after 200 ms, it waits again for
        // 300 ms.
        long timeRealtime = timeProvider.getElapsedTimeSinceBoot();
        if (time > 0) {
            synchronized (lock) {
                long remainingTime = time;
                long startTime = timeRealtime;
                while (timeProvider.getElapsedTimeSinceBoot() < startTime + time) {
                    lock.wait(remainingTime);
                    remainingTime = time - (timeProvider.getElapsedTimeSinceBoot() - startTime);
                }
            }
        }
    }

    private boolean tryStartLedAnimation(Command command) {
        if (showLedOnExecute(command)) {
            ledManager.startAnimation();
            return true;
        } else {
            return false;
        }
    }

    private void tryStopLedAnimation(boolean wasStarted) {
        if (wasStarted) {
            ledManager.stopAnimation();
        }
    }

    private static boolean showLedOnExecute(Command command) {
        // The protocol decides when one is set; otherwise the command's own flag is used.
        return command.protocol != null ? command.protocol.shouldExecuteAnimationForCommand(command) : command.isShowLedOnExecute();
    }

    private static void logFunction(Protocol protocol, Function function) {
        if (protocol != null) {
            protocol.logFunction(function);
        }
    }

    /**
     * Listeners receive the head of the response chain, or the default failure.
     */
    private static void notifyCommandListeners(Command command, BaseCommandResponse baseCommandResponse) {
        command.notifyListeners(baseCommandResponse);
        command.onAsyncInitiated(); // simulate command request initiated
    }
}
