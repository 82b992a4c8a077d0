package com.amazon.tv.devicecontrol.csmintegration.handler;

import com.amazon.tv.devicecontrol.activity.Activity;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.csmintegration.DirectiveUnpacker;
import com.amazon.tv.devicecontrol.csmintegration.model.directive.Directive;
import com.amazon.tv.devicecontrol.csmintegration.util.DirectivePayloadUtils;
import com.amazon.tv.devicecontrol.device.Device;

import dagger.Lazy;

import java.util.Set;

import lombok.Builder;
import lombok.NonNull;
import lombok.Singular;

/**
 * Associates a {@link DirectiveHandler} with a set of attributes of any {@link Directive} it can handle.
 * <p>
 * Specifically, {@link DirectiveMatcher} checks the following. All checks must pass.
 *
 * <ol>
 * <li>If isTargeted, the directive must have an endpointId that maps to a Device and/or Activity;
 * otherwise the directive must have no endpointId.</li>
 * <li>If it has any namespaces, the directive must have a matching namespace.</li>
 * <li>If it has any names, the directive must have a matching name.</li>
 * <li>If it has any includeDeviceTypes, the directive's target Device must match them.</li>
 * <li>If it has any excludeDeviceTypes, the directive's target Device must not match them.</li>
 * <li>If it has a mustHaveNonNull, the directive must have that key and a non-null value.</li>
 * <li>If it has a mustHaveNonZero, the directive must have that key and a non-zero value.</li>
 * </ol>
 * <p>
 * Note that {@link DirectiveMatcher} assumes its applicableHandler can handle all matching directives.
 * This forms the implicit contract that DirectiveHandlers must obey when they use {@link
 * DirectiveMatcher} to define what they can handle.
 */
@Builder
public class DirectiveMatcher {

    @NonNull
    private final Lazy<DirectiveUnpacker> directiveUnpacker;
    @Singular
    private final Set<String> namespaces;
    @Singular
    private final Set<String> names;
    @Singular
    private final Set<Definitions.DeviceType> includeDevicesOfTypes;
    @Singular
    private final Set<Definitions.DeviceType> excludeDevicesOfTypes;
    /**
     * A null key turns off the matching payload check.
     */
    private final String mustHaveNonNullKey;
    private final String mustHaveNonZeroKey;
    /**
     * Directives must target an endpoint unless the builder sets this to false.
     */
    @Builder.Default
    private final boolean isTargeted = true;
    @NonNull
    private final Lazy<? extends DirectiveHandler> applicableHandler;

    /**
     * Returns the associated handler if and only if all checks pass, otherwise returns null.
     * (If the checks pass, the handler is assumed to be able to handle the given directive.)
     *
     * @param directive The directive to check.
     * @return Similar to boolean
     */
    public Lazy<? extends DirectiveHandler> checkForMatch(Directive directive) {
        // The checks short-circuit left to right, so the checks after the first failure never run.
        // No match gives null rather than a handler.
        return checkIsTargeted(directive)
                && checkForNamespace(directive)
                && checkForName(directive)
                && checkForIncludedDeviceType(directive)
                && checkForExcludedDeviceType(directive)
                && checkForNonNull(directive)
                && checkForNonZero(directive)
                ? applicableHandler : null;
    }

    private boolean checkForNamespace(Directive directive) {
        if (namespaces.isEmpty()) {
            return true;
        }
        for (String namespace : namespaces) {
            if (isForNamespace(directive, namespace)) {
                return true;
            }
        }
        return false;
    }

    private boolean checkForName(Directive directive) {
        if (names.isEmpty()) {
            return true;
        }
        for (String name : names) {
            if (isNamed(directive, name)) {
                return true;
            }
        }
        return false;
    }

    private boolean checkForIncludedDeviceType(Directive directive) {
        if (includeDevicesOfTypes.isEmpty()) {
            return true;
        }
        for (Definitions.DeviceType deviceType : includeDevicesOfTypes) {
            // If the target Device cannot be resolved, no included type can match, so the
            // directive is rejected.
            Device targetDevice = getDirectiveUnpacker().getTargetDevice(directive);
            if (targetDevice != null && deviceType.equals(targetDevice.getDeviceType())) {
                return true;
            }
        }
        return false;
    }

    private boolean checkForExcludedDeviceType(Directive directive) {
        if (excludeDevicesOfTypes.isEmpty()) {
            return true;
        }
        for (Definitions.DeviceType deviceType : excludeDevicesOfTypes) {
            Device targetDevice = getDirectiveUnpacker().getTargetDevice(directive);
            if (targetDevice == null || deviceType.equals(targetDevice.getDeviceType())) {
                return false;
            }
        }
        return true;
    }

    private boolean checkForNonNull(Directive directive) {
        // The directive passes when no key is configured. Otherwise the payload value for that key
        // must be non-null.
        return mustHaveNonNullKey == null
                || DirectivePayloadUtils.isNotNullForKey(directive, mustHaveNonNullKey);
    }

    private boolean checkForNonZero(Directive directive) {
        // The directive passes when no key is configured. Otherwise the payload value for that key
        // must be non-zero.
        return mustHaveNonZeroKey == null
                || DirectivePayloadUtils.isNotZeroForKey(directive, mustHaveNonZeroKey);
    }

    private boolean checkIsTargeted(Directive directive) {
        String endpointId = directive.getEndpointId();
        // Both lookups run even when endpointId is null. Either a resolved Activity or a resolved
        // Device is enough.
        if (this.isTargeted) {
            Activity targetActivity = getDirectiveUnpacker().getTargetActivity(directive);
            Device targetDevice = getDirectiveUnpacker().getTargetDevice(directive);
            return !(endpointId == null || (targetActivity == null && targetDevice == null));
        }
        // An untargeted matcher rejects any directive that carries an endpointId.
        return endpointId == null;
    }

    /**
     * The call is made on the argument, so a directive with a null namespace returns false. A null
     * argument would throw.
     */
    public static boolean isForNamespace(Directive directive, String namespace) {
        return namespace.equals(directive.getNamespace());
    }

    /**
     * The call is made on the argument, so a directive with a null name returns false. A null
     * argument would throw.
     */
    public static boolean isNamed(Directive directive, String name) {
        return name.equals(directive.getName());
    }

    private DirectiveUnpacker getDirectiveUnpacker() {
        return directiveUnpacker.get();
    }

}
