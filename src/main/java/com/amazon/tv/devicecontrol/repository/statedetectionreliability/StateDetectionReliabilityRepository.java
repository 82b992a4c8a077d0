/*
 * Contract for a per-appliance reliability flag and a device-wide single-remote setting.
 */
package com.amazon.tv.devicecontrol.repository.statedetectionreliability;

public interface StateDetectionReliabilityRepository {
    boolean getReliabilityStatus(String applianceId);

    void saveReliabilityStatus(String applianceId, boolean reliabilityStatus);

    boolean isSingleRemoteEnabled();

    void setSingleRemoteEnabled(boolean singleRemoteEnabled);
}
