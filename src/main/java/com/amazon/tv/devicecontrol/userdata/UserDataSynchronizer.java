/*
 * Uploads locally held user data (devices, activities, preferences and metadata) to a backend
 * service, sending only what changed since the last accepted upload. performSyncFor first makes
 * sure an earlier cloud wipe has finished. It then builds a request through the base class and
 * drops every entry whose serialized form matches its saved snapshot before sending the rest.
 * Snapshots live in dataStoreRepository under the SYNC_STATE type, keyed by prefixed ids. They are
 * written only after the backend accepts a request, so a failed upload is retried in full next
 * time.
 */
package com.amazon.tv.devicecontrol.userdata;

import android.content.SharedPreferences;

import com.amazon.p11.spy.userdata.v2.Activity;
import com.amazon.p11.spy.userdata.v2.Device;
import com.amazon.p11.spy.userdata.v2.DeviceControlUserData;
import com.amazon.p11.spy.userdata.v2.Metadata;
import com.amazon.p11.spy.userdata.v2.Preferences;
import com.amazon.tv.devicecontrol.commons.ConfigurationContract;
import com.amazon.tv.devicecontrol.commons.DeviceControlApi;
import com.amazon.tv.devicecontrol.networking.services.IrServiceContract;
import com.amazon.tv.devicecontrol.persitence.ActivityStorage;
import com.amazon.tv.devicecontrol.persitence.DataStoreRepository;
import com.amazon.tv.devicecontrol.persitence.DeviceStorage;
import com.amazon.tv.devicecontrol.persitence.PreferencesStorage;
import com.amazon.tv.devicecontrol.repository.cecdeviceinfo.CecDeviceInfoStore;
import com.amazon.tv.devicecontrol.settings.GlobalSettings;
import com.amazon.tv.devicecontrol.transformers.DeviceTransformer;
import com.amazon.tv.devicecontrol.util.CollectionUtils;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.devicecontrol.util.serializer.SerializerWithFieldExclusionStrategy;

import java.util.ArrayList;

/**
 * Synchronizer used to sync user data with the cloud. User data could be: devices, activities or
 * general settings.
 */
public class UserDataSynchronizer extends BaseSynchronizer {

    private static final String TAG = "UserDataSynchronizer";
    /**
     * Record type under which every snapshot is saved, so cleanupUserData can drop all of them
     * with one delete call.
     */
    public static final String SYNC_STATE_TYPE = "SYNC_STATE";
    public static final String LAST_SYNC_TIMESTAMP_KEY = "USER_DATA_LAST_SYNC_TIMESTAMP";
    /**
     * Prefixes turn an item id into a snapshot key; preferences and metadata have one snapshot
     * each, so they use fixed keys.
     */
    private static final String DEVICE_HASH_PREFIX = "DEVICE_HASH_";
    private static final String ACTIVITY_HASH_PREFIX = "ACTIVITY_HASH_";
    private static final String PREFERENCES_HASH = "PREFERENCES_HASH";
    private static final String METADATA_HASH = "METADATA_HASH";
    private final IrServiceContract backendService;
    private final SerializerWithFieldExclusionStrategy serializer;
    private final DataStoreRepository<Object> dataStoreRepository;
    private final DeviceTransformer deviceTransformer;

    /**
     * The repository arrives as a raw type and is assigned unchecked to the Object-typed field;
     * this class only saves and reads devices, activities, preferences and metadata through it.
     */
    public UserDataSynchronizer(IrServiceContract backendService, ActivityStorage activityStorage,
            DeviceStorage deviceStorage, PreferencesStorage preferencesStorage,
            CecDeviceInfoStore cecDeviceInfoStore, SharedPreferences sharedPreferences,
            SerializerWithFieldExclusionStrategy serializer,
            DataStoreRepository dataDataStoreRepository, GlobalSettings globalSettings,
            DeviceTransformer deviceTransformer) {
        super(activityStorage, deviceStorage, preferencesStorage, cecDeviceInfoStore,
                sharedPreferences, globalSettings);
        this.backendService = backendService;
        this.serializer = serializer;
        //noinspection unchecked
        this.dataStoreRepository = dataDataStoreRepository;
        this.deviceTransformer = deviceTransformer;
    }

    @Override
    protected long getLastSyncTimestamp() {
        // Returns 0 when no sync time has been recorded yet.
        return sharedPreferences.getLong(LAST_SYNC_TIMESTAMP_KEY, 0L);
    }

