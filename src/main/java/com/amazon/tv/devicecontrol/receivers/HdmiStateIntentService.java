/*
 * Handles HDMI hot-plug and HDCP state broadcasts on the IntentService worker thread. For each of
 * the two supported actions, it reads the state extra, posts a FeedEvent carrying the action and a
 * boolean state on the feed bus, and then notifies the matching signal manager. Dependencies come
 * from the DependencyInitializer in onCreate, or from the second constructor when the service is
 * built directly. Intents with any other action are ignored.
 */
package com.amazon.tv.devicecontrol.receivers;

import android.app.IntentService;
import android.content.Intent;

import com.amazon.tv.devicecontrol.bus.IBus;
import com.amazon.tv.devicecontrol.dagger.DependencyInitializer;
import com.amazon.tv.devicecontrol.dualmode.event.provider.FeedEvent;
import com.amazon.tv.devicecontrol.managers.HdcpSignalManager;
import com.amazon.tv.devicecontrol.managers.HpdSignalManager;
import com.amazon.tv.devicecontrol.util.Logger;

public class HdmiStateIntentService extends IntentService {
    private static final String TAG = "HdmiStateIntentService";
    public static final String STATE_KEY = "state";

    HpdSignalManager hpdStateManager;

    HdcpSignalManager hdcpStateManager;

    IBus feedBus;

    public HdmiStateIntentService() {
        super("HdmiStateIntentService");
    }

    public HdmiStateIntentService(IBus feedBus, HdcpSignalManager hdcpStateManager,
                                  HpdSignalManager hpdStateManager) {
        super("HdmiStateIntentService");
        this.feedBus = feedBus;
        this.hdcpStateManager = hdcpStateManager;
        this.hpdStateManager = hpdStateManager;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection happens here, before any intent is handled. The platform creates services
        // through the no-argument constructor, so the three fields would otherwise still be null.
        DependencyInitializer.current(getApplicationContext()).inject(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null || intent.getAction() == null) {
            return;
        }

        if (HdmiStateReceiver.HPD_ACTION.equals(intent.getAction())) {
            // A state key that is absent from the extras reads as false.
            boolean state = intent.getExtras().getBoolean(STATE_KEY);

            Logger.i(TAG, "hdmi_primitive_tag Received HDMI action " + intent.getAction()
                    + "; State: " + state);

            feedBus.post(getStateFeedEvent(intent));

            hpdStateManager.notifyCallbacks(state);

        } else if (HdmiStateReceiver.HDCP_ACTION.equals(intent.getAction())) {
            int state = intent.getExtras().getInt(STATE_KEY);

            Logger.i(TAG, "hdmi_primitive_tag Received HDMI action " + intent.getAction()
                    + "; State: " + state);

            feedBus.post(getStateFeedEvent(intent));

            // The integer HDCP state is reduced to a boolean: 0 becomes false, and any other
            // value, such as 1 or 2, becomes true. The feed event applies the same rule.
            hdcpStateManager.notifyCallbacks(state != 0);
        }
    }

    private FeedEvent getStateFeedEvent(Intent intent) {
        FeedEvent feedEvent = new FeedEvent();

        // If the action or the extras are missing, the event is returned with neither a key nor a
        // state set.
        if (intent.getAction() != null && intent.getExtras() != null) {
            feedEvent.setKey(intent.getAction());

            if (intent.getAction().equals(HdmiStateReceiver.HPD_ACTION)) {
                feedEvent.setStateKey(intent.getExtras().getBoolean(STATE_KEY));
            } else if (intent.getAction().equals(HdmiStateReceiver.HDCP_ACTION)) {
                feedEvent.setStateKey(intent.getExtras().getInt(STATE_KEY) != 0);
            }
        }

        return feedEvent;
    }
}
