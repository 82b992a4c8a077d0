/*
 * Builds an Alexa.InventoryLevelSensor capability description from plain strings. The constructor
 * fills the base capability with an instance name, a single level property, a text label with its
 * locale, and a configuration holding a measurement unit and a replenishment value. Equality and
 * hashing add no fields of their own and rely on the base class.
 */
package com.amazon.tv.devicecontrol.alexa.capability.inventorylevelsensor;

import com.amazon.tv.devicecontrol.alexa.capability.model.DeviceCapability;
import com.amazon.tv.devicecontrol.alexa.capability.model.configuration.Measurement;
import com.amazon.tv.devicecontrol.alexa.capability.model.configuration.Replenishment;
import com.amazon.tv.devicecontrol.alexa.capability.model.label.Label;
import com.amazon.tv.devicecontrol.alexa.capability.model.properties.Properties;
import com.amazon.tv.devicecontrol.alexa.capability.model.properties.Property;
import com.amazon.tv.devicecontrol.alexa.capability.model.resources.CapabilityResources;

import java.util.Collections;

public class InventoryLevelSensor extends DeviceCapability {
    public static final String INTERFACE = "Alexa.InventoryLevelSensor";

    /**
     * A subclass that overrides this can refuse equality with plain sensors, keeping equals
     * symmetric.
     */
    protected boolean canEqual(Object other) {
        return other instanceof InventoryLevelSensor;
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof InventoryLevelSensor)) {
            return false;
        } else {
            InventoryLevelSensor other = (InventoryLevelSensor)o;
            if (!other.canEqual(this)) {
                return false;
            } else {
                // Passing the checks leaves the comparison to DeviceCapability's fields, because
                // this class keeps no state of its own.
                return super.equals(o);
            }
        }
    }

    public int hashCode() {
        return super.hashCode();
    }

    /**
     * Uses false for isRetrievable.
     */
    public InventoryLevelSensor(String instance, String label, String locale, String measurementUnit, String replenishmentValue) {
        this(instance, label, locale, measurementUnit, replenishmentValue, false);
    }

    public InventoryLevelSensor(String instance, String label, String locale, String measurementUnit, String replenishmentValue, boolean isRetrievable) {
        // The interface name and version string "3" are fixed for every instance.
        super("Alexa.InventoryLevelSensor", "3");
        this.setInstance(instance);
        // The second Properties argument is always true, while the third comes from isRetrievable.
        this.setProperties(new Properties(Collections.singletonList(new Property("level")), true, isRetrievable));
        // The label text and locale become the capability's only resource label.
        Label nameLabel = Label.createText(label, locale);
        this.setCapabilityResources(new CapabilityResources(Collections.singletonList(nameLabel)));
        Measurement measurement = new Measurement(measurementUnit);
        Replenishment replenishment = new Replenishment(replenishmentValue);
        this.setConfiguration(new InventoryLevelSensorConfiguration(measurement, replenishment));
    }
}
