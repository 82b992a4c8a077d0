package com.amazon.tv.devicecontrol.activity;

import com.google.common.collect.ImmutableMap;

import java.util.Collections;
import java.util.Map;

/**
 * Activation method used in a particular context.
 */
public enum ActivationMethod {
    /**
     * Explicit request - user asked to do this action.
     */
    EXPLICIT,
    /**
     * Implicit request - user has not asked explicitly to do this action.
     */
    IMPLICIT,
    /**
     * Not applicable - this action doesn't apply in the particular context it was requested in.
     */
    NA,
    /**
     * Used in scene activation flow. Request is implicit from the scene activation point of view,
     * but explicit in the context of the particular device.
     */
    SEMI_IMPLICIT,
    /**
     * Used in scene activation flow to turn on the TV.
     */
    TURN_ON_TV,
    /**
     * Using an input scroll with an OTP command sequence
     */
    INPUTS_WITH_OTP,
    /**
     * Implicit request in the scene activation flow, distinct from IMPLICIT.
     */
    SCENE_IMPLICIT;

    /**
     * Mappings from device table option to the activation method to use; ANY is the fallback.
     */
    public static final Map<DeviceTableOption, ActivationMethod> ALL_EXPLICIT =
            Collections.singletonMap(DeviceTableOption.ANY, ActivationMethod.EXPLICIT);
    /**
     * These maps are unmodifiable, so callers cannot alter the shared constants.
     */
    public static final Map<DeviceTableOption, ActivationMethod> ALL_IMPLICIT =
            Collections.singletonMap(DeviceTableOption.ANY, ActivationMethod.IMPLICIT);
    /**
     * Each builder map pairs the ANY fallback with one device override; Guava's ImmutableMap
     * rejects a duplicate key at build(), so adding a second CABLE entry fails when the class
     * loads.
     */
    public static final Map<DeviceTableOption, ActivationMethod> ALL_SCENE_IMPL_STB_EXPLICIT =
            new ImmutableMap.Builder<DeviceTableOption, ActivationMethod>()
                    .put(DeviceTableOption.ANY, ActivationMethod.SCENE_IMPLICIT)
                    .put(DeviceTableOption.CABLE, ActivationMethod.EXPLICIT)
                    .build();
    public static final Map<DeviceTableOption, ActivationMethod> ALL_SCENE_IMPL_STB_IMPLICIT =
            new ImmutableMap.Builder<DeviceTableOption, ActivationMethod>()
                    .put(DeviceTableOption.ANY, ActivationMethod.SCENE_IMPLICIT)
                    .put(DeviceTableOption.CABLE, ActivationMethod.IMPLICIT)
                    .build();
    public static final Map<DeviceTableOption, ActivationMethod> ALL_EXPL_STB_IMPLICIT =
            new ImmutableMap.Builder<DeviceTableOption, ActivationMethod>()
                    .put(DeviceTableOption.ANY, ActivationMethod.EXPLICIT)
                    .put(DeviceTableOption.CABLE, ActivationMethod.IMPLICIT)
                    .build();
    public static final Map<DeviceTableOption, ActivationMethod> ALL_TURN_ON_TV =
            Collections.singletonMap(DeviceTableOption.ANY, ActivationMethod.TURN_ON_TV);
    public static final Map<DeviceTableOption, ActivationMethod> ALL_ACTIVATE_INPUTS_AND_OTP =
            Collections.singletonMap(DeviceTableOption.ANY, ActivationMethod.INPUTS_WITH_OTP);
    public static final Map<DeviceTableOption, ActivationMethod> ALL_NA =
            Collections.singletonMap(DeviceTableOption.ANY, ActivationMethod.NA);
    public static final Map<DeviceTableOption, ActivationMethod> ALL_SEMI_IMPL_TV_EXPLICIT =
            new ImmutableMap.Builder<DeviceTableOption, ActivationMethod>()
                    .put(DeviceTableOption.ANY, ActivationMethod.SEMI_IMPLICIT)
                    .put(DeviceTableOption.TV, ActivationMethod.EXPLICIT)
                    .build();

    /**
     * Looks up the method for deviceType and falls back to the ANY entry when there is none. For
     * example, ALL_SCENE_IMPL_STB_EXPLICIT yields EXPLICIT for CABLE and SCENE_IMPLICIT for TV.
     * Returns null only when the map lacks both entries.
     */
    public static ActivationMethod getActivationMethodFromMap(
            final Map<DeviceTableOption, ActivationMethod> activationMap,
            final DeviceTableOption deviceType) {
        // A null deviceType finds no entry in the maps defined here, so it also takes the ANY
        // value.
        if (activationMap.get(deviceType) == null)
            return activationMap.get(DeviceTableOption.ANY);
        return activationMap.get(deviceType);
    }
}
