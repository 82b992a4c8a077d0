/*
 * Publishes a fixed "set echo" mode update when HDMI-CEC traffic names a path other than this
 * device's, or when a Standby arrives. Messages come through the CEC listeners registered in
 * reInitImpl, which init also calls, instead of feed events, so the feed list is empty and
 * onMessageImpl does nothing. shouldPublish filters by opcode and compares the physical addresses
 * in the message with the self address from the tracker. cooldownPublish then drops any publish
 * within two seconds of the last accepted one.
 */
package com.amazon.tv.devicecontrol.dualmode.provider.mode.impl;

import android.os.SystemClock;

import com.amazon.tv.devicecontrol.cec.CecMessage;
import com.amazon.tv.devicecontrol.cecagent.HdmiDeviceInfo;
import com.amazon.tv.devicecontrol.cecagent.ICecMessageListener;
import com.amazon.tv.devicecontrol.dagger.DependencyInitializer;
import com.amazon.tv.devicecontrol.dualmode.algorithm.time.ConstantTimeFunction;
import com.amazon.tv.devicecontrol.dualmode.annotations.AvailableInBucket;
import com.amazon.tv.devicecontrol.dualmode.annotations.CacheMetaData;
import com.amazon.tv.devicecontrol.dualmode.annotations.Debounce;
import com.amazon.tv.devicecontrol.dualmode.annotations.Feed;
import com.amazon.tv.devicecontrol.dualmode.annotations.Name;
import com.amazon.tv.devicecontrol.dualmode.annotations.TimeFunction;
import com.amazon.tv.devicecontrol.dualmode.dto.StateProviderDto;
import com.amazon.tv.devicecontrol.dualmode.event.provider.FeedEvent;
import com.amazon.tv.devicecontrol.dualmode.provider.mode.ModeStateProvider;
import com.amazon.tv.devicecontrol.dualmode.state.ModeProviderState;
import com.amazon.tv.devicecontrol.dualmode.util.CecMessageUtil;
import com.amazon.tv.devicecontrol.dualmode.util.Constants;
import com.amazon.tv.devicecontrol.hdmicec.HdmiCecApi;
import com.amazon.tv.devicecontrol.util.PhysicalAddressUtils;

/**
 * Allowed in all buckets, metadata cached, not debounced.
 * Driven by CEC messages rather than feed events.
 */
@Name(name = CecSetEchoProvider.NAME)
@Feed(value = {})
@CacheMetaData(value = true)
@Debounce(debounceRateMillis = 0L, enable = false)
@TimeFunction(function = ConstantTimeFunction.class)
@AvailableInBucket(value = {Constants.Bucket.Known, Constants.Bucket.Unknown})
public class CecSetEchoProvider extends ModeStateProvider implements ICecMessageListener {
    // Minimum gap between accepted publishes, on the elapsedRealtime clock.
    private static final long COOLDOWN_TIME_MILLIS = 2000L;
    static final String NAME = "CEC_DROP_TO_ECHO";

    // The all-zero physical address is rejected both as our own address and as an address in a
    // message.
    private static final HdmiDeviceInfo.PhysicalAddress TO_AVOID = new HdmiDeviceInfo.PhysicalAddress(0, 0, 0, 0);

    // in milliseconds, for cooldown
    private long lastUpdated;
    private HdmiCecApi hdmiCecApi;

    public CecSetEchoProvider(HdmiCecApi hdmiCecApi) {
        this.hdmiCecApi = hdmiCecApi;
    }

    @Override
    protected void reInitImpl() {
        // Listens to incoming messages and to the ones this device sends itself.
        hdmiCecApi.registerCecMessageListener(this);
        hdmiCecApi.registerSelfCecMessageListener(this);
        getSelfAddress(); // warms up the self address tracker
    }

    @Override
    protected void initImpl(StateProviderDto stateProviderDto) {
        reInitImpl();
    }

    @Override
    protected void onMessageImpl(FeedEvent feedEvent) {

    }

    @Override
    protected ModeProviderState getMetaDataImpl() {
        // Cached through the CacheMetaData annotation, so this is built only on the first
        // getMetaData call.
        return ModeProviderState.builder()
                .toMode("echo")
                .action("set")
                .inMode(new String[]{"tv", "echo"})
                .build();
    }

    @Override
    public void onCecMessageArrived(int src, int dest, int msg, byte[] params) {
        if (shouldPublish(src, dest, msg, params)) {
            cooldownPublish();
        }
    }

