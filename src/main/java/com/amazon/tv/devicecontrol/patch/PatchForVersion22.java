/*
 * Keeps patch version 22 in place while doing no work: performPatchingWork only logs and returns
 * false, and the class comment names patch 29 as the replacement.
 */
package com.amazon.tv.devicecontrol.patch;

import android.content.SharedPreferences;

import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.oz.metrics.IMetricsReporter;

/**
 * This patch is deprecated and does no work.
 * Patch 29 is executed as a replacement.
 */
public class PatchForVersion22 extends BaseVersionPatch {

    private static final String TAG = "PatchForVersion22";
    private static final int VERSION = 22;

    /**
     * Protected, so it can be constructed from this package or from a subclass, as
     * PatchForVersion22_Factory does.
     */
    protected PatchForVersion22(
            SharedPreferences sharedPreferences,
            IMetricsReporter metricsReporter
    ) {
        super(sharedPreferences, metricsReporter);
    }

    @Override
    protected boolean performPatchingWork() {
        Logger.i(TAG,
                "Patch 22 is deprecated given the work deprecation, Patch29 is executed as a replacement");
        return false;
    }

    @Override
    public int getPatchVersion() {
        return VERSION;
    }
}
