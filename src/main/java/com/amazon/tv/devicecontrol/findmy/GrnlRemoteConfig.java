/*
 * Holds the fixed tracking parameters for this remote type and combines them with a MAC address
 * into a FindMyTrackingConfig. The private constructor keeps the class a static-only holder. Every
 * config it builds shares the same constants, including the same boundary array instance, and
 * differs only in the MAC.
 */
package com.amazon.tv.devicecontrol.findmy;

import amazon.inloc.inlocclientmodel.InlocConstants;

public class GrnlRemoteConfig {

    public static final String ADDITIONAL_MASK_DATA = "FFFFFFFF";
    public static final String ADDITIONAL_MATCH_DATA = "04250100";

    public static final String MEMBERSHIP_ID = "0171";
    public static final InlocConstants.InlocMembershipIdType MEMBERSHIP_ID_TYPE = InlocConstants.InlocMembershipIdType.MANUFACTURER_ID;
    public static final InlocConstants.InlocLocalizationGroup LOCALIZATION_GROUP = InlocConstants.InlocLocalizationGroup.FFP;

    /**
     * Passed unchanged as the boundary list of every tracking config built below.
     */
    public static final int[] TRACKING_DISTANCE_BOUNDARY_LIST = new int[]{100, 200, 300, 400};

    private GrnlRemoteConfig() {
    }

    public static FindMyTrackingConfig getTrackingConfig(String mac) {
        return FindMyTrackingConfig.builder()
                .additionalMaskData(ADDITIONAL_MASK_DATA)
                .additionalMatchData(ADDITIONAL_MATCH_DATA)
                .membershipId(MEMBERSHIP_ID)
                .membershipIdType(MEMBERSHIP_ID_TYPE)
                .localizationGroup(LOCALIZATION_GROUP)
                .boundaryList(TRACKING_DISTANCE_BOUNDARY_LIST)
                .macAddress(mac)
                .build();
    }
}
