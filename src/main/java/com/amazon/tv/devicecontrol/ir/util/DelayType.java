/*
 * Kinds of IR delay; only REMOTE_TOGGLE_POWER selects a separate Ftve multiplier table.
 */
package com.amazon.tv.devicecontrol.ir.util;

public enum DelayType {
    TURN_ON_UTTERANCE, TURN_OFF_UTTERANCE, REMOTE_TOGGLE_POWER
}
