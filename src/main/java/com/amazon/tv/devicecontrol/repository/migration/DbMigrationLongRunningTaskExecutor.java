package com.amazon.tv.devicecontrol.repository.migration;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;

import com.amazon.tv.devicecontrol.util.DcTextUtils;
import com.amazon.tv.devicecontrol.util.Logger;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Handles the tasks that might take long time to be done.
 * Task might be time consuming, need heavy cpu or heavy on device resources to be done properly.
 */
public class DbMigrationLongRunningTaskExecutor {
    private static final String TAG = "DbMigrationLongRunningTaskExecutor";

    private static final int HASH_NUMBER = 31;
    private static final int CORE_POOL_SIZE = 1;
    private static final int MAXIMUM_POOL_SIZE = 1;
    private static final int KEEP_ALIVE = 1;

    /*
    * Gets an instance of the Runnable pool. The pool contains a set of Thread objects that
    * run the long running migration tasks in the background.
     */
    public final Executor executor;
    /**
     * A static queue shared by every instance, holding at most 256 waiting tasks. With a single
     * worker, an execute call beyond that is rejected by the pool's default policy.
     */
    private static final BlockingQueue<Runnable> DB_MIGRATION_POOL_WORK_QUEUE = new LinkedBlockingQueue<Runnable>(256);

    // used to run tasks on the ui thread.
    private Handler handler;

    /**
     * Tasks queued or executing in this process, keyed by class name only. It is guarded by sync
     * and cleared per task in afterExecute.
     */
    private HashMap<TaskToRun, PfRunnable> running;
    private final Object sync = new Object();

    /**
     * Constructor and initialize the necessary components.
     */
    public DbMigrationLongRunningTaskExecutor() {
        // All task callbacks (preExecute, onSuccess, onFailed, onCanceled) are posted to the main
        // thread.
        handler = new Handler(Looper.getMainLooper());
        running = new HashMap<>();

        // tasks run one after another, that's why only one thread is needed.
        executor = new DbmExecutor(CORE_POOL_SIZE, MAXIMUM_POOL_SIZE, KEEP_ALIVE, TimeUnit.SECONDS,
                DB_MIGRATION_POOL_WORK_QUEUE);
    }

    /**
     * Check which long running tasks should run on provided database and run them.
     * Tasks might be still running or are already scheduled.
     * @param context application context
     * @param belongsTo database name
     */
    public void executeLongRunningTasksForDatabase(final Context context, final String belongsTo) {
        synchronized (sync) {
            final AllTasks allTasks = getTasks(context);
            for (final TaskToRun taskToRun : allTasks.tasks) {
                // A task already queued or running is skipped, so repeated onOpen calls do not
                // start it twice. Tasks of other databases stay stored for their own open.
                if (!running.containsKey(taskToRun) && taskToRun.belongsToDatabase.equals(belongsTo)) {
                    final MigrationLongRunningTask task = create(taskToRun);
                    if (null == task) {
                        continue;
                    }
                    final PfRunnable runnable = new PfRunnable(task, context, taskToRun,
                            new TCallable(task, context));
                    running.put(taskToRun, runnable);
                    executor.execute(runnable);
                }
            }
        }
    }

    /**
     * Try to stop running task.
     *
     * @param task Task that should be stopped.
     */
    public void cancel(final Class<? extends MigrationLongRunningTask> task) {
        synchronized (sync) {
            // TaskToRun equality ignores the database, so a key with a null database finds the
            // running entry.
            final PfRunnable runnable = running.get(new TaskToRun(createIdForTask(task), null));
            if (null != runnable) {
                // Interrupts the worker. done() then reports onCanceled and the task stays stored,
                // so it is started again on the next open.
                runnable.cancel(true);
            }
        }
    }

