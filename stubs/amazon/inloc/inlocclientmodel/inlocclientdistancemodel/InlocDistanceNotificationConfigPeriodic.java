// Stand-in for the platform location service (Find My): periodic notification settings.
package amazon.inloc.inlocclientmodel.inlocclientdistancemodel;

public class InlocDistanceNotificationConfigPeriodic {
    private final InlocDistancePeriodicNotificationConfig periodicConfig;
    private final boolean enabled;
    private final byte reportStyle;

    public InlocDistanceNotificationConfigPeriodic(InlocDistancePeriodicNotificationConfig periodicConfig, boolean enabled, byte reportStyle) {
        this.periodicConfig = periodicConfig;
        this.enabled = enabled;
        this.reportStyle = reportStyle;
    }

    public InlocDistancePeriodicNotificationConfig getPeriodicConfig() {
        return periodicConfig;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public byte getReportStyle() {
        return reportStyle;
    }
}
