package com.amazon.tv.devicecontrol.util;

import android.os.Handler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Delayed;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * An implementation of ScheduledExecutorService that schedules tasks onto a Handler.
 */
public class AndroidHandlerExecutorService implements ScheduledExecutorService {

    /**
     * Represents a scheduled task
     */
    private final class RunnableScheduledFuture implements Runnable, ScheduledFuture<Runnable> {

        // Whether the task has been cancelled.
        private final AtomicBoolean cancelled = new AtomicBoolean(false);

        // In the case that the runnable is canceled in shutdown
        private final AtomicBoolean cancelledOnShutdown = new AtomicBoolean(false);

        // If any error occurred when executing the runnable, that error will be here.
        private Exception exception = null;

        // This latch is for having waiters wait for the completion of the runnable.
        private final CountDownLatch completed = new CountDownLatch(1);

        private final Runnable runnable;

        // Millisecond delay in-between repeated executions of the runnable, null if not repeating
        private final Long delayMillis;

        /**
         * A null delayMillis marks a one-shot task. A non-null value is the delay in milliseconds
         * before each repeat.
         */
        RunnableScheduledFuture(Runnable runnable, Long delayMillis) {
            this.runnable = runnable;
            this.delayMillis = delayMillis;
        }

        public void run() {

            // This is set before the pending check so shutdownNow and awaitTermination see this
            // task even when it only terminates.
            executingRunnable = this;

            // If it is no longer pending it has been cancelled, so there is no need to execute.
            if (!pendingRunnables.remove(this)) {
                // Cancelled on shutdown when shutdownNow is requested.
                if (isShutdown()) {
                    // After shutdown, a task that has been dropped from pending marks the service
                    // terminated and counts as cancelled on shutdown.
                    isTerminated.set(true);
                    cancelledOnShutdown.set(true);
                }
                terminate(true);
                return;
            }

            // Attempt to run the runnable
            try {
                // Exceptions are kept for get(), which rethrows them inside ExecutionException.
                // Errors still propagate to the Handler's thread.
                runnable.run();
            } catch (Exception e) {
                exception = e;
            }

            if (isShutdown()) {
                // Once shut down, the service is terminated after this run.
                isTerminated.set(true);
            }

            // If the task is not a repeating one, terminate.
            if (!isScheduling()) {
                // One-shot tasks complete here, whether or not they threw.
                terminate(false);
                return;
            }

            // If the runnable threw, terminate.
            if (exception != null) {
                // A repeating task stops after its first exception and does not run again.
                terminate(false);
                return;
            }

            // Repeating task without error, so place back in list.
            if (!pendingRunnables.add(this)) {
                // The add is refused once shutdown has frozen the pending list during this run, so
                // the repeat is dropped and counts as cancelled on shutdown.
                terminate(true);
                cancelledOnShutdown.set(true);
                return;
            }

            // scheduling .. with delay.
            if (!handler.postDelayed(this, TimeUnit.MILLISECONDS.convert(delayMillis, TimeUnit.MILLISECONDS))) {
                // The Handler refused the post, so the task cannot repeat and ends as cancelled.
                terminate(true);
                return;
            }

            // if the future has been cancelled after a successful scheduling.
            if (cancelled.get()) {
                // A cancel() that arrived during this run found the task not pending and only set
                // the flag. This removes the repeat that was just posted.
                terminate(true);
            }
        }

        /**
         * This terminates the task and releases anyone waiting for the future.
         */
        private void terminate(boolean cancelled) {
            // terminated, it's no longer scheduled.
            pendingRunnables.remove(this);
            // Also drops any run already posted, so a terminated task never runs again.
            handler.removeCallbacks(this);
            this.cancelled.set(cancelled);
            // Releases every get() and awaitTermination waiter. A latch counts down only once, so
            // a second terminate leaves it at zero.
            completed.countDown();
        }

