/*
 * Derives a screen state from two HDMI flags, hot-plug detect (hpdPlugged) and HDCP authentication
 * (hdcpAuthenticated). Both are set at init from the HDCP version and a TV power poll, then
 * updated by HDCP and HPD feed events. Each publish sends a public state that asserts OFF only
 * when either flag is false. It also sends internal feed events with topology-dependent
 * confidences and the raw flags. The self physical address, refetched on hot-plug and on each
 * topology check, decides between simple and complex topology.
 */
package com.amazon.tv.devicecontrol.dualmode.provider.screen;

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
import com.amazon.tv.devicecontrol.dualmode.provider.screen.impl.IntegratedHdmiProvider;
import com.amazon.tv.devicecontrol.dualmode.state.ConfScreenState;
import com.amazon.tv.devicecontrol.hdmicec.HdmiCecApi;
import com.amazon.tv.devicecontrol.util.Logger;

/**
 * HdmiScreenStateProvider represents a provider that detect the state of HDMI connected devices.
 * This class provide OFF state in case HDMI port has nothing attached
 */

@CacheState(value = true)
@TimeFunction(function = ConstantTimeFunction.class)
@Feed(value = {"amazon.intent.action.HDCP_STATE_CHANGED", "android.intent.action.HDMI_PLUGGED",
        "CEC_SP_CHANGING_INPUT"})
@Name(name = "HDMI")
@Debounce(debounceRateMillis = HdmiScreenStateProvider.DEBOUNCE_MILLIS, enable = false)
public class HdmiScreenStateProvider extends HdmiAwareProvider {
    private static final String TAG = "HdmiScreenStateProvider";
    public static final double UNCERTAIN_CONFIDENCE = 0.5;
    public static final double MIN_CONFIDENCE = 0.3;
    public static final double MAX_CONFIDENCE = 0.7;
    public static final double MAX_OFF_CONFIDENCE = 1;
    public static final double MIN_ON_CONFIDENCE = 0.0;
    public static final long DEBOUNCE_MILLIS = 1000;

    // Package-visible so the Dagger members injector can set it after construction.
    HdmiCecApi cecAgentAdapter;

    // Both flags start false and are only set true by the HDCP version check or by HDCP and HPD
    // feed events.
    private boolean hpdPlugged = false;
    private boolean hdcpAuthenticated = false;

    // Falls back to the invalid address whenever the tracker returns null.
    private HdmiDeviceInfo.PhysicalAddress selfAddress = Constants.INVALID_PHYSICAL_ADDRESS;

    public HdmiScreenStateProvider(HdmiCecApi cecAgentAdapter) {
        this.cecAgentAdapter = cecAgentAdapter;
    }

    @Override
    public void initImpl(StateProviderDto dto) {
        initialization();

    }

    // Also runs from reInitImpl; the address and flags are refreshed before the publish that reads
    // them.
    private void initialization() {
        log(" >>> Initializing HDMI screen state provider");
        fetchSelfAddress();
        initHdmiStatus();
        publishCurrentState();
    }

    private void initHdmiStatus() {
        int hdcpVersion = cecAgentAdapter.getCurrentHdcpVersion();
        Logger.i(TAG, "HdcpVersion: " + hdcpVersion);
        // determine hdcpAuthenticated and hpdPlugged at the beginning;
        // an hdcp version of 0 leaves both of them false
        if (hdcpVersion != 0) {
            hdcpAuthenticated = true;
            hpdPlugged = true;

            // The poll answers asynchronously and can only clear the flags, never set them.
            cecAgentAdapter.pollDevicePowerState(Definitions.DeviceType.TV,
                    getTvPowerPollCallback());
        }
    }

    private IGetPowerStateCallback getTvPowerPollCallback() {
        IGetPowerStateCallback tvPowerPollCallback = new IGetPowerStateCallback() {
            @Override
            public void onSuccess(HdmiDeviceInfo.PowerState powerState) {
                Logger.i(TAG, "poll TV device power: " + powerState);
                // Only OFF or transitioning to off clears both flags and republishes; any other
                // power state keeps the true flags from the HDCP version check.
                if (powerState == HdmiDeviceInfo.PowerState.DEVICE_OFF
                        || powerState == HdmiDeviceInfo.PowerState.TRANSITION_TO_OFF) {
                    hpdPlugged = false;
                    hdcpAuthenticated = false;
                    publishCurrentState();
                }
            }

            @Override
            public void onError(Constants.CecMessageExecError cecMessageExecError) {
                // An error changes no flag and publishes nothing; it is only logged.
                Logger.i(TAG, "poll TV device power state error " + cecMessageExecError + ", set as power UNKNOWN and publish");
            }
        };
        return tvPowerPollCallback;
    }

    @Override
    protected void onMessageImpl(FeedEvent event) {
        // processFeedEvent returns false only for events without a state key. Every other event
        // leads to a publish, including CEC_SP_CHANGING_INPUT, which changes no flag.
        boolean isConnected = processFeedEvent(event);
        if (isConnected) {
            publishCurrentState();
        }
    }

    @Override
    protected void reInitImpl() {
        initialization();
    }

    private void publishCurrentState() {
        logVerbose(" >>> Publishing state from HDMI screen provider");
        // The public state goes out before the internal one, and building it also posts the
        // dual-mode HDMI feed event.
        publishState(getCurrentState());

        // publish internal states
        ConfScreenState internalState = getInternalState();
        publishInternal(IntegratedHdmiProvider.ChangeIntent.HPD_HDCP, internalState);
    }

