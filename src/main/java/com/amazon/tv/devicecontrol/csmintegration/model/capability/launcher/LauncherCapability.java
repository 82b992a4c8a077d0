/*
 * Discovery capability entry that declares the Alexa.Launcher interface and the set of launch
 * targets it supports.
 */
package com.amazon.tv.devicecontrol.csmintegration.model.capability.launcher;

import com.amazon.tv.devicecontrol.csmintegration.model.event.AlexaDiscoveryResponseEventPayload;

import java.util.HashSet;
import java.util.Set;

public class LauncherCapability extends AlexaDiscoveryResponseEventPayload.Capability {

    /**
     * Starts empty; setTargets replaces the whole set rather than adding to it.
     */
    private Set<LauncherTarget> targets = new HashSet<>();

    public LauncherCapability() {
        // Unlike the keypad capability, no version is set here.
        setCapabilityInterface("Alexa.Launcher");
    }

    public Set<LauncherTarget> getTargets() {
        return targets;
    }

    public void setTargets(Set<LauncherTarget> targets){this.targets = targets;}
}
