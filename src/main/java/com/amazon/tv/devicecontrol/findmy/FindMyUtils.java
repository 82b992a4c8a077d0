/*
 * Translates FindMy tracking settings into the location-service client's distance configuration,
 * and translates that service's callbacks back into FindMy results.
 * createInlocDistanceConfigDevices parses the hex strings of a FindMyTrackingConfig into short
 * arrays and assembles one tracking entry that uses BLE signal strength and within-region
 * tracking. The disable path reuses that entry, built with a zero period, to make its
 * deconfiguration. The callback adapter forwards registration, start, stop, ring and distance
 * events to FindMyCallback and FindMyRegisterCallback. It turns each service status into a success
 * flag and each tracking event into a DistanceBucket, using the region the event reports. Both
 * directions share the hex parsing and the colon-separated formatting of addresses.
 */
package com.amazon.tv.devicecontrol.findmy;

import amazon.inloc.inlocclient.IInlocDistanceClientCallbacks;
import amazon.inloc.inlocclientmodel.InlocAdditionalDataToMatch;
import amazon.inloc.inlocclientmodel.InlocConstants;
import amazon.inloc.inlocclientmodel.InlocDeviceAddress;
import amazon.inloc.inlocclientmodel.InlocMembership;
import amazon.inloc.inlocclientmodel.InlocMembershipId;
import amazon.inloc.inlocclientmodel.InlocPacketData;
import amazon.inloc.inlocclientmodel.inlocclientdistancemodel.InlocDistanceConfidence;
import amazon.inloc.inlocclientmodel.inlocclientdistancemodel.InlocDistanceConfidenceQualitative;
import amazon.inloc.inlocclientmodel.inlocclientdistancemodel.InlocDistanceConfidenceQuantitative;
import amazon.inloc.inlocclientmodel.inlocclientdistancemodel.InlocDistanceConfigDevice;
import amazon.inloc.inlocclientmodel.inlocclientdistancemodel.InlocDistanceConfigDeviceResult;
import amazon.inloc.inlocclientmodel.inlocclientdistancemodel.InlocDistanceConfigMembershipResult;
import amazon.inloc.inlocclientmodel.inlocclientdistancemodel.InlocDistanceConstants;
import amazon.inloc.inlocclientmodel.inlocclientdistancemodel.InlocDistanceDeconfigDevice;
import amazon.inloc.inlocclientmodel.inlocclientdistancemodel.InlocDistanceDeviceNotificationControlResult;
import amazon.inloc.inlocclientmodel.inlocclientdistancemodel.InlocDistanceNotificationConfigPeriodic;
import amazon.inloc.inlocclientmodel.inlocclientdistancemodel.InlocDistancePeriodicNotificationConfig;
import amazon.inloc.inlocclientmodel.inlocclientdistancemodel.InlocDistanceTrackingConfig;
import amazon.inloc.inlocclientmodel.inlocclientdistancemodel.InlocDistanceTrackingEvent;
import amazon.inloc.inlocclientmodel.inlocclientdistancemodel.InlocDistanceTrackingGranularityDistBoundary;
import amazon.inloc.inlocclientmodel.inlocclientdistancemodel.InlocDistanceTrackingPredefinedRegionReport;
import amazon.inloc.inlocclientmodel.inlocclientdistancemodel.InlocDistanceTrackingRegionReport;
import amazon.inloc.inlocclientmodel.inlocclientdistancemodel.InlocDistanceTrackingReport;
import amazon.inloc.inlocclientmodel.inlocclientdistancemodel.InlocRingDeviceResult;

import com.amazon.tv.devicecontrol.util.Logger;

import java.util.Arrays;

public class FindMyUtils {
    private static final String TAG = "FindMyUtils";
    private static final String CALLBACK_TAG = "FindMyUtils_Cb";
    /**
     * Keeps only the low eight bits, so each value is treated as an unsigned byte in 0..255 both
     * when parsing and when printing.
     */
    private static final int HEX_TO_STRING_MASK = 0xFF;
    private static final String MAC_ADDRESS_DELIMITER = ":";
    /**
     * Report style passed unchanged into every periodic notification config built here.
     */
    private static final byte DEFAULT_REPORT_STYLE = 1;
    /**
     * Base used to parse each two-character pair as hexadecimal.
     */
    private static final int RADIX = 16;

