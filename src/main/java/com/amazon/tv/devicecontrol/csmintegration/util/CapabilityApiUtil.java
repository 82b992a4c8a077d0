/*
 * Two null-safe predicates: one checks that a directive message has an event with a header, and
 * the other checks that an action string equals "CAPABILITY_API".
 */
package com.amazon.tv.devicecontrol.csmintegration.util;

import com.amazon.tv.devicecontrol.commons.capability.DirectiveMessage;

/**
 * Util class to help with Capability API actions handling.
 */
public class CapabilityApiUtil {

    private CapabilityApiUtil() {
    }

    public static boolean isValidDirectiveMessage(DirectiveMessage directive) {
        boolean result = true;
        // The short-circuit order keeps each getter call on a non-null object.
        if (directive == null || directive.getEvent() == null || directive.getEvent().getHeader() == null) {
            result = false;
        }
        return result;
    }

    public static boolean isDcsClientApiCapabilityAction(String action) {
        return "CAPABILITY_API".equals(action);
    }

}
