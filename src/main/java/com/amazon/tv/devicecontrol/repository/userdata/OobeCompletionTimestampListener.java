/*
 * Records the time setup completed, in milliseconds since the epoch, under
 * "OOBE_COMPLETION_TIMESTAMP" in an app-private shared preferences file. Each later completion
 * overwrites the earlier value.
 */
package com.amazon.tv.devicecontrol.repository.userdata;

import android.content.Context;
import android.content.SharedPreferences;

import com.amazon.tv.devicecontrol.bus.GeneralBusEvent;
import com.amazon.tv.devicecontrol.bus.IBus;
import com.amazon.tv.devicecontrol.managers.feedback.listener.OobeCompletionListener;

public class OobeCompletionTimestampListener extends OobeCompletionListener {
    private final SharedPreferences preferences;

    public OobeCompletionTimestampListener(Context context, IBus bus) {
        super(bus);
        this.preferences = context.getSharedPreferences("com.amazon.tv.devicecontrol.user_preferences", Context.MODE_PRIVATE);
    }

    @Override
    protected void onOobeCompleted(GeneralBusEvent event) {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // without reporting a failure.
        preferences.edit().putLong("OOBE_COMPLETION_TIMESTAMP", System.currentTimeMillis()).apply();
    }
}
