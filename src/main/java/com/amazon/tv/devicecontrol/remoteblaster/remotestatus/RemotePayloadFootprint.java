/*
 * Holds three independent string footprints, one each for a full sync, an instant blast and a
 * state update, set and read through plain accessors with no checks. Any field left unset reads as
 * null.
 */
package com.amazon.tv.devicecontrol.remoteblaster.remotestatus;

public class RemotePayloadFootprint {

    private String fullSyncFootprint;
    private String instantBlastFootprint;
    private String stateUpdateFootprint;

    public void setFullSyncFootprint(String fullSyncFootprint) {
        this.fullSyncFootprint = fullSyncFootprint;
    }

    public void setInstantBlastFootprint(String instantBlastFootprint) {
        this.instantBlastFootprint = instantBlastFootprint;
    }

    public void setStateUpdateFootprint(String stateUpdateFootprint) {
        this.stateUpdateFootprint = stateUpdateFootprint;
    }

    public String getStateUpdateFootprint() {
        return stateUpdateFootprint;
    }

    public String getFullSyncFootprint() {
        return fullSyncFootprint;
    }

    public String getInstantBlastFootprint() {
        return instantBlastFootprint;
    }
}
