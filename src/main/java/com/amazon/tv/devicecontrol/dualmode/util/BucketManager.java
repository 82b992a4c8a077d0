package com.amazon.tv.devicecontrol.dualmode.util;

import com.amazon.tv.devicecontrol.dagger.DependencyInitializer;
import com.amazon.tv.devicecontrol.settings.GlobalSettings;

/**
 * Static helper that picks the starting bucket from device capability. It only ever returns
 * Unknown or Unsupported; any other bucket must be set elsewhere.
 */
public class BucketManager {

    private BucketManager() {
        // Disable default constructor
    }

    /**
     * If dual mode is supported by the device, the bucket will be Unknown.
     * Else, the bucket will be marked as Unsupported.
     *
     * @return the current bucket
     */
    public static Constants.Bucket getCurrentBucket() {
        Constants.Bucket currentBucket;
        if (isDualModeSupported()) {

            currentBucket = Constants.Bucket.Unknown;

        } else {
            currentBucket = Constants.Bucket.Unsupported;
        }

        return currentBucket;
    }


    /**
     * Retrieves the global settings
     *
     * @return the global settings
     */
    private static GlobalSettings getGlobalSettings() {
        return DependencyInitializer.current().getGlobalSettings();
    }

    /**
     * Retrieves capability from device info of whether the dualMode is supported
     *
     * @return the capability- dualModeSupported
     */
    private static boolean isDualModeSupported() {
        // Looked up through DependencyInitializer on each call, so the answer follows whichever
        // dependency graph is current at that moment.
        return DependencyInitializer.current().getDeviceInfo().isDualModeSupported();
    }
}
