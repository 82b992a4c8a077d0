package com.amazon.tv.devicecontrol.repository.preferences.cec;

import com.amazon.tv.devicecontrol.cecagent.IHdmiDeviceInfo;

import java.util.List;

/**
 * Repository storing information about discovered CEC devices.
 */
public interface CecDeviceInfoRepository {
    /**
     * This is the SharedPreferences file name for the repository. Renaming it leaves any
     * previously stored devices in the old file, where they are no longer read.
     */
    String PREFS_NAME = "com.amazon.tv.devicecontrol.cec_device_info";

    /**
     * Adds or updates HdmiDeviceInfo and schedules job to sync the data if needed.
     *
     * @param hdmiDeviceInfo object representing hdmi device discovered by CEC scan procedure.
     * @return CEC device identifier.
     */
    String set(IHdmiDeviceInfo hdmiDeviceInfo);

    /**
     * Get CEC hdmi device by identifier.
     *
     * @param deviceId CEC device identifier.
     * @return CEC device.
     */
    IHdmiDeviceInfo get(String deviceId);

    /**
     * @return list of all CEC hdmi devices.
     */
    List<IHdmiDeviceInfo> getAll();

    /**
     * @return list of all CEC hdmi devices ready to sync.
     */
    List<IHdmiDeviceInfo> getAllReadyToSync();

    /**
     * Sets data as in sync, so that it's not returned in subsequent getAllReadyToSync calls.
     *
     * @param hdmiDeviceInfos list of CEC hdmi devices to set as in sync.
     */
    void setInSync(List<IHdmiDeviceInfo> hdmiDeviceInfos);

    /**
     * Method should be called to inform about successful sync triggered earlier using {@link
     * #setInSync(List)}.
     *
     * @param unixTimestampMs timestamp of successful sync.
     */
    void onSuccessfulSync(long unixTimestampMs);

    /**
     * Method should be called to inform about unsuccessful sync triggered earlier using {@link
     * #setInSync(List)}.
     *
     * @param unixTimestampMs timestamp of unsuccessful sync.
     */
    void onUnsuccessfulSync(long unixTimestampMs);

    /**
     * Enqueues unsynced entities to be synced and schedules the sync job.
     */
    void forceSync();

    /**
     * Checks whether item exists in repository.
     *
     * @param id identifier to check.
     * @return {@code true} if identifier exists in repository, {@code false} otherwise.
     */
    boolean contains(String id);

    /**
     * Removes item from repository.
     *
     * @param id item ID
     */
    void remove(String id);

    /**
     * Removes all items from the repository.
     */
    void clear();
}