    /**
     * Private, so the class is used only through its static helpers.
     */
    private FindMyUtils() {
    }

    /**
     * Creates the deconfiguration of a device so that its tracking is disabled.
     *
     * @param trackingConfig FindMyTrackingConfig
     * @return InlocDistanceDeconfigDevice[]
     * @throws IllegalArgumentException if the MAC address is missing
     */
    public static InlocDistanceDeconfigDevice[] createInlocDistanceDisableConfigDevices(final FindMyTrackingConfig trackingConfig) throws IllegalArgumentException {
        // Builds the full enable configuration with a zero notification period only to reuse its
        // address, membership and tracking settings. The same null-MAC check and
        // IllegalArgumentException therefore apply to disabling.
        final InlocDistanceConfigDevice[] inlocDistanceConfigDevices = createInlocDistanceConfigDevices(trackingConfig, 0L);
        // createInlocDistanceConfigDevices always returns a one-element array, so index 0 is its
        // whole result.
        final InlocDistanceConfigDevice inlocDistanceConfigDevice = inlocDistanceConfigDevices[0];
        final InlocDistanceDeconfigDevice inlocDistanceDeconfigDevice = mapToInlocDistanceDisableConfigDevice(inlocDistanceConfigDevice);
        return new InlocDistanceDeconfigDevice[]{inlocDistanceDeconfigDevice};
    }

    /**
     * Copies the address, membership, tracking config and tracking type into the deconfiguration;
     * the periodic notification setting of the enable entry is not carried over.
     */
    private static InlocDistanceDeconfigDevice mapToInlocDistanceDisableConfigDevice(final InlocDistanceConfigDevice inlocDistanceConfigDevice) {
        return new InlocDistanceDeconfigDevice(
                inlocDistanceConfigDevice.getDeviceAddress(),
                inlocDistanceConfigDevice.getMembership(),
                inlocDistanceConfigDevice.getTrackingConfig(),
                inlocDistanceConfigDevice.getTrackingType()
        );
    }


    /**
     * Builds the single enable entry for one device. The MAC, membership id, match data and mask
     * data strings are parsed as hex, the boundaries become a distance-boundary granularity, and
     * tracking uses BLE_RSS with the WITHIN_REGION type. Notifications are periodic, with the
     * given period. Throws IllegalArgumentException when the MAC is null.
     */
    public static InlocDistanceConfigDevice[] createInlocDistanceConfigDevices(
            final FindMyTrackingConfig trackingConfig, final long notificationPeriod) throws IllegalArgumentException {

        // Logs the whole config through its multi-line toString before any validation; a null
        // trackingConfig fails here with NullPointerException.
        Logger.i(TAG, "Get tracking configuration: " + trackingConfig.toString());

        // Only a null MAC is rejected here; a non-hex MAC passes this check, and hexToShortArray
        // logs an error and returns null for it.
        if (trackingConfig.getMacAddress() == null) {
            Logger.wtf(TAG, "Invalid deviceAddress, check input parameters");
            throw new IllegalArgumentException("MAC Address not valid");
        }

        // Colons are stripped before parsing, so for example "AA:BB:CC:DD:EE:01" becomes the six
        // values {170,187,204,221,238,1}.
        final short[] addr = hexToShortArray(trackingConfig.getMacAddress());
        final short[] inlocMembershipID = hexToShortArray(trackingConfig.getMembershipId());
        final short[] additionalMatchData = hexToShortArray(trackingConfig.getAdditionalMatchData());
        final short[] additionalMaskData = hexToShortArray(trackingConfig.getAdditionalMaskData());
        // The entry count comes from the parsed match array. A null or non-hex match string makes
        // that array null, and reading its length then throws NullPointerException.
        final InlocAdditionalDataToMatch inlocAdditionalDataToMatch = new InlocAdditionalDataToMatch(additionalMatchData.length,
                additionalMatchData, additionalMaskData);

        final InlocMembershipId inlocMembershipId = new InlocMembershipId(inlocMembershipID);
        final InlocMembership inlocMembership = new InlocMembership(trackingConfig.getMembershipIdType(), inlocMembershipId,
                trackingConfig.getLocalizationGroup(), inlocAdditionalDataToMatch);

        final InlocDeviceAddress inlocDeviceAddress = new InlocDeviceAddress(addr);
        final InlocDistanceTrackingGranularityDistBoundary inlocDistanceTrackingGranularityDistBoundary =
                new InlocDistanceTrackingGranularityDistBoundary(trackingConfig.getBoundaryList());

        // Fixed tracking type: every device configured here is tracked within regions.
        final InlocDistanceConstants.InlocDistanceTrackingTypeConfig inlocDistanceTrackingTypeConfig =
                InlocDistanceConstants.InlocDistanceTrackingTypeConfig.WITHIN_REGION;
        final InlocDistanceTrackingConfig inlocDistanceTrackingConfig = new InlocDistanceTrackingConfig(
                InlocDistanceConstants.InlocDistanceTrackingTechnology.BLE_RSS,
                inlocDistanceTrackingGranularityDistBoundary);

        // The period comes straight from the caller (zero on the disable path), while the boolean
        // flag and DEFAULT_REPORT_STYLE are the same for every entry.
        final InlocDistanceNotificationConfigPeriodic inlocDistanceNotificationConfigPeriodic = new InlocDistanceNotificationConfigPeriodic(
                new InlocDistancePeriodicNotificationConfig(notificationPeriod), true, DEFAULT_REPORT_STYLE);

        final InlocDistanceConfigDevice inlocDistanceConfigDevice = new InlocDistanceConfigDevice(inlocDeviceAddress, inlocMembership,
                inlocDistanceTrackingConfig, inlocDistanceTrackingTypeConfig, inlocDistanceNotificationConfigPeriodic);

        return new InlocDistanceConfigDevice[]{inlocDistanceConfigDevice};
    }