        @Override
        public boolean cancel(boolean mayInterruptIfRunning) {
            // Only repeating tasks are flagged. A one-shot task that is already running is not
            // interrupted, and cancel returns false for it.
            if (isScheduling()) {
                cancelled.set(true);
            }
            handler.removeCallbacks(this);
            // Succeeds only if the task had not yet started its current run. Leaving pending also
            // makes an already-posted run() return early.
            if (pendingRunnables.remove(this)) {
                terminate(true);
                return true;
            } else {
                return cancelled.get();
            }
        }

        /**
         * Returns true if the runnable is going to return to the scheduler after this run.
         */
        boolean isScheduling() {
            return delayMillis != null;
        }

        /**
         * Returns true if the task is completed. This means the task has executed and desired to not be scheduled
         * again, or that the task has been cancelled.
         */
        boolean isCompleted() {
            // Set once the task finishes, fails or is cancelled; the latch never resets.
            return completed.getCount() == 0;
        }


        @Override
        public boolean isCancelled() {
            return cancelled.get();
        }

        @Override
        public boolean isDone() {
            return isCancelled() || isCompleted();
        }

        @Override
        public Runnable get() throws ExecutionException, InterruptedException {
            Runnable runnable = null;
            try {
                // A wait of Long.MAX_VALUE days never times out in practice.
                runnable = get(Long.MAX_VALUE, TimeUnit.DAYS);
            } catch (TimeoutException e) {
            }
            return runnable;
        }

        @Override
        public Runnable get(long timeout, TimeUnit unit) throws ExecutionException, InterruptedException,
                TimeoutException {
            boolean finished = completed.await(timeout, unit);
            if (!finished) {
                throw new TimeoutException();
            }
            // An exception takes precedence over cancellation, and a normal finish yields null.
            if (exception != null) {
                throw new ExecutionException(exception);
            }
            if (isCancelled()) {
                throw new CancellationException();
            }

            return null;
        }

        @Override
        public long getDelay(TimeUnit unit) {
            throw new RuntimeException("Not implemented!");
        }

        @Override
        public int compareTo(Delayed o) {
            throw new RuntimeException("Not implemented!");
        }

    }

    /**
     * The handler where tasks are scheduled on to.
     */
    private final Handler handler;


    /**
     * Pending runnables; frozen on shutdown.
     */
    private final FreezableCollection<RunnableScheduledFuture, ConcurrentLinkedQueue<RunnableScheduledFuture>>
            pendingRunnables = FreezableCollection.makeFreezableOnAdd(new ConcurrentLinkedQueue<>());


    /**
     * The runnable that the handler most recently started executing.
     */
    private RunnableScheduledFuture executingRunnable = null;

    /**
     * Runnables cancelled by shutdownNow.
     */
    private final List<Runnable> cancelledRunnables = new ArrayList<>();

    /**
     * Whether the service has terminated.
     */
    private final AtomicBoolean isTerminated = new AtomicBoolean(false);

    public AndroidHandlerExecutorService(Handler handler) {
        // Every task runs on this handler's thread, so tasks never run concurrently with each
        // other.
        this.handler = handler;
    }


    @Override
    public void shutdown() {
        // This cancels pending tasks exactly as shutdownNow does, so nothing queued runs after it.
        shutdownNow();
    }

    @Override
    public List<Runnable> shutdownNow() {
        // Serializes shutdown calls. A later call returns the same list and cancels nothing new.
        synchronized (cancelledRunnables) {
            if (isShutdown()) {
                return cancelledRunnables;
            }
            // Freezing first stops new schedules and repeat re-adds before the pending tasks are
            // cancelled.
            pendingRunnables.freeze();
            for (RunnableScheduledFuture future : pendingRunnables) {
                // Collect the futures that this call cancels.
                if (future.cancel(true)) {
                    cancelledRunnables.add(future);
                }
            }

            // Nothing is executing, so the service is terminated.
            if (executingRunnable == null || executingRunnable.isCompleted()) {
                // Otherwise termination is set by the running task's run() or by awaitTermination.
                isTerminated.set(true);
            }

            // A repeating task that was cancelled on shutdown while executing is reported as cancelled too.
            if (executingRunnable != null
                    && executingRunnable.isScheduling()
                    && executingRunnable.cancelledOnShutdown.get()
                    && !cancelledRunnables.contains(executingRunnable)) {
                cancelledRunnables.add(executingRunnable);
            }

            return cancelledRunnables;
        }
    }

