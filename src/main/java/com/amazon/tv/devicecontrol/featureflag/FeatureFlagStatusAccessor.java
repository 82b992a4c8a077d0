package com.amazon.tv.devicecontrol.featureflag;

/**
 * Responsible for determining status of a feature flag.
 *
 */
public interface FeatureFlagStatusAccessor {
    /**
     * Determines the status of the feature flag.
     *
     * @return {@code true} if the feature flag is enabled; otherwise false.
     */
    boolean isEnabled();
}
