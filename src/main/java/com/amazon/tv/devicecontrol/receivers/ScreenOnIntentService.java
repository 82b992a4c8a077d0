/*
 * Forwards intents handled on the IntentService worker thread to the feed bus as FeedEvents keyed
 * by the intent's action. onCreate fills feedBus from the application's dependency graph, and this
 * has to happen before any intent is handled. Screen-on intents whose InteractiveState extra is
 * the literal unknown are dropped. Every other intent with a non-null action, including screen-on
 * with the extra missing, is posted.
 */
package com.amazon.tv.devicecontrol.receivers;

import android.app.IntentService;
import android.content.Intent;

import com.amazon.tv.devicecontrol.bus.IBus;
import com.amazon.tv.devicecontrol.dagger.DependencyInitializer;
import com.amazon.tv.devicecontrol.dualmode.event.provider.FeedEvent;
import com.amazon.tv.devicecontrol.util.Logger;

public class ScreenOnIntentService extends IntentService {
    public static final String EXTRA_INTERACTIVE_STATE = "InteractiveState";
    public static final String EXTRA_INTERACTIVE_STATE_UNKNOWN = "unknown";
    private static final String TAG = "ScreenOnIntentService";
    IBus feedBus;

    public ScreenOnIntentService() {
        super("ScreenOnIntentService");
    }

    /**
     * Sets the bus without the dependency graph; if onCreate runs afterwards, it injects again
     * from the application graph.
     */
    ScreenOnIntentService(IBus feedBus) {
        super("ScreenOnIntentService");
        this.feedBus = feedBus;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        DependencyInitializer.current(getApplicationContext()).inject(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Intents without an action are skipped, since the action becomes the event key.
        if (intent != null && intent.getAction() != null) {
            String action = intent.getAction();
            if (Intent.ACTION_SCREEN_ON.equals(action)) {
                String state = intent.getStringExtra("InteractiveState");
                // Screen-on broadcasts with an unknown interactive state are ignored
                if ("unknown".equals(state)) {
                    Logger.i(TAG, "DCS received " + action + ", with " + "unknown" + " extra");
                    return;
                }
            }
            Logger.i(TAG, "DCS received " + action);
            this.feedBus.post(getStateFeedEvent(intent));
        }
    }

    private FeedEvent getStateFeedEvent(Intent intent) {
        FeedEvent event = new FeedEvent();
        // Only the action is copied; extras such as InteractiveState are not carried on the event.
        event.setKey(intent.getAction());
        return event;
    }
}
