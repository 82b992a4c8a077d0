/*
 * Patch 30 gates the user-data sync by device locale. The sync itself comes from
 * BaseUserDataSyncPatch. This class only says whether the sync should run, which is true only for
 * Polish, Dutch and Swedish in Poland, the Netherlands and Sweden. updateUserData only logs.
 */
package com.amazon.tv.devicecontrol.patch;

import android.content.SharedPreferences;

import com.amazon.tv.devicecontrol.commons.android.DeviceConfiguration;
import com.amazon.tv.devicecontrol.userdata.UserDataSyncJobScheduler;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.oz.metrics.IMetricsReporter;
import com.google.common.collect.Sets;

import java.util.Locale;
import java.util.Set;

/**
 * Runs the user data sync only for the PL, NL and SE locales.
 */
public class PatchForVersion30 extends BaseUserDataSyncPatch {

    private static final String TAG = "PatchForVersion30";
    private static final int VERSION = 30;
    /**
     * Locale.equals compares language, country, variant, script and extensions. So sv_SE matches,
     * but sv_FI, plain "sv", or sv_SE with a variant does not.
     */
    private static final Set<Locale> PATCH_LANGUAGES = Sets.newHashSet(new Locale("pl", "PL"), new Locale("nl", "NL"), new Locale("sv", "SE"));
    private final DeviceConfiguration deviceConfiguration;

    public PatchForVersion30(SharedPreferences sharedPreferences, IMetricsReporter iMetricsReporter,
            DeviceConfiguration deviceConfiguration, UserDataSyncJobScheduler userDataSyncJobScheduler) {
        super(sharedPreferences, iMetricsReporter, userDataSyncJobScheduler);
        this.deviceConfiguration = deviceConfiguration;
    }

    @Override
    protected void updateUserData() {
        // Changes no data itself; the log states that CHR updates on its own if needed.
        Logger.i(TAG, "Running patch version 30, no additional logic, CHR should be updated automatically if needed.");
    }

    @Override
    boolean shouldExecuteUserDataSync() {
        // Example: a device locale of nl_NL returns true, while en_US or nl_BE returns false.
        return PATCH_LANGUAGES.contains(deviceConfiguration.getLocale());
    }

    @Override
    public int getPatchVersion() {
        return VERSION;
    }
}
