// Stand-in for the platform location service (Find My): the id a tracked device's advertisement carries.
package amazon.inloc.inlocclientmodel;

public class InlocMembershipId {
    private final short[] id;

    public InlocMembershipId(short[] id) {
        this.id = id == null ? null : id.clone();
    }

    public short[] getId() {
        return id == null ? null : id.clone();
    }
}
