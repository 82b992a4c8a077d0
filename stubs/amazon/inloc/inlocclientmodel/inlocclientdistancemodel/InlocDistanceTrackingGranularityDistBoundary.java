// Stand-in for the platform location service (Find My): distance boundaries (cm) that split the range into regions.
package amazon.inloc.inlocclientmodel.inlocclientdistancemodel;

public class InlocDistanceTrackingGranularityDistBoundary {
    private final int[] boundaryList;

    public InlocDistanceTrackingGranularityDistBoundary(int[] boundaryList) {
        this.boundaryList = boundaryList == null ? null : boundaryList.clone();
    }

    public int[] getBoundaryList() {
        return boundaryList == null ? null : boundaryList.clone();
    }
}
