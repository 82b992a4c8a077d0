package com.amazon.tv.devicecontrol.patch;

public interface VersionPatch {

    /**
     * Checks if patch should be applied
     */
    boolean shouldPatch();

    /**
     * Applies the patch.
     */
    void applyPatch();

    /**
     * PatchManager stores this value after applyPatch and takes the last patch's value as the
     * latest.
     */
    int getPatchVersion();

}
