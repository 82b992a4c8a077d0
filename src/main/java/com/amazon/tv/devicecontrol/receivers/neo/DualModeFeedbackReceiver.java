/*
 * Turns dual mode broadcasts into state feed events. The last dot-separated segment of the action
 * picks the event: the TV change posts one event and the Echo change posts another. An unknown
 * segment is logged as an error. A null action, or one that splits to nothing, throws inside the
 * try and is logged instead of escaping.
 */
package com.amazon.tv.devicecontrol.receivers.neo;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.amazon.tv.devicecontrol.util.StateFeedEventUtils;

public class DualModeFeedbackReceiver extends BroadcastReceiver {
    // Receives dual mode changes from the Native DCS and posts the corresponding
    // state event.

    private static final String TAG = "DualModeFeedbackReceiver";

    @SuppressLint("LongLogTag")
    @Override
    public void onReceive(final Context context, final Intent intent) {
        Log.d(TAG, "onReceive for " + TAG + ": " + intent.toString());
        try {
            String fullname = intent.getAction();
            // Only the final segment counts, so a fully qualified action and a bare
            // "DUAL_MODE_CHANGED_TO_TV" both match. An action made only of dots splits to an empty
            // array, and the index of -1 throws.
            String action = fullname.split("\\.")[fullname.split("\\.").length - 1];
            switch (action) {
                case "DUAL_MODE_CHANGED_TO_TV":
                    Log.i(TAG, "Received DUAL_MODE_CHANGED_TO_TV change from Native DCS");
                    StateFeedEventUtils.post("PDC_SET_TV_ON_HDCP_SETTLE_DOWN");
                    break;
                case "DUAL_MODE_CHANGED_TO_ECHO":
                    Log.i(TAG, "Received DUAL_MODE_CHANGED_TO_ECHO change from Native DCS");
                    StateFeedEventUtils.post("UTTERANCE_SET_ECHO_IMPLICIT");
                    break;
                default:
                    Log.wtf(TAG, "onReceive: unrecognized Dual Mode change: " + action);

            }
        } catch (ArrayIndexOutOfBoundsException | NullPointerException e) {
            Log.wtf(TAG, "onReceive: error handling intent action - " + e.getMessage());
        }
    }
}
