/*
 * Holds the patches for versions 2 through 42, in the order they are passed to the constructor,
 * and finds one by the version number each patch reports. The list comes from Arrays.asList, so it
 * is a fixed-size view over the argument array. Elements cannot be added or removed through
 * getVersionPatches, though set still works. Lookups compare reported versions instead of relying
 * on list position.
 */
package com.amazon.tv.devicecontrol.patch;

import com.amazon.tv.devicecontrol.util.ListUtils;

import java.util.Arrays;
import java.util.List;

public class PatchCollection {

    /**
     * Assigned once in the constructor; its order follows the parameters, so index 0 is
     * patchForVersion2 and index 8 is patchForVersion10.
     */
    private List<VersionPatch> versionPatches;

    /**
     * Returns the internal list itself, not a copy, so callers share the same fixed-size list.
     */
    public List<VersionPatch> getVersionPatches(){
        return versionPatches;
    }

    /**
     * Nothing builds this list dynamically, so adding a patch means adding a parameter here, an
     * entry in the list below, and the matching provider in PatchCollection_Factory.
     */
    public PatchCollection(PatchForVersion2 patchForVersion2,
                           PatchForVersion3 patchForVersion3,
                           PatchForVersion4 patchForVersion4,
                           PatchForVersion5 patchForVersion5,
                           PatchForVersion6 patchForVersion6,
                           PatchForVersion7 patchForVersion7,
                           PatchForVersion8 patchForVersion8,
                           PatchForVersion9 patchForVersion9,
                           PatchForVersion10 patchForVersion10,
                           PatchForVersion11 patchForVersion11,
                           PatchForVersion12 patchForVersion12,
                           PatchForVersion13 patchForVersion13,
                           PatchForVersion14 patchForVersion14,
                           PatchForVersion15 patchForVersion15,
                           PatchForVersion16 patchForVersion16,
                           PatchForVersion17 patchForVersion17,
                           PatchForVersion18 patchForVersion18,
                           PatchForVersion19 patchForVersion19,
                           PatchForVersion20 patchForVersion20,
                           PatchForVersion21 patchForVersion21,
                           PatchForVersion22 patchForVersion22,
                           PatchForVersion23 patchForVersion23,
                           PatchForVersion24 patchForVersion24,
                           PatchForVersion25 patchForVersion25,
                           PatchForVersion26 patchForVersion26,
                           PatchForVersion27 patchForVersion27,
                           PatchForVersion28 patchForVersion28,
                           PatchForVersion29 patchForVersion29,
                           PatchForVersion30 patchForVersion30,
                           PatchForVersion31 patchForVersion31,
                           PatchForVersion32 patchForVersion32,
                           PatchForVersion33 patchForVersion33,
                           PatchForVersion34 patchForVersion34,
                           PatchForVersion35 patchForVersion35,
                           PatchForVersion36 patchForVersion36,
                           PatchForVersion37 patchForVersion37,
                           PatchForVersion38 patchForVersion38,
                           PatchForVersion39 patchForVersion39,
                           PatchForVersion40 patchForVersion40,
                           PatchForVersion41 patchForVersion41,
                           PatchForVersion42 patchForVersion42) {
        // Arrays.asList keeps argument order, so iterating versionPatches visits the patches from
        // 2 up to 42 as listed.
        versionPatches = Arrays.asList(
                patchForVersion2,
                patchForVersion3,
                patchForVersion4,
                patchForVersion5,
                patchForVersion6,
                patchForVersion7,
                patchForVersion8,
                patchForVersion9,
                patchForVersion10,
                patchForVersion11,
                patchForVersion12,
                patchForVersion13,
                patchForVersion14,
                patchForVersion15,
                patchForVersion16,
                patchForVersion17,
                patchForVersion18,
                patchForVersion19,
                patchForVersion20,
                patchForVersion21,
                patchForVersion22,
                patchForVersion23,
                patchForVersion24,
                patchForVersion25,
                patchForVersion26,
                patchForVersion27,
                patchForVersion28,
                patchForVersion29,
                patchForVersion30,
                patchForVersion31,
                patchForVersion32,
                patchForVersion33,
                patchForVersion34,
                patchForVersion35,
                patchForVersion36,
                patchForVersion37,
                patchForVersion38,
                patchForVersion39,
                patchForVersion40,
                patchForVersion41,
                patchForVersion42
        );
    }

    /**
     * Gets patch with given version.
     */
    VersionPatch getPatchWithVersion(int desiredVersion) {
        // Example: asking for 10 tests each patch's getPatchVersion() against 10 and matches
        // PatchForVersion10, whose getPatchVersion returns 10. The result when no patch matches
        // depends on ListUtils.firstOrDefault.
        return ListUtils.firstOrDefault(versionPatches,
                versionPatch -> versionPatch.getPatchVersion() == desiredVersion);
    }

}
