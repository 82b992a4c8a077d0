package com.amazon.tv.devicecontrol.csmintegration.util;

import com.amazon.tv.devicecontrol.csmintegration.handler.DirectiveMatcher;
import com.amazon.tv.devicecontrol.csmintegration.model.directive.Directive;
import com.google.gson.JsonElement;

/**
 * Util class to help with the directives payload.
 */
public class DirectivePayloadUtils {

    private DirectivePayloadUtils() {}

    /**
     * The StepSpeaker namespace carries a step count; every other namespace uses the plain volume
     * key.
     */
    public static String getVolumeIncrementKey(Directive directive) {
        return DirectiveMatcher.isForNamespace(directive, NamespaceConstant.ALEXA_STEP_SPEAKER) ? NameConstant.VOLUME_STEPS : NameConstant.VOLUME;
    }

    public static String getVolumeDefaultKey(Directive directive) {
        return DirectiveMatcher.isForNamespace(directive, NamespaceConstant.ALEXA_STEP_SPEAKER) ? NameConstant.VOLUME_STEPS_IS_DEFAULT : NameConstant.VOLUME_IS_DEFAULT;
    }

    /**
     * Only a non-null endpoint id is required; an empty id still counts as targeted.
     */
    public static boolean isTargetedDirective(Directive directive) {
        return directive.getEndpointId() != null;
    }

    /**
     * A missing or JSON null key counts as zero and gives false, as does a string that getAsInt
     * cannot read as a number. For example, -3 gives true.
     */
    public static boolean isNotZeroForKey(Directive directive, String key) {
        int amount = 0;
        if (isNotNullForKey(directive, key)) {
            JsonElement jsonElement = directive.getPayload().get(key);
            try {
                amount = jsonElement.getAsInt();
            } catch (ClassCastException | NumberFormatException e) {
                return false;
            }
        }
        return (amount != 0);
    }

    /**
     * Assumes getPayload() is non-null. An explicit JSON null counts as null.
     */
    public static boolean isNotNullForKey(Directive directive, String key) {
        return directive.getPayload().get(key) != null && !directive.getPayload().get(key).isJsonNull();
    }

}
