package com.amazon.tv.devicecontrol.userdata;

import android.content.SharedPreferences;

import com.amazon.p11.spy.userdata.v2.DeviceControlUserData;
import com.amazon.tv.devicecontrol.commons.ConfigurationContract.ActivityConfiguration;
import com.amazon.tv.devicecontrol.commons.ConfigurationContract.DeviceConfiguration;
import com.amazon.tv.devicecontrol.commons.Definitions.DeviceType;
import com.amazon.tv.devicecontrol.dagger.DependencyInitializer;
import com.amazon.tv.devicecontrol.persitence.ActivityStorage;
import com.amazon.tv.devicecontrol.persitence.DeviceStorage;
import com.amazon.tv.devicecontrol.persitence.PreferencesStorage;
import com.amazon.tv.devicecontrol.repository.cecdeviceinfo.CecDeviceInfoStore;
import com.amazon.tv.devicecontrol.settings.GlobalSettings;
import com.amazon.tv.devicecontrol.util.LocaleProvider;
import com.amazon.tv.devicecontrol.util.Logger;
import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.Multimap;

import java.util.Collection;
import java.util.List;

/**
 * Base for syncing stored activities and devices with the back end. Subclasses store the last sync
 * timestamp and perform the sync. The request covers changes between that timestamp and the
 * current time.
 */
public abstract class BaseSynchronizer {

    private static final String TAG = "BaseSynchronizer";
    protected final ActivityStorage activityStorage;
    protected final DeviceStorage deviceStorage;
    protected final PreferencesStorage preferencesStorage;
    protected final CecDeviceInfoStore cecDeviceInfoStore;
    protected final SharedPreferences sharedPreferences;
    protected final GlobalSettings globalSettings;

    abstract void updateLastSyncTimestampTo(long currentTime);

    abstract long getLastSyncTimestamp();

    abstract boolean performSyncFor(long currentTime, boolean forceSync);


    public BaseSynchronizer(
            final ActivityStorage activityStorage,
            final DeviceStorage deviceStorage,
            final PreferencesStorage preferencesStorage,
            final CecDeviceInfoStore cecDeviceInfoStore,
            final SharedPreferences sharedPreferences,
            final GlobalSettings globalSettings) {

        this.activityStorage = activityStorage;
        this.deviceStorage = deviceStorage;
        this.preferencesStorage = preferencesStorage;
        this.cecDeviceInfoStore = cecDeviceInfoStore;
        this.sharedPreferences = sharedPreferences;
        this.globalSettings = globalSettings;
    }

    /**
     * Same as syncWithBackEnd(long, boolean) without forcing the sync.
     */
    boolean syncWithBackEnd(final long currentTime) {
        return syncWithBackEnd(currentTime, false);
    }

    /**
     * Sync changes with back end.
     *
     * @param currentTime - resources updated up to this timestamp are synced;
     *                    on success it becomes the last sync timestamp.
     * @param forceSync   - whether the sync should be forced.
     * @return true if the sync was successful
     */
    boolean syncWithBackEnd(final long currentTime, final boolean forceSync) {
        // The timestamp advances only on success. After a failure, the next sync covers the same
        // window again plus any newer changes.
        final boolean synced = performSyncFor(currentTime, forceSync);
        if (synced) {
            updateLastSyncTimestampTo(currentTime);
        }
        return synced;
    }

    /**
     * Removes the record of deleted resources from the database for all
     * resources deleted before the given timestamp. Call this method after a
     * successful sync.
     */
    public void cleanUpDatabaseResourcesFor(final long currentTime) {
        Logger.i(TAG, "Cleaning database resources for timestamp: " + currentTime);
        // Records deleted here can no longer appear in a later request's delete lists. That is why
        // this runs only after a successful sync.
        deviceStorage.removeIdsOfDevicesRemovedBefore(currentTime);
        activityStorage.removeIdsOfActivitiesRemovedBefore(currentTime);
        cecDeviceInfoStore.onSuccessfulSync();
    }

    /**
     * currentTime is not used here.
     */
    public void cleanupOnUnsuccessfulSync(final long currentTime) {
        cecDeviceInfoStore.onUnsuccessfulSync();
    }

