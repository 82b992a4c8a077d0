/*
 * Estimates TV or AVR power from two HDMI signals, hot-plug detect (hpdFlag) and HDCP
 * authentication, and reports a power confidence for the device this sink sits behind. Init and
 * re-init seed both flags from the CEC API's HDCP version and then always run process; feed events
 * update one flag and run process only when the combined state changed. process uses the
 * physical-address depth to choose TV (1) or AVR (2), reporting 0.8 when both flags are true and
 * 0.2 otherwise, or a no-argument power value for both types on depth 0.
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

@CacheState(true)
@Feed({"amazon.intent.action.HDCP_STATE_CHANGED",
       "android.intent.action.HDMI_PLUGGED"})
@Name(name = "HDMI_DEVICE")
@Debounce(debounceRateMillis = 0L, enable = false)
@TimeFunction(function = ConstantTimeFunction.class)
public class HdmiDeviceProvider extends DeviceStateProvider {

    private static final String TAG = "HdmiDeviceProvider";
    public static final double MAX_ON_POWER_CONF = 0.8;
    // Used as 1.0 - 0.8 = 0.2, so the off report is a low power value, not a separate off field.
    public static final double MAX_OFF_POWER_CONF = 0.8;
    public static final double UNKNOWN_CONF = 0.5;

    // local states
    private boolean hpdFlag;
    // Set true by a true HDCP event or a nonzero HDCP version; either one also forces hpdFlag
    // true.
    private boolean hdcpAuthenticated;
    // external deps
    private HdmiCecApi hdmiCecApi;

    public HdmiDeviceProvider(HdmiCecApi hdmiCecApi) {
        this.hdmiCecApi = hdmiCecApi;
    }

    @Override
    public void initImpl(StateProviderDto stateProviderDto) {
        initialization();
    }

    private void initialization() {
        fetchSelfAddress();
        initHdmiStatus();
        process();
    }

    @Override
    protected void reInitImpl() {
        initialization();
    }

    @Override
    protected void onMessageImpl(FeedEvent message) {
        log("received event : " + (message == null ? "null" : message.getKey() + " json: " + message.toString()));
        if (message == null) {
            return;
        }

        // Events without a boolean state are dropped before either flag is touched.
        Boolean newState = message.getStateKey();
        if (newState == null) {
            return;
        }

        boolean changed;
        if ("android.intent.action.HDMI_PLUGGED".equals(message.getKey())) {
            boolean newHpdFlag = newState;

            // The self address is refetched only on a false-to-true HPD transition; a repeated
            // true or any false event skips it.
            if (newHpdFlag && (newHpdFlag != hpdFlag)) {
                logVerbose("newHpdFlag && newHpdFlag != hpdPlugged");
                fetchSelfAddress();
            } else {
                logVerbose("newHpdFlag && newHpdFlag == hpdPlugged");
            }
            // Compared before hpdFlag is overwritten; for example stored true and event true gives
            // no process call.
            changed = newHpdFlag != hpdFlag;

            hpdFlag = newHpdFlag;
        } else if ("amazon.intent.action.HDCP_STATE_CHANGED".equals(message.getKey())) {
            boolean newHdcpFlag = newState;
            changed = newHdcpFlag != hdcpAuthenticated;

            // an authentication while HPD is still low also counts as a change
            changed |= newHdcpFlag && !hpdFlag;

            // Example: hpdFlag false after an unplug event, hdcpAuthenticated still true, then a
            // true HDCP event: the first check is false, the second is true, so process runs after
            // hpdFlag is raised below and reports 0.8. A false HDCP event never lowers hpdFlag.
            hdcpAuthenticated = newHdcpFlag;
            // if hdcp is authenticated, the device is on for sure
            if (hdcpAuthenticated) {
                // power on
                hpdFlag = true;
            }
        } else {
            // Keys outside the feed list return without changing state or reporting.
            log("\terror -> receiving message with not valid key");
            return;
        }
        logVerbose("changed: " + changed);
        if (changed) {
            process();
        }
    }

    private void refreshHdcp() {
        int hdcpVersion = hdmiCecApi.getCurrentHdcpVersion();
        // Zero changes nothing, so re-init cannot clear flags that earlier events set.
        if (hdcpVersion != 0) {
            // if hdcp is authenticated, the device is on for sure
            hpdFlag = true;
            hdcpAuthenticated = true;
        }
        logVerbose("hdcp stored state: " + hdcpAuthenticated);
    }

    private HdmiDeviceInfo.PhysicalAddress fetchSelfAddress() {
        return getSelfAddressTracker().getSelfAddress();
    }

    private void initHdmiStatus() {
        refreshHdcp();
    }

    /**
     * Returns the depth in the branch where the sink device is connected
     * 1 - sink device is key in a direct tree
     * 2 - sink device is key in a simple tree
     * 0 - if there's no valid self address
     * <p>
     * -1 - if it's connected later than a depth 2
     */
    private int getSyncDevicePosition() {
        HdmiDeviceInfo.PhysicalAddress selfAddress = fetchSelfAddress();
        if (selfAddress == null) {
            logVerbose("physical address not valid selfAddress == null");
            return 0;
        }

        if (selfAddress.segmentA > 0 && (selfAddress.segmentB + selfAddress.segmentC + selfAddress.segmentD) == 0) {
            // Direct tree for KEY in :)
            logVerbose("physical address is simple");
            return 1;
        }

        if (selfAddress.segmentA > 0 && selfAddress.segmentB > 0 && (selfAddress.segmentC + selfAddress.segmentD) == 0) {
            // Simple tree for KEY in.
            return 2;
        }
        return -1;
    }

    private void process() {
        int synchroniseWith = getSyncDevicePosition();
        log("sink device position: " + synchroniseWith);
        log("state: hpd : " + hpdFlag + " hdcp: " + hdcpAuthenticated);

        // a special sink device with a shallow path gets no HDCP-based power confidence
        if (getSelfAddressTracker().isSpecialHandlingSinkDevice() && (getSelfAddressTracker().getCurrentPathDepth() < 2)) {
            // Forcing 0 replaces the TV- or AVR-specific report with no-argument power values for
            // both types.
            synchroniseWith = 0;
            Logger.i(TAG, "Updating sink device position due to PA change - sink device position: " + synchroniseWith);
        }

        switch (synchroniseWith) {
            // Both flags must be true for 0.8; if either is false, such as plugged but not yet
            // authenticated, 0.2 is reported.
            case 1:

                // this is the TV case
                if (hpdFlag && hdcpAuthenticated) {
                    report(Definitions.DeviceType.TV, new ConfDeviceState().setPower(new StateValueConf(MAX_ON_POWER_CONF)));
                } else {
                    // low power confidence while not plugged and authenticated
                    report(Definitions.DeviceType.TV, new ConfDeviceState().setPower(new StateValueConf(1.0 - MAX_OFF_POWER_CONF)));
                }
                break;
            case 2:
                // this is the AVR case
                if (hpdFlag && hdcpAuthenticated) {
                    report(Definitions.DeviceType.AVR, new ConfDeviceState().setPower(new StateValueConf(MAX_ON_POWER_CONF)));
                } else {
                    // low power confidence while not plugged and authenticated
                    report(Definitions.DeviceType.AVR, new ConfDeviceState().setPower(new StateValueConf(1.0 - MAX_OFF_POWER_CONF)));
                }
                break;
            case 0:
                report(Definitions.DeviceType.TV, new ConfDeviceState().setPower(new StateValueConf()));
                report(Definitions.DeviceType.AVR, new ConfDeviceState().setPower(new StateValueConf()));
                break;
            // Depth -1 reports nothing for either device type.
            default:
                log("sync position not supported");
                break;
        }
    }
}
