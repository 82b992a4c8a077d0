/*
 * Sends the user to the launcher by starting an ACTION_MAIN intent in the CATEGORY_HOME category
 * from the stored Context, logging first.
 */
package com.amazon.tv.devicecontrol.api.event;

import android.content.Context;
import android.content.Intent;

import com.amazon.tv.devicecontrol.util.Logger;

/**
 * Brings the device's home screen to the front by starting the Home intent.
 */
public class GoHomeHandler {
    private static final String TAG = "GoHomeHandler";

    private final Context context;

    public GoHomeHandler(Context context) {
        this.context = context;
    }

    public void goHome() {
        Logger.i(TAG, "Going home");
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        // Started from a non-activity context, so it needs a task of its own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Each call starts the intent again; nothing checks whether home is already in front.
        context.startActivity(intent);
    }
}
