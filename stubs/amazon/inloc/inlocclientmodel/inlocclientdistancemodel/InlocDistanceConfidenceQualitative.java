// Stand-in for the platform location service (Find My): a confidence given as low, medium or high.
package amazon.inloc.inlocclientmodel.inlocclientdistancemodel;

public class InlocDistanceConfidenceQualitative extends InlocDistanceConfidence {
    private final InlocDistanceConstants.InlocDistanceQualitativeConfidence qualitativeConfidence;

    public InlocDistanceConfidenceQualitative(InlocDistanceConstants.InlocDistanceQualitativeConfidence confidence) {
        super(InlocDistanceConstants.InlocDistanceConfidenceType.QUALITATIVE);
        this.qualitativeConfidence = confidence;
    }

    public InlocDistanceConstants.InlocDistanceQualitativeConfidence getQualitativeConfidence() {
        return qualitativeConfidence;
    }
}
