/*
 * Builds the executors and the thread factory that the Dagger factories in this package hand out,
 * creating a new object on every call. Apart from the main-thread one, each executor here has at
 * most one worker thread, so its tasks never run at the same time. Threads come from the
 * ThreadFactory passed in, which the factories obtain from a provider. provideThreadFactory names
 * each thread by its creation time. Instance methods need a module object, while static ones are
 * called directly.
 */
package com.amazon.tv.devicecontrol.dagger;

import android.os.Handler;
import android.os.Looper;

import com.amazon.tv.devicecontrol.util.AndroidHandlerExecutorService;
import com.amazon.tv.devicecontrol.util.DcsThreadFactory;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadingModule {
    /**
     * At most one thread, which is released after one idle minute.
     *
     * @return The executor
     */
    public ExecutorService provideSmartCloudThreadPool(ThreadFactory threadFactory) {
        // Core size 0 lets the thread exit when idle. With an unbounded queue, each task is queued
        // and a worker is started only when none exists, so tasks run first in, first out and are
        // never rejected for lack of room.
        return new ThreadPoolExecutor(0, 1, 1, TimeUnit.MINUTES, new LinkedBlockingQueue<Runnable>(), threadFactory);
    }

    public ExecutorService userDataDbThreadPool(ThreadFactory threadFactoryProvider) {
        return Executors.newSingleThreadExecutor(threadFactoryProvider);
    }

    public ExecutorService provideDcosExecutor(ThreadFactory threadFactory) {
        return Executors.newSingleThreadExecutor(threadFactory);
    }

    public static ExecutorService provideExecutor(ThreadFactory threadFactory) {
        return Executors.newSingleThreadExecutor(threadFactory);
    }

    public static ScheduledExecutorService provideScheduledExecutor(ThreadFactory threadFactory) {
        return Executors.newSingleThreadScheduledExecutor(threadFactory);
    }

    /**
     * Takes no thread factory: work goes to a Handler bound to the main Looper rather than to a
     * thread created here.
     */
    public static ScheduledExecutorService provideAndroidMainThreadScheduledExecutor() {
        return new AndroidHandlerExecutorService(new Handler(Looper.getMainLooper()));
    }

    // One thread and room for a single queued task; further submissions are rejected.
    public static ExecutorService providePatchExecutorService(ThreadFactory threadFactory) {
        // Rejection uses the default policy, so execute or submit throws
        // RejectedExecutionException. Example: the worker takes task A, B waits in the queue, and
        // C is rejected; if B arrives before the worker has taken A off the queue, B is rejected.
        return new ThreadPoolExecutor(0, 1, 1, TimeUnit.MINUTES, new LinkedBlockingQueue<Runnable>(1), threadFactory);
    }

    public static ExecutorService provideTyStateReceiverExecutor(ThreadFactory threadFactory) {
        return Executors.newSingleThreadExecutor(threadFactory);
    }

    public static ExecutorService provideTifChannelSynExecutor(ThreadFactory threadFactory) {
        return Executors.newSingleThreadExecutor(threadFactory);
    }

    public static ExecutorService provideUserLocationManagerExecutor(ThreadFactory threadFactory) {
        return Executors.newSingleThreadExecutor(threadFactory);
    }

    public static ScheduledExecutorService provideBurstExecutorScheduledExecutor(ThreadFactory threadFactory) {
        return Executors.newSingleThreadScheduledExecutor(threadFactory);
    }

    public static ExecutorService provideRemoteBlasterExecutorService(ThreadFactory threadFactory) {
        // Builds a scheduled executor but declares it as ExecutorService, so callers reach its
        // scheduling methods only by casting.
        return Executors.newSingleThreadScheduledExecutor(threadFactory);
    }

    /**
     * Single-thread operation synchronization.
     */
    public ExecutorService provideOperationSynchronizerExecutorService(ThreadFactory threadFactory) {
        return Executors.newSingleThreadExecutor(threadFactory);
    }

    /**
     * Single-thread pairing emitter
     *
     * @return executor
     */
    public static Executor providePairingEmitterExecutor(ThreadFactory threadFactory) {
        return Executors.newSingleThreadExecutor(threadFactory);
    }

    public static Executor provideSingleThreadExecutor(ThreadFactory threadFactory) {
        return Executors.newSingleThreadExecutor(threadFactory);
    }

    public static ExecutorService provideLineupJobExecutor(ThreadFactory threadFactory) {
        return Executors.newSingleThreadExecutor(threadFactory);
    }

    public static ExecutorService provideRinagableRemoteSyncExecutor(ThreadFactory threadFactory) {
        return Executors.newSingleThreadExecutor(threadFactory);
    }

    public static ExecutorService provideSharedExecutor(ThreadFactory threadFactory) {
        return Executors.newSingleThreadExecutor(threadFactory);
    }

    public static ThreadFactory provideThreadFactory() {
        return new ThreadFactory() {
            @Override
            public Thread newThread(Runnable runnable) {
                // A nanoTime reading of 5000 would give the name ExecutorServiceThread-5000. The
                // name and runnable go to DcsThreadFactory.create, whose thread is returned as is.
                return DcsThreadFactory.create("ExecutorServiceThread-" + System.nanoTime(), runnable);
            }
        };
    }
}