    /**
     * Create a SyncUserDataRequest with the activities and devices updated
     * since the last sync as well as the activities and devices to remove.
     *
     * @param currentTime - syncs resources that were updated between the last sync
     *                    and this timestamp.
     */
    protected SyncUserDataRequest storeUserDataRequestFor(final long currentTime) {
        // Deletions and updates use the same window, from the last sync timestamp to currentTime.
        // The storage classes decide whether the bounds are inclusive.
        final List<ActivityConfiguration> activityConfigsToRemove =
                activityStorage.getIdsOfActivitiesRemovedBetween(getLastSyncTimestamp(), currentTime);
        final List<DeviceConfiguration> deviceConfigsToRemove =
                deviceStorage.getIdsOfDevicesRemovedBetween(getLastSyncTimestamp(), currentTime);

        return SyncUserDataRequest.builder()
                .deletedActivities(activityConfigsToRemove)
                .deletedDevices(deviceConfigsToRemove)
                .userData(userDataFor(currentTime)).build();
    }

    /**
     * Converts database resources regarding activities and devices into current
     * DeviceControlUserData after the last sync and before the given timestamp.
     *
     * @param currentTime - syncs resources that were updated between the last sync and this timestamp.
     * @return all the Activities and Devices that were updated since the last
     * sync call.
     */
    private DeviceControlUserData userDataFor(final long currentTime) {
        final List<ActivityConfiguration> activityConfigs = getUpdatedActivitiesFor(currentTime);
        final List<DeviceConfiguration> deviceConfigs = getUpdatedDevicesFor(currentTime);

        final DeviceControlUserData userData = DependencyInitializer.current().getUserDataServiceDtoMapper()
                .toUserData(
                        activityConfigs,
                        deviceConfigs,
                        preferencesStorage,
                        globalSettings,
                        getLocaleProvider());

        return withUpdatedMetadata(userData);
    }

    private LocaleProvider getLocaleProvider() {
        return DependencyInitializer.current().getLocaleProvider();
    }

    /**
     * @return all the Device Control representations of the activities modified
     * between now and the timestamp of the last successful sync.
     */
    private List<ActivityConfiguration> getUpdatedActivitiesFor(final long currentTime) {
        return activityStorage.getActivitiesUpdatedBetween(getLastSyncTimestamp(), currentTime);
    }

    /**
     * @return all the Device Control representations of the devices modified
     * between now and the timestamp of the last successful sync.
     */
    protected List<DeviceConfiguration> getUpdatedDevicesFor(final long currentSyncTime) {
        return deviceStorage.getDevicesUpdatedBetween(getLastSyncTimestamp(), currentSyncTime);
    }

    /**
     * Add data to the metadata fields of the object that is being sent up.
     */
    private DeviceControlUserData withUpdatedMetadata(final DeviceControlUserData userData) {
        // If the key is missing, the value defaults to 0.
        final long oobeCompletionTimestamp = sharedPreferences.getLong(
                "OOBE_COMPLETION_TIMESTAMP",
                0);
        // Changes the given object and returns that same instance.
        userData.getMetadata().setOobeCompletionTimestampInUtc(oobeCompletionTimestamp);
        return userData;
    }

    static void logDuplicateDevices(List<DeviceConfiguration> deviceConfigs){
        final Multimap<DeviceType, DeviceConfiguration> map = ArrayListMultimap.create();
        for (DeviceConfiguration config : deviceConfigs) {
            map.put(config.getType(), config);
        }
        // REMOTE is exempt, so several remotes are never reported. Multimap.get returns an empty
        // collection for an absent type, so the size check needs no null test. Duplicates are only
        // logged, never removed.
        for (DeviceType type : DeviceType.values()) {
            final Collection<DeviceConfiguration> duplicates = map.get(type);
            if (!DeviceType.REMOTE.equals(type)) {
                if (duplicates.size() > 1) {
                    Logger.wtf(TAG, String.format(
                            "Device type %s has multiple entries. See devices %s",
                            type, duplicates));
                }
            }
        }
    }
}
