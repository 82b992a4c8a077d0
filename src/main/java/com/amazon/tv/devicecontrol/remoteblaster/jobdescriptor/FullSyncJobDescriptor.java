/*
 * Holds the inputs of one full sync in final fields: the activities, the button mapping info, the
 * target remote address, two flags and an optional status callback. The shared executor reads only
 * getRemoteAddress, which it stores so a timed-out callback can be found for that remote. The
 * other getters serve the job that executes the descriptor.
 */
package com.amazon.tv.devicecontrol.remoteblaster.jobdescriptor;

import com.amazon.tv.devicecontrol.activity.Activity;
import com.amazon.tv.devicecontrol.remoteblaster.RemoteButtonMappingInfo;
import com.amazon.tv.devicecontrol.remoteblaster.callback.RemoteStatusCallback;

import java.util.Collection;

/**
 * POJO to encapsulate the information to perform a full sync operation
 */
public class FullSyncJobDescriptor implements RemoteBlasterJobDescriptor {
    /**
     * Stored exactly as passed and not copied, so later changes the caller makes to the collection
     * show through getActivityList.
     */
    private final Collection<Activity> activityList;
    private final RemoteButtonMappingInfo remoteButtonMappingInfo;
    /**
     * Becomes the executor's last synced address, the key used to remove and fail the callback
     * when the job times out.
     */
    private final String remoteAddress;
    private final boolean sendToRemote;
    private final boolean force;
    /**
     * Null whenever the five-argument constructor is used, so readers must handle a missing
     * callback.
     */
    private final RemoteStatusCallback callback;

    public Collection<Activity> getActivityList() {
        return activityList;
    }

    public RemoteButtonMappingInfo getRemoteButtonMappingInfo() {
        return remoteButtonMappingInfo;
    }

    @Override
    public String getRemoteAddress() {
        return remoteAddress;
    }

    public boolean isSendToRemote() {
        return sendToRemote;
    }

    public boolean isForce() {
        return force;
    }

    public RemoteStatusCallback getCallback() {
        return callback;
    }

    public FullSyncJobDescriptor(Collection<Activity> activityList, RemoteButtonMappingInfo remoteButtonMappingInfo,
                                 String remoteAddress, boolean sendToRemote, boolean force) {
        // Delegates with a null callback; no argument is validated by either constructor.
        this(activityList, remoteButtonMappingInfo, remoteAddress, sendToRemote, force, null);
    }

    public FullSyncJobDescriptor(Collection<Activity> activityList, RemoteButtonMappingInfo remoteButtonMappingInfo,
                                 String remoteAddress, boolean sendToRemote, boolean force,
                                 RemoteStatusCallback callback) {
        this.activityList = activityList;
        this.remoteButtonMappingInfo = remoteButtonMappingInfo;
        this.remoteAddress = remoteAddress;
        this.sendToRemote = sendToRemote;
        this.force = force;
        this.callback = callback;
    }
}
