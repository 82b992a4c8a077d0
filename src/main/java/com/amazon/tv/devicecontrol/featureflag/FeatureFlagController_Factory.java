/*
 * Dagger factory that builds a new FeatureFlagController on each get call, taking the remote
 * configuration manager from its provider at that moment rather than at construction.
 */
package com.amazon.tv.devicecontrol.featureflag;

import com.amazon.tv.devicecontrol.arcus.IRemoteConfigurationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeatureFlagController_Factory implements Factory<FeatureFlagController> {
    private final Provider<IRemoteConfigurationManager> remoteConfigurationManagerProvider;

    public FeatureFlagController_Factory(final Provider<IRemoteConfigurationManager> remoteConfigurationManagerProvider) {
        this.remoteConfigurationManagerProvider = remoteConfigurationManagerProvider;
    }

    @Override
    public FeatureFlagController get() {
        return new FeatureFlagController(remoteConfigurationManagerProvider.get());
    }

    /**
     * Static entry point that wraps the constructor and returns the result as the Factory
     * interface type.
     */
    public static Factory<FeatureFlagController> create(
            final Provider<IRemoteConfigurationManager> remoteConfigurationManagerProvider) {
        return new FeatureFlagController_Factory(remoteConfigurationManagerProvider);
    }
}