    private void fetchSelfAddress() {
        HdmiDeviceInfo.PhysicalAddress address = getSelfAddressTracker().getSelfAddress();
        selfAddress = address != null ? address : Constants.INVALID_PHYSICAL_ADDRESS;

    }

    // is it simple topology or not?
    private boolean isSimpleTopology() {
        fetchSelfAddress();
        HdmiDeviceInfo.PhysicalAddress address = getSelfAddress();
        if (address.isValid() &&
                address.segmentA != 0 &&
                address.segmentB + address.segmentC + address.segmentD == 0) {
            return true;
        } else {
            return false;
        }
    }

    private HdmiDeviceInfo.PhysicalAddress getSelfAddress() {
        logVerbose("self address: " + selfAddress.toString());
        return selfAddress;
    }

    private boolean processFeedEvent(FeedEvent event) {
        Boolean isEventConnected = event.getStateKey();
        if (isEventConnected == null)
            return false;
        if ("amazon.intent.action.HDCP_STATE_CHANGED".equals(event.getKey())) {
            hdcpAuthenticated = isEventConnected;
            // A true HDCP value sets both flags; false clears only hdcpAuthenticated and leaves
            // hpdPlugged unchanged.
            if (hdcpAuthenticated){
                logVerbose("on hdcp action, hdp plugged and hdcpAuthenticated");
                hpdPlugged = true;
            } else {
                logVerbose("on hdcp action, hdcp not authenticated");
            }
        } else if ("android.intent.action.HDMI_PLUGGED".equals(event.getKey())) {
            boolean newHpdFlag = isEventConnected;
            // Only a false-to-true hot-plug edge refetches the self address.
            if (newHpdFlag && newHpdFlag != hpdPlugged){
                logVerbose("on hpd action, newHpdFlag: " + newHpdFlag + " , flag is changed to TRUE");
                fetchSelfAddress();
            } else {
                logVerbose("on hpd action, newHpdFlag: " + newHpdFlag + " , flag NOT changed to TRUE");
            }
            hpdPlugged = isEventConnected;
        }
        return true;
    }

    /**
     * Publish internal states of HDMI screen state provider
     */
    private void publishInternal(IntegratedHdmiProvider.ChangeIntent intent, ConfScreenState internalState) {
        // Without a feed bus, both internal events are skipped.
        if (feedBus != null) {
            FeedEvent event = new FeedEvent();
            event.setProviderName(getName());
            event.setKey("SP_HDMI_MIDDLE_STATE");
            // Only the physical screen state is copied into a fresh ConfScreenState; the passed
            // object is not reused.
            event.setConfScreenState(new ConfScreenState()
                    .setPhysicalScreenState(internalState.getPhysicalScreenState()));
            event.setChangeIntent(intent);
            publisInternalFeedBus(event);

            FeedEvent rawFeedEvent = new FeedEvent();
            rawFeedEvent.setKey("SP_RAW_HPD_TRACKING");
            rawFeedEvent.setHpd(hpdPlugged);
            rawFeedEvent.setHdcp(hdcpAuthenticated);
            publisInternalFeedBus(rawFeedEvent);
        }
    }

    private ConfScreenState getCurrentState() {
        // The isSimpleTopology call in this log line refetches the self address as a side effect.
        log(" >>>>>> hpd = " + hpdPlugged + " hdcp = " + hdcpAuthenticated + " isSimpleTopology = " + isSimpleTopology());
        double on, off;
        boolean hdmiOff;
        // Example: hpd true with hdcp false makes hdmiOff true and yields ON 0.0 and OFF 1. Both
        // flags true yields an empty ConfScreenState that carries no values.
        if (hpdPlugged && hdcpAuthenticated) {
            hdmiOff = false;
        } else {
            hdmiOff = true;
        }
        on = MIN_ON_CONFIDENCE;
        if (hdmiOff) { // HPD is low, off with max confidence
            off = MAX_OFF_CONFIDENCE;
        } else {
            off = 0.0;
        }

        logVerbose(" ADJUSTED: >>> ON: " + on + " OFF: " + off);

        sendHdmiDualModeFeedEvent(hdmiOff);

        if (hdmiOff) {
            return wrapDoublesIntoState(on, off);
        } else {
            return new ConfScreenState();
        }
    }

    private ConfScreenState getInternalState() {
        double on, off;
        // Simple topology with both flags gives ON 0.7 and OFF 0.3. Simple topology otherwise
        // gives 0.0 and 1. Complex topology gives 0.5 for both, whatever the flags.
        if (isSimpleTopology()) {
            if (hpdPlugged && hdcpAuthenticated) {
                on = MAX_CONFIDENCE;
                off = MIN_CONFIDENCE;
            } else {
                on = MIN_ON_CONFIDENCE;
                off = MAX_OFF_CONFIDENCE;
            }
        } else {
            // complex topology
            on = UNCERTAIN_CONFIDENCE;
            off = UNCERTAIN_CONFIDENCE;
        }

        log(" >>> internal feed ON: " + on + " OFF: " + off);
        logVerbose(" internal feed ADJUSTED: >>> ON: " + on + " OFF: " + off);
        return wrapDoublesIntoState(on, off);
    }
}
