package com.amazon.tv.devicecontrol.featureflag;

/**
 * This class represent the accessor of feature flags that are not recognized.
 *
 */
public class NotRecognizedFeatureFlagStatusAccessor implements FeatureFlagStatusAccessor {

    @Override
    public boolean isEnabled() {
        // Any flag routed here always reads as disabled.
        return false;
    }
}