    public boolean shouldPublish(int src, int dest, int msg, byte[] params) {
        // Any source other than -1 allows the four routing opcodes after the address checks, and
        // Standby with no checks.
        if (src != -1) {
            switch (msg) {
                case CecMessageUtil.MESSAGE_ROUTING_CHANGE: // <Routing Change>
                case CecMessageUtil.MESSAGE_ROUTING_INFORMATION: // <Routing Information>
                case CecMessageUtil.MESSAGE_ACTIVE_SOURCE: // <Active Source>
                case CecMessageUtil.MESSAGE_SET_STREAM_PATH: // <Set Stream Path>
                    return extractAndCheck(src, msg, params);
                case CecMessageUtil.MESSAGE_STANDBY: // <Standby>
                    return true;
                default:
                    return false;
            }
        } else {
            // With a source of -1, the message must first pass
            // messageMayBeProcessedByAnyKnownDevice, and only Active Source can then publish.
            if (!CecMessageUtil.messageMayBeProcessedByAnyKnownDevice(new CecMessage(src, dest, msg, params))) {
                return false;
            }
            switch (msg) {
                case CecMessageUtil.MESSAGE_ACTIVE_SOURCE: // <Active Source>
                    return extractAndCheck(src, msg, params);
                default:
                    return false;
            }
        }
    }

    public void cooldownPublish() {
        long currentTime = SystemClock.elapsedRealtime();
        // Example: last accepted at 10000 and now 11500 gives 1500, under 2000, so it is dropped;
        // at 12000 it publishes.
        if (Math.abs(currentTime - lastUpdated) < COOLDOWN_TIME_MILLIS) {
            return;
        }
        // Records the time only when a publish goes ahead, so dropped messages do not extend the
        // cooldown.
        lastUpdated = SystemClock.elapsedRealtime();
        publishModeUpdate();
    }

    private boolean extractAndCheck(int src, int msg, byte[] params) {
        // The first call reads the address carried in the message; the second reads the sender's
        // address, which only Routing Change checks.
        HdmiDeviceInfo.PhysicalAddress addrInMessage = extractPhyAddr(msg, params, true);
        HdmiDeviceInfo.PhysicalAddress addrSrcInMessage = extractPhyAddr(msg, params, false);
        HdmiDeviceInfo.PhysicalAddress myAdress = getSelfAddress();

        // Rejects a missing message or self address, a failed opcode check, a self address that is
        // invalid or all zero, and any message naming our own address.
        if (addrInMessage == null
                || myAdress == null
                || !isValidCombination(msg, addrInMessage, addrSrcInMessage, myAdress)
                || !myAdress.isValid()
                || myAdress.equalsTo(TO_AVOID)
                || addrInMessage.equalsTo(myAdress)
                ) {
            return false;
        }
        return true;
    }

    private boolean isValidCombination(int msg, HdmiDeviceInfo.PhysicalAddress addrInMessage, HdmiDeviceInfo.PhysicalAddress addrSrcInMessage, HdmiDeviceInfo.PhysicalAddress myAdress) {
        switch (msg) {
            case CecMessageUtil.MESSAGE_ROUTING_CHANGE:
                // the source address in the message must also be valid and equal to our own
                return !(addrInMessage.equalsTo(TO_AVOID) || !addrInMessage.isValid() || addrSrcInMessage.equalsTo(TO_AVOID) || !addrSrcInMessage.isValid() || !addrSrcInMessage.equalsTo(myAdress) || complecTopologyAvoidingCase(addrInMessage, myAdress));
            case CecMessageUtil.MESSAGE_ROUTING_INFORMATION:
            case CecMessageUtil.MESSAGE_ACTIVE_SOURCE:
            case CecMessageUtil.MESSAGE_SET_STREAM_PATH:
                // These opcodes need only a valid, non-zero target address that is not a direct
                // switch to the AVR.
                return !(addrInMessage.equalsTo(TO_AVOID) || !addrInMessage.isValid() || complecTopologyAvoidingCase(addrInMessage, myAdress));
            default:
                return false;
        }
    }

    private boolean complecTopologyAvoidingCase(HdmiDeviceInfo.PhysicalAddress addrCand, HdmiDeviceInfo.PhysicalAddress myAdress) {
        return PhysicalAddressUtils.isSwitchingDirectlyToAvr(addrCand, myAdress);
    }

    /**
     * @return the physical address carried in the message if isActive is true,
     * otherwise the physical address of the message's sender
     */
    protected HdmiDeviceInfo.PhysicalAddress extractPhyAddr(int msg, byte[] params, boolean isActive) {
        return isActive ? PhysicalAddressUtils.getPhysicalAddress(msg, params) : PhysicalAddressUtils.getSourcePhysicalAddress(msg, params);
    }

    private HdmiDeviceInfo.PhysicalAddress getSelfAddress() {
        return DependencyInitializer.current().getSelfAddressTracker().getSelfAddress();
    }
}
