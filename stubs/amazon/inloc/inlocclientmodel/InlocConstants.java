// Stand-in for the platform location service (Find My): status and membership constants.
package amazon.inloc.inlocclientmodel;

public final class InlocConstants {
    private InlocConstants() {
    }

    public enum InlocStatus {
        OK,
        ERROR,
        NOT_INITIALIZED,
        ALREADY_REGISTERED,
        NOT_REGISTERED
    }

    public enum InlocMembershipIdType {
        MANUFACTURER_ID,
        SERVICE_UUID
    }

    public enum InlocLocalizationGroup {
        FFP
    }
}
