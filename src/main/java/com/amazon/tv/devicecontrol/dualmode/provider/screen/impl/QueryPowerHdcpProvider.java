/*
 * Polls the TV's power state whenever an HDCP state-change feed event carries a non-null state,
 * and publishes a confidence pair. Power-off or transition-to-off yields (MIN, MAX), power-on or
 * transition-to-on yields (MAX, MIN), and any other state or an error yields an empty
 * ConfScreenState. The callback is built in initImpl and reused by every poll, so initImpl must
 * run before HDCP events arrive.
 */
package com.amazon.tv.devicecontrol.dualmode.provider.screen.impl;

import com.amazon.tv.devicecontrol.cecagent.Constants;
import com.amazon.tv.devicecontrol.cecagent.HdmiDeviceInfo;
import com.amazon.tv.devicecontrol.cecagent.IGetPowerStateCallback;
import com.amazon.tv.devicecontrol.commons.Definitions;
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
import com.amazon.tv.devicecontrol.hdmicec.HdmiCecApi;

@CacheState(true)
@Debounce(debounceRateMillis = 2000L, enable = false)
@Feed({"amazon.intent.action.HDCP_STATE_CHANGED"})
@Name(name = "QUERY_POWER_STATUS_ON_HDCP")
@TimeFunction(function = ConstantTimeFunction.class)
public class QueryPowerHdcpProvider extends ScreenStateProvider {

    protected static final double MAX_CONF = 0.9;

    protected static final double MIN_CONF = 0.1;

    protected HdmiCecApi hdmiCecApi;

    private boolean hdcpAuthenticated;

    private IGetPowerStateCallback callback;

    public QueryPowerHdcpProvider(HdmiCecApi hdmiCecApi) {
        this.hdmiCecApi = hdmiCecApi;
    }

    @Override
    protected void onMessageImpl(FeedEvent msg) {
        if ("amazon.intent.action.HDCP_STATE_CHANGED".equals(msg.getKey())) {
            final Boolean hdcpStatus = msg.getStateKey();
            // An event with no boolean state is ignored, and no poll is sent.
            if (hdcpStatus == null) {
                return;
            }
            // Stored on each event, but only logged in this class.
            hdcpAuthenticated = hdcpStatus;
            logVerbose("on hdcp action: " + hdcpAuthenticated);
            // Reuses the callback built in initImpl; results arrive asynchronously through it.
            hdmiCecApi.pollDevicePowerState(Definitions.DeviceType.TV, callback);
        }
    }

    @Override
    public void initImpl(StateProviderDto t) {
        callback  = new IGetPowerStateCallback() {
            @Override
            public void onSuccess(HdmiDeviceInfo.PowerState powerState) {
                if (powerState == HdmiDeviceInfo.PowerState.DEVICE_OFF ||
                        powerState == HdmiDeviceInfo.PowerState.TRANSITION_TO_OFF) {
                    publishState(wrapDoublesIntoState(MIN_CONF, MAX_CONF));
                } else if (powerState == HdmiDeviceInfo.PowerState.DEVICE_ON ||
                        powerState == HdmiDeviceInfo.PowerState.TRANSITION_TO_ON) {
                    publishState(wrapDoublesIntoState(MAX_CONF, MIN_CONF));
                } else {
                    // Power states other than on, off and the two transitions publish an empty
                    // state rather than a guess.
                    publishState(new ConfScreenState());
                }
            }

            @Override
            public void onError(Constants.CecMessageExecError error) {
                // A failed power query also publishes an empty state.
                publishState(new ConfScreenState());
            }
        };
    }

    // Nothing to reset; the callback from initImpl stays in use.
    @Override
    protected void reInitImpl() {

    }
}
