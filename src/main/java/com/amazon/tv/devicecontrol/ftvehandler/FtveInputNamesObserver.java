/*
 * Watches the input names content URI and, on every change, resets the smart cloud sync timestamp
 * to 0 and schedules a user data sync job on the given executor. register() creates and registers
 * the observer and must come before unregister(), which removes that same instance.
 */
package com.amazon.tv.devicecontrol.ftvehandler;

import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

import com.amazon.tv.devicecontrol.userdata.SmartCloudSynchronizer;
import com.amazon.tv.devicecontrol.userdata.UserDataSyncJobScheduler;
import com.amazon.tv.devicecontrol.util.Logger;

import java.util.concurrent.ExecutorService;

/**
 * Observes for changes to input names. Input names are a pair of friendly name and technical name assigned to
 * external inputs (e.g. Input 1). Changes to these settings mark the cloud data dirty and schedule a sync.
 */
public class FtveInputNamesObserver {

    private static final String TAG = "FtveInputNamesObserver";

    private final Context context;

    /**
     * Null until register() runs; kept so unregister() can remove the exact observer object that
     * was registered.
     */
    private ContentObserver inputChangeObserver;

    private final Runnable markSmartCloudDataDirtyAndScheduleSync;

    private final ExecutorService executor;

    public FtveInputNamesObserver(final Context context,
                                  final SmartCloudSynchronizer smartCloudSynchronizer,
                                  final ExecutorService executor,
                                  final UserDataSyncJobScheduler userDataSyncJobScheduler) {
        this.context = context;
        this.executor = executor;
        // Built once and reused for every change; the timestamp reset happens before the job is
        // scheduled.
        this.markSmartCloudDataDirtyAndScheduleSync = () -> {
            smartCloudSynchronizer.updateLastSyncTimestampTo(0L);
            userDataSyncJobScheduler.schedule();
        };
    }

    public void register() {
        Logger.i(TAG, "register");
        inputChangeObserver = getInputNamesChangeObserver();
        // Passing false for notifyForDescendants means only changes reported on this exact URI
        // reach the observer.
        context.getContentResolver().registerContentObserver(Uri.parse(FtveInputNamesProvider.INPUT_NAMES_URI),
                false,
                inputChangeObserver);
        Logger.i(TAG, "register successful");
    }

    public void unregister() {
        if (inputChangeObserver != null) {
            context.getContentResolver().unregisterContentObserver(inputChangeObserver);
        }
    }

    ContentObserver getInputNamesChangeObserver() {
        // The no-argument Handler binds onChange() to the Looper of the thread that calls
        // register(), so that thread must have one.
        return new ContentObserver(new Handler()) {
            @Override
            public void onChange(final boolean selfChange) {
                Logger.i(TAG, "input names changed, schedule task sync");
                // The reset and scheduling run on the executor, not on the Handler's thread, and
                // each notification submits its own task.
                executor.execute(markSmartCloudDataDirtyAndScheduleSync);
            }
        };
    }
}
