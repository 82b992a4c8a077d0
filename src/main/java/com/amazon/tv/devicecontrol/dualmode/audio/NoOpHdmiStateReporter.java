/*
 * Implementation of HdmiStateReporter whose reportState ignores every state.
 */
package com.amazon.tv.devicecontrol.dualmode.audio;

public class NoOpHdmiStateReporter implements HdmiStateReporter{
    @Override
    public void reportState(State state) {
        // Do nothing
    }
}
