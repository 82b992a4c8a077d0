/*
 * Patch 10 narrows when the inherited user-data sync runs, while leaving the sync itself to
 * BaseUserDataSyncPatch. When this check returns false, the base performPatchingWork returns
 * false, and BaseVersionPatch then records a skipped metric instead of a completed one.
 */
package com.amazon.tv.devicecontrol.patch;

import android.content.SharedPreferences;

import com.amazon.tv.devicecontrol.userdata.UserDataSyncJobScheduler;
import com.amazon.tv.devicecontrol.util.DeviceInfo;
import com.amazon.tv.devicecontrol.util.LocaleProvider;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import java.util.Locale;

/**
 * Re-syncs user data on Fire TV Cube devices whose current locale is Japan or Japanese.
 */
public class PatchForVersion10 extends BaseUserDataSyncPatch {

    /**
     * Compared by BaseVersionPatch.shouldPatch against the stored app patch version, so a stored
     * value of 9 or lower makes this patch due.
     */
    private static final int VERSION = 10;

    private final LocaleProvider localeProvider;
    private final DeviceInfo deviceInfo;

    protected PatchForVersion10(SharedPreferences sharedPreferences,
                                IMetricsReporter metricsReporter,
                                LocaleProvider localeProvider,
                                DeviceInfo deviceInfo,
                                UserDataSyncJobScheduler userDataSyncJobScheduler) {
        super(sharedPreferences, metricsReporter, userDataSyncJobScheduler);
        this.localeProvider = localeProvider;
        this.deviceInfo = deviceInfo;
    }

    @Override
    public int getPatchVersion() {
        return VERSION;
    }

    @Override
    boolean shouldExecuteUserDataSync() {
        Locale currentLocale = localeProvider.getCurrentLocale();
        // Locale.equals is exact: ja_JP matches JAPAN and plain ja matches JAPANESE, but ja_JP
        // with a variant or script matches neither. The && skips the locale tests on devices that
        // are not a Cube, though the locale is already fetched above either way.
        return deviceInfo.isFireTvCube() && (currentLocale.equals(Locale.JAPAN) || currentLocale.equals(Locale.JAPANESE));
    }

}
