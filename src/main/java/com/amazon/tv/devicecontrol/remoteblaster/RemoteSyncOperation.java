/*
 * The four kinds of remote sync, each with a string description. Three descriptions come from
 * RemoteSyncConstants, and CUSTOM_SYNC uses a literal.
 */
package com.amazon.tv.devicecontrol.remoteblaster;

public enum RemoteSyncOperation {
    FULL_SYNC(RemoteSyncConstants.FULL_SYNC_KEY),
    CUSTOM_SYNC("custom_sync"),
    INSTANT_BLAST(RemoteSyncConstants.INSTANT_BLAST_KEY),
    STATE_UPDATE(RemoteSyncConstants.STATE_UPDATE_KEY);

    private final String description;

    public String getDescription() {
        return description;
    }

    RemoteSyncOperation(String description) {
        this.description = description;
    }
}
