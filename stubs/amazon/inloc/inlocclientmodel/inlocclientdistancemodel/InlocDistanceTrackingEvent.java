// Stand-in for the platform location service (Find My): one tracking notification.
package amazon.inloc.inlocclientmodel.inlocclientdistancemodel;

public class InlocDistanceTrackingEvent {
    private final InlocDistanceConstants.InlocDistanceTrackingTechnology trackingTechnology;
    private final InlocDistanceConstants.InlocDistanceTrackingTypeReport trackingType;
    private final InlocDistanceTrackingReport trackingReport;

    public InlocDistanceTrackingEvent(InlocDistanceConstants.InlocDistanceTrackingTechnology trackingTechnology, InlocDistanceConstants.InlocDistanceTrackingTypeReport trackingType, InlocDistanceTrackingReport trackingReport) {
        this.trackingTechnology = trackingTechnology;
        this.trackingType = trackingType;
        this.trackingReport = trackingReport;
    }

    public InlocDistanceConstants.InlocDistanceTrackingTechnology getTrackingTechnology() {
        return trackingTechnology;
    }

    public InlocDistanceConstants.InlocDistanceTrackingTypeReport getTrackingType() {
        return trackingType;
    }

    public InlocDistanceTrackingReport getTrackingReport() {
        return trackingReport;
    }
}
