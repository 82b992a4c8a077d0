/*
 * Carries a state update request in final fields: the target remote address, the current activity
 * id, a status callback and a flag, all set once at construction. The shared executor reads only
 * getRemoteAddress, which it stores to find and fail the callback if the update times out.
 */
package com.amazon.tv.devicecontrol.remoteblaster.jobdescriptor;

import com.amazon.tv.devicecontrol.remoteblaster.callback.RemoteStatusCallback;

public class StateUpdateJobDescriptor implements RemoteBlasterJobDescriptor {
    private final String remoteAddress;
    private final String currentActivityId;
    private final RemoteStatusCallback callback;
    private final boolean forceSendTableId;

    /**
     * Nothing is checked here, so a null address, id or callback is stored as given.
     */
    public StateUpdateJobDescriptor(String remoteAddress, String currentActivityId, RemoteStatusCallback callback,
                                    boolean forceSendTableId) {
        this.remoteAddress = remoteAddress;
        this.currentActivityId = currentActivityId;
        this.callback = callback;
        this.forceSendTableId = forceSendTableId;
    }

    @Override
    public String getRemoteAddress() {
        return remoteAddress;
    }

    public String getCurrentActivityId() {
        return currentActivityId;
    }

    public RemoteStatusCallback getCallback() {
        return callback;
    }

    public boolean isForceSendTableId() {
        return forceSendTableId;
    }
}
