/*
 * Patch 27 does no work. Its performPatchingWork only logs that patch 29 runs instead and returns
 * false.
 */
package com.amazon.tv.devicecontrol.patch;

import android.content.SharedPreferences;

import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.oz.metrics.IMetricsReporter;

public class PatchForVersion27 extends BaseVersionPatch {

    private static final String TAG = "PatchForVersion27";
    private static final int VERSION = 27;

    PatchForVersion27(SharedPreferences sharedPreferences, IMetricsReporter iMetricsReporter) {
        super(sharedPreferences, iMetricsReporter);
    }

    @Override
    protected boolean performPatchingWork() {
        Logger.i(TAG, "Skipp this patch, patch 29 will execute instead");
        // False is returned on every call, so this patch never reports that it did its work.
        return false;
    }

    @Override
    public int getPatchVersion() {
        return VERSION;
    }
}
