// Stand-in for the platform location service (Find My): the base of a tracking report.
package amazon.inloc.inlocclientmodel.inlocclientdistancemodel;

public class InlocDistanceTrackingReport {
    private final InlocDistanceConstants.InlocDistanceGranularityType granularityType;

    public InlocDistanceTrackingReport(InlocDistanceConstants.InlocDistanceGranularityType granularityType) {
        this.granularityType = granularityType;
    }

    public InlocDistanceConstants.InlocDistanceGranularityType getGranularityType() {
        return granularityType;
    }
}
