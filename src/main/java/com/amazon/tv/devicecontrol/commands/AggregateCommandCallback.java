package com.amazon.tv.devicecontrol.commands;

import com.amazon.tv.devicecontrol.util.Logger;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Aggregated API callback wrapping other callbacks when creating macro recipes from more than one command.
 *
 * Reports to the wrapped callback once all awaited commands have finished: an error if any of them failed, success otherwise.
 */
public class AggregateCommandCallback extends CommandExecutionCallback {

    private static final String TAG = "AggregateCommandCallback";

    private ApiCallback callback;
    private long startTimestamp;
    private boolean completionTimestampIsCorrect = true;
    /**
     * counter tracks outstanding onSuccess or onFail results. asyncFinishCounter tracks
     * outstanding onCompleted calls. waitOne raises both together.
     */
    private AtomicInteger counter = new AtomicInteger(0);
    private AtomicInteger asyncFinishCounter = new AtomicInteger(0);

    /**
     * Once any subcommand fails this flag is never cleared. The aggregate then reports an error
     * and skips onCompleted.
     */
    private boolean isFailed = false;

    private String invokerLogLabel;

    public AggregateCommandCallback(ApiCallback callback) {
        invokerLogLabel = TAG;
        initialize(callback);
    }

    public AggregateCommandCallback(ApiCallback callback, String invokerLogLabel) {
        this.invokerLogLabel = invokerLogLabel;
        initialize(callback);
    }

    private void initialize(ApiCallback callback) {
        this.callback = callback;
        startTimestamp = System.currentTimeMillis();
        log(TAG + " created", false);
    }

    private void log(String message, boolean appendElapsedTime) {
        Logger.i(TAG, "["+ invokerLogLabel + "@" + hashCode() + "][ApiCallback@" + (callback != null ? callback.hashCode() : null) + "] " + message
                + (appendElapsedTime ? " called " + getElapsedTime() + " milliseconds after creation" : ""));
    }

    private void log(String message) {
        log(message, true);
    }

    private long getElapsedTime() {
        return System.currentTimeMillis() - startTimestamp;
    }

    @Override
    public void onSuccess() {
        // The report fires whenever the count drops to zero or below. Results beyond the awaited
        // number report again.
        checkFinish(counter.decrementAndGet());
    }

    @Override
    public void onFail(CommandError error) {
        isFailed = true;
        checkFinish(counter.decrementAndGet());
    }


    @Override
    public void onCompleted(Boolean timestampIsCorrect) {
        // hasn't actually finished execution - need to wait for all asynchronous parts of the commands to finish first
        synchronized (asyncFinishCounter) {
            // A null flag counts as correct. Only an explicit FALSE clears the combined flag, and
            // it never becomes true again.
            completionTimestampIsCorrect = completionTimestampIsCorrect && !Boolean.FALSE.equals(timestampIsCorrect);
        }
        checkAsyncFinish(asyncFinishCounter.decrementAndGet());
    }

    @Override
    public void setExecuted(boolean executed) {
        // The flags are OR-ed, so once any subcommand has executed, the aggregate stays executed.
        super.setExecuted(isExecuted() || executed);
    }

    private void checkFinish(int backCounterValue) {
        Logger.d(TAG, "Check finish for counter: " + backCounterValue);

        if (backCounterValue <= 0) {
            if (callback == null) {
                Logger.d(TAG, "Callback is null, returning");
                log("Aggregated commands are executed; callback is null");
            } else {
                Logger.d(TAG, "Counter is <= 0");

                // The executed flag is passed before onSuccess or onError, so the wrapped callback
                // can read it inside those calls.
                callback.setExecuted(isExecuted());
                if (isFailed) {
                    Logger.d(TAG, "Returning error");
                    log("onError(" + ApiCallback.GENERIC_ERROR + ")");
                    callback.onError(ApiCallback.GENERIC_ERROR);
                } else {
                    Logger.d(TAG, "Returning success");
                    log("onSuccess()");
                    callback.onSuccess();
                }
            }
        } else {
            Logger.d(TAG, "Counter is > 0");
        }
    }

