/*
 * Base for screen providers that share HDMI feed helpers. It turns HDMI connection, repeater
 * status and screen-to-device repeater values into keyed FeedEvents on the feed bus. It also
 * answers whether the topology is complex and whether a CEC opcode is a routing message.
 * Subclasses call these helpers while computing their own states.
 */
package com.amazon.tv.devicecontrol.dualmode.provider.screen;

import com.amazon.tv.devicecontrol.bus.IBus;
import com.amazon.tv.devicecontrol.cecagent.InvalidEdidException;
import com.amazon.tv.devicecontrol.dualmode.event.provider.FeedEvent;
import com.amazon.tv.devicecontrol.dualmode.util.CecMessageUtil;
import com.amazon.tv.devicecontrol.util.Logger;

import java.util.Arrays;

public abstract class HdmiAwareProvider extends ScreenStateProvider {

    private static final String TAG = "HdmiAwareProvider";
    // all supported values of repeater
    private static final int[] ALLOWED_REPEATER_VALUES = {-1, 0, 1};

    /**
     * A true argument posts "DUAL_MODE_HDMI_OFF" and false posts "DUAL_MODE_HDMI_ON";
     * HdmiScreenStateProvider passes its hdmiOff flag here.
     */
    protected void sendHdmiDualModeFeedEvent(boolean connected) {
        String key;
        if (connected) {
            key = "DUAL_MODE_HDMI_OFF";
        } else {
            key = "DUAL_MODE_HDMI_ON";
        }
        FeedEvent feedEvent = new FeedEvent();
        feedEvent.setKey(key);
        logVerbose("sending feed: " + key);
        postToFeedBus(feedEvent);
    }

    protected void sendHdmiRepeaterStatusFeedEvent(boolean repeaterOn) {
        String feedKey;
        if (repeaterOn) {
            feedKey = "HDMI_REPEATER_ON";
        } else {
            feedKey = "HDMI_REPEATER_OFF";
        }
        FeedEvent feedEvent = new FeedEvent();
        feedEvent.setKey(feedKey);
        logVerbose("Sending feed: " + feedKey);
        feedBus.post(feedEvent);
    }

    /***
     * @param value - one of -1, 0 or 1; any other value is rejected
     */
    protected void sendScreenToDeviceRepeaterValue(int value) {
        // binarySearch returns a negative index for an absent value, so a value such as 2 throws
        // before any event is built.
        if (Arrays.binarySearch(ALLOWED_REPEATER_VALUES, value) < 0) {
            throw new IllegalArgumentException("Not supported repeater bit value: " + value);
        }
        FeedEvent feedEvent = new FeedEvent();
        feedEvent.setKey("SCREEN_TO_DEVICE_REPEATER");
        feedEvent.setRepeaterBitValue(value);
        postToFeedBus(feedEvent);
        logVerbose("sending feed: " + feedEvent.toString());
    }

    private void postToFeedBus(FeedEvent event) {
        // Reads the field once, so the null check and the post use the same bus; with no bus the
        // event is dropped silently.
        IBus bus = this.feedBus;
        if (bus != null)
            bus.post(event);
    }

    protected boolean isOnComplexTopology() {
        try {
            // If the self address can't be read because of an invalid EDID, the topology is
            // reported as simple.
            return getSelfAddressTracker().isComplexTopology();
        } catch (InvalidEdidException e) {
            Logger.i(TAG, "Self address not available, returning that we are on simple topology");
            return false;
        }
    }

    // CEC routing related message opcodes
    protected boolean isRoutingMessage(int messageid) {
        return messageid == CecMessageUtil.MESSAGE_ACTIVE_SOURCE
                || messageid == CecMessageUtil.MESSAGE_ROUTING_CHANGE
                || messageid == CecMessageUtil.MESSAGE_SET_STREAM_PATH
                || messageid == CecMessageUtil.MESSAGE_ROUTING_INFORMATION;
    }
}