    /**
     * <p>Extracts the tracking region from the provided location service tracking response.</p>
     *
     * @param result service provided result code
     * @param event service provided tracking event
     * @return a DistanceBucket for the event provided.
     */
    static DistanceBucket extractDistanceBucket(
            final InlocConstants.InlocStatus result,
            final InlocDistanceTrackingEvent event) {
        // A failed status or an unsupported report yields region -1, which is passed to the bucket
        // lookup unchanged.
        final short region = extractRegion(result, event);
        return regionToDistanceBucket(region);
    }

    static DistanceBucket regionToDistanceBucket(final short region) {
        // Maps the region number directly through DistanceBucket's index lookup, including the -1
        // used for failures.
        return DistanceBucket.getValueByIndex(region);
    }

    /*
     * Extracts the reported region from a tracking event and logs the event details.
     * Returns -1 if tracking failed or the report has an invalid type.
     */
    private static short extractRegion(
            final InlocConstants.InlocStatus result,
            final InlocDistanceTrackingEvent event) {
        // A non-OK status returns -1 before the event is touched, so the event may be null in that
        // case only.
        if (result != InlocConstants.InlocStatus.OK) {
            Logger.e(TAG, "onDistanceTracking (service response): tracking failed " + result.toString());
            return -1;
        }

        // From here on, the event and its tracking report are dereferenced without null checks.
        final InlocDistanceConstants.InlocDistanceTrackingTechnology detectionDetectionTechnology = event.getTrackingTechnology();
        final InlocDistanceConstants.InlocDistanceTrackingTypeReport detectionDetectionType = event.getTrackingType();
        final InlocDistanceConstants.InlocDistanceConfidenceType confidenceType;

        final InlocDistanceTrackingReport report = event.getTrackingReport();

        final InlocDistanceConstants.InlocDistanceGranularityType granularityEnum = report.getGranularityType();
        final InlocDistanceTrackingPredefinedRegionReport predefinedReport;
        final InlocDistanceTrackingRegionReport distanceReport;
        final InlocDistanceConfidence confidence;
        final InlocPacketData packetData;
        // Starts at -1 and keeps that value unless one of the report branches below assigns the
        // reported region.
        short region = -1;
        // The granularity type decides which report subclass the report is cast to. Exactly one of
        // predefinedReport and distanceReport ends up non-null, and that one supplies the region,
        // the confidence, the packet data and the log text.
        if (granularityEnum == InlocDistanceConstants.InlocDistanceGranularityType.PREDEFINED_BOUNDARY) {
            predefinedReport = ((InlocDistanceTrackingPredefinedRegionReport) report);
            confidence = predefinedReport.getConfidence();
            packetData = predefinedReport.getPacketData();
            distanceReport = null;
        } else if (granularityEnum == InlocDistanceConstants.InlocDistanceGranularityType.DISTANCE_BOUNDARY) {
            distanceReport = ((InlocDistanceTrackingRegionReport) report);
            confidence = distanceReport.getConfidence();
            packetData = distanceReport.getPacketData();
            predefinedReport = null;
        } else {
            // Any other granularity returns -1 without logging the event details.
            Logger.e(TAG, "Invalid granularity type");
            return region;
        }

        // At most one of these is set, matching the confidence type. A null confidence leaves both
        // null and leaves the confidence lines out of the log.
        InlocDistanceConfidenceQualitative confidence_Q = null;
        InlocDistanceConfidenceQuantitative confidence_Q2 = null;
        if (confidence != null) {
            confidenceType = confidence.getConfidenceType();
            if (confidenceType == InlocDistanceConstants.InlocDistanceConfidenceType.QUALITATIVE) {
                confidence_Q = (InlocDistanceConfidenceQualitative) confidence;
            } else if (confidenceType == InlocDistanceConstants.InlocDistanceConfidenceType.QUANTITATIVE) {
                confidence_Q2 = (InlocDistanceConfidenceQuantitative) confidence;
            } else {
                // An unrecognised confidence type returns -1 even when the report carried a
                // region.
                Logger.e(TAG, "Invalid confidence type");
                return region;
            }
        } else {
            confidenceType = null;
        }


        // Common log header. The report-specific, confidence and packet sections are appended to
        // it below.
        final String infoTest = "onDistanceTracking (service response): \n" +
                "result: " + result.toString() + "\n" +
                "detectionDetectionType: " + detectionDetectionType.toString() + "\n" +
                "detectionDetectionTechnology: " + detectionDetectionTechnology.toString() + "\n" +
                "detectionGranularityType: " + granularityEnum.toString() + "\n";

        String infoTestLine = infoTest;
        // Predefined-boundary report: the region is read from getRegionReported and logged next to
        // the predefined boundary.
        if (predefinedReport != null) {
            region = predefinedReport.getRegionReported();
            infoTestLine += "timestamp: " + predefinedReport.getTimestampMillisecondTracked() + "\n" +
                    "trackingReport Predefined distance: "
                    + predefinedReport.getPredefinedDist().getPredefinedDistanceBoundary().toString() + "\n" +
                    "region reported: " + region + "\n";
        }

        if (distanceReport != null) {
            // The boundary list from the service's report is logged together with the distance
            // estimate and the region it reported.
            final int[] distanceList = distanceReport.getGranularityDist().getBoundaryList();
            region = distanceReport.getRegionReported();
            infoTestLine += "timestamp: " + distanceReport.getTimestampMillisecondTracked() + "\n" +
                    "trackingReport distance: " + Arrays.toString(distanceList) + "\n" +
                    "distance estimation: " + distanceReport.getDistanceEstimation() + "\n" +
                    "region reported: " + region + "\n";
        }

        if (confidence_Q != null) {
            infoTestLine += "detectionConfidenceType: " + confidenceType + "\n" +
                    "detectionConfidenceLevel: " + confidence_Q.getQualitativeConfidence().toString() + "\n";
        }
        if (confidence_Q2 != null) {
            infoTestLine += "trackingConfidenceType: " + confidenceType + "\n" +
                    "trackingConfidenceLevel: " + confidence_Q2.getQuantitativeConfidence().getLevel() + "\n";
        }
        // Packet data is optional, so it is appended only when present.
        if (packetData != null) {
            infoTestLine += packetData.toString() + "\n";
        }
        Logger.i(TAG, infoTestLine);

        // Returns the region from whichever report branch ran.
        return region;
    }

