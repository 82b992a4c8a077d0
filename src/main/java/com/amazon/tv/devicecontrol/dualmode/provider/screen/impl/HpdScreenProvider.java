/*
 * Publishes a confidence pair for whether the physical screen is on, based on the HDMI hot-plug
 * state. On init and on reinit it seeds the plugged flag from the HDCP version that HdmiCecApi
 * reports, then publishes. Feed events update the flag from their state key and publish again. The
 * flag is the only mutable state: the init, feed and publish paths all read or write it.
 */
package com.amazon.tv.devicecontrol.dualmode.provider.screen.impl;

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
import com.amazon.tv.devicecontrol.dualmode.state.StateValueConf;
import com.amazon.tv.devicecontrol.hdmicec.HdmiCecApi;

/**
 * Provider that publishes the hardware HPD on/off state.
 *
 * This provider uses only the HDMI_PLUGGED action as the basis for on/off.
 */
@CacheState(true)
@Name(name = "HPD")
@Feed("android.intent.action.HDMI_PLUGGED")
@Debounce(enable = true, debounceRateMillis = HpdScreenProvider.DEBOUNCE_MS)
@TimeFunction(function = ConstantTimeFunction.class)
public class HpdScreenProvider extends ScreenStateProvider {

    private static final String TAG = "HpdScreenProvider";

    /**
     * The last known plug state, which starts false. initializeHpdState and matching feed events
     * write it, and publishCurrentState reads it.
     */
    private boolean hpdPlugged = false;

    // Maximum confidence for HPD ON. If that value is 0.8, it means that the minimum confidence for OFF is 0.2
    public static final double MAX_ON_CONFIDENCE = 0.8;

    // Maximum confidence for HPD OFF. If that value is 0.8, it means that the minimum confidence for ON is 0.2
    public static final double MAX_OFF_CONFIDENCE = 0.8;

    /**
     * The class's Debounce annotation refers to this value, so it has to stay a compile-time
     * constant.
     */
    static final long DEBOUNCE_MS = 1000; // 1 second

    /**
     * Package-private rather than private so that the members injector in this package can assign
     * it after construction.
     */
    HdmiCecApi cecAgentAdapter;

    public HpdScreenProvider(HdmiCecApi api) {
        cecAgentAdapter = api;
    }

    @Override
    public void initImpl(StateProviderDto stateProviderDto) {
        initialization();
    }

    /**
     * The flag is seeded before publishing so that the first published state reflects the HDCP
     * query.
     */
    private void initialization() {
        initializeHpdState();
        publishCurrentState();
    }

    @Override
    protected void onMessageImpl(FeedEvent event) {
        logVerbose(" >>> Processing feed event");

        // Publishes for every event except a matching one whose state key is null. Events with
        // other keys therefore republish the unchanged state.
        if(processFeedEvent(event)) {
            publishCurrentState();
        }
    }

    @Override
    protected void reInitImpl() {
        initialization();
    }

    private void initializeHpdState() {
        // A nonzero HDCP version sets the flag to true. Zero leaves it unchanged, so a reinit
        // never clears a flag that is already true.
        int hdcpVersion = cecAgentAdapter.getCurrentHdcpVersion();

        // Start from the known state
        if(hdcpVersion != 0) {
            hpdPlugged = true;
        }
    }

    /**
     * When plugged this publishes on=0.8 and off=1-0.8 (about 0.2). When unplugged the values swap
     * to on about 0.2 and off 0.8, so each pair sums to about 1.
     */
    private void publishCurrentState() {
        double on = MAX_ON_CONFIDENCE;
        double off = 1 - MAX_OFF_CONFIDENCE;

        if(!hpdPlugged) {
            on = 1 - MAX_ON_CONFIDENCE;
            off = MAX_OFF_CONFIDENCE;
        }

        ConfScreenState state = new ConfScreenState();
        state.setPhysicalScreenState(new StateValueConf(on, off));
        publishState(state);
    }

    private boolean processFeedEvent(FeedEvent event) {
        // getAction is called on the instance, so a subclass that overrides it changes which key
        // is matched. Non-matching events skip the update but still return true.
        if (getAction().equals(event.getKey())) {
            logVerbose("Processing HPD action");

            // Assigning a null Boolean to the primitive field would throw on unboxing, so a null
            // key returns false before the assignment.
            Boolean hpd = event.getStateKey();
            if(hpd == null) {
                return false;
            }

            logVerbose("hpd = " + hpd);

            hpdPlugged = hpd;
        }

        return true;
    }

    /**
     * Returns the same string as the Feed annotation's value, and processFeedEvent compares each
     * event key against it.
     */
    protected String getAction() {
        return "android.intent.action.HDMI_PLUGGED";
    }
}
