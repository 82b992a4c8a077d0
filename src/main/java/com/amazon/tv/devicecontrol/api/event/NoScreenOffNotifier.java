/*
 * ScreenOffNotifier that only writes an info log when the screen goes off and takes no other
 * action.
 */
package com.amazon.tv.devicecontrol.api.event;

import com.amazon.tv.devicecontrol.util.Logger;

public class NoScreenOffNotifier implements ScreenOffNotifier {
    private static final String TAG = "NoScreenOffNotifier";

    @Override
    public void notifyScreenOff() {
        Logger.i(TAG, "No notifications when screen goes off");
    }
}
