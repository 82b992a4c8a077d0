package com.amazon.tv.devicecontrol.metrics.tracker;

import static java.lang.Boolean.FALSE;
import static java.lang.Boolean.TRUE;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * Represents a change in state signal.
 *
 */
@AllArgsConstructor
@Getter
@Setter
@EqualsAndHashCode
public class StateSignal {

    private static final String UNKNOWN = "X";
    private static final String HIGH = "1";
    private static final String LOW = "0";

    /**
     * Lombok equality and hash include all four fields, duration too. The setters allow changes
     * after creation, which also changes the hash.
     */
    private String signalName;
    private Boolean initialValue;
    private Boolean lastValue;
    private long duration;

    @Override
    public String toString() {
        // Example: name "Hpd", false then true gives "Hpd01". A null value prints as "X".
        return signalName + asString(initialValue) + asString(lastValue);
    }

    private String asString(Boolean value) {
        return TRUE.equals(value) ? HIGH : FALSE.equals(value) ? LOW : UNKNOWN;
    }

    /**
     * Whether the signal went from low or unknown to high.
     *
     * @return true or false
     */
    public boolean hasRaised() {
        // A null start counts as not high, so null to true is a rise. A null last value is never a
        // rise or a fall.
        return !TRUE.equals(initialValue) && TRUE.equals(lastValue);
    }

    /**
     * Whether the signal went from high or unknown to low.
     *
     * @return true or false
     */
    public boolean hasFallen() {
        return !FALSE.equals(initialValue) && FALSE.equals(lastValue);
    }

    /**
     * Whether the signal remained low/false.
     *
     * @return true or false
     */
    public boolean remainedLow() {
        return FALSE.equals(initialValue) && FALSE.equals(lastValue);
    }

    /**
     * Whether the signal remained high/true.
     *
     * @return true or false
     */
    public boolean remainedHigh() {
        return TRUE.equals(initialValue) && TRUE.equals(lastValue);
    }

    /**
     * Whether the signal remained unknown/null.
     *
     * @return true or false
     */
    public boolean remainedUnknown() {
        // Mixed cases such as true to null match none of the five checks.
        return initialValue == null && lastValue == null;
    }
}
