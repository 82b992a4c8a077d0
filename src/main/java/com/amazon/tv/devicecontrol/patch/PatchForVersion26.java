/*
 * Patch 26 wipes the CEC data store. When the base patch logic calls performPatchingWork, it
 * clears the store, logs that it did so, and returns true.
 */
package com.amazon.tv.devicecontrol.patch;

import android.content.SharedPreferences;

import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.devicecontrol.zts.storage.CecDataStore;
import com.amazon.tv.oz.metrics.IMetricsReporter;

/**
 * Clears all stored ZTS data.
 */
public class PatchForVersion26 extends BaseVersionPatch {

    private static final String TAG = "PatchForVersion26";
    private static final int VERSION = 26;
    private final CecDataStore cecDataStore;

    PatchForVersion26(SharedPreferences sharedPreferences, CecDataStore cecDataStore,
                              IMetricsReporter metricsReporter) {
        super(sharedPreferences, metricsReporter);
        this.cecDataStore = cecDataStore;
    }

    @Override
    protected boolean performPatchingWork() {
        // Runs with no device or state check, so whenever this patch runs, every entry in the
        // store is removed.
        cecDataStore.clearEverything();
        Logger.i(TAG, "patch 26 executed, clear ZTS data");
        // The result is always true; the clear call raises no failure case here that could turn it
        // false.
        return true;
    }

    @Override
    public int getPatchVersion() {
        return VERSION;
    }
}
