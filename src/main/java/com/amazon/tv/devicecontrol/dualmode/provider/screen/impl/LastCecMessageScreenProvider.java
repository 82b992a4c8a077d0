/*
 * Publishes a screen on/off confidence from the latest CEC routing messages by comparing the
 * physical address they carry with this device's own address. onCecMessageArrived filters opcodes,
 * and extractAndPublish publishes 0.9/0.1 when the address is this device and 0.1/0.9 otherwise.
 * On a complex topology, isStarkOnAvr remembers whether this device was last selected, so a switch
 * straight to the AVR republishes that remembered state. A Set Stream Path to the AVR also
 * schedules a routing change on the main looper, which the next handled message cancels.
 */
package com.amazon.tv.devicecontrol.dualmode.provider.screen.impl;

import android.os.Handler;
import android.os.Looper;

import com.amazon.tv.devicecontrol.cec.CecMessage;
import com.amazon.tv.devicecontrol.cecagent.HdmiDeviceInfo;
import com.amazon.tv.devicecontrol.cecagent.ICecMessageListener;
import com.amazon.tv.devicecontrol.cecagent.Util;
import com.amazon.tv.devicecontrol.dualmode.algorithm.time.ConstantTimeFunction;
import com.amazon.tv.devicecontrol.dualmode.annotations.CacheState;
import com.amazon.tv.devicecontrol.dualmode.annotations.Debounce;
import com.amazon.tv.devicecontrol.dualmode.annotations.Feed;
import com.amazon.tv.devicecontrol.dualmode.annotations.Name;
import com.amazon.tv.devicecontrol.dualmode.annotations.TimeFunction;
import com.amazon.tv.devicecontrol.dualmode.dto.StateProviderDto;
import com.amazon.tv.devicecontrol.dualmode.event.provider.FeedEvent;
import com.amazon.tv.devicecontrol.dualmode.provider.screen.ScreenStateProvider;
import com.amazon.tv.devicecontrol.dualmode.state.ConfScreenState;
import com.amazon.tv.devicecontrol.dualmode.util.CecMessageUtil;
import com.amazon.tv.devicecontrol.hdmicec.HdmiCecApi;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.devicecontrol.util.PhysicalAddressUtils;

@CacheState(true)
@Name(name = "LAST_CEC_SCREEN_PROVIDER")
@Feed("SP_RAW_HPD")
@TimeFunction(function = ConstantTimeFunction.class)
@Debounce(debounceRateMillis = 2000, enable = false)
public class LastCecMessageScreenProvider extends ScreenStateProvider implements ICecMessageListener {

    private static final String TAG = "LastCecMessageScreenProvider";
    /**
     * Confidence pair for every definite result: MAX_CONF for the chosen side, MIN_CONF for the
     * other.
     */
    protected static final double MIN_CONF = 0.1;
    protected static final double MAX_CONF = 0.9;
    protected HdmiCecApi hdmiCecApi;

    /**
     * Null until a decision sets it, true after this device's own address is seen, false after a
     * final routing message to the AVR or a switch to another AVR input; publishAvr maps null to
     * an empty state.
     */
    private Boolean isStarkOnAvr = null;
    private static final long SEND_ROUTING_CHANGE_DELAY_MS = 500L;
    /**
     * Runs delayed routing changes on the main thread; removeCallbacksAndMessages(null) drops
     * every pending one.
     */
    private Handler sendRoutingChangeHandler = new Handler(Looper.getMainLooper());

    public LastCecMessageScreenProvider(HdmiCecApi hdmiCecApi) {
        this.hdmiCecApi = hdmiCecApi;
    }

    /**
     * The raw HPD feed only produces a log line; addresses come from the self-address tracker.
     */
    @Override
    protected void onMessageImpl(FeedEvent message) {
        if ("SP_RAW_HPD".equals(message.getKey())) {
            logVerbose("getting self address from HPD change");
        }
    }

    /**
     * On reinit an empty state is published in place of the last decision; isStarkOnAvr keeps its
     * value.
     */
    @Override
    protected void reInitImpl() {
        log("publishing empty state");
        publishState(new ConfScreenState());
    }

    /**
     * Registers for messages from other devices and for messages this device sends;
     * onCecMessageArrived handles both.
     */
    @Override
    public void initImpl(StateProviderDto dto) {
        hdmiCecApi.registerCecMessageListener(this);
        hdmiCecApi.registerSelfCecMessageListener(this);
        getSelfAddress();
    }

    private HdmiDeviceInfo.PhysicalAddress getSelfAddress() {
        return getSelfAddressTracker().getSelfAddress();
    }

    /**
     * Returns null for opcodes PhysicalAddressUtils cannot parse, after logging the opcode in hex;
     * extractAndPublish then skips the message.
     */
    protected HdmiDeviceInfo.PhysicalAddress extractPhyAddr(int opcode, final byte[] raw) {
        final HdmiDeviceInfo.PhysicalAddress result = PhysicalAddressUtils.getPhysicalAddress(opcode, raw);

        if (result == null) {
            log("extracting address, message not supported: " + Util.getHex(opcode));
        }

        return result;
    }

