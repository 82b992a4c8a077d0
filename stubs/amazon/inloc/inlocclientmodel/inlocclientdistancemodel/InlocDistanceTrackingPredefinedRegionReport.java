// Stand-in for the platform location service (Find My): a report of the predefined region a device is in.
package amazon.inloc.inlocclientmodel.inlocclientdistancemodel;

import amazon.inloc.inlocclientmodel.InlocPacketData;

public class InlocDistanceTrackingPredefinedRegionReport extends InlocDistanceTrackingReport {
    private final InlocDistanceConfidence confidence;
    private final InlocPacketData packetData;
    private final short regionReported;
    private final long timestampMillisecondTracked;
    private final InlocDistanceTrackingGranularityPredefined predefinedDist;

    public InlocDistanceTrackingPredefinedRegionReport(InlocDistanceConfidence confidence, InlocPacketData packetData,
            short regionReported, long timestampMillisecondTracked,
            InlocDistanceTrackingGranularityPredefined predefinedDist) {
        super(InlocDistanceConstants.InlocDistanceGranularityType.PREDEFINED_BOUNDARY);
        this.confidence = confidence;
        this.packetData = packetData;
        this.regionReported = regionReported;
        this.timestampMillisecondTracked = timestampMillisecondTracked;
        this.predefinedDist = predefinedDist;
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

    public InlocDistanceTrackingGranularityPredefined getPredefinedDist() {
        return predefinedDist;
    }
}
