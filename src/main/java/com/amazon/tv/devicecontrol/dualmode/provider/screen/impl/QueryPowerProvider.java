/*
 * Queries the TV's power state every 5 s on a dedicated thread and publishes a confidence pair
 * from the answer. Off or transitioning off yields (MIN, MAX), on or transitioning on yields (MAX,
 * MIN), and other states or errors yield an empty ConfScreenState. initImpl builds the shared
 * callback first and only then starts the thread that uses it. The provider subscribes to no feed
 * keys, so onMessageImpl and reInitImpl do nothing.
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
@Feed({})
@Name(name = "QUERY_POWER_STATUS")
@TimeFunction(function = ConstantTimeFunction.class)
public class QueryPowerProvider extends ScreenStateProvider {

    protected static final double MAX_CONF = 0.9;

    protected static final double MIN_CONF = 0.1;

    // Period between power-state polls; the first poll happens 5 s after the thread starts.
    private static final long SLEEP_MILLIS = 5000;

    protected HdmiCecApi hdmiCecApi;

    private IGetPowerStateCallback callback;

    public QueryPowerProvider(HdmiCecApi hdmiCecApi) {
        this.hdmiCecApi = hdmiCecApi;
    }

    @Override
    public void initImpl(StateProviderDto t) {
        callback = new IGetPowerStateCallback() {
            @Override
            public void onSuccess(HdmiDeviceInfo.PowerState powerState) {
                if (powerState == HdmiDeviceInfo.PowerState.DEVICE_OFF ||
                        powerState == HdmiDeviceInfo.PowerState.TRANSITION_TO_OFF) {
                    publishState(wrapDoublesIntoState(MIN_CONF, MAX_CONF));
                } else if (powerState == HdmiDeviceInfo.PowerState.DEVICE_ON ||
                        powerState == HdmiDeviceInfo.PowerState.TRANSITION_TO_ON) {
                    publishState(wrapDoublesIntoState(MAX_CONF, MIN_CONF));
                } else {
                    publishState(new ConfScreenState());
                }
            }

            @Override
            public void onError(Constants.CecMessageExecError error) {
                publishState(new ConfScreenState());
            }
        };
        // Each initImpl call starts one more polling thread; earlier ones keep running.
        startPollThread();
    }

    private void startPollThread() {
        new QueryThread("PowerQueryThread").start();
    }

    @Override
    protected void onMessageImpl(FeedEvent msg) {
    }

    @Override
    protected void reInitImpl() {

    }

    private class QueryThread extends Thread {
        public QueryThread(String name) {
            super("OZ-DCS-" + name);
        }

        @Override
        public void run() {
            // The loop has no exit: an interrupt is only logged, and polling continues on the next
            // pass.
            while (true) {
                try {
                    Thread.sleep(SLEEP_MILLIS);
                    // Sends a power-state query to the TV; the reply reaches the callback from
                    // initImpl.
                    hdmiCecApi.pollDevicePowerState(Definitions.DeviceType.TV, callback);
                } catch (InterruptedException e) {
                    log("Interrupted thread");
                }
            }
        }
    }
}
