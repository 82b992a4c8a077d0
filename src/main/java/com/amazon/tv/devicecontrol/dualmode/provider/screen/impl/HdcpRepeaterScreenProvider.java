package com.amazon.tv.devicecontrol.dualmode.provider.screen.impl;

import android.os.Handler;
import android.os.Looper;

import com.amazon.tv.devicecontrol.cecagent.ICecMessageListener;
import com.amazon.tv.devicecontrol.dualmode.algorithm.time.ConstantTimeFunction;
import com.amazon.tv.devicecontrol.dualmode.annotations.CacheState;
import com.amazon.tv.devicecontrol.dualmode.annotations.Debounce;
import com.amazon.tv.devicecontrol.dualmode.annotations.Feed;
import com.amazon.tv.devicecontrol.dualmode.annotations.Name;
import com.amazon.tv.devicecontrol.dualmode.annotations.TimeFunction;
import com.amazon.tv.devicecontrol.dualmode.dto.StateProviderDto;
import com.amazon.tv.devicecontrol.dualmode.event.provider.FeedEvent;
import com.amazon.tv.devicecontrol.dualmode.provider.screen.HdmiAwareProvider;
import com.amazon.tv.devicecontrol.dualmode.state.ConfScreenState;
import com.amazon.tv.devicecontrol.dualmode.state.StateValueConf;
import com.amazon.tv.devicecontrol.hdmicec.HdmiCecApi;

/**
 * This provider publishes a screen state leaning toward OFF when, on a complex topology,
 * the hdcp_repeater is reported as OFF; otherwise it publishes a neutral state.
 */
@Name(name = HdcpRepeaterScreenProvider.NAME)
@Feed({})
@CacheState(false)
@TimeFunction(function = ConstantTimeFunction.class)
@Debounce(debounceRateMillis = 0L, enable = false)
public class HdcpRepeaterScreenProvider extends HdmiAwareProvider implements ICecMessageListener {
    public static final String NAME = "HDCP_REPEATER_SCREEN";
    private static final String TAG = HdcpRepeaterScreenProvider.class.getSimpleName();
    private static final long FIRST_POLL_DELAY_MS = 4000;
    private static final long SECOND_POLL_DELAY_MS = 16000;
    // The published physical screen value is 1.0 - 0.85, a double close to 0.15.
    static final double OFF_CONFIDENCE = 0.85;

    HdmiCecApi cecAgentAdapter;

    // Updated only in getCurrentState. It is false until the first computation, so routing
    // messages on a complex topology arm the polls from the start.
    private boolean isLastReportedHdcpRepeaterOn;
    // On the main looper, so pollRepeater runs on the main thread.
    // removeCallbacksAndMessages(null) clears everything on this handler, and only this instance
    // posts to it.
    private Handler repeaterPollHandler = new Handler(Looper.getMainLooper());
    private Runnable pollRepeater = new Runnable() {
        @Override
        public void run() {
            if (isLastReportedHdcpRepeaterOn) {
                // no need for polling, as hdcp_repeater was observed as ON
                // and repeaterPollHandler has messages to be wiped
                repeaterPollHandler.removeCallbacksAndMessages(null);
            } else if (isHdcpRepeaterOff()) {
                // Still OFF: nothing is published, and any later poll stays queued.
                logVerbose("poll-repeater callback, hdcp_repeater is OFF");
            } else {
                // bingo, hdcp_repeater hit ON
                // and repeaterPollHandler has to reset all messages remaining
                logVerbose("poll-repeater callback, hdcp_repeater is ON, publish and clear callbacks");
                repeaterPollHandler.removeCallbacksAndMessages(null);
                // getCurrentState also sets isLastReportedHdcpRepeaterOn here, so later routing
                // messages stop arming polls while the repeater reads ON.
                publishState(getCurrentState());
            }
        }
    };

    public HdcpRepeaterScreenProvider(HdmiCecApi adapter) {
        super();
        this.cecAgentAdapter = adapter;
    }

    @Override
    public void initImpl(final StateProviderDto cache) {
        cecAgentAdapter.registerCecMessageListener(this);
    }

    @Override
    protected ConfScreenState getFreshState() {
        return getCurrentState();
    }

    /**
     * Derives the screen state from the hdcp_repeater status and the topology.
     *
     * @return an OFF-leaning state on a complex topology with hdcp_repeater OFF, a neutral state otherwise.
     */
    private ConfScreenState getCurrentState() {
        // Has side effects on every call: it updates isLastReportedHdcpRepeaterOn and sends
        // repeater feed events, so getFreshState triggers them too.
        final boolean isOnComplexTopology = isOnComplexTopology();
        final boolean isHdcpRepeaterOFF = isHdcpRepeaterOff();
        isLastReportedHdcpRepeaterOn = !isHdcpRepeaterOFF;
        logVerbose(new StringBuilder("Calculating: hdcp_repeater = ").append(isLastReportedHdcpRepeaterOn)
                .append(" ; cplx topology = ").append(isOnComplexTopology).toString());
        boolean publishOffState = false;

        if (isOnComplexTopology) {
            if (isHdcpRepeaterOFF) {
                // ON COMPLEX TOPOLOGY and detected hdcp_repeater = OFF
                sendHdmiRepeaterStatusFeedEvent(false);
                // The repeater value sent is 0 for OFF, 1 for ON and -1 on a simple topology.
                sendScreenToDeviceRepeaterValue(0);
                //there is no evidence for hdmi-repeater (tv) and there is no evidence for hdp (anyone)
                //so it is leaning toward publishing a state that the screen(tv) is off
                publishOffState = true;
            } else {
                // ON COMPLEX TOPOLOGY and detected hdcp_repeater = ON ...
                //publishing a neutral state or up to the client to do it
                sendHdmiRepeaterStatusFeedEvent(true);
                sendScreenToDeviceRepeaterValue(1);
                publishOffState = false;
            }
        } else {
            // SIMPLE TOPOLOGY
            // publishing a neutral state or up to the client to do it
            sendScreenToDeviceRepeaterValue(-1);
            publishOffState = false;
        }
        if (publishOffState) {
            return getOffState();
        }
        return getNeutralState();
    }

    private boolean isHdcpRepeaterOff() {
        return !cecAgentAdapter.isHdcpRepeaterOn();
    }

    private ConfScreenState getOffState() {
        final ConfScreenState screenState = new ConfScreenState();
        screenState.setPhysicalScreenState(new StateValueConf(1.0 - OFF_CONFIDENCE));
        return screenState;
    }

    private ConfScreenState getNeutralState() {
        return new ConfScreenState();
    }

    @Override
    public void onCecMessageArrived(int srcAddress, int dstAddress, int opcode, byte[] params) {
        if (!isLastReportedHdcpRepeaterOn && isRoutingMessage(opcode) && isOnComplexTopology()) {
            // if hdcp last known state was OFF 
            // (it might not be correct anymore with the incoming CEC message)
            // set poll-repeater runnable to update
            logVerbose("set poll-repeater after " + FIRST_POLL_DELAY_MS/1000 + " and " + SECOND_POLL_DELAY_MS/1000 + " seconds");
            // Each new routing message restarts both polls, at 4 s and 16 s from now.
            repeaterPollHandler.removeCallbacksAndMessages(null);
            repeaterPollHandler.postDelayed(pollRepeater, FIRST_POLL_DELAY_MS);
            repeaterPollHandler.postDelayed(pollRepeater, SECOND_POLL_DELAY_MS);
        }
    }

    @Override
    protected void onMessageImpl(final FeedEvent msg) {
    }

    @Override
    protected void reInitImpl() {
    }
}
