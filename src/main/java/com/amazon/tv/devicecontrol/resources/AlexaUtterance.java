/*
 * Names voice utterances as bare constants, with no fields or behavior attached to any of them.
 */
package com.amazon.tv.devicecontrol.resources;

public enum AlexaUtterance {
    MIC_SWITCH_TO,
    MIC_TUNE_TO_CNN,
    MIC_TUNE_TO_CHANNEL_53,
    SWITCH_INPUTS,
    SWITCH_INPUT,
    CHANGE_INPUT,
    SWITCH_TO,
    TURN_ON_TV,
    TURN_OFF_TV,
    TUNE_TO_CNN,
    TUNE_TO_CHANNEL_53,
    WATCH_NBC,
    TUNE_TO_CHANNEL_5,
    GO_HOME
}
