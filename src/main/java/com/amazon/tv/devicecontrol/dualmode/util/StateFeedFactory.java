package com.amazon.tv.devicecontrol.dualmode.util;

import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.commons.Dtos;
import com.amazon.tv.devicecontrol.dualmode.event.provider.FeedEvent;
import com.amazon.tv.devicecontrol.dualmode.state.ConfDeviceState;

/**
 * Factory to create FeedEvents.
 */
public class StateFeedFactory {
    private static final String TAG = "StateFeedFactory";

    /**
     * Holds only static factory methods and is not meant to be instantiated.
     */
    private StateFeedFactory() {}

    /**
     * Creates a screen feed event.
     * @param screenState The state of the screen.
     * @return The feed event with the screen state.
     */
    public static FeedEvent createStateFeedEvent(Dtos.ScreenState screenState) {
        // Both overloads use the same "OOBE" key. Only the payload differs: this one sets the
        // screen state, the other sets the device type, device state and its power.
        FeedEvent feedEvent = new FeedEvent();
        feedEvent.setKey("OOBE");
        feedEvent.setScreenState(screenState);

        return feedEvent;
    }

    /**
     * Creates a new device state feed event.
     * @param deviceType The device type associated with the feed event.
     * @param deviceState The state of the device.
     * @return The feed event with the device state.
     */
    public static FeedEvent createStateFeedEvent(Definitions.DeviceType deviceType, ConfDeviceState deviceState) {
        FeedEvent feedEvent = new FeedEvent();
        feedEvent.setKey("OOBE");
        feedEvent.setDeviceType(deviceType);
        feedEvent.setDeviceState(deviceState);
        feedEvent.setPower(deviceState.getPowerState());

        return feedEvent;
    }
}
