/*
 * Runs the actions of one kind of operation as tasks on a given executor and counts how many
 * operations are open. sync increments the counter before submitting anything and wraps the
 * caller's callback in an OperationCallback, which decrements the counter on the first success or
 * error. The submitted task runs the started hook and then the action, and turns a
 * RuntimeException into a generic error. isOperationInProgress reads the counter, so an operation
 * counts while its task waits in the queue and while an asynchronous action has not yet reported.
 */
package com.amazon.tv.devicecontrol.synchronization;

import com.amazon.tv.devicecontrol.api.v1.ICallback;
import com.amazon.tv.devicecontrol.commands.ApiCallback;
import com.amazon.tv.devicecontrol.commands.ApiCallbackAdapter;
import com.amazon.tv.devicecontrol.util.DtoCallbackMapper;
import com.amazon.tv.devicecontrol.util.Logger;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs the actions of one kind of operation on the executor shared by all synchronizers, so that
 * no two actions run at the same time, and tracks the operations in progress. An operation is in
 * progress from the sync call until its action reports a result through the callback it was
 * given. The started hook runs on the executor just before the action; the finished hook runs once,
 * with the result, before the caller's callback hears of it.
 */
public class OperationSynchronizer {

    private static final String TAG = "OperationSynchronizer";

    private final String name;
    private final ExecutorService executorService;
    /**
     * Shared by every OperationCallback this synchronizer creates; each of them decrements it at
     * most once.
     */
    private final AtomicInteger operationsInProgress = new AtomicInteger();

    public OperationSynchronizer(String name, ExecutorService executorService) {
        this.name = name;
        this.executorService = executorService;
    }

    /**
     * Converts the client's callback through DtoCallbackMapper and then runs the operation with no
     * hooks.
     */
    public void sync(ICallback callback, SynchronizedAction action) {
        sync(DtoCallbackMapper.getApiCallback(callback), action);
    }

    public void sync(ApiCallback callback, SynchronizedAction action) {
        sync(callback, action, null, null);
    }

    /**
     * A null callback, started or finished hook is allowed.
     */
    public void sync(ApiCallback callback, final SynchronizedAction action, final SynchronizedActionStarted started,
            SynchronizedActionFinished finished) {
        // Incremented on the calling thread before submit, so a check made right after sync
        // already sees the operation, even if the executor has not started the task yet.
        operationsInProgress.incrementAndGet();
        // Created before submit so that the action and the exception handler below report to the
        // same object, which ends the operation only once.
        final OperationCallback operationCallback = new OperationCallback(callback, finished);
        executorService.submit(new Runnable() {
            @Override
            public void run() {
                Logger.i(TAG, name + ": operation started");
                try {
                    if (started != null) {
                        started.onStarted();
                    }
                    // The action may return before it reports, for example if it hands the
                    // callback to other work; the operation stays open until a result arrives.
                    action.execute(operationCallback);
                } catch (RuntimeException e) {
                    // The action can no longer report, so the operation ends here as failed.
                    Logger.e(TAG, name + ": operation failed", e);
                    // Also covers a RuntimeException thrown by the started hook, in which case the
                    // action never runs.
                    operationCallback.onError(ApiCallback.GENERIC_ERROR);
                }
            }
        });
    }

    /**
     * Package-private; OperationSynchronizerContainer exposes it to other packages.
     */
    boolean isOperationInProgress() {
        return operationsInProgress.get() > 0;
    }

    /**
     * The callback an action reports to: its first result ends the operation, and every result is
     * passed on to the caller's callback.
     */
    private class OperationCallback extends ApiCallbackAdapter {
        private final ApiCallback callback;
        private final SynchronizedActionFinished finished;
        /**
         * Set by the first onSuccess or onError so that later results do not decrement the counter
         * again.
         */
        private final AtomicBoolean done = new AtomicBoolean();

        OperationCallback(ApiCallback callback, SynchronizedActionFinished finished) {
            this.callback = callback;
            this.finished = finished;
        }

        @Override
        public void onSuccess() {
            // The counter drops and the finished hook runs before the caller hears of the success,
            // so the caller already sees no operation in progress.
            finish(true);
            if (callback != null) {
                callback.onSuccess();
            }
        }

        @Override
        public void onError(int code) {
            finish(false);
            if (callback != null) {
                callback.onError(code);
            }
        }

        /**
         * Passed on without finishing, so onCompleted alone leaves the operation open.
         */
        @Override
        public void onCompleted(Boolean timestampIsCorrect) {
            if (callback != null) {
                callback.onCompleted(timestampIsCorrect);
            }
        }

        @Override
        public void setExecuted(boolean executed) {
            // Records the flag in the adapter's own state and passes it on to the caller's
            // callback.
            super.setExecuted(executed);
            if (callback != null) {
                callback.setExecuted(executed);
            }
        }

        private void finish(boolean successfully) {
            // compareAndSet lets exactly one of several results finish the operation, even when
            // they arrive on different threads.
            if (done.compareAndSet(false, true)) {
                operationsInProgress.decrementAndGet();
                Logger.i(TAG, name + ": operation finished, successfully: " + successfully);
                if (finished != null) {
                    finished.onFinished(successfully);
                }
            }
        }
    }

    /**
     * The work of an operation. It reports its result through the given callback, at once or later.
     */
    public interface SynchronizedAction {
        void execute(ApiCallback callback);
    }

    public interface SynchronizedActionStarted {
        void onStarted();
    }

    public interface SynchronizedActionFinished {
        void onFinished(boolean successfully);
    }
}
