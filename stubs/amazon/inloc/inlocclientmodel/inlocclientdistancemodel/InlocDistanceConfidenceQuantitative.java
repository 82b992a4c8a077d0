// Stand-in for the platform location service (Find My): a confidence given as a level in percent.
package amazon.inloc.inlocclientmodel.inlocclientdistancemodel;

public class InlocDistanceConfidenceQuantitative extends InlocDistanceConfidence {

    /** A confidence level in percent. */
    public static final class Level {
        private final int level;

        public Level(int level) {
            this.level = level;
        }

        public int getLevel() {
            return level;
        }
    }

    private final Level quantitativeConfidence;

    public InlocDistanceConfidenceQuantitative(int level) {
        super(InlocDistanceConstants.InlocDistanceConfidenceType.QUANTITATIVE);
        this.quantitativeConfidence = new Level(level);
    }

    public Level getQuantitativeConfidence() {
        return quantitativeConfidence;
    }
}
