/*
 * Receives the HDMI device lists the mapper pushes to its registered listeners.
 */
package com.amazon.tv.devicecontrol.hdmicec;

import com.amazon.tv.devicecontrol.cecagent.HdmiDeviceInfo;

import java.util.List;

public interface HdmiDevicesUpdateCallback {
    void onUpdate(List<HdmiDeviceInfo> hdmiDeviceInfoList);
}