    @Override
    boolean performSyncFor(long timestamp, boolean manualSync) {
        // If for some reason user data did not get cleared in last sync, we need to do this
        // before attempting to store new data
        if (!preferencesStorage.isUserDataCleared()) {
            Logger.w(TAG, "Old user data has not been deleted from cloud - trying to delete "
                    + "now. Sync will be skipped at this moment but it will be rescheduled for "
                    + "later");
            // The delete reports through a callback, so its result is unknown here; returning
            // false leaves the sync for later, and a later call proceeds only once onSuccess has
            // set the cleared flag.
            cleanupUserData(timestamp);
            return false;
        }

        // Builds the full request, then narrows it to changed items; e.g. with devices A and B
        // where A still matches its snapshot, only B is kept.
        SyncUserDataRequest request = storeUserDataRequestFor(timestamp);
        request = filterRequest(request);

        if (!isRequestEmpty(request)) {
            Logger.i(TAG, "Request not empty, trying sync");

            // Snapshots are saved only after the backend accepts the request; on failure nothing
            // is recorded, so the same items count as changed and are sent again next run.
            if (backendService.store(request.convertToUdsRequest())) {
                storeRequest(request);
                return true;
            } else {
                return false;
            }
        } else {
            Logger.i(TAG, "Request was empty, skipping sync with cloud");

            // Nothing changed, so the sync counts as successful without a network call.
            return true;
        }
    }

    /**
     * Deletion lists pass through unchanged; only user data is filtered. When user data is
     * present, the result carries non-null device and activity lists, possibly empty, which
     * isRequestEmpty treats as empty.
     */
    SyncUserDataRequest filterRequest(SyncUserDataRequest request) {
        SyncUserDataRequest.SyncUserDataRequestBuilder updatedRequest =
                SyncUserDataRequest.builder();
        updatedRequest.deletedDevices(request.getDeletedDevices());
        updatedRequest.deletedActivities(request.getDeletedActivities());

        if (request.getUserData() != null) {
            DeviceControlUserData userData = new DeviceControlUserData();
            userData.setDevices(new ArrayList<>());
            userData.setActivities(new ArrayList<>());

            for (Device device : request.getUserData().getDevices()) {
                if (!isSynced(device)) {
                    userData.getDevices().add(device);
                } else {
                    Logger.i(TAG, "Device with id " + device.getId() + " wasn't changed");
                }
            }

            for (Activity activity : request.getUserData().getActivities()) {
                if (!isSynced(activity)) {
                    userData.getActivities().add(activity);
                } else {
                    Logger.i(TAG, "Activity with id " + activity.getId() + " wasn't changed");
                }
            }

            // Preferences and metadata are single objects: each is either copied whole or left
            // null in the result.
            if (request.getUserData().getPreferences() != null) {
                if (!isSynced(request.getUserData().getPreferences())) {
                    userData.setPreferences(request.getUserData().getPreferences());
                } else {
                    Logger.i(TAG, "Preferences weren't changed");
                }
            }
            if (request.getUserData().getMetadata() != null) {
                if (!isSynced(request.getUserData().getMetadata())) {
                    userData.setMetadata(request.getUserData().getMetadata());
                } else {
                    Logger.i(TAG, "Metadata wasn't changed");
                }
            }

            updatedRequest.userData(userData);
        }

        return updatedRequest.build();
    }

    /**
     * Saves each item of a filtered, accepted request as its new snapshot, so the next
     * filterRequest compares against what the backend last received; deletion lists are not
     * recorded.
     */
    private void storeRequest(SyncUserDataRequest request) {
        if (request.getUserData() != null) {
            for (Device device : request.getUserData().getDevices()) {
                dataStoreRepository.save(getDeviceHashId(device.getId()), device, SYNC_STATE_TYPE,
                        serializer);
            }
            for (Activity activity : request.getUserData().getActivities()) {
                dataStoreRepository.save(getActivityHashId(activity.getId()), activity,
                        SYNC_STATE_TYPE, serializer);
            }
            if (request.getUserData().getPreferences() != null) {
                dataStoreRepository.save(PREFERENCES_HASH, request.getUserData().getPreferences(),
                        SYNC_STATE_TYPE, serializer);
            }
            if (request.getUserData().getMetadata() != null) {
                dataStoreRepository.save(METADATA_HASH, request.getUserData().getMetadata(),
                        SYNC_STATE_TYPE, serializer);
            }
        }
    }

