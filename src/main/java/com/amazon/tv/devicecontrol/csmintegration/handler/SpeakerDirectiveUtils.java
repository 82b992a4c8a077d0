/*
 * Chooses payload key names for volume values: step-based keys for Alexa.StepSpeaker directives,
 * plain volume keys for every other namespace.
 */
package com.amazon.tv.devicecontrol.csmintegration.handler;

import com.amazon.tv.devicecontrol.csmintegration.model.directive.DirectivePayload;

public class SpeakerDirectiveUtils {

    /**
     * Example: an Alexa.StepSpeaker payload yields "volumeSteps"; any other namespace yields
     * "volume".
     */
    public static String getVolumeIncrementKey(DirectivePayload payload) {
        return payload.isForNamespace("Alexa.StepSpeaker") ? "volumeSteps" : "volume";
    }

    public static String getVolumeDefaultKey(DirectivePayload payload) {
        return payload.isForNamespace("Alexa.StepSpeaker") ?
                "volumeStepsDefault" :
                "volumeDefault";
    }
}
