/*
 * Holds process-wide feature flags in a static map keyed by string. Typed readers fall back to a
 * default for a flag that was never stored, and the enable/disable helpers write the DCC flag.
 */
package com.amazon.tv.devicecontrol.util;

import java.util.HashMap;
import java.util.Map;

public class GlobalFeatureUtility {

    private static Map<String, Object> featureFlagsMap = new HashMap<>();

    private GlobalFeatureUtility() {
    }

    /**
     * The unchecked cast assumes the stored value matches T. For example, isDccFeatureEnabled
     * returns false until enableDccFeature has been called.
     */
    private static <T> T retrieveFeatureFlag(String featureKey, T defaultValue) {
        if (featureFlagsMap.get(featureKey) == null) {
            return defaultValue;
        }
        return (T)featureFlagsMap.get(featureKey);
    }

    private static void storeFeatureFlag(String featureKey, Object value) {
        featureFlagsMap.put(featureKey, value);
    }

/*----------- START: DCC feature flags ------------*/

    public static void enableDccFeature() {
        storeFeatureFlag(Keys.USING_DCC, true);
    }

    public static void disableDccFeature() {
        storeFeatureFlag(Keys.USING_DCC, false);
    }

    public static boolean isDccFeatureEnabled() {
        return retrieveFeatureFlag(Keys.USING_DCC, false);
    }

/*----------- END: DCC feature flags ------------*/

    public static class Keys {

        // DCC keys
        public static final String USING_DCC = "USING_DCC";
    }


}
