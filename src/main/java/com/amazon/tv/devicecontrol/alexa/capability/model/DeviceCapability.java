/*
 * Describes one Alexa interface that a device supports, in a form Gson serializes. The interface
 * name and version are fixed at construction. Instance, properties, configuration and resources
 * are filled in later through setters and stay null until then.
 */
package com.amazon.tv.devicecontrol.alexa.capability.model;

import com.amazon.tv.devicecontrol.alexa.capability.model.configuration.CapabilityConfiguration;
import com.amazon.tv.devicecontrol.alexa.capability.model.properties.Properties;
import com.amazon.tv.devicecontrol.alexa.capability.model.resources.CapabilityResources;
import com.google.gson.annotations.SerializedName;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * Equality also covers the fields that have setters, so changing one of them after the object is
 * placed in a hash set or map changes its hash.
 */
@Getter
@EqualsAndHashCode
public class DeviceCapability {
    /**
     * The same type tag goes on every capability; because the field is final, equals and hashCode
     * compare it as well.
     */
    private final String type = "AlexaInterface";
    /**
     * Written under the JSON key "interface", which is a Java reserved word and so cannot be the
     * field's name.
     */
    @SerializedName("interface")
    private final String interfaceName;
    private final String version;

    @Setter
    private String instance;
    @Setter
    private Properties properties;
    @Setter
    private CapabilityConfiguration configuration;
    @Setter
    private CapabilityResources capabilityResources;

    public DeviceCapability(String interfaceName, String version) {
        this.interfaceName = interfaceName;
        this.version = version;
    }

}
