/*
 * Reuses HpdScreenProvider's handling for the HDCP state-changed broadcast. It passes the CEC
 * adapter to the parent and overrides only getAction. Its annotations cache the state and enable a
 * 1000 ms debounce.
 */
package com.amazon.tv.devicecontrol.dualmode.provider.screen.impl;

import com.amazon.tv.devicecontrol.dualmode.algorithm.time.ConstantTimeFunction;
import com.amazon.tv.devicecontrol.dualmode.annotations.CacheState;
import com.amazon.tv.devicecontrol.dualmode.annotations.Debounce;
import com.amazon.tv.devicecontrol.dualmode.annotations.Feed;
import com.amazon.tv.devicecontrol.dualmode.annotations.Name;
import com.amazon.tv.devicecontrol.dualmode.annotations.TimeFunction;
import com.amazon.tv.devicecontrol.hdmicec.HdmiCecApi;

@Name(name = HdcpScreenProvider.NAME)
@Feed("amazon.intent.action.HDCP_STATE_CHANGED")
@CacheState(true)
@TimeFunction(function = ConstantTimeFunction.class)
@Debounce(debounceRateMillis = 1000L, enable = true)
public class HdcpScreenProvider extends HpdScreenProvider {

    public static final String NAME = "HDCP";
    private static final String ACTION = "amazon.intent.action.HDCP_STATE_CHANGED";

    public HdcpScreenProvider(HdmiCecApi cecAgentAdapter) {
        super(cecAgentAdapter);
    }

    @Override
    protected String getAction() {
        return ACTION;
    }
}
