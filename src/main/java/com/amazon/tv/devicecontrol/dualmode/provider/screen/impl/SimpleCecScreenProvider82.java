/*
 * Follows CEC Active Source messages and publishes a two-value confidence pair that depends on
 * whether the announced source is this device's own physical address. The base class hands only
 * Active Source messages to processMessage, so extractPhyAddr always reads the address from bytes
 * 0 and 1.
 */
package com.amazon.tv.devicecontrol.dualmode.provider.screen.impl;

import com.amazon.tv.devicecontrol.cecagent.HdmiDeviceInfo;
import com.amazon.tv.devicecontrol.dualmode.algorithm.time.ConstantTimeFunction;
import com.amazon.tv.devicecontrol.dualmode.annotations.CacheState;
import com.amazon.tv.devicecontrol.dualmode.annotations.Debounce;
import com.amazon.tv.devicecontrol.dualmode.annotations.Feed;
import com.amazon.tv.devicecontrol.dualmode.annotations.Name;
import com.amazon.tv.devicecontrol.dualmode.annotations.TimeFunction;
import com.amazon.tv.devicecontrol.dualmode.util.CecMessageUtil;
import com.amazon.tv.devicecontrol.hdmicec.HdmiCecApi;

/**
 * Listens for active source messages that tell if we switched to or from the device
 */
@SuppressWarnings("FieldCanBeLocal")
@Name(name = "SIMPLE_CEC_SCREEN_PROVIDER_82")
@Feed("SP_RAW_HPD")
@TimeFunction(function = ConstantTimeFunction.class)
@Debounce(enable = false, debounceRateMillis = 2000)
@CacheState(true)
public class SimpleCecScreenProvider82 extends SimpleCecScreenProvider {
    public SimpleCecScreenProvider82(HdmiCecApi hdmiCecApi) {
        super(hdmiCecApi);
    }

    @Override
    protected void processMessage(int initiator, int destination, int opcode, byte[] params) {
        // Active Source messages with fewer than two parameter bytes give null here and publish
        // nothing.
        HdmiDeviceInfo.PhysicalAddress messageAddr = extractPhyAddr(opcode, params);
        if (messageAddr == null) {
            return;
        }
        // Publishes MAX_CONF first (0.9, 0.1) when the active source equals this device's address,
        // and the reversed pair (0.1, 0.9) for any other address.
        if (messageAddr.equalsTo(getSelfAddress())) {
            publishState(wrapDoubles(MAX_CONF, MIN_CONF));
        } else {
            publishState(wrapDoubles(MIN_CONF, MAX_CONF));
        }
    }

    @Override
    protected int getMessageToFollow() {
        // <Active Source>
        return CecMessageUtil.MESSAGE_ACTIVE_SOURCE;
    }
}
