/*
 * Pairs a screen state DTO with its ConfScreenState and hands back each exactly as passed to the
 * constructor, with no copying or null checks.
 */
package com.amazon.tv.devicecontrol.dualmode.state;

import com.amazon.tv.devicecontrol.commons.Dtos;

public class ScreenRawState
        implements RawState<ConfScreenState, Dtos.ScreenState> {

    private Dtos.ScreenState screenState;
    private ConfScreenState confidenceState;

    public ScreenRawState(Dtos.ScreenState screenState, ConfScreenState confidenceState) {
        this.screenState = screenState;
        this.confidenceState = confidenceState;
    }

    @Override
    public ConfScreenState asConfidence() {
        return confidenceState;
    }

    @Override
    public Dtos.ScreenState asFuzzy() {
        return screenState;
    }
}
