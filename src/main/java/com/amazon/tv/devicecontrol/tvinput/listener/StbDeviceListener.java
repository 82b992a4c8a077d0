/*
 * Watches device events and drives the TIF channel jobs for set-top boxes. The constructor
 * subscribes to the device manager only when STB live support is on. From then on, an added
 * set-top box schedules the periodic sync unless the job scheduler already holds that job. A
 * removed set-top box cancels sync and schedules a cleanup. Other device types are ignored, and
 * replacements change nothing.
 */
package com.amazon.tv.devicecontrol.tvinput.listener;

import android.app.job.JobScheduler;
import android.content.Context;

import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.device.Device;
import com.amazon.tv.devicecontrol.device.DeviceListener;
import com.amazon.tv.devicecontrol.managers.DeviceManager;
import com.amazon.tv.devicecontrol.tvinput.channel.TifChannelsJob;
import com.amazon.tv.devicecontrol.util.DeviceControlJobInfo;
import com.amazon.tv.devicecontrol.util.DeviceInfo;
import com.amazon.tv.devicecontrol.util.Logger;

/**
 * Keeps the TIF channels in step with the set-top box: while one is set up they are synced
 * periodically, and once it is removed they are cleared.
 */
public class StbDeviceListener implements DeviceListener {

    private static final String TAG = "StbDeviceListener";

    private final Context context;
    private final DeviceManager deviceManager;

    /**
     * Registers itself with the device manager, and only on devices with STB live support. The
     * manager holds listeners weakly, so the owner must keep this instance.
     */
    public StbDeviceListener(Context context, DeviceManager deviceManager, DeviceInfo deviceInfo) {
        this.context = context;
        this.deviceManager = deviceManager;
        if (deviceInfo.isStbLiveSupportEnabled()) {
            deviceManager.addDeviceListener(this);
        }
    }

    /**
     * Devices loaded at start count as added too, so a periodic sync already pending is kept
     * rather than restarted.
     */
    @Override
    public void onDeviceAdded(String deviceId) {
        // The device is looked up by id. An id the manager cannot resolve gives null, which isStb
        // treats as not a set-top box.
        if (isStb(deviceManager.getDeviceById(deviceId)) && !isPeriodicSyncPending()) {
            Logger.i(TAG, "STB added, scheduling periodic channel sync");
            TifChannelsJob.schedulePeriodicSyncJob(context);
        }
    }

    @Override
    public void onDeviceRemoved(Device device, Boolean notifyCloud) {
        if (isStb(device)) {
            Logger.i(TAG, "STB removed, cancelling channel sync and clearing channels");
            // Sync is cancelled before cleanup is scheduled, so no periodic sync stays pending for
            // a box that is gone.
            TifChannelsJob.cancelSyncTask(context);
            TifChannelsJob.scheduleCleanupJob(context);
        }
    }

    /**
     * An updated set-top box stays set up, so its sync schedule stays as it is.
     */
    @Override
    public void onDeviceReplaced(Device device, String replacedDeviceId, boolean notifyOnlineStatus, Boolean notifyCloud) {
    }

    private boolean isPeriodicSyncPending() {
        final JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // getPendingJob returns null when no job with that id is scheduled, so any non-null result
        // counts as pending.
        return jobScheduler.getPendingJob(DeviceControlJobInfo.TIF_CHANNELL_PERIODIC_SYNC.getId()) != null;
    }

    private static boolean isStb(Device device) {
        // Null is checked first, so a missing device never reaches getDeviceType.
        return device != null && device.getDeviceType() == Definitions.DeviceType.STB;
    }
}
