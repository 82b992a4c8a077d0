/*
 * init subscribes this handler to both incoming and self-sent CEC messages, and each one reaches
 * processCecMessage. For the four routing opcodes, a physical address is parsed from the params.
 * For an active-source request sent by the TV, the HDMI layer's current active source is used
 * instead. Either address is then compared with the address from selfAddressTracker, and a match
 * takes a short screen wake lock. Until init has run, no message reaches the handler.
 */
package com.amazon.tv.devicecontrol.cec.wakeupdisplay;

import com.amazon.tv.devicecontrol.cec.CecOpCodes;
import com.amazon.tv.devicecontrol.cecagent.HdmiDeviceInfo.PhysicalAddress;
import com.amazon.tv.devicecontrol.cecagent.ICecMessageListener;
import com.amazon.tv.devicecontrol.cecagent.Util;
import com.amazon.tv.devicecontrol.dualmode.provider.ISelfAddressTracker;
import com.amazon.tv.devicecontrol.dualmode.util.CecMessageUtil;
import com.amazon.tv.devicecontrol.fos.PowerManagerApi;
import com.amazon.tv.devicecontrol.hdmicec.HdmiCecApi;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.devicecontrol.util.PhysicalAddressUtils;

/* Description : Listens for CEC message.
 * Based on the type of message, it extracts passed address from the message body.
 * Then wakes up the display if extracted address and self address matches each other.
 */

public class WakeUpDisplayHandler implements WakeUpDisplayApi, ICecMessageListener {
    private static final String TAG = "WakeUpDisplayHandler";
    /**
     * The screen wake lock is held for this long, 500 ms, on each wake-up.
     */
    private static final long TIME_TO_ACQUIRE_WL_MILLIS = 500;

    private final HdmiCecApi hdmiCecApi;
    private final PowerManagerApi powerManagerApi;
    private final ISelfAddressTracker selfAddressTracker;

    public WakeUpDisplayHandler(
            HdmiCecApi hdmiCecApi,
            PowerManagerApi powerManagerApi,
            ISelfAddressTracker selfAddressTracker
    ) {
        this.hdmiCecApi = hdmiCecApi;
        this.powerManagerApi = powerManagerApi;
        this.selfAddressTracker = selfAddressTracker;
    }

    @Override
    public void init() {
        hdmiCecApi.registerCecMessageListener(this);
        // Because self-sent messages are also delivered, a routing message this device sends about
        // its own address wakes the display too.
        hdmiCecApi.registerSelfCecMessageListener(this);
        Logger.i(TAG, "Initialization finished...");
    }

    @Override
    public void wakeUpDisplay() {
        powerManagerApi.acquireScreenWakeUpWl(TIME_TO_ACQUIRE_WL_MILLIS, WakeUpDisplayHandler.class.getSimpleName());
    }

    /**
     * This method is package-private, so it can be driven directly without going through the
     * listener callback. Any opcode not listed here is ignored.
     */
    void processCecMessage(int source, int opcode, byte[] params) {
        switch (opcode) {
            case CecOpCodes.SET_STREAM_PATH: // fall through
            case CecOpCodes.ROUTING_INFORMATION: // fall through
            case CecOpCodes.ACTIVE_SOURCE: // fall through
            case CecOpCodes.ROUTING_CHANGE:
                extractAndWakeUp(source, opcode, params);
                break;
            case CecMessageUtil.MESSAGE_REQUEST_ACTIVE_SOURCE:
                // The message carries no address, so the active source known to the HDMI layer
                // stands in for it.
                wakeUpIfFireTvIsActiveSource(source, opcode);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCecMessageArrived(int source, int destination, int opcode, byte[] params) {
        processCecMessage(source, opcode, params);
    }

    private void extractAndWakeUp(int source, int opcode, byte[] params) {
        PhysicalAddress paramPhysicalAddress = extractPhyAddr(opcode, params);
        wakeUpIfAddressesMatch(source, opcode, paramPhysicalAddress);
    }

    // Only reacts when the message was sent by the TV (logical address 0)
    private void wakeUpIfFireTvIsActiveSource(int source, int opcode) {
        if (source == 0) {
            // The source passed on here is always 0 and is used only in the log line.
            wakeUpIfAddressesMatch(source, opcode, hdmiCecApi.getActiveSource());
        }
    }

    private void wakeUpIfAddressesMatch(int source, int opcode, PhysicalAddress extractedPhysAddr) {
        // Wake up the display if extractedPhysAddr and selfAddress matches.
        final PhysicalAddress selfAddress = selfAddressTracker.getSelfAddress();

        Logger.v(TAG, "extracted : " + extractedPhysAddr + ", self: " + selfAddress
                + ", source: " + Util.getHex(source)
                + ", opcode: " + Util.getHex(opcode));

        // A null address, from an unsupported opcode or from no known active source, never wakes
        // the display.
        if ((extractedPhysAddr != null) && extractedPhysAddr.equalsTo(selfAddress)) {
            wakeUpDisplay();
        }
    }

    private PhysicalAddress extractPhyAddr(int opcode, byte[] params) {
        // A null result here is logged as unsupported and then leads to no wake-up in
        // wakeUpIfAddressesMatch.
        PhysicalAddress phyAddr = PhysicalAddressUtils.getPhysicalAddress(opcode, params);

        if (phyAddr == null) {
            Logger.i(TAG, "extracting address, message not supported: " + Util.getHex(opcode));
        }

        return phyAddr;
    }
}
