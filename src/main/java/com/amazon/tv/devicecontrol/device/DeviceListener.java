/*
 * Callback contract for device removal, addition and replacement events.
 */
package com.amazon.tv.devicecontrol.device;

public interface DeviceListener {
    void onDeviceRemoved(Device device, Boolean notifyCloud);

    void onDeviceAdded(String deviceId);

    void onDeviceReplaced(Device device, String replacedDeviceId,boolean notifyOnlineStatus,Boolean notifyCloud);
}
