/*
 * ScreenOffNotifier that reacts to each screen-off notice by logging and then delegating to the
 * injected GoHomeHandler, which holds the Context and starts the home intent.
 */
package com.amazon.tv.devicecontrol.api.event;

import com.amazon.tv.devicecontrol.util.Logger;

/**
 * Screen-off notifier that goes to the home screen, so the device shows home when the screen
 * comes back.
 */
public class GoHomeScreenOffNotifier implements ScreenOffNotifier {
    private static final String TAG = "GoHomeScreenOffNotifier";

    private final GoHomeHandler goHomeHandler;

    public GoHomeScreenOffNotifier(GoHomeHandler goHomeHandler) {
        this.goHomeHandler = goHomeHandler;
    }

    @Override
    public void notifyScreenOff() {
        Logger.i(TAG, "Screen goes off, going home");
        goHomeHandler.goHome();
    }
}
