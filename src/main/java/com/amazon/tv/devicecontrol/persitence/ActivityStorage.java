package com.amazon.tv.devicecontrol.persitence;

import com.amazon.tv.devicecontrol.commons.ConfigurationContract;

import java.util.Collection;
import java.util.List;

/**
 * Storage contract for activities
 */
public interface ActivityStorage {

    /**
     * Save activity
     * @param activityConfiguration activity to be saved
     */
    void save(ConfigurationContract.ActivityConfiguration activityConfiguration);

    /**
     * Save list of activities
     * @param activityConfigurationsToSave list of activities to be saved
     */
    void save(Collection<ConfigurationContract.ActivityConfiguration> activityConfigurationsToSave);

    /**
     * Removes the given activity from storage.
     */
    void remove(ConfigurationContract.ActivityConfiguration activityConfiguration);

    /**
     * Returns all stored activities.
     */
    List<ConfigurationContract.ActivityConfiguration> getActivities();

    /**
     * Returns activities updated within the startDate to endDate window, the counterpart of
     * getIdsOfActivitiesRemovedBetween.
     */
    List<ConfigurationContract.ActivityConfiguration> getActivitiesUpdatedBetween(long startDate, long endDate);

    /**
     * Records the given activity as the current one.
     */
    void storeCurrentActivity(ConfigurationContract.ActivityConfiguration activity);

    /**
     * Returns the id of the last used activity.
     */
    String getLastUsedActivityId();

    /**
     * Returns a list of activities removed between startDate and endDate
     * @param startDate starting timestamp
     * @param endDate ending timestamp
     * @return removed activities
     */
    List<ConfigurationContract.ActivityConfiguration> getIdsOfActivitiesRemovedBetween(long startDate, long endDate);

    /**
     * Remove activities from storage that were removed before startDate.
     * @param startDate
     */
    void removeIdsOfActivitiesRemovedBefore(long startDate);
}
