// Stand-in for the platform location service (Find My): distance tracking constants.
package amazon.inloc.inlocclientmodel.inlocclientdistancemodel;

public final class InlocDistanceConstants {
    private InlocDistanceConstants() {
    }

    public enum InlocDistanceTrackingTypeConfig {
        WITHIN_REGION
    }

    public enum InlocDistanceTrackingTypeReport {
        WITHIN_REGION
    }

    public enum InlocDistanceTrackingTechnology {
        BLE_RSS
    }

    public enum InlocDistanceConfidenceType {
        QUALITATIVE,
        QUANTITATIVE
    }

    public enum InlocDistanceGranularityType {
        PREDEFINED_BOUNDARY,
        DISTANCE_BOUNDARY
    }

    public enum InlocDistancePredefinedBoundary {
        IMMEDIATE,
        NEAR,
        FAR
    }

    public enum InlocDistanceQualitativeConfidence {
        LOW,
        MEDIUM,
        HIGH
    }

    public enum InlocDistanceStatus {
        STATUS_OK,
        STATUS_INVALID_CONFIG,
        STATUS_NOT_TRACKED
    }

    public enum InlocRingStatus {
        STATUS_OK(0),
        STATUS_DEVICE_NOT_REACHABLE(1),
        STATUS_INVALID_ADDRESS(2);

        private final int id;

        InlocRingStatus(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }
}
