/*
 * Declares the two entry points for queuing the sync job: schedule and reschedule.
 */
package com.amazon.tv.devicecontrol.userdata;

public interface UserDataSyncJobScheduler {
    void schedule();
    void reschedule();
}
