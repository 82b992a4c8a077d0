/*
 * Implements IHdmiServiceManager by forwarding each call, with the same arguments and return
 * value, to the AmazonHdmiServiceManager given at construction. Callers depend on the interface
 * rather than on the platform class. Subclasses such as FtveHdmiServiceManagerWrapper override
 * single calls and inherit the rest.
 */
package com.amazon.tv.devicecontrol.cecagent;

import com.amazon.android.service.hdmi.AmazonHdmiServiceManager;
import com.amazon.android.service.hdmi.CecMessageListener;

public class HdmiServiceManagerWrapper implements IHdmiServiceManager {

    /**
     * Held for the wrapper's lifetime; every method dereferences it directly, so it must be
     * non-null before any call.
     */
    private final AmazonHdmiServiceManager hdmiServiceManager;

    public HdmiServiceManagerWrapper(AmazonHdmiServiceManager hdmiServiceManager) {
        this.hdmiServiceManager = hdmiServiceManager;
    }

    @Override
    public void queryDisplayPowerStatus() {
        hdmiServiceManager.queryDisplayPowerStatus();
    }

    @Override
    public void registerCecMessageListener(CecMessageListener cecMessageListener) {
        hdmiServiceManager.registerCecMessageListener(cecMessageListener);
    }

    @Override
    public void unRegisterCecMessageListener(CecMessageListener cecMessageListener) {
        hdmiServiceManager.unRegisterCecMessageListener(cecMessageListener);
    }

    @Override
    public int getCurrentHdcpVersion() {
        return hdmiServiceManager.getCurrentHdcpVersion();
    }

    @Override
    public boolean isHdcpRepeaterMode() {
        return hdmiServiceManager.isHdcpRepeaterMode();
    }

    @Override
    public void sendOneTouchPlay() {
        hdmiServiceManager.sendOneTouchPlay();
    }

    @Override
    public void sendCecMessage(int destinationAddress, byte[] message) {
        hdmiServiceManager.sendCecMessage(destinationAddress, message);
    }

    /**
     * The array is passed through unchanged, even when it is empty; EdidParser does the
     * validation.
     */
    @Override
    public byte[] getRawEdid() {
        return hdmiServiceManager.getRawEdid();
    }
}