    private void checkAsyncFinish(int backCounterValue) {
        Logger.d(TAG, "Check async finish for counter: " + backCounterValue);

        // Completion needs an exact zero and no failure. A failed aggregate never gets
        // onCompleted.
        if (callback != null && backCounterValue == 0 && !isFailed) {
            Logger.d(TAG, "Returning success onCompleted " + completionTimestampIsCorrect);
            callback.onCompleted(completionTimestampIsCorrect);
        }
    }

    /**
     * Should be called to make counter wait for every command in chain
     */
    public void waitOne() {
        Logger.d(TAG, "Entering wait one, counter is: " + counter.get());
        counter.incrementAndGet();
        asyncFinishCounter.incrementAndGet();
        Logger.d(TAG, "Exiting wait one, counter is: " + counter.get());
    }

    /**
     * Should be called by any command executor that doesn't reach execution method
     */
    public void stopWaitOne() {
        Logger.d(TAG, "Entering stop wait one, counter is: " + counter.get());
        // A command that never runs counts as both its result and its completion.
        checkFinish(counter.decrementAndGet());
        checkAsyncFinish(asyncFinishCounter.decrementAndGet());
        Logger.d(TAG, "Exiting stop wait one, counter is: " + counter.get());
    }

    public void startInit() {
        Logger.i(TAG, "Start init started, counter is: " + counter.get());
        // This holds one count while subcommands register, so early finishers cannot drive the
        // count to zero. For example, startInit makes 1 and two waitOne calls make 3. Both
        // commands succeed and leave 1. endInit then takes it to 0 and reports.
        waitOne();
        Logger.i(TAG, "Start init finished, counter is: " + counter.get());
    }

    public void endInit() {
        Logger.i(TAG, "End init started, counter is: " + counter.get());
        stopWaitOne();
        Logger.i(TAG, "End init finished, counter is: " + counter.get());
    }

    /**
     * Used to copy {@link CommandExecutionCallback} into subcommands when using {@link AggregateCommandCallback}
     *
     * @param command  command into which callback is to be inserted
     * @param callback original ApiCallback, which we wish to inject into CommandExecutionCallback of subcommand.
     */
    public static void setCallback(final Command command, final CommandListener callback) {
        if (callback == null) return;

        Logger.d(TAG, "##### setCallback() called, command = " + command.functionsToExecute + " #####");
        // The original listener is kept so the wrapper can notify it after the injected callback.
        final CommandListener backupListener = command.listener;

        command.listener = new CommandExecutionCallback() {
            @Override
            public void onSuccess() {
                if (callback != null) {
                    Logger.d(TAG, "##### setCallback onSuccess() called #####");
                    callback.setExecuted(isExecuted());
                    callback.onSuccess();
                }

                if (backupListener != null) {
                    backupListener.setExecuted(isExecuted());
                    backupListener.onSuccess();
                }
            }

            @Override
            public void onFail(CommandError error) {
                if (callback != null) {
                    Logger.d(TAG, "##### setCallback onFail() called #####" + ", error: " + error);
                    callback.setExecuted(isExecuted());
                    callback.onFail(error);
                }

                if (backupListener != null) {
                    backupListener.setExecuted(isExecuted());
                    backupListener.onFail(error);
                }
            }

            @Override
            public void onCompleted(Boolean timestampIsCorrect) {
                Logger.d(TAG, "##### setCallback onCompleted() called #####");
                // we want execution cascade to be aware of onCompleted() execution
                callback.onCompleted(timestampIsCorrect);

                if (backupListener != null) {
                    backupListener.onCompleted(timestampIsCorrect);
                }

                // restore original listener
                command.listener = backupListener;
            }
        };
    }

    public interface Action<T> {
        /**
         * Executes an arbitrary action for given command and callback.
         *
         * @param command A command to be executed.
         * @param listener A callback listener wrapping parent's callback. Use it underneath directly.
         * @return Boolean representing successful playing of the action.
         */
        boolean execute(T command, final CommandListener listener);
    }
}
