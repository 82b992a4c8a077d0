/*
 * Immutable value object holding the identity and region boundaries of one device to track,
 * created through the Lombok builder because the all-args constructor is package-private.
 * FindMyUtils turns it into location-service configuration: the MAC address, membership id, match
 * data and mask data strings are parsed as hex, the MAC address must be non-null, and the boundary
 * list is passed on unchanged. Equality and hash code cover every field, and the boundary array is
 * compared by content.
 */
package com.amazon.tv.devicecontrol.findmy;

import amazon.inloc.inlocclientmodel.InlocConstants.InlocLocalizationGroup;
import amazon.inloc.inlocclientmodel.InlocConstants.InlocMembershipIdType;

import java.util.Arrays;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;

/**
 * A configuration for the FindMy service to identify a device and specify boundaries.
 * See: {@link FindMyUtils#createInlocDistanceConfigDevices(FindMyTrackingConfig, long)}
 */
@AllArgsConstructor(access = AccessLevel.PACKAGE)
@Builder
@EqualsAndHashCode
public class FindMyTrackingConfig {

    @Getter
    private final InlocMembershipIdType membershipIdType;

    @Getter
    private final String membershipId;

    @Getter
    private final InlocLocalizationGroup localizationGroup;

    @Getter
    private final String additionalMatchData;

    @Getter
    private final String additionalMaskData;

    /**
     * Handed unchanged to the distance-boundary granularity; the Lombok getter returns the array
     * itself, not a copy.
     */
    @Getter
    private final int[] boundaryList;

    @Getter
    private final String macAddress;

    @Override
    public String toString() {
          // Puts one field per line, with strings as given and the boundary array by content
          // through Arrays.toString; it is logged each time an enable configuration is built.
          return "membershipIdType=" + membershipIdType + "\n" +
                "membershipId=" + membershipId + "\n" +
                "localizationGroup=" + localizationGroup + "\n" +
                "additionalMatchData='" + additionalMatchData + "\n" +
                "additionalMaskData=" + additionalMaskData + "\n" +
                "boundaryList=" + Arrays.toString(boundaryList) + "\n" +
                "macAddress=" + macAddress;
    }
}
