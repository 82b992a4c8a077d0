package com.amazon.tv.devicecontrol.remoteblaster.jobdescriptor;

/**
 * Representation of a job to perform either a full sync or state update operation.
 */
public interface RemoteBlasterJob<T extends RemoteBlasterJobDescriptor> {
    /**
     * Called on the sync executor's thread. Completion is reported separately, through the
     * executor's notifyFinished.
     */
    void execute(T jobDescriptor);
}