    /**
     * A source of -1 marks a message this device sent. Messages from others are handled for the
     * four routing opcodes. Own messages are handled only for Active Source and only when some
     * known device may process them.
     */
    @Override
    public void onCecMessageArrived(final int from, final int destination, final int opcode, final byte[] raw) {
        if (from != -1) {
            switch (opcode) {
                case CecMessageUtil.MESSAGE_ROUTING_CHANGE: // routing change
                case CecMessageUtil.MESSAGE_ROUTING_INFORMATION: // routing information
                case CecMessageUtil.MESSAGE_ACTIVE_SOURCE: // active source
                case CecMessageUtil.MESSAGE_SET_STREAM_PATH: // set stream path
                    extractAndPublish(from, opcode, raw);
                    break;
            }
        } else { // message sent by this device
            final CecMessage cecMessage = new CecMessage(from, destination, opcode, raw);
            if (CecMessageUtil.messageMayBeProcessedByAnyKnownDevice(cecMessage)) {
                switch (opcode) {
                    case CecMessageUtil.MESSAGE_ACTIVE_SOURCE: // active source
                        extractAndPublish(from, opcode, raw);
                        break;
                }
            } else {
                Logger.w(TAG, "Device at address '" + destination + "' probably does not have CEC, self cec message processing is skipped");
            }
        }
    }

    private void extractAndPublish(int from, int opcode, byte[] raw) {
        HdmiDeviceInfo.PhysicalAddress extracted = extractPhyAddr(opcode, raw);
        HdmiDeviceInfo.PhysicalAddress selfAddress = getSelfAddress();
        logVerbose("extracted : " + extracted + ", self: " + selfAddress + ", source: " + Util.getHex(from) + ", opcode: " + Util.getHex(opcode));
        if (extracted == null) {
            return;
        }
        // A pending delayed routing change is cancelled once a newer message carries a usable
        // address, so only the latest Set Stream Path can send one.
        sendRoutingChangeHandler.removeCallbacksAndMessages(null);

        // This device is the target: report it on and remember that it was selected.
        if (extracted.equalsTo(selfAddress)) {
            // handle our device as active source
            publishState(wrapDoublesIntoState(MAX_CONF, MIN_CONF));
            isStarkOnAvr = true;
            logVerbose("last cec, set self as active");
        } else {
            // handle other device as active source
            if (!PhysicalAddressUtils.isOnComplexTopology()) {
                publishState(wrapDoublesIntoState(MIN_CONF, MAX_CONF));
            } else {
                switchToAnotherSourceInComplexTopology(opcode, extracted, selfAddress);
            }
        }
    }

    /**
     * A switch straight to the AVR republishes the remembered isStarkOnAvr state; any other target
     * is reported off and clears the flag when it is another AVR input. Example: with the flag
     * true, Set Stream Path to the AVR keeps it true, publishes 0.9/0.1 and schedules a routing
     * change; a later Active Source to the AVR sets it false and publishes 0.1/0.9.
     */
    private void switchToAnotherSourceInComplexTopology(int opcode,
                                                        HdmiDeviceInfo.PhysicalAddress extracted,
                                                        HdmiDeviceInfo.PhysicalAddress selfPath) {

        String message = ", extracted: " + extracted + ", opcode: " + Util.getHex(opcode);
        boolean isSwitchingDirectlyToAvr = PhysicalAddressUtils.isSwitchingDirectlyToAvr(extracted, selfPath);
        if (isSwitchingDirectlyToAvr) {
            logVerbose("last cec, complex topology, switch to Avr, isOnAvr: " + isStarkOnAvr + ", " + message);
            if (isFinalRoutingCecMessage(opcode)) {
                isStarkOnAvr = false;
            }
            publishAvr();
            sendRoutingChange(extracted, opcode);
        } else {
            // handle other device as active source
            boolean switchingToOtherInputOnAvr = PhysicalAddressUtils.isNonStarkInputOnAvr(extracted, selfPath);
            logVerbose("last cec, complex topology, switchToOtherInputOnAvr: " + switchingToOtherInputOnAvr + ", isSelfOnAvr : " + isStarkOnAvr + message);
            if (switchingToOtherInputOnAvr) {
                isStarkOnAvr = false;
                logVerbose("last cec, set self as NOT active on AVR");
            }
            publishState(wrapDoublesIntoState(MIN_CONF, MAX_CONF));
        }
    }

    /**
     * Only Set Stream Path schedules a routing change, sent to the same address
     * SEND_ROUTING_CHANGE_DELAY_MS later unless a newer message cancels it first.
     */
    private void sendRoutingChange(final HdmiDeviceInfo.PhysicalAddress extracted, int opcode) {
        if (opcode != CecMessageUtil.MESSAGE_SET_STREAM_PATH) {
            // only send after set stream path
            return;
        }
        sendRoutingChangeHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                logVerbose("last cec, complex topology, send routing change to AVR");
                hdmiCecApi.sendRoutingChange(extracted);
            }
        }, SEND_ROUTING_CHANGE_DELAY_MS);
    }

    /**
     * Maps the three-valued flag to a state: true publishes on, false publishes off, and null
     * publishes an empty state.
     */
    private void publishAvr() {
        if (isStarkOnAvr != null) {
            ConfScreenState state = isStarkOnAvr ?
                    wrapDoublesIntoState(MAX_CONF, MIN_CONF) :
                    wrapDoublesIntoState(MIN_CONF, MAX_CONF);
            publishState(state);
        } else {
            publishState(new ConfScreenState());
        }
    }

    // active source or routing information
    private boolean isFinalRoutingCecMessage(int opcode) {
        return opcode == CecMessageUtil.MESSAGE_ACTIVE_SOURCE || opcode == CecMessageUtil.MESSAGE_ROUTING_INFORMATION;
    }

}
