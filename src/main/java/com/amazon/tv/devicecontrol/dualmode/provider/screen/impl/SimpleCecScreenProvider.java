/*
 * Watches raw HDMI-CEC traffic and turns one chosen message kind into screen-state publications,
 * with the opcode and the reaction supplied by subclasses. initImpl registers this object with
 * hdmiCecApi, and from then on each arriving message goes through onCecMessageArrived. A message
 * with the followed opcode is logged and handed to processMessage. Any other Active Source, Set
 * Stream Path or Routing Change message publishes a default-constructed ConfScreenState when more
 * than five seconds have passed since the previous message. extractPhyAddr parses the physical
 * address out of message parameters for subclasses, and the arrival time is kept in a static field
 * shared by every instance in the process.
 */
package com.amazon.tv.devicecontrol.dualmode.provider.screen.impl;

import com.amazon.tv.devicecontrol.cecagent.HdmiDeviceInfo;
import com.amazon.tv.devicecontrol.cecagent.ICecMessageListener;
import com.amazon.tv.devicecontrol.cecagent.Util;
import com.amazon.tv.devicecontrol.dualmode.dto.StateProviderDto;
import com.amazon.tv.devicecontrol.dualmode.event.provider.FeedEvent;
import com.amazon.tv.devicecontrol.dualmode.provider.screen.ScreenStateProvider;
import com.amazon.tv.devicecontrol.dualmode.state.ConfScreenState;
import com.amazon.tv.devicecontrol.dualmode.util.CecMessageUtil;
import com.amazon.tv.devicecontrol.hdmicec.HdmiCecApi;

/**
 * Listens for specific messages that tells if we switched to or from the device
 */
@SuppressWarnings("FieldCanBeLocal")
public abstract class SimpleCecScreenProvider extends ScreenStateProvider implements ICecMessageListener {
    /**
     * Byte offsets of the new physical address inside a Routing Change payload, which carries the
     * original address in bytes 0 and 1 and the new one in bytes 2 and 3.
     */
    private static final int ROUTING_CHANGE_MESSAGE_NEW_PHY_ADDRESS_HIGH = 2;
    private static final int ROUTING_CHANGE_MESSAGE_NEW_PHY_ADDRESS_LOW = 3;

    /**
     * A gap longer than this between two CEC messages lets a foreign switch message clear the
     * published state; 5000 ms is five seconds.
     */
    private static final long TIME_THRESHOLD_MILLIS = 5000;
    protected static final double MAX_CONF = 0.9;
    protected static final double MIN_CONF = 0.1;
    /**
     * Arrival time of the last CEC message heard by any instance. It starts at 0, so before any
     * message has been heard the gap is always far beyond the threshold.
     */
    private static long lastTimestamp;

    protected HdmiCecApi hdmiCecApi;

    public SimpleCecScreenProvider(HdmiCecApi hdmiCecApi) {
        super();
        this.hdmiCecApi = hdmiCecApi;
    }

    @Override
    protected void reInitImpl() {
    }

    @Override
    public void initImpl(StateProviderDto config) {
        // Without this registration onCecMessageArrived is never called and the provider publishes
        // nothing.
        hdmiCecApi.registerCecMessageListener(this);
        getSelfAddress();
    }

    @Override
    protected void onMessageImpl(FeedEvent feedEvent) {
        if ("SP_RAW_HPD".equals(feedEvent.getKey())) {
            logVerbose("getting self address from HPD change");
        }
    }

    /**
     * Fetches the current physical address
     */
    protected HdmiDeviceInfo.PhysicalAddress getSelfAddress() {
        return getSelfAddressTracker().getSelfAddress();
    }

    @Override
    public void onCecMessageArrived(int initiator, int destination, int opcode, byte[] params) {
        // The followed opcode is checked first, so a subclass never cancels on its own message
        // kind even after a long silence.
        if (getMessageToFollow() == opcode) {
            log("processing: " + Util.getCommandDescriptionString(initiator, destination, opcode, params));
            processMessage(initiator, destination, opcode, params);
        } else if (isActiveSourceMessage(opcode) && shouldCancel() && getMessageToFollow() != opcode) {
            cancelState();
        }
        // Updated after the checks so shouldCancel measures the gap before this message. For
        // example, a previous message at 10000 ms and this one at 16000 ms give 6000 > 5000, so a
        // foreign switch message cancels.
        lastTimestamp = System.currentTimeMillis();
    }

    /**
     * when we hear any active source messages other than ours and last message was received too long ago,
     * we will cancel to avoid having an out dated state
     */
    private boolean shouldCancel() {
        // Math.abs keeps the difference positive if the clock has moved back past lastTimestamp.
        return Math.abs(System.currentTimeMillis() - lastTimestamp) > TIME_THRESHOLD_MILLIS;
    }

    protected void cancelState() {
        log("canceling...");
        // Publishing a default-constructed state replaces whatever processMessage last published.
        publishState(new ConfScreenState());
    }

    private boolean phAddrIsValid(HdmiDeviceInfo.PhysicalAddress address) {
        return address != null && !address.equalsTo(new HdmiDeviceInfo.PhysicalAddress(0, 0, 0, 0));
    }

    protected HdmiDeviceInfo.PhysicalAddress extractPhyAddr(int opcode, byte[] params) {
        HdmiDeviceInfo.PhysicalAddress newAddress;
        switch (opcode) {
            case CecMessageUtil.MESSAGE_ACTIVE_SOURCE: // <Active Source>
            case CecMessageUtil.MESSAGE_SET_STREAM_PATH: // <Set Stream Path>
                // Active Source and Set Stream Path carry the address in their first two bytes.
                // Null params or fewer than two bytes give null.
                newAddress = params != null && params.length > 1
                        ? new HdmiDeviceInfo.PhysicalAddress(params[0], params[1]) : null;
                break;
            case CecMessageUtil.MESSAGE_ROUTING_CHANGE: // <Routing Change>
                // Needs at least four bytes, since the new address sits at offsets 2 and 3.
                newAddress = params != null && params.length > ROUTING_CHANGE_MESSAGE_NEW_PHY_ADDRESS_LOW
                        ? new HdmiDeviceInfo.PhysicalAddress(params[ROUTING_CHANGE_MESSAGE_NEW_PHY_ADDRESS_HIGH],
                        params[ROUTING_CHANGE_MESSAGE_NEW_PHY_ADDRESS_LOW]) : null;
                break;
            case CecMessageUtil.MESSAGE_REPORT_PHYSICAL_ADDRESS: // <Report Physical Address>
                newAddress = params != null && params.length > 1
                        ? new HdmiDeviceInfo.PhysicalAddress(params[0], params[1]) : null;
                break;
            default:
                log("not recognized");
                // Null means no address was found, and the subclasses then return without
                // publishing.
                newAddress = null;
        }
        logVerbose("extracted: " + (newAddress == null ? "null" : newAddress.toString()));
        return newAddress;
    }

    /**
     * Report Physical Address is parsed by extractPhyAddr but is not counted here, so it never
     * triggers cancelState.
     */
    private boolean isActiveSourceMessage(int opcode) {
        return opcode == CecMessageUtil.MESSAGE_ACTIVE_SOURCE
                || opcode == CecMessageUtil.MESSAGE_SET_STREAM_PATH
                || opcode == CecMessageUtil.MESSAGE_ROUTING_CHANGE;
    }

    /**
     * Processing of the expected message
     */
    protected abstract void processMessage(int initiator, int destination, int opcode, byte[] params);

    /**
     * Returns one of the constant of the cec message that is going to be parsed by this provider
     */
    protected abstract int getMessageToFollow();
}
