/*
 * Holds one pending remote sync request: its operation, the callback to notify, and the table and
 * activity ids copied into the success result. It also holds the table count and the start time
 * that the duration metric uses. Instances come from the nested builder, which applies defaults in
 * build: an unset lastActiveActivityId becomes an empty string and an unset syncTableCount becomes
 * zero. Any other field left unset stays null or zero. All fields are final and only getters are
 * exposed.
 */
package com.amazon.tv.devicecontrol.remoteblaster;

import com.amazon.tv.devicecontrol.remoteblaster.callback.RemoteStatusCallback;

public class RemoteSyncCallbackWrapper {
    private final RemoteSyncOperation operation;
    private final RemoteStatusCallback callback;
    private final String nextStateUpdateTableId;
    private final String lastActiveActivityId;
    private final int syncTableCount;
    private final long syncStartTime;

    /**
     * Package-private, so code outside the package must use builder().
     */
    RemoteSyncCallbackWrapper(RemoteSyncOperation operation,
                              RemoteStatusCallback callback,
                              String nextStateUpdateTableId,
                              String lastActiveActivityId,
                              int syncTableCount,
                              long syncStartTime) {
        this.operation = operation;
        this.callback = callback;
        this.nextStateUpdateTableId = nextStateUpdateTableId;
        this.lastActiveActivityId = lastActiveActivityId;
        this.syncTableCount = syncTableCount;
        this.syncStartTime = syncStartTime;
    }

    public static RemoteSyncCallbackWrapper.RemoteSyncCallbackWrapperBuilder builder() {
        return new RemoteSyncCallbackWrapper.RemoteSyncCallbackWrapperBuilder();
    }

    public RemoteSyncOperation getOperation() {
        return this.operation;
    }

    public RemoteStatusCallback getCallback() {
        return this.callback;
    }

    public String getNextStateUpdateTableId() {
        return this.nextStateUpdateTableId;
    }

    public String getLastActiveActivityId() {
        return this.lastActiveActivityId;
    }

    public int getSyncTableCount() {
        return this.syncTableCount;
    }

    public long getSyncStartTime() {
        return this.syncStartTime;
    }

    /**
     * build uses this only when lastActiveActivityId was never called on the builder.
     */
    private static String defaultLastActiveActivityId() {
        return "";
    }

    private static int defaultSyncTableCount() {
        return 0;
    }

    public static class RemoteSyncCallbackWrapperBuilder {
        private RemoteSyncOperation operation;
        private RemoteStatusCallback callback;
        private String nextStateUpdateTableId;
        /**
         * Kept apart from the value so that an explicit lastActiveActivityId(null) keeps null
         * instead of the empty default.
         */
        private boolean lastActiveActivityIdSet;
        private String lastActiveActivityIdValue;
        /**
         * Records whether syncTableCount was called. build takes the stored value only in that
         * case.
         */
        private boolean syncTableCountSet;
        private int syncTableCountValue;
        /**
         * Defaults to zero, so a wrapper built without a start time reports a duration equal to
         * the whole current timestamp.
         */
        private long syncStartTime;

        RemoteSyncCallbackWrapperBuilder() {
        }

        /**
         * Defaults are resolved on each call, so the builder can be reused, and each build returns
         * a new wrapper. For example, builder().operation(FULL_SYNC).build() gives an empty
         * activity id, table count 0, a null callback and start time 0.
         */
        public RemoteSyncCallbackWrapper build() {
            String lastActiveActivityIdValue = this.lastActiveActivityIdValue;
            if (!this.lastActiveActivityIdSet) {
                lastActiveActivityIdValue = RemoteSyncCallbackWrapper.defaultLastActiveActivityId();
            }

            int syncTableCountValue = this.syncTableCountValue;
            if (!this.syncTableCountSet) {
                syncTableCountValue = RemoteSyncCallbackWrapper.defaultSyncTableCount();
            }

            return new RemoteSyncCallbackWrapper(this.operation, this.callback, this.nextStateUpdateTableId, lastActiveActivityIdValue, syncTableCountValue, this.syncStartTime);
        }

        public RemoteSyncCallbackWrapper.RemoteSyncCallbackWrapperBuilder callback(RemoteStatusCallback callback) {
            this.callback = callback;
            return this;
        }

        public RemoteSyncCallbackWrapper.RemoteSyncCallbackWrapperBuilder lastActiveActivityId(String lastActiveActivityId) {
            this.lastActiveActivityIdValue = lastActiveActivityId;
            this.lastActiveActivityIdSet = true;
            return this;
        }

        public RemoteSyncCallbackWrapper.RemoteSyncCallbackWrapperBuilder nextStateUpdateTableId(String nextStateUpdateTableId) {
            this.nextStateUpdateTableId = nextStateUpdateTableId;
            return this;
        }

        public RemoteSyncCallbackWrapper.RemoteSyncCallbackWrapperBuilder operation(RemoteSyncOperation operation) {
            this.operation = operation;
            return this;
        }

        public RemoteSyncCallbackWrapper.RemoteSyncCallbackWrapperBuilder syncStartTime(long syncStartTime) {
            this.syncStartTime = syncStartTime;
            return this;
        }

        public RemoteSyncCallbackWrapper.RemoteSyncCallbackWrapperBuilder syncTableCount(int syncTableCount) {
            this.syncTableCountValue = syncTableCount;
            this.syncTableCountSet = true;
            return this;
        }

        @Override
        public String toString() {
            return "RemoteSyncCallbackWrapper.RemoteSyncCallbackWrapperBuilder(operation=" + this.operation + ", callback=" + this.callback + ", nextStateUpdateTableId=" + this.nextStateUpdateTableId + ", lastActiveActivityId$value=" + this.lastActiveActivityIdValue + ", syncTableCount$value=" + this.syncTableCountValue + ", syncStartTime=" + this.syncStartTime + ")";
        }
    }
}
