/*
 * Broadcast receiver that acts only on ACTION_LOCALE_CHANGED. Its two dependencies are
 * field-injected inside onReceive, and then the callback manager is notified before the user data
 * sync is scheduled.
 */
package com.amazon.tv.devicecontrol.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.amazon.tv.devicecontrol.dagger.DependencyInitializer;
import com.amazon.tv.devicecontrol.managers.LocaleChangedCallbackManager;
import com.amazon.tv.devicecontrol.userdata.UserDataSyncJobScheduler;
import com.amazon.tv.devicecontrol.util.Logger;

import javax.inject.Inject;

/**
 * On a locale change, tells the locale listeners and syncs the user data, whose texts depend on
 * the language.
 */
public class LocaleLanguageReceiver extends BroadcastReceiver {

    private static final String TAG = "LocaleLanguageReceiver";

    @Inject
    UserDataSyncJobScheduler userDataSyncJobScheduler;
    @Inject
    LocaleChangedCallbackManager localeChangedCallbackManager;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other action, or a null intent, returns before injection, so the fields stay null
        // for that call.
        if (intent == null || !Intent.ACTION_LOCALE_CHANGED.equals(intent.getAction())) {
            return;
        }
        // Injection must come before the two calls below, which would otherwise dereference null
        // fields.
        DependencyInitializer.current(context.getApplicationContext()).inject(this);
        Logger.i(TAG, "Locale changed");
        localeChangedCallbackManager.notifyCallbacks();
        userDataSyncJobScheduler.schedule();
    }
}
