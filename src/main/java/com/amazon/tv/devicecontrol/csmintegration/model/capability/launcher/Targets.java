/*
 * Shared LauncherTarget constants for the guide and DVR shortcuts, each pairing a display name
 * with a target identifier.
 */
package com.amazon.tv.devicecontrol.csmintegration.model.capability.launcher;

public class Targets {

    public static final LauncherTarget GUIDE = new LauncherTarget(
            "Guide",
            "amzn1.alexa-ask-target.shortcut.68228");

    public static final LauncherTarget DVR = new LauncherTarget(
            "DVR",
            "amzn1.alexa-ask-target.shortcut.69247");

    /**
     * The private constructor keeps this class a holder for constants only.
     */
    private Targets() {
    }
}
