/*
 * Reports which HDMI input the TV or AVR is likely set to, using HDCP authentication and this
 * sink's place in the HDMI physical-address tree. Init and re-init seed hdcpAuthenticated from the
 * CEC API's current HDCP version, and HDCP_STATE_CHANGED events overwrite it; both paths then run
 * process. process picks TV or AVR from the address depth, maps the matching address segment to an
 * input function and reports it, or reports unknown input for both types when the depth is 0.
 * Address-segment errors from the mapping are caught and logged at both entry points.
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
import com.amazon.tv.devicecontrol.hdmicec.HdmiCecApi;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.devicecontrol.util.PhysicalAddressMapper;

@CacheState(true)
@Feed({"amazon.intent.action.HDCP_STATE_CHANGED"})
@Name(name = "HDCP_DEVICE")
@Debounce(debounceRateMillis = 0L, enable = false)
@TimeFunction(function = ConstantTimeFunction.class)
public class HdcpDeviceProvider extends DeviceStateProvider {

    private static final String TAG = "HdcpDeviceProvider";
    // Attached to every input report made by process, including the INPUT_UNKNOWN reports.
    public static final double MAX_CONF = 0.9;

    // local states
    private boolean hdcpAuthenticated;
    // external deps
    private HdmiCecApi hdmiCecApi;

    public HdcpDeviceProvider(HdmiCecApi hdmiCecApi) {
        this.hdmiCecApi = hdmiCecApi;
    }

    @Override
    public void initImpl(StateProviderDto stateProviderDto) {
        initialization();
    }

    private void initialization() {
        fetchSelfAddress();
        initHdmiStatus();
        try {
            process();
        } catch (PhysicalAddressMapper.InvalidHdmiAddressSegmentException exception) {
            log("Exception in edid: " + exception.getMessage());
        }
    }

    @Override
    protected void onMessageImpl(FeedEvent message) {
        try {
            processMessage(message);
        } catch (PhysicalAddressMapper.InvalidHdmiAddressSegmentException exception) {
            log("edid error: " + exception.getMessage());
        }
    }

    @Override
    protected void reInitImpl() {
        initialization();
    }

    private void processMessage(FeedEvent message) throws PhysicalAddressMapper.InvalidHdmiAddressSegmentException {
        log("received event : " + (message == null ? "null" : message.getKey() + " json: " + message.toString()));
        if (message == null) {
            return;
        }

        if ("amazon.intent.action.HDCP_STATE_CHANGED".equals(message.getKey())) {
            Boolean newHdcpFlag = message.getStateKey();
            if (newHdcpFlag != null) {
                // The flag follows each event as sent, so a false event clears authentication that
                // refreshHdcp had set; an event with no state key changes nothing and skips
                // process.
                hdcpAuthenticated = newHdcpFlag;
                process();
            }
        }
    }

    private void refreshHdcp() {
        int currentHdcpVersion = hdmiCecApi.getCurrentHdcpVersion();
        // A nonzero version means authentication is already in place; zero leaves the flag as it
        // was, so this method can set it but never clear it.
        if (currentHdcpVersion != 0) {
            // hdcp is already working
            hdcpAuthenticated = true;
        }
        log("hdcp stored state: " + currentHdcpVersion);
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
    private int getPositionInBranch() {
        HdmiDeviceInfo.PhysicalAddress selfAddress = fetchSelfAddress();
        if (selfAddress == null) {
            log("physical address not valid selfAddress == null");
            return 0;
        }

        if (selfAddress.segmentA > 0 && (selfAddress.segmentB + selfAddress.segmentC + selfAddress.segmentD) == 0) {
            // Direct tree for KEY in :)
            return 1;
        }

        if (selfAddress.segmentA > 0 && selfAddress.segmentB > 0 && (selfAddress.segmentC + selfAddress.segmentD) == 0) {
            // Simple tree for KEY in.
            return 2;
        }
        return -1;
    }

    private void process() throws PhysicalAddressMapper.InvalidHdmiAddressSegmentException {
        int synchroniseWith = getPositionInBranch();
        log("sink device position: " + synchroniseWith);
        HdmiDeviceInfo.PhysicalAddress selfAddress = fetchSelfAddress();

        // a special sink device with a shallow path gets no HDCP-based input confidence
        if (getSelfAddressTracker().isSpecialHandlingSinkDevice() && (getSelfAddressTracker().getCurrentPathDepth() < 2)) {
            // Forcing 0 makes both TV and AVR receive INPUT_UNKNOWN instead of an address-derived
            // input.
            synchroniseWith = 0;
            Logger.i(TAG, "Updating sink device position due to PA change - sink device position: " + synchroniseWith);
        }

        switch (synchroniseWith) {
            case 1:
                // this is the TV case
                Definitions.DeviceFunction inputDevice = null;
                // Without authentication the reported input stays null, still sent at MAX_CONF.
                if (hdcpAuthenticated) {
                    inputDevice = PhysicalAddressMapper.mapInput(selfAddress.segmentA);
                }
                report(Definitions.DeviceType.TV, new ConfDeviceState().setInputConfidence(inputDevice, MAX_CONF));
                break;
            case 2:
                // this is the AVR case
                inputDevice = null;
                if (hdcpAuthenticated) {
                    inputDevice = PhysicalAddressMapper.mapInput(selfAddress.segmentB);
                }
                report(Definitions.DeviceType.AVR, new ConfDeviceState().setInputConfidence(inputDevice, MAX_CONF));
                break;
            case 0:
                report(Definitions.DeviceType.TV, new ConfDeviceState().setInputConfidence(Definitions.DeviceFunction.INPUT_UNKNOWN, MAX_CONF));
                report(Definitions.DeviceType.AVR, new ConfDeviceState().setInputConfidence(Definitions.DeviceFunction.INPUT_UNKNOWN, MAX_CONF));
                break;
            // Depth -1 reports nothing for either device type.
            default:
                log("sync position not supported");
                break;
        }
    }
}