    /**
     * <p>Creates the concrete implementation of the callback for the Location service.</p>
     *
     * @param findMyCallback  The consumer of this class' callback methods. If it is indifferent to a
     *                        response from the location service this field can contain a no-op.
     * @param registerCallback The register monitor for Location service.
     * @return an instance of the specific callback.
     */
    static IInlocDistanceClientCallbacks getInlocDistanceClientCallbacks(
            final FindMyCallback findMyCallback, final FindMyRegisterCallback registerCallback) {
        // Each method logs under CALLBACK_TAG. Both callback arguments are used without null
        // checks, so a consumer that does not care about a response must pass a no-op.
        return new IInlocDistanceClientCallbacks() {

            @Override
            public void onRegisterClient(final InlocConstants.InlocStatus inlocStatus) {
                Logger.i(CALLBACK_TAG, "onRegisterClient: " + inlocStatus);
                // Any status other than OK is reported as a failed registration.
                registerCallback.onRegisterClient(InlocConstants.InlocStatus.OK.equals(inlocStatus));
            }

            @Override
            public void onDeregisterClient(final InlocConstants.InlocStatus inlocStatus) {
                // Deregistration is only logged; no consumer is notified.
                Logger.i(CALLBACK_TAG, "onDeregisterClient: " + inlocStatus);
            }

            @Override
            public void onEnabledTrackingByDeviceAddress(final short size, final InlocDistanceConfigDeviceResult[] arr) {
                Logger.i(CALLBACK_TAG, "onEnabledTrackingByDeviceAddress");
                // Makes one consumer call per result; the size argument is ignored, and the loop
                // follows the array length.
                for (final InlocDistanceConfigDeviceResult result : arr) {
                    final short[] addr = result.getDeviceAddress().getAddr();
                    Logger.i(CALLBACK_TAG, "onEnabledTrackingByDeviceAddress, addr: " + getAddressString(addr) +
                            ", status: " + result.getDistanceStatus());
                    // Reports success only when the per-device distance status equals STATUS_OK.
                    findMyCallback.onDeviceTrackingStarted(addr,
                            InlocDistanceConstants.InlocDistanceStatus.STATUS_OK.equals(result.getDistanceStatus()));
                }
            }

            @Override
            public void onDisabledTrackingByDeviceAddress(final short size, final InlocDistanceConfigDeviceResult[] arr) {
                Logger.i(CALLBACK_TAG, "onDisabledTrackingByDeviceAddress");
                for (final InlocDistanceConfigDeviceResult result : arr) {
                    final short[] addr = result.getDeviceAddress().getAddr();
                    Logger.i(CALLBACK_TAG, "onDisabledTrackingByDeviceAddress, addr: " + getAddressString(addr) +
                            ", status: " + result.getDistanceStatus());
                    // Mirrors the enable handler but reports a stop, with the same STATUS_OK rule
                    // for success.
                    findMyCallback.onDeviceTrackingStopped(addr,
                            InlocDistanceConstants.InlocDistanceStatus.STATUS_OK.equals(result.getDistanceStatus()));
                }
            }

            @Override
            public void onEnabledTrackingByMembershipId(
                    final short size,
                    final InlocDistanceConfigMembershipResult[] arr) {
                //not using
            }

            @Override
            public void onDisabledTrackingByMembershipId(
                    final short size,
                    final InlocDistanceConfigMembershipResult[] arr) {
                //not using
            }

            @Override
            public void onRingDeviceByDeviceAddress(final short i, final InlocRingDeviceResult[] inlocRingDeviceResults) {
                // The size argument is only logged; the loop follows the array.
                Logger.i(CALLBACK_TAG, "onRingDeviceByDeviceAddress, size: " + i);
                for (final InlocRingDeviceResult result : inlocRingDeviceResults) {
                    final InlocDistanceConstants.InlocRingStatus ringStatus = result.getRingStatus();
                    // Builds one RingResult per device that keeps the raw status name and numeric
                    // id alongside the success flag, so consumers can tell kinds of failure apart.
                    final RingResult ringResult = RingResult.builder()
                            .macAddress(result.getDeviceAddress().getAddr())
                            .isSuccess(InlocDistanceConstants.InlocRingStatus.STATUS_OK.equals(ringStatus))
                            .status(ringStatus.name())
                            .statusCode(ringStatus.getId())
                            .build();
                    findMyCallback.onRingDevice(ringResult);
                }
            }

            @Override
            public void onDistanceTracking(
                    final InlocConstants.InlocStatus inlocStatus,
                    final InlocDistanceTrackingEvent inlocDistanceTrackingEvent,
                    final InlocMembership inlocMembership,
                    final InlocDeviceAddress inlocDeviceAddress) {
                // The address is formatted as colon-separated hex for the log only; the consumer
                // receives the raw short array.
                Logger.i(CALLBACK_TAG, "onDistanceTracking: " + inlocStatus + ", address:" +
                        getAddressString(inlocDeviceAddress.getAddr()) +
                        ", tracking status: " + inlocStatus);
                // Map the tracking event to a distance bucket for the consumer
                final DistanceBucket distanceBucket = extractDistanceBucket(inlocStatus, inlocDistanceTrackingEvent);
                // A failed status still reaches the consumer, with the bucket derived from region
                // -1.
                findMyCallback.onDistanceTracking(inlocDeviceAddress.getAddr(), distanceBucket);
            }

            // Results for restarting or stopping notifications are ignored.
            @Override
            public void onRestartedNotificationOfDeviceInMembership(
                    final InlocDistanceDeviceNotificationControlResult inlocDistanceDeviceNotificationControlResult) {

            }

            @Override
            public void onStoppedNotificationOfDeviceInMembership(
                    final InlocDistanceDeviceNotificationControlResult inlocDistanceDeviceNotificationControlResult) {

            }
        };
    }

