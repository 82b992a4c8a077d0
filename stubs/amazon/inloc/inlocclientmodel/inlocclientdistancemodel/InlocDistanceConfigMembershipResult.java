// Stand-in for the platform location service (Find My): the outcome of tracking by membership id.
package amazon.inloc.inlocclientmodel.inlocclientdistancemodel;

public class InlocDistanceConfigMembershipResult {
    private final InlocDistanceConstants.InlocDistanceStatus distanceStatus;

    public InlocDistanceConfigMembershipResult(InlocDistanceConstants.InlocDistanceStatus distanceStatus) {
        this.distanceStatus = distanceStatus;
    }

    public InlocDistanceConstants.InlocDistanceStatus getDistanceStatus() {
        return distanceStatus;
    }
}
