/*
 * Returns the feature flags from the remote configuration manager by walking its repository and
 * configuration on each call, and keeps no copy of its own.
 */
package com.amazon.tv.devicecontrol.featureflag;

import com.amazon.tv.devicecontrol.arcus.ArcusConfiguration;
import com.amazon.tv.devicecontrol.arcus.IRemoteConfigurationManager;

public class FeatureFlagController {
    private final IRemoteConfigurationManager remoteConfigurationManager;

    public FeatureFlagController(final IRemoteConfigurationManager remoteConfigurationManager) {
        this.remoteConfigurationManager = remoteConfigurationManager;
    }

    public ArcusConfiguration.FeatureFlags getFeatureFlags() {
        return remoteConfigurationManager.getRepository().getConfiguration().getFeatureFlags();
    }
}
