/*
 * Reports only the off side of the HPD signal. While the link is unplugged, the TV or AVR above
 * this device gets a low power confidence; while it is plugged, the device gets a no-argument
 * power value, which the code logs as invalidating the state. HDMI_PLUGGED events update hpdFlag
 * and call process(), and init and reInit read HDCP first so a live link counts as plugged. Its
 * weight is set by HpdDeviceProvider.adjustWeights, which gives it weight only when
 * HpdDeviceProvider gets none.
 */
package com.amazon.tv.devicecontrol.dualmode.provider.device;

import com.amazon.tv.devicecontrol.cecagent.HdmiDeviceInfo;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.dualmode.algorithm.time.ConstantTimeFunction;
import com.amazon.tv.devicecontrol.dualmode.annotations.CacheState;
import com.amazon.tv.devicecontrol.dualmode.annotations.Debounce;
import com.amazon.tv.devicecontrol.dualmode.annotations.Feed;
import com.amazon.tv.devicecontrol.dualmode.annotations.Name;
import com.amazon.tv.devicecontrol.dualmode.annotations.TimeFunction;
import com.amazon.tv.devicecontrol.dualmode.dto.StateProviderDto;
import com.amazon.tv.devicecontrol.dualmode.event.provider.FeedEvent;
import com.amazon.tv.devicecontrol.dualmode.state.ConfDeviceState;
import com.amazon.tv.devicecontrol.dualmode.state.StateValueConf;
import com.amazon.tv.devicecontrol.hdmicec.HdmiCecApi;
import com.amazon.tv.devicecontrol.util.Logger;

/**
 * Provides only power-off states of TV and AVR based on HPD signal and HDCP information.
 *
 */
@CacheState(true)
@Feed("android.intent.action.HDMI_PLUGGED")
@Name(name = "HPD_DEVICE_ONLY_OFF")
@TimeFunction(function = ConstantTimeFunction.class)
@Debounce(debounceRateMillis = 0, enable = false)
public class HpdDeviceProviderOnlyOff extends DeviceStateProvider {
    private static final String TAG = "HpdDeviceProviderOnlyOff";


    /**
     * Same value as in HpdDeviceProvider; only 1 - MAX_CONF, about 0.1, is reported here.
     */
    public static final double MAX_CONF = 0.90;

    /**
     * Set by plug events and by a nonzero HDCP version; it chooses between an off confidence and
     * an invalidated state.
     */
    private boolean hpdFlag;

    private HdmiCecApi hdmiCecApi;

    public HpdDeviceProviderOnlyOff(HdmiCecApi hdmiCecApi) {
        this.hdmiCecApi = hdmiCecApi;
    }

    @Override
    public void initImpl(StateProviderDto dto) {

        initialization();

    }

    private void initialization() {
        log("initializing HPD only off Device Provider....");
        fetchSelfAddress();
        initHdmiStatus();
        process();
    }

    @Override
    protected void reInitImpl() {
        initialization();
    }

    @Override
    protected void onMessageImpl(FeedEvent event) {
        log("received event : " + (event == null ? "null" : event.getKey() + " json: " + event.toString()));
        if (event == null) {
            return;
        }
        if ("android.intent.action.HDMI_PLUGGED".equals(event.getKey())) {

            Boolean newHpdFlag = event.getStateKey();

            if (newHpdFlag == null) {
                return;
            }

            // A rising edge re-reads the self address before process() classifies the position.
            if (newHpdFlag && newHpdFlag != hpdFlag) {
                logVerbose("newHpdFlag && newHpdFlag != hpdPlugged");
                fetchSelfAddress();
            } else {
                logVerbose("newHpdFlag && newHpdFlag == hpdPlugged");
            }

            // Both plug and unplug reach process(); this provider keeps no monitoring state.
            hpdFlag = newHpdFlag;

            process();
        }
    }

    /**
     * A nonzero HDCP version marks the link as plugged; a zero version leaves hpdFlag unchanged.
     */
    private void refreshHdcp() {
        int hdcp = hdmiCecApi.getCurrentHdcpVersion();
        if (hdcp != 0) {
            hpdFlag = true;
        }
        log("hdcp stored state: " + hdcp);
    }

    private HdmiDeviceInfo.PhysicalAddress fetchSelfAddress() {
        return getSelfAddressTracker().getSelfAddress();
    }

    private void initHdmiStatus() {
        refreshHdcp();
    }

    private int getSyncDevicePosition() {
        HdmiDeviceInfo.PhysicalAddress selfAddress = fetchSelfAddress();
        if (selfAddress == null) {
            log("physical address not valid selfAddress == null");
            return 0;
        }

        // Directly connected to the TV
        if (selfAddress.segmentA > 0 && selfAddress.segmentB + selfAddress.segmentC + selfAddress.segmentD == 0) {
            return 1;
        }

        // Connected to the TV through an AVR
        if (selfAddress.segmentA > 0 && selfAddress.segmentB > 0 && selfAddress.segmentC + selfAddress.segmentD == 0) {
            return 2;
        }
        return -1;
    }

    private void process() {
        int syncDevicePosition = getSyncDevicePosition();
        log("sink device position: " + syncDevicePosition);
        // A special-handling sink with a path depth under 2 is treated as position 0.
        if (getSelfAddressTracker().isSpecialHandlingSinkDevice()
                && getSelfAddressTracker().getCurrentPathDepth() < 2) {
            syncDevicePosition = 0;
            Logger.i(TAG,
                    "Updating sink device position due to PA change - sink device position: " + syncDevicePosition);
        }

        switch (syncDevicePosition) {
            case 0:
                report(Definitions.DeviceType.TV, new ConfDeviceState().setPower(new StateValueConf()));
                report(Definitions.DeviceType.AVR, new ConfDeviceState().setPower(new StateValueConf()));
                break;
            case 1: // Tv
                // Plugged says nothing about power in this provider, so the TV gets a no-argument
                // value rather than a high confidence.
                if (hpdFlag) {
                    log("Provider reports nothing - invalidating states");
                    report(Definitions.DeviceType.TV, new ConfDeviceState().setPower(new StateValueConf()));
                } else {
                    // Unplugged reports about 0.1, the off side of the scale HpdDeviceProvider
                    // uses.
                    final double confValue = 1 - MAX_CONF;
                    report(Definitions.DeviceType.TV,
                            new ConfDeviceState().setPower(new StateValueConf(confValue)));
                }
                break;
            case 2: // Avr
                // The AVR at position 2 follows the same rule.
                if (hpdFlag) {
                    log("Provider reports nothing - invalidating states");
                    report(Definitions.DeviceType.AVR, new ConfDeviceState().setPower(new StateValueConf()));
                } else {
                    final double confValue = 1 - MAX_CONF;
                    report(Definitions.DeviceType.AVR,
                            new ConfDeviceState().setPower(new StateValueConf(confValue)));
                }
                break;
            // Position -1 sends no report.
            default:
                log("sync position not supported");
                break;
        }
    }
}
