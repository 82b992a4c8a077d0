/*
 * Chooses between the V1 and V2 Minerva recorders. shouldUseMinervaV2Client returns true only when
 * the SDK level is at least N and the device reports the Minerva system feature at version 9 or
 * higher. provide builds MinervaMetricsRecorderV2 in that case and the plain
 * MinervaMetricsRecorder otherwise.
 */
package com.amazon.tv.oz.metrics.minerva;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

class MinervaMetricsRecorderProvider {
    private static final String TAG = "OZ-MET:MinervaMetrics";

    @SuppressLint("NewApi")
    boolean shouldUseMinervaV2Client(final int sdkVersion, final Context context) {
        // The versioned hasSystemFeature overload used below exists only from API 24 (N), so older
        // devices fall back to V1 without calling it.
        if (sdkVersion < Build.VERSION_CODES.N) {
            Log.wtf(TAG, "Build version is too low to check Minerva version.");
            return false;
        }

        final PackageManager packageManager = context.getPackageManager();
        final int minerva2MinVersion = 9;
        if (packageManager.hasSystemFeature("com.fireos.sdk.minerva", minerva2MinVersion)) {
            Log.i(TAG, "Minerva v2 client available.");
            return true;
        }

        Log.wtf(TAG, "Minerva version is lower than required minimum version for v2 client: com.fireos.sdk.minerva.");
        return false;
    }

    MinervaMetricsRecorder provide(
            final int sdkVersion,
            final Context context,
            final MinervaConfiguration minervaConfiguration,
            final long recordingIntervalMinutes) {
        if (shouldUseMinervaV2Client(sdkVersion, context)) {
            return new MinervaMetricsRecorderV2(context, minervaConfiguration, recordingIntervalMinutes);
        } else {
            return new MinervaMetricsRecorder(context, minervaConfiguration, recordingIntervalMinutes);
        }
    }
}