    /**
     * Parse Hex-String to Short-Array.
     *
     * @param addressStr Hex-String
     * @return Short Array
     */
    public static short[] hexToShortArray(final String addressStr) {
        // Null input returns null instead of throwing, so callers receive a null array.
        if (addressStr == null) {
            return null;
        }

        // Colons are removed first, so "0A:1B" and "0A1B" parse to the same {10,27}.
        String newHexString = addressStr.replace(MAC_ADDRESS_DELIMITER, "");
        // An odd digit count gets a leading zero; for example "ABC" becomes "0ABC" and parses to
        // {10,188}.
        if (newHexString.length() % 2 != 0) {
            newHexString = "0" + newHexString;
        }

        final short[] shortArr = new short[newHexString.length() / 2];

        for (int i = 0; i < shortArr.length; i++) {
            try {
                final int from = i * 2;
                final int to = from + 2;
                // Each two-character pair is one byte. A pair such as "ZZ" throws
                // NumberFormatException, and then the whole result is null, not a partial array.
                final int c = Integer.parseInt(newHexString.substring(from, to), RADIX);
                // Two hex digits never exceed 255, so the mask only keeps the stored value in the
                // 0..255 byte range.
                shortArr[i] = (short) (c & HEX_TO_STRING_MASK);
            } catch (final NumberFormatException e) {
                Logger.e(TAG, "Invalid hex string");
                return null;
            }
        }
        return shortArr;
    }

    /**
     * Public formatting entry point used in log lines; a null array gives an empty string.
     */
    public static String getAddressString(final short[] shortArray) {
        return shortArrayToHexString(shortArray);
    }

    /**
     * Parse Short-Array to Hex-String.
     *
     * @param shortArray Short Array
     * @return Hex-String
     */
    private static String shortArrayToHexString(final short[] shortArray) {
        // A null array yields an empty string, so logging a missing address does not throw.
        if (shortArray == null) return "";

        String hexString = "";
        for (int i = 0, shortArrayLength = shortArray.length; i < shortArrayLength; i++) {
            // Each short is masked to an unsigned byte and padded to two lower-case digits; for
            // example {10,188} becomes "0a:bc".
            String hexDigit = Integer.toHexString(shortArray[i] & HEX_TO_STRING_MASK);
            if (hexDigit.length() == 1) {
                hexDigit = '0' + hexDigit;
            }
            final String maybeColon;
            // The delimiter goes before every element except the first, so no leading or trailing
            // colon appears.
            if (i > 0) {
                maybeColon = MAC_ADDRESS_DELIMITER;
            } else {
                maybeColon = "";
            }
            hexString += maybeColon + hexDigit;
        }
        return hexString;
    }
}
