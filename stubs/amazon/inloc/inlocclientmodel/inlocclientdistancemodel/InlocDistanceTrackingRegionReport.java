// Stand-in for the platform location service (Find My): a report of the region, between configured distance boundaries, a device is in.
package amazon.inloc.inlocclientmodel.inlocclientdistancemodel;

import amazon.inloc.inlocclientmodel.InlocPacketData;

public class InlocDistanceTrackingRegionReport extends InlocDistanceTrackingReport {
    private final InlocDistanceConfidence confidence;
    private final InlocPacketData packetData;
    private final short regionReported;
    private final long timestampMillisecondTracked;
    private final InlocDistanceTrackingGranularityDistBoundary granularityDist;
    private final int distanceEstimation;

    /**
     * @param distanceEstimation the estimated distance in cm
     */
    public InlocDistanceTrackingRegionReport(InlocDistanceConfidence confidence, InlocPacketData packetData,
            short regionReported, long timestampMillisecondTracked,
            InlocDistanceTrackingGranularityDistBoundary granularityDist, int distanceEstimation) {
        super(InlocDistanceConstants.InlocDistanceGranularityType.DISTANCE_BOUNDARY);
        this.confidence = confidence;
        this.packetData = packetData;
        this.regionReported = regionReported;
        this.timestampMillisecondTracked = timestampMillisecondTracked;
        this.granularityDist = granularityDist;
        this.distanceEstimation = distanceEstimation;
    }

    public InlocDistanceConfidence getConfidence() {
        return confidence;
    }

    public InlocPacketData getPacketData() {
        return packetData;
    }

    public short getRegionReported() {
        return regionReported;
    }

    public long getTimestampMillisecondTracked() {
        return timestampMillisecondTracked;
    }

    public InlocDistanceTrackingGranularityDistBoundary getGranularityDist() {
        return granularityDist;
    }

    public int getDistanceEstimation() {
        return distanceEstimation;
    }
}
