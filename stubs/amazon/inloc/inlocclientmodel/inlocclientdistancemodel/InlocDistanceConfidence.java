// Stand-in for the platform location service (Find My): the base of a report's confidence.
package amazon.inloc.inlocclientmodel.inlocclientdistancemodel;

public class InlocDistanceConfidence {
    private final InlocDistanceConstants.InlocDistanceConfidenceType confidenceType;

    public InlocDistanceConfidence(InlocDistanceConstants.InlocDistanceConfidenceType confidenceType) {
        this.confidenceType = confidenceType;
    }

    public InlocDistanceConstants.InlocDistanceConfidenceType getConfidenceType() {
        return confidenceType;
    }
}
