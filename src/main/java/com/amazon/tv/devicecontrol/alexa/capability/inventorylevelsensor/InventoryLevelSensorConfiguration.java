/*
 * Immutable configuration for an inventory level sensor that pairs a Measurement with a
 * Replenishment. Equality compares both parts, and either may be null. hashCode uses the same two
 * fields, so equal configurations give equal hashes.
 */
package com.amazon.tv.devicecontrol.alexa.capability.inventorylevelsensor;

import com.amazon.tv.devicecontrol.alexa.capability.model.configuration.CapabilityConfiguration;
import com.amazon.tv.devicecontrol.alexa.capability.model.configuration.Measurement;
import com.amazon.tv.devicecontrol.alexa.capability.model.configuration.Replenishment;

public class InventoryLevelSensorConfiguration implements CapabilityConfiguration {
    private final Measurement measurement;
    private final Replenishment replenishment;

    protected boolean canEqual(Object other) {
        return other instanceof InventoryLevelSensorConfiguration;
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof InventoryLevelSensorConfiguration)) {
            return false;
        } else {
            InventoryLevelSensorConfiguration other = (InventoryLevelSensorConfiguration)o;
            // Asking the other object's canEqual lets a subclass reject the comparison from either
            // side.
            if (!other.canEqual(this)) {
                return false;
            } else {
                Object thisMeasurement = this.getMeasurement();
                Object otherMeasurement = other.getMeasurement();
                // Null-safe: two null measurements count as equal, but null never equals a
                // non-null value.
                if (thisMeasurement == null) {
                    if (otherMeasurement != null) {
                        return false;
                    }
                } else if (!thisMeasurement.equals(otherMeasurement)) {
                    return false;
                }

                Object thisReplenishment = this.getReplenishment();
                Object otherReplenishment = other.getReplenishment();
                // Same null handling for the replenishment.
                if (thisReplenishment == null) {
                    if (otherReplenishment != null) {
                        return false;
                    }
                } else if (!thisReplenishment.equals(otherReplenishment)) {
                    return false;
                }

                return true;
            }
        }
    }

    public int hashCode() {
        int result = 1;
        Object measurementValue = this.getMeasurement();
        // Each field folds in by multiplying by 59; null contributes 43. Example: both fields null
        // gives 1*59+43=102, then 102*59+43=6061.
        result = result * 59 + (measurementValue == null ? 43 : measurementValue.hashCode());
        Object replenishmentValue = this.getReplenishment();
        result = result * 59 + (replenishmentValue == null ? 43 : replenishmentValue.hashCode());
        return result;
    }

    public InventoryLevelSensorConfiguration(Measurement measurement, Replenishment replenishment) {
        this.measurement = measurement;
        this.replenishment = replenishment;
    }

    public Measurement getMeasurement() {
        return this.measurement;
    }

    public Replenishment getReplenishment() {
        return this.replenishment;
    }
}
