package com.amazon.tv.devicecontrol.lineups;

/**
 * Responsible for running on boarding routine for live tv if the scenario is applicable.
 */
public interface LiveTvSyncJobScheduler {

    /**
     * Schedules on boarding routine for live tv. It does not verify if there is a need for it.
     * @param lineupName name of selected lineup. If null, the lineup name already stored in
     *                   preferences is kept.
     */
    void schedule(String lineupName);
}
