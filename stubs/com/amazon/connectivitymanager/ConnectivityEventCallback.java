// Stand-in for the platform Bluetooth remote service's event listener.
package com.amazon.connectivitymanager;

import java.util.List;

public interface ConnectivityEventCallback {
    void onDeviceAdded(RemoteDevice remoteDevice);

    void onDeviceDeleted(RemoteDevice remoteDevice);

    void onPairStateChanged(RemoteDevice remoteDevice, int paired);

    void onConnectStateChanged(RemoteDevice remoteDevice, int connected);

    void onConnectedDevicesList(int[] status, List<RemoteDevice> remoteDeviceList);

    void onBatteryLevelChange(RemoteDevice remoteDevice, int batteryLevel);

    void onRemoteUpdateStarted(RemoteDevice remoteDevice, boolean forced);

    void onScanComplete(int[] status, List<RemoteDevice> remoteDeviceList);

    void onHeadphonePlugged(RemoteDevice remoteDevice, boolean plugged);

    void onRemoteWipeComplete();

    void onVersionUpdated(RemoteDevice remoteDevice, int versionType);
}
