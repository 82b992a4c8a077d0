/*
 * Holds one remote's status: a dirty flag, whether the last full sync, state update and instant
 * blast each succeeded, the active activity id, and the footprint of the last successful full
 * sync. Plain accessors with no validation.
 */
package com.amazon.tv.devicecontrol.remoteblaster.remotestatus;

public class RemoteStatusDto {

    /**
     * A new record starts dirty, the same state a failed full sync leaves behind, while every
     * last-operation status starts false.
     */
    private boolean dirty = true;
    private boolean lastFullSyncStatus = false;
    private boolean lastStateUpdateStatus = false;
    private boolean lastInstantBlastStatus = false;

    /**
     * Both strings stay null until set, and a null activity id or footprint is a valid stored
     * value.
     */
    private String activeActivityId;
    private String lastFullSyncFootprint;

    public void setActiveActivityId(String activeactivityId) {
        this.activeActivityId = activeactivityId;
    }

    public void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    public void setLastFullSyncFootprint(String lastFullSyncFootprint) {
        this.lastFullSyncFootprint = lastFullSyncFootprint;
    }

    public void setLastFullSyncStatus(boolean x) {
        this.lastFullSyncStatus = x;
    }

    public void setLastInstantBlastStatus(boolean x) {
        this.lastInstantBlastStatus = x;
    }

    public void setLastStateUpdateStatus(boolean lastStateUpdateStatus) {
        this.lastStateUpdateStatus = lastStateUpdateStatus;
    }

    public String getLastFullSyncFootprint() {
        return lastFullSyncFootprint;
    }

    public String getActiveActivityId() {
        return activeActivityId;
    }

    public boolean isDirty() {
        return dirty;
    }

    public boolean isLastFullSyncStatus() {
        return lastFullSyncStatus;
    }

    public boolean isLastStateUpdateStatus() {
        return lastStateUpdateStatus;
    }

    public boolean isLastInstantBlastStatus() {
        return lastInstantBlastStatus;
    }
}
