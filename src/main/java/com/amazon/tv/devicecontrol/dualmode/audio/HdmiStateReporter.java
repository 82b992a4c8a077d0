/*
 * Interface for reporting whether HDMI is active or not active.
 */
package com.amazon.tv.devicecontrol.dualmode.audio;

public interface HdmiStateReporter {

    void reportState(State state);

    enum State {
        HDMI_ACTIVE,
        HDMI_NOT_ACTIVE
    }
}
