// Stand-in for the platform location service (Find My): how a device is tracked.
package amazon.inloc.inlocclientmodel.inlocclientdistancemodel;

public class InlocDistanceTrackingConfig {
    private final InlocDistanceConstants.InlocDistanceTrackingTechnology trackingTechnology;
    private final InlocDistanceTrackingGranularityDistBoundary granularity;

    public InlocDistanceTrackingConfig(InlocDistanceConstants.InlocDistanceTrackingTechnology trackingTechnology, InlocDistanceTrackingGranularityDistBoundary granularity) {
        this.trackingTechnology = trackingTechnology;
        this.granularity = granularity;
    }

    public InlocDistanceConstants.InlocDistanceTrackingTechnology getTrackingTechnology() {
        return trackingTechnology;
    }

    public InlocDistanceTrackingGranularityDistBoundary getGranularity() {
        return granularity;
    }
}
