/*
 * Base for receivers that register and unregister themselves on a given Context.
 */
package com.amazon.tv.devicecontrol.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;

abstract class ContextAwareReceiver extends BroadcastReceiver {
    abstract void register(Context context);

    abstract void unregister(Context context);
}
