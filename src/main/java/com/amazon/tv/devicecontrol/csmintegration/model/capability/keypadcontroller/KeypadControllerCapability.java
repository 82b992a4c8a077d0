/*
 * Discovery capability entry that declares the Alexa.KeypadController interface at version 3 along
 * with the set of key names it supports.
 */
package com.amazon.tv.devicecontrol.csmintegration.model.capability.keypadcontroller;

import com.amazon.tv.devicecontrol.csmintegration.model.event.AlexaDiscoveryResponseEventPayload;

import java.util.HashSet;
import java.util.Set;

public class KeypadControllerCapability extends AlexaDiscoveryResponseEventPayload.Capability {

    /**
     * Starts empty, so the no-argument form never exposes a null set.
     */
    private Set<String> keys = new HashSet<>();

    public KeypadControllerCapability(Set<String> keys){
        // Chaining first sets the interface and version, then the given set replaces the default
        // and is stored as passed.
        this();
        this.keys = keys;
    }

    public KeypadControllerCapability() {
        setCapabilityInterface("Alexa.KeypadController");
        setVersion("3");
    }

    public Set<String> getKeys(){
        return keys;
    }

    public void setKeys(Set<String> keys){this.keys = keys;}

}
