package com.amazon.tv.devicecontrol.remoteblaster.jobdescriptor;

/**
 * The parameters to be passed on to the RemoteBlasterJob.
 */
public interface RemoteBlasterJobDescriptor {

    /**
     * Needed to handle removal of a failed request
     * @return the remote address of the intended target of this request
     */
    String getRemoteAddress();
}
