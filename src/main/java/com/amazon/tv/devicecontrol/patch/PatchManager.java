package com.amazon.tv.devicecontrol.patch;

import android.content.SharedPreferences;

import com.amazon.tv.devicecontrol.util.Logger;

import java.util.List;

/**
 * No patch is applied if DCS is running for the first time.
 * In this case only {@link PatchManager#APP_PATCH_VERSION_PREF_NAME} is updated with latest patch version stored in {@link PatchManager#versionPatches}
 * without applying particular patches.
 */
public class PatchManager {

    private static final String TAG = "PatchManager";
    private static final String APP_PATCH_VERSION_PREF_NAME = "APP_PATCH_VERSION_PREF_NAME";

    private final SharedPreferences sharedPreferences;

    private final List<VersionPatch> versionPatches;

    public PatchManager(final SharedPreferences sharedPreferences, final List<VersionPatch> versionPatches) {
        this.sharedPreferences = sharedPreferences;
        this.versionPatches = versionPatches;
    }

    /**
     * Applies missing patches.
     *
     * @return true if a patch version was already stored and patches were checked, false on first run
     */
    public boolean applyPatches() {
        // The last entry's version is taken as the latest. The list must be non-empty, because an
        // empty list throws here, and it must end with the highest version.
        final int currentPatchVersion = versionPatches.get(versionPatches.size() - 1).getPatchVersion();
        // -1 stands for a preference that was never written, which means this is the first run.
        boolean isPatched = sharedPreferences.getInt(APP_PATCH_VERSION_PREF_NAME, -1) != -1;
        if (!isPatched) {
            Logger.i(TAG, "DCS running for first time");
            // On first run only the latest version is stored and no patch runs.
            upgradeApplicationPatchVersion(currentPatchVersion);
        } else {
            for (VersionPatch patch : versionPatches) {
                Logger.i(TAG, "Checking whether to apply v" + patch.getPatchVersion());
                if (patch.shouldPatch()) {
                    Logger.i(TAG, "Applying v" + patch.getPatchVersion());
                    patch.applyPatch();
                    // The stored version follows each applied patch, so after the loop it holds
                    // the version of the last patch applied. apply() writes to disk
                    // asynchronously.
                    upgradeApplicationPatchVersion(patch.getPatchVersion());
                } else {
                    Logger.i(TAG, "Patch v" + patch.getPatchVersion() + " has already been applied");
                }
            }
        }

        return isPatched;
    }

    private void upgradeApplicationPatchVersion(final int patch) {
        sharedPreferences.edit().putInt(APP_PATCH_VERSION_PREF_NAME, patch).apply();
    }

}
