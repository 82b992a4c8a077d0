/*
 * Declares the HDMI access the CEC agent relies on: HDCP version and repeater mode, CEC listener
 * registration and sending, One Touch Play, display power queries and raw EDID.
 */
package com.amazon.tv.devicecontrol.cecagent;

import com.amazon.android.service.hdmi.CecMessageListener;

public interface HdmiServiceManager {

    int getCurrentHdcpVersion();

    boolean isHdcpRepeaterMode();

    void registerCecMessageListener(CecMessageListener listener);

    void unRegisterCecMessageListener(CecMessageListener listener);

    void sendCecMessage(int destination, byte[] body);

    void sendOneTouchPlay();

    void queryDisplayPowerStatus();

    byte[] getRawEdid();
}
