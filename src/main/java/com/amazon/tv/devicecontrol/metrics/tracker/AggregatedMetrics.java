/*
 * Counts power-on and power-off outcomes and collects the distinct topology strings seen, so that
 * a batch can be reported once enough samples exist. Each increment call adds one to its total,
 * adds one to each success counter only when that flag is true, and adds the topology to the set,
 * where duplicates collapse. isPopulated holds reporting back until both totals reach the limit.
 */
package com.amazon.tv.devicecontrol.metrics.tracker;

import java.util.HashSet;
import java.util.Set;

import lombok.Data;

@Data
public class AggregatedMetrics {

    private long hpdPowerOnSuccess;

    private long cecPowerOnSuccess;

    private long powerOnSuccess;

    private long totalOn;

    private long hpdPowerOffSuccess;

    private long cecPowerOffSuccess;

    private long powerOffSuccess;

    private long totalOff;

    private Set<String> topology;

    private long lastSentTimestamp;

    /**
     * isPopulated needs both totals at 5 or more; for example, 7 power-ons and 4 power-offs is not
     * yet populated.
     */
    private static final int TOTAL_LIMIT = 5;

    public AggregatedMetrics() {
        this.topology = new HashSet<>();
    }

    public void incrementPowerOn(String topology, boolean hpd, boolean cec, boolean onSuccess) {
        this.hpdPowerOnSuccess += asIncrement(hpd);
        this.cecPowerOnSuccess += asIncrement(cec);
        this.powerOnSuccess += asIncrement(onSuccess);
        this.totalOn++;
        this.topology.add(topology);
    }

    public void incrementPowerOff(String topology, boolean hpd, boolean cec, boolean onSuccess) {
        this.hpdPowerOffSuccess += asIncrement(hpd);
        this.cecPowerOffSuccess += asIncrement(cec);
        this.powerOffSuccess += asIncrement(onSuccess);
        this.totalOff++;
        this.topology.add(topology);
    }

    public boolean isPopulated() {
        return this.totalOn >= TOTAL_LIMIT && this.totalOff >= TOTAL_LIMIT;
    }

    private int asIncrement(boolean value) {
        return value ? 1 : 0;
    }

}