    /**
     * Returns null when the class cannot be loaded or instantiated.
     */
    private MigrationLongRunningTask create(final TaskToRun task) {
        MigrationLongRunningTask result = null;
        try {
            // Class.forName expects a binary name, so a stored canonical name resolves only for
            // top-level classes. The class needs a public no-arg constructor.
            result = (MigrationLongRunningTask) Class.forName(task.task).newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Gets list of all scheduled or running tasks.
     * */
    public AllTasks getTasks(final Context context) {
        synchronized (sync) {
            final String json = MigrationSharedPrefs.getLongRunningTasks(context);

            // A null value means nothing has been saved yet, which is read as an empty task list.
            if (null != json) {
                return fromJson(json, AllTasks.class);
            } else {
                return new AllTasks();
            }
        }
    }

    /**
     * Gets the unique name for the task.
     *
     * @param task task you want to run.
     * @return Task unique name.
     */
    public String createIdForTask(final Class<? extends MigrationLongRunningTask> task) {
        // This string is the persisted key. Renaming or moving a task class leaves entries stored
        // under its old name.
        return task.getCanonicalName();
    }

    /**
     * Remove a scheduled task
     *
     * @param context Application context.
     * @param justFinished Scheduled task that is finished running.
     */
    public void removeFromTask(final Context context, final TaskToRun justFinished) {
        synchronized (sync) {
            final AllTasks allTasks = getTasks(context);
            // Preferences are rewritten only when the finished task is actually stored.
            if (allTasks.tasks.contains(justFinished)) {
                allTasks.tasks.remove(justFinished);
                doSaveTask(context, allTasks);
            }
        }
    }

    /**
     * Saves the tasks.
     *
     * @param context Application context.
     * @param tasks Tasks that needs to be saved.
     */
    public void saveTasks(final Context context, final AllTasks tasks) {
        synchronized (sync) {
            // Given an empty list, nothing is written and stored tasks stay as they are.
            if (!tasks.tasks.isEmpty()) {
                // Stored entries matching a new one by class name are dropped, and the rest are
                // appended after the new ones. New entries win and come first.
                final AllTasks oldTasks = getTasks(context);
                //remove old,
                oldTasks.tasks.removeAll(tasks.tasks);
                //plus new.
                tasks.tasks.addAll(oldTasks.tasks);
                doSaveTask(context, tasks);
                Logger.i(TAG, "Long running migrations saved!!!");
            }
        }
    }

    private void doSaveTask(final Context context, final AllTasks allTasks) {
        final String json = toJson(allTasks);
        // If serialization fails, the result is null and the previously stored value is kept.
        if (!DcTextUtils.isEmpty(json)) {
            Logger.i(TAG, "LONG_R json:" + json);
            MigrationSharedPrefs.saveLongRunningTasks(context, json);
        }
    }

    /**
     * Parses the given json into an object of the given type.
     *
     * @return the parsed object, or null if parsing failed.
     */
    public static <T> T fromJson(final String json, final Class<T> type) {
        final Gson gson = new GsonBuilder().create();
        T result;
        try {
            result = gson.fromJson(json, type);
        } catch (Exception e) {
            Logger.e(type.getSimpleName(), String.format("LONG_R fromJson(): Gson error: %s", e.getMessage()), e);
            result = null;
        }
        return result;
    }

    /**
     * Serializes the given object into json.
     *
     * @return the json string, or null if serialization failed.
     */
    public static <T> String toJson(final T object) {
        final Gson gson = new GsonBuilder().create();
        String result;
        try {
            result = gson.toJson(object);
        } catch (Exception e) {
            Logger.e(object.getClass().getSimpleName(),
                    String.format("LONG_R toJson(): Gson error: %s", e.getMessage()), e);
            result = null;
        }
        return result;
    }

    /**
     * This class wraps a String containing a reference to a {@link MigrationLongRunningTask} class
     * and a String containing the name of the database to which this task belongs.
     */
    public static class TaskToRun {
        /**
         * The field names task and belongsToDatabase are the JSON keys in preferences; renaming
         * them makes saved tasks unreadable.
         */
        public String task;
        public final String belongsToDatabase;

        public TaskToRun(final String task, final String belongsToDatabase) {
            this.task = task;
            this.belongsToDatabase = belongsToDatabase;
        }

        /**
         * Identity is the class name alone. As a result, one task class can be stored for only one
         * database at a time.
         */
        @Override
        public boolean equals(final Object o) {
            boolean result = this == o;
            if (!result && o != null) {
                final Class<?> aClass = o.getClass();
                // An exact class match is required, so subclasses are never equal.
                result = TaskToRun.class == aClass;
                if (result) {
                    final TaskToRun taskToRun = (TaskToRun) o;
                    result = task.equals(taskToRun.task);
                }
            }
            return result;
        }

        @Override
        public int hashCode() {
            // Consistent with equals, it depends only on task, which must be non-null.
            return HASH_NUMBER * task.hashCode();
        }
    }

    /**
     * This class wraps an {@link java.util.ArrayList} that contains all the
     * {@link TaskToRun} objects needed to inject long-running tasks when the
     * database is opened.
     */
    public static class AllTasks {
        /**
         * The field name is the stored JSON key. The constructor guarantees a non-null list when
         * nothing has been saved.
         */
        public ArrayList<TaskToRun> tasks;

        public AllTasks() {
            tasks = new ArrayList<>();
        }
    }

    /**
     * Thread pool that forgets a task as running once it has finished.
     */
    private class DbmExecutor extends ThreadPoolExecutor {
        DbmExecutor(final int corePoolSize, final int maximumPoolSize, final long keepAliveTime,
                final TimeUnit unit, final BlockingQueue<Runnable> workQueue) {
            super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue);
        }

        @Override
        protected void afterExecute(final Runnable runnable, final Throwable throwable) {
            // Runs on the worker after every outcome. FutureTask calls done() inside run(), so
            // done() has already finished by this point.
            super.afterExecute(runnable, throwable);

            if (runnable instanceof PfRunnable) {
                final PfRunnable pfRunnable = (PfRunnable) runnable;
                synchronized (sync) {
                    running.remove(pfRunnable.taskToRun);
                }
            }
        }
    }

    /**
     * Wrapper class that handles the result of callable.
     */
    @SuppressWarnings("unchecked")
    private class PfRunnable extends FutureTask<Object> {
        private final MigrationLongRunningTask task;
        private final Context context;
        private final TaskToRun taskToRun;

        /**
         * Constructor of the class
         * @param task Callback which result should be handled.
         * @param context Associated context
         * @param taskToRun Task that should be run.
         * @param callable Representation that collects the result.
         */
        PfRunnable(final MigrationLongRunningTask task, final Context context,
                final TaskToRun taskToRun, final Callable<Object> callable) {
            super(callable);
            this.task = task;
            this.context = context;
            this.taskToRun = taskToRun;
        }

        @Override
        protected void done() {
            try {
                // get() does not block here, because done() is only called once the future has
                // completed.
                final Object result = get();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        task.onSuccess(result);
                    }
                });

                // Only success removes the stored task; after a failure or cancel it runs again on
                // the next open. This runs on the worker and may finish before onSuccess is
                // delivered.
                removeFromTask(context, taskToRun);
            } catch (final InterruptedException e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        task.onCanceled();
                    }
                });
            } catch (final ExecutionException e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        task.onFailed(e);
                    }
                });
            } catch (final CancellationException e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        task.onCanceled();
                    }
                });
            }
        }
    }

    /**
     * Implements logic that should run on worker thread
     */
    @SuppressWarnings("unchecked")
    private class TCallable implements Callable {
        private final MigrationLongRunningTask task;
        private final Context context;

        private TCallable(final MigrationLongRunningTask task, final Context context) {
            this.task = task;
            this.context = context;
        }

        @Override
        public Object call() throws Exception {
            // preExecute must finish on the main thread before execute starts. The worker blocks
            // until it does, so a busy main thread delays the task.
            final CountDownLatch doneSignal = new CountDownLatch(1);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    task.preExecute(context);
                    doneSignal.countDown();
                }
            });

            doneSignal.await();

            boolean retry;
            Object result = null;
            // Retries immediately, with no delay or limit, while retryPolicy returns true. An
            // exception the policy declines reaches done() as ExecutionException and is reported
            // through onFailed.
            do {
                retry = false;
                try {
                    result = task.execute(context);
                } catch (final Exception e) {
                    Logger.w(TAG, " LONG_R call exception :" + e);
                    retry = task.retryPolicy(context, e);
                    Logger.w(TAG, " LONG_R call exception retry policy :" + retry);
                    if (!retry) {
                        throw e;
                    }
                }
            } while (retry);
            return result;
        }
    }

    public static String getDbName(final SQLiteDatabase db) {
        final String dbPath = db.getPath();
        // Returns the last path segment: "/x/databases/app.db" gives "app.db". A path with no
        // separator is returned whole, because lastIndexOf gives -1.
        return dbPath.substring(dbPath.lastIndexOf(File.separator) + 1/*skip the "/"*/, dbPath.length());
    }
}
