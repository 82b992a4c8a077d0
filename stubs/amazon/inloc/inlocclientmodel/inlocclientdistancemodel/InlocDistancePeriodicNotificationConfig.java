// Stand-in for the platform location service (Find My): the period (ms) of tracking notifications.
package amazon.inloc.inlocclientmodel.inlocclientdistancemodel;

public class InlocDistancePeriodicNotificationConfig {
    private final long period;

    public InlocDistancePeriodicNotificationConfig(long period) {
        this.period = period;
    }

    public long getPeriod() {
        return period;
    }
}
