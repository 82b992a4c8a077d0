package com.amazon.tv.devicecontrol.singleremote;

/**
 * How well the TV's active input can be told.
 */
public enum InputDetectionReliabilityType {
    /**
     * The exact input is known.
     */
    EXACT_INPUT_DETECTED,
    /**
     * Only whether Fire TV or another input is active is known.
     */
    FIRETV_OR_NON_FIRETV_INPUT_DETECTED,
    /**
     * The input is not detected.
     */
    INPUT_NOT_DETECTED
}