    @Override
    public boolean isShutdown() {
        return pendingRunnables.isFrozen();
    }

    @Override
    public boolean isTerminated() {
        return isTerminated.get();
    }

    @Override
    public boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
        // Returns false at once, without waiting, if the service is not shut down.
        if (!isShutdown()) {
            return false;
        }
        if (isTerminated.get()) {
            return true;
        }

        // Wait for the executing runnable to finish; nothing else will run.
        boolean terminated;
        // A local copy keeps the awaited latch fixed even if executingRunnable changes during the
        // wait.
        RunnableScheduledFuture runnable = executingRunnable;
        if (runnable != null) {
            // A repeating task's latch counts down only when it is terminated, not after each run.
            terminated = runnable.completed.await(timeout, unit);
        } else {
            terminated = true;
        }
        if (terminated) {
            isTerminated.set(true);
        }
        return terminated;
    }

    @Override
    public void execute(Runnable command) {
        // Posted as a one-shot task with no delay, never run inline on the caller's thread.
        this.schedule(command, 0, TimeUnit.MILLISECONDS);
    }

    @Override
    public ScheduledFuture<?> scheduleWithFixedDelay(Runnable command, long initialDelay, long delay, TimeUnit unit) {
        if (isShutdown()) {
            throw new RejectedExecutionException();
        }

        // A negative delay makes a one-shot task, while a delay of 0 repeats right after each run.
        // The delay is converted to milliseconds, e.g. 2 SECONDS becomes 2000.
        RunnableScheduledFuture future = new RunnableScheduledFuture(
                command,
                delay < 0 ? null : TimeUnit.MILLISECONDS.convert(delay, unit)
        );

        // Add to the pending list first; run() removes it from there.
        if (!pendingRunnables.add(future)) {
            throw new RejectedExecutionException();
        }

        // Handler returns false if the message queue is exiting.
        if (!handler.postDelayed(future, TimeUnit.MILLISECONDS.convert(initialDelay, unit))) {
            // Undoes the add so shutdownNow never reports a task that was never posted.
            pendingRunnables.remove(future);
            throw new RejectedExecutionException();
        }
        return future;
    }

    @Override
    public ScheduledFuture<?> schedule(Runnable command, long delay, TimeUnit unit) {
        // -1 is the marker for a one-shot task.
        return scheduleWithFixedDelay(command, delay, -1, unit);
    }

    @Override
    public <V> ScheduledFuture<V> schedule(Callable<V> callable, long delay, TimeUnit unit) {
        throw new RuntimeException("Not implemented!");
    }

    @Override
    public ScheduledFuture<?> scheduleAtFixedRate(Runnable command, long initialDelay, long period, TimeUnit unit) {
        throw new RuntimeException("Not implemented!");
    }

    @Override
    public <T> Future<T> submit(Callable<T> task) {
        throw new RuntimeException("Not implemented!");
    }

    @Override
    public <T> Future<T> submit(Runnable task, T result) {
        throw new RuntimeException("Not implemented!");
    }

    @Override
    public Future<?> submit(Runnable task) {
        throw new RuntimeException("Not implemented!");
    }

    @Override
    public <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> tasks) throws InterruptedException {
        throw new RuntimeException("Not implemented!");
    }

    @Override
    public <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> tasks, long timeout, TimeUnit unit)
            throws InterruptedException {
        throw new RuntimeException("Not implemented!");
    }

    @Override
    public <T> T invokeAny(Collection<? extends Callable<T>> tasks) throws ExecutionException, InterruptedException {
        throw new RuntimeException("Not implemented!");
    }

    @Override
    public <T> T invokeAny(Collection<? extends Callable<T>> tasks, long timeout, TimeUnit unit)
            throws ExecutionException, InterruptedException, TimeoutException {
        throw new RuntimeException("Not implemented!");
    }

}
