// Stand-in for the platform location service (Find My): one of the service's predefined distance boundaries.
package amazon.inloc.inlocclientmodel.inlocclientdistancemodel;

public class InlocDistanceTrackingGranularityPredefined {
    private final InlocDistanceConstants.InlocDistancePredefinedBoundary predefinedDistanceBoundary;

    public InlocDistanceTrackingGranularityPredefined(InlocDistanceConstants.InlocDistancePredefinedBoundary predefinedDistanceBoundary) {
        this.predefinedDistanceBoundary = predefinedDistanceBoundary;
    }

    public InlocDistanceConstants.InlocDistancePredefinedBoundary getPredefinedDistanceBoundary() {
        return predefinedDistanceBoundary;
    }
}
