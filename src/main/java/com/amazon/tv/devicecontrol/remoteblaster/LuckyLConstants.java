/*
 * Holds two shared LED commands: one turns the animation on with an RGB colour, and one turns it
 * off.
 */
package com.amazon.tv.devicecontrol.remoteblaster;

final class LuckyLConstants {

    static final LuckyLCommand START_ANIMATION =
            new LuckyLCommand("LED", "On", 26, 8, 255);
    static final LuckyLCommand STOP_ANIMATION =
            new LuckyLCommand("LED", "Off", 0, 0, 0);

    private LuckyLConstants() {
    }
}
