/*
 * Postpones an active source check-in when a broadcast carries a delay in milliseconds. A delay
 * above the threshold takes the long deferral, and anything else takes the normal one. The public
 * no-argument constructor fills the check-in dependency through the dependency initializer, while
 * the package constructor takes it directly. onReceive reads the action, and only the delay action
 * reaches handleDelayCheckIn; any other action is logged as an error and dropped.
 */
package com.amazon.tv.devicecontrol.receivers.neo;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.amazon.tv.devicecontrol.dagger.DependencyInitializer;
import com.amazon.tv.devicecontrol.hdmicec.ActiveSourceCheckIn;

import javax.inject.Inject;

public class ActiveSourceFeedbackReceiver extends BroadcastReceiver {

    private static final String TAG = "ActiveSourceFeedbackReceiver";

    // Action intents received from native DCS
    static final String DELAY_CHECK_IN_ACTION =
            "com.amazon.tv.devicecontrol.ACTIVE_SOURCE_DELAY_CHECK_IN";

    // Delays above this value (in ms) trigger a long deferral of the check-in
    static final long DELAY_THRESHOLD_MS = 8000;

    static final String DELAY_EXTRA_KEY = "delay";

    @Inject
    ActiveSourceCheckIn activeSourceCheckIn;

    /**
     * Takes the check-in object directly instead of going through the dependency initializer.
     */
    ActiveSourceFeedbackReceiver(ActiveSourceCheckIn activeSourceCheckIn){
        super();
        this.activeSourceCheckIn = activeSourceCheckIn;
    }

    public ActiveSourceFeedbackReceiver() {
        DependencyInitializer.current().inject(this);
    }

    @SuppressLint("LongLogTag")
    @Override
    public void onReceive(final Context context, final Intent intent) {
        Log.d(TAG, "onReceive for " + TAG + ": " + intent.toString());

        String action = intent.getAction();
        Log.i(TAG, "Received " + action + " active source feedback from Native DCS");
        switch (action) {
            case DELAY_CHECK_IN_ACTION:
                // A missing delay extra reads as 0, which is under the threshold and so gets the
                // normal deferral.
                long delay = intent.getLongExtra(DELAY_EXTRA_KEY, 0L);
                Log.d(TAG, "onReceive: delay extra value = " + delay + " ms");
                handleDelayCheckIn(activeSourceCheckIn, delay);
                break;
            default:
                Log.wtf(TAG, "onReceive: unrecognized ActiveSource Feedback action: " + action);
        }
    }

    void handleDelayCheckIn(ActiveSourceCheckIn activeSourceCheckIn, long delay) {
        // The test is strictly greater than, so a delay of exactly 8000 ms gets the normal
        // deferral and 8001 ms gets the long one.
        if (delay > DELAY_THRESHOLD_MS) {
            activeSourceCheckIn.deferCheckInLong();
        } else {
            activeSourceCheckIn.deferCheckIn();
        }
    }
}
