package com.amazon.tv.devicecontrol.dualmode.state;

import com.amazon.tv.devicecontrol.device.state.BoolState;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Class to encode a state value plus the confidence of the data. Either data can be {@code null}.
 */
@Data
@NoArgsConstructor
public class StateValueConf {

    /**
     * Used for rounding to two decimals.
     */
    private static final int ROUND_FACTOR = 100;

    /**
     * Confidence, if the data is known equal {@code true}.
     */
    private Double onConfidence;

    /**
     * Confidence, if the data is known equal {@code false}.
     */
    private Double offConfidence;

    public StateValueConf(Double onConfidence, Double offConfidence) {
        this.onConfidence = onConfidence;
        this.offConfidence = offConfidence;
    }

    /**
     * The off confidence is the complement, e.g. 0.75 gives 0.75 on and 0.25 off.
     */
    public StateValueConf(Double confidence) {
        this(confidence, 1 - confidence);
    }

    /**
     * TRUE gives 1.0 on and 0.0 off, FALSE the reverse; null or UNKNOWN leaves both confidences
     * null.
     */
    public StateValueConf(BoolState state) {
        if (state != null && state != BoolState.UNKNOWN) {
            onConfidence = (BoolState.TRUE.equals(state) ? 1.0 : 0.0);
            offConfidence = 1 - onConfidence;
        }
    }

    /**
     * A missing confidence counts as 0.0.
     */
    public double getOnConfidenceValue() {
        return onConfidence != null ? onConfidence.doubleValue() : 0.0;
    }

    public double getOffConfidenceValue() {
        return offConfidence != null ? offConfidence.doubleValue() : 0.0;
    }

    @Override
    public String toString() {
        return "{"
                + (onConfidence != null ? "\"on\":" + round(onConfidence) : "")
                + (offConfidence != null ? ",\"off\":" + round(offConfidence) : "")
                + "}";
    }

    private String round(Double val) {
        if (val != null) {
            // Rounds to two decimals, e.g. 0.456 becomes 0.46.
            return Double.toString(Math.round(val * ROUND_FACTOR) / (double) ROUND_FACTOR);
        } else {
            return "-";
        }
    }

    /**
     * Determines the state from the higher confidence; equal confidences give an unknown state.
     */
    public BoolState determineState() {

        // Missing confidences count as 0.0, so a value with neither set is unknown.
        if (getOffConfidenceValue() == getOnConfidenceValue()) {
            return BoolState.UNKNOWN;
        }

        return (getOnConfidenceValue() > getOffConfidenceValue() ? BoolState.TRUE : BoolState.FALSE);
    }
}