    /**
     * A null item counts as synced. Otherwise the item is round-tripped through the serializer, so
     * excluded fields are stripped just as they were when the snapshot was saved. The result is
     * then compared with equals to the stored snapshot.
     */
    private boolean isSynced(Device device) {
        return device == null
                || removeIgnoredFields(device, Device.class).equals(dataStoreRepository
                .get(getDeviceHashId(device.getId()), SYNC_STATE_TYPE, serializer, Device.class));
    }

    private boolean isSynced(Activity activity) {
        return activity == null
                || removeIgnoredFields(activity, Activity.class).equals(dataStoreRepository
                .get(getActivityHashId(activity.getId()), SYNC_STATE_TYPE, serializer,
                        Activity.class));
    }

    private boolean isSynced(Preferences preferences) {
        return preferences == null
                || removeIgnoredFields(preferences, Preferences.class).equals(dataStoreRepository
                .get(PREFERENCES_HASH, SYNC_STATE_TYPE, serializer, Preferences.class));
    }

    boolean isSynced(Metadata metadata) {
        return metadata == null
                || removeIgnoredFields(metadata, Metadata.class).equals(dataStoreRepository
                .get(METADATA_HASH, SYNC_STATE_TYPE, serializer, Metadata.class));
    }

    /**
     * Records a device configuration as already synced by saving it as that device's snapshot, so
     * filterRequest skips the device until its data differs.
     */
    public void storeLocally(ConfigurationContract.DeviceConfiguration deviceConfiguration) {
        Device device = deviceTransformer.getDevice(deviceConfiguration);
        dataStoreRepository.save(getDeviceHashId(device.getId()), device,
                SYNC_STATE_TYPE, serializer);
    }

    /**
     * Serializing and then deserializing into rClass drops whatever the exclusion strategy leaves
     * out, giving a copy comparable with a snapshot read back through the same serializer.
     */
    private <T> T removeIgnoredFields(Object object, Class<T> rClass) {
        String value = serializer.serialize(object);
        return serializer.deserialize(value, rClass);
    }

    @Override
    void updateLastSyncTimestampTo(long timestamp) {
        updateLastSyncTimestampTo(sharedPreferences, timestamp);
    }

    /**
     * Static so callers without a synchronizer can update the same key; apply() changes the
     * in-memory value at once and writes to disk in the background.
     */
    public static void updateLastSyncTimestampTo(SharedPreferences sharedPreferences,
            long timestamp) {
        sharedPreferences.edit().putLong(LAST_SYNC_TIMESTAMP_KEY, timestamp).apply();
    }

    /**
     * Empty only when there is nothing to upload (no user data, or no metadata, no preferences and
     * null-or-empty activity and device lists) and both deletion lists are null or empty; one
     * deleted id alone triggers a backend call.
     */
    private boolean isRequestEmpty(SyncUserDataRequest request) {
        boolean isDevicesEmpty = request.getUserData() == null
                || (request.getUserData().getMetadata() == null
                && request.getUserData().getPreferences() == null
                && CollectionUtils.isNullOrEmpty(request.getUserData().getActivities())
                && CollectionUtils.isNullOrEmpty(request.getUserData().getDevices()));
        boolean isDeletedDevicesEmpty =
                CollectionUtils.isNullOrEmpty(request.getDeletedActivities()) && CollectionUtils
                        .isNullOrEmpty(request.getDeletedDevices());
        return isDevicesEmpty && isDeletedDevicesEmpty;
    }

    /**
     * E.g. device id tv1 gives key DEVICE_HASH_tv1; storeLocally, storeRequest and isSynced all
     * build keys here, so they find the same snapshot.
     */
    public static String getDeviceHashId(String deviceId) {
        return DEVICE_HASH_PREFIX + deviceId;
    }

    public static String getActivityHashId(String activityId) {
        return ACTIVITY_HASH_PREFIX + activityId;
    }

    /**
     * On success every snapshot is dropped, so the next sync treats all items as changed and
     * uploads everything again. On error the cleared flag stays false, and performSyncFor retries
     * the delete on its next run.
     */
    private void cleanupUserData(final long currentTimeMillis) {
        Logger.i(TAG, "Cleaning up user data");
        backendService.delete(new DeviceControlApi.Callback() {
            @Override
            public void onSuccess() {
                Logger.i(TAG, "Data deleted from cloud, deleting sync data so it will"
                        + " start again");
                dataStoreRepository.delete(SYNC_STATE_TYPE);
                preferencesStorage.setUserDataCleared(true);
            }

            @Override
            public void onError(String error) {
                Logger.i(TAG, "User data cloud cleanup failed. It will be retried at "
                        + "next sync");
                preferencesStorage.setUserDataCleared(false);
            }
        });
    }
}
