/*
 * Decides whether Minerva metrics are on by pairing a debug-build override with feature flags read
 * from the remote configuration repository on every call, so a config change is seen on the next
 * get(). FOS 5 devices need both their own flag and the general check. Every other device needs
 * only the general check. Each answer is logged.
 */
package com.amazon.tv.devicecontrol.metrics;

import com.amazon.tv.devicecontrol.arcus.IRemoteConfigurationManager;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.oz.metrics.minerva.MinervaEnabledSupplier;

/**
 * Use Arcus to determine if Minerva Metrics are enabled or not.
 */
public class ArcusConfigurationMinervaEnabledSupplier implements MinervaEnabledSupplier {

    private static final String TAG = "ArcusConfigurationMinervaEnabledSupplier";

    private final boolean isDebugBuild;
    private final boolean isFos5;

    private final IRemoteConfigurationManager remoteConfigurationManager;

    public ArcusConfigurationMinervaEnabledSupplier(
            final boolean isDebugBuild,
            final boolean isFos5,
            final IRemoteConfigurationManager remoteConfigurationManager) {
        this.isDebugBuild = isDebugBuild;
        this.isFos5 = isFos5;
        this.remoteConfigurationManager = remoteConfigurationManager;
    }

    @Override
    public boolean get() {
        // The FOS 5 path logs its own result, so the general log line below is skipped here.
        if (isFos5) {
            return isMinervaEnabledForFos5();
        }
        boolean isMinervaEnabled = isMinervaEnabled();
        Logger.i(TAG, "Is Minerva enabled: " + isMinervaEnabled);
        return isMinervaEnabled;
    }

    boolean isMinervaEnabled() {
        // Short-circuits, so a debug build returns true without reading the remote configuration.
        return isDebugBuild || remoteConfigurationManager.getRepository().getConfiguration()
                .getFeatureFlags().isMinervaMetricsEnabled();
    }

    boolean isMinervaEnabledForFos5() {
        // The FOS 5 flag is read first, so a debug build cannot override it. For example, a debug
        // build with the FOS 5 flag false gives false.
        boolean isMinervaEnabledForFos5 =
                remoteConfigurationManager.getRepository().getConfiguration().getFeatureFlags()
                        .isMinervaMetricsEnabledFos5() && isMinervaEnabled();
        Logger.i(TAG, "Is Minerva enabled FOS 5: " + isMinervaEnabledForFos5);
        return isMinervaEnabledForFos5;
    }
}
