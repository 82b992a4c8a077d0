/*
 * Listens for device mode changes through ModeListenerManager and posts a FeedEvent keyed
 * DUAL_MODE_CHANGED_TO_ECHO or DUAL_MODE_CHANGED_TO_TV on the injected feed bus. register stores
 * the token the manager returns, and unregister hands that token back. Both injected fields must
 * therefore be set before register is called.
 */
package com.amazon.tv.devicecontrol.receivers.internal;

import com.amazon.tv.devicecontrol.bus.IBus;
import com.amazon.tv.devicecontrol.commons.DeviceControlApi;
import com.amazon.tv.devicecontrol.dualmode.event.provider.FeedEvent;
import com.amazon.tv.devicecontrol.dualmode.state.ModeState;
import com.amazon.tv.devicecontrol.managers.ModeListenerManager;
import com.amazon.tv.devicecontrol.receivers.Receiver;
import com.amazon.tv.devicecontrol.util.Logger;

import javax.inject.Inject;

public class DualModeChangeReceiver implements Receiver, DeviceControlApi.ModeListener {

    private static final String TAG = "DualModeChangeReceiver";

    /**
     * The token is static, so every instance shares it. Once any instance registers, register on
     * another instance only logs an error. Unregister on any instance removes whichever listener
     * holds the token.
     */
    private static String modeListenerToken;

    @Inject
    ModeListenerManager modeListenerManager;
    @Inject
    IBus feedBus;

    @Override
    public void onModeChanged(String deviceMode) {
        Logger.v(TAG, "Mode state changed to: " + deviceMode);

        // Mode strings are compared with the enum names; any other value, including null, posts
        // nothing.
        if (ModeState.ECHO.name().equals(deviceMode)) {
            postFeedEvent("DUAL_MODE_CHANGED_TO_ECHO");
        } else if (ModeState.FIRE_TV.name().equals(deviceMode)) {
            postFeedEvent("DUAL_MODE_CHANGED_TO_TV");
        }

    }

    private void postFeedEvent(String dualModeState) {
        FeedEvent feedEvent = getFeedEvent(dualModeState);
        Logger.v(TAG, "Posting feed event: " + feedEvent);
        feedBus.post(feedEvent);
    }

    @Override
    public void register() {
        if (modeListenerToken == null) {
            modeListenerToken = modeListenerManager.registerListener(this, null);
        } else {
            Logger.e(TAG, "receiver already registered");
        }
    }

    @Override
    public void unregister() {
        if (modeListenerToken != null) {
            modeListenerManager.unregisterListener(modeListenerToken);
            modeListenerToken = null;
        } else {
            Logger.e(TAG, "receiver is not registered");
        }

    }

    @Override
    public void onEarconDetectionComplete() {
        //Intentionally left blank
    }

    private FeedEvent getFeedEvent(String key) {
        FeedEvent feedEvent = new FeedEvent();
        feedEvent.setKey(key);
        return feedEvent;
    }
}
