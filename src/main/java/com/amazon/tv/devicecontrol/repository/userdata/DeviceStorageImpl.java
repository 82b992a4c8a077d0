/*
 * Stores device configurations, per-type device configuration requests and default configurations
 * through the content resolver. Reads are query calls whose rows ListUtils or a manual cursor loop
 * map into objects. Writes are ContentProviderOperations passed to the inherited executeOperations
 * or executeOperationsWithSync. Device saves and removals take the WithSync route, while default
 * configurations, configuration requests and purges of old removal records use the plain one.
 * Replacements are written as a delete followed by an insert on the same id, and removing a device
 * records its id in a removed-devices table and then drops its SYNC_STATE entry.
 */
package com.amazon.tv.devicecontrol.repository.userdata;

import static android.content.ContentProviderOperation.newDelete;
import static android.content.ContentProviderOperation.newInsert;
import static com.amazon.tv.devicecontrol.repository.contentprovider.DbUriMapper.UriConstants.DEFAULT_CONFIGURATIONS_URI;
import static com.amazon.tv.devicecontrol.repository.contentprovider.DbUriMapper.UriConstants.DEVICES_URI;
import static com.amazon.tv.devicecontrol.repository.contentprovider.DbUriMapper.UriConstants.DEVICE_CONFIG_REQUESTS_URI;
import static com.amazon.tv.devicecontrol.repository.contentprovider.DbUriMapper.UriConstants.REMOVED_DEVICES_URI;
import static com.amazon.tv.devicecontrol.repository.userdata.UserDataMapper.deviceConfigurationRequestFromContentValues;
import static com.amazon.tv.devicecontrol.repository.userdata.UserDataMapper.deviceFromContentValues;
import static com.amazon.tv.devicecontrol.repository.userdata.UserDataMapper.toContentValues;
import static com.amazon.tv.devicecontrol.repository.userdata.UserDataMapper.toContentValuesForDefaultConfiguration;
import static com.amazon.tv.devicecontrol.repository.userdata.UserDataMapper.toRemovedDeviceContentValues;

import android.content.ContentProviderOperation;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;

import com.amazon.tv.devicecontrol.commons.ConfigurationContract.DeviceConfiguration;
import com.amazon.tv.devicecontrol.commons.Definitions.DeviceType;
import com.amazon.tv.devicecontrol.commons.Dtos.DeviceConfigurationRequest;
import com.amazon.tv.devicecontrol.persitence.DataStoreRepository;
import com.amazon.tv.devicecontrol.persitence.DeviceStorage;
import com.amazon.tv.devicecontrol.userdata.UserDataSyncJobScheduler;
import com.amazon.tv.devicecontrol.userdata.UserDataSynchronizer;
import com.amazon.tv.devicecontrol.util.ListUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class DeviceStorageImpl extends UserDataStorageSupport implements DeviceStorage {

    private static final String TAG = DeviceStorageImpl.class.getSimpleName();

    private final DataStoreRepository<Object> dataStoreRepository;

    public DeviceStorageImpl(Context context, UserDataSyncJobScheduler userDataSyncJobScheduler, DataStoreRepository dataStoreRepository) {
        super(context, userDataSyncJobScheduler);
        this.dataStoreRepository = dataStoreRepository;
    }

    @Override
    public List<DeviceConfiguration> getDevices() {
        // A null projection, selection and sort order return every column of every device row,
        // each mapped by deviceFromContentValues.
        return ListUtils.cursorToList(
                context.getContentResolver().query(DEVICES_URI, null, null, null, null),
                new ListUtils.CursorMapper<DeviceConfiguration>() {
                    @Override
                    public DeviceConfiguration map(ContentValues cursor) {
                        return deviceFromContentValues(cursor);
                    }
                });
    }

    @Override
    public List<DeviceConfiguration> getIdsOfDevicesRemovedBetween(long startMillis, long endMillis) {
        // Rows from the removed-devices table go through the same deviceFromContentValues mapper
        // as live rows. BETWEEN includes both bounds, so start 1000 and end 2000 return rows
        // stamped 1000 through 2000.
        return ListUtils.cursorToList(
                context.getContentResolver().query(REMOVED_DEVICES_URI, null,
                        getSelectByDateUpdatedInterval(),
                        getSelectByDateUpdatedIntervalArgs(startMillis, endMillis), null),
                UserDataMapper::deviceFromContentValues);
    }

    @Override
    public List<DeviceConfiguration> getDevicesUpdatedBetween(long startMillis, long endMillis) {
        // Applies the same inclusive date_updated window to live devices.
        return ListUtils.cursorToList(
                context.getContentResolver().query(DEVICES_URI, null,
                        getSelectByDateUpdatedInterval(),
                        getSelectByDateUpdatedIntervalArgs(startMillis, endMillis), null),
                new ListUtils.CursorMapper<DeviceConfiguration>() {
                    @Override
                    public DeviceConfiguration map(ContentValues cursor) {
                        return deviceFromContentValues(cursor);
                    }
                });
    }

    private String[] getSelectByDateUpdatedIntervalArgs(long startTime, long endTime) {
        return new String[]{Long.toString(startTime), Long.toString(endTime)};
    }

    @Override
    public void save(DeviceConfiguration deviceConfiguration) {
        executeOperationsWithSync(insertionOf(deviceConfiguration));
    }

    @Override
    public void save(Collection<DeviceConfiguration> deviceConfigurations) {
        List<ContentProviderOperation> operations = new ArrayList<>();
        for (DeviceConfiguration device : deviceConfigurations) {
            operations.add(insertionOf(device));
        }
        executeOperationsWithSync(operations);
    }

    @Override
    public void saveDefault(DeviceConfiguration deviceConfiguration) {
        // Default configurations go through plain executeOperations, never the WithSync route.
        ArrayList<ContentProviderOperation> defaultOperations = new ArrayList<>();
        addDefaultConfiguration(deviceConfiguration, defaultOperations);
        executeOperations(defaultOperations);
    }

    @Override
    public void saveDefault(Collection<DeviceConfiguration> devices) {
        // Each device adds its own delete and then its insert, so the list reads delete1, insert1,
        // delete2, insert2, and each delete runs just before the insert it makes room for.
        ArrayList<ContentProviderOperation> defaultOperations = new ArrayList<>();
        for (DeviceConfiguration deviceConfiguration : devices) {
            addDefaultConfiguration(deviceConfiguration, defaultOperations);
        }
        executeOperations(defaultOperations);
    }

    @Override
    public DeviceConfiguration getDefault(long irProfileId) {
        // Looks up the default by the IR profile id turned into a string, so 42 is bound to id=?
        // as "42"; only the first matching row is mapped.
        return ListUtils.cursorFirst(
                context.getContentResolver()
                        .query(DEFAULT_CONFIGURATIONS_URI, null,
                                getSelectById(), getSelectByIdArgs(String.valueOf(irProfileId)),
                                null),
                new ListUtils.CursorMapper<DeviceConfiguration>() {
                    @Override
                    public DeviceConfiguration map(ContentValues cursor) {
                        return deviceFromContentValues(cursor);
                    }
                });
    }

    @Override
    public void saveDeviceConfigurationRequest(DeviceType deviceType, DeviceConfigurationRequest deviceConfigurationRequest) {
        // Not synced: the replacing delete and insert go through plain executeOperations.
        executeOperations(insertionOf(deviceType, deviceConfigurationRequest));
    }

    @Override
    public DeviceConfigurationRequest getDeviceConfigurationRequestByDeviceType(DeviceType deviceType) {
        // The device type's numeric id is bound as a string to id=?, the same key that insertionOf
        // uses when saving a request.
        Cursor cursor = context.getContentResolver().query(DEVICE_CONFIG_REQUESTS_URI, null, getSelectById(),
                new String[] {String.valueOf(deviceType.getId())}, null);

        // Stays null when the provider returns no cursor or the cursor has no rows.
        DeviceConfigurationRequest configurationRequest = null;
        if (null != cursor) {
            // Only the first row is read; any further rows for the same type are ignored.
            if (cursor.moveToNext()) {
                ContentValues contentValues = new ContentValues();
                DatabaseUtils.cursorRowToContentValues(cursor, contentValues);
                configurationRequest = deviceConfigurationRequestFromContentValues(contentValues);
            }

            // The cursor is closed on both the empty path and the found path before returning.
            if (!cursor.isClosed()) {
                cursor.close();
            }
        }

        return configurationRequest;
    }

    @Override
    public void removeDevice(DeviceConfiguration device) {
        // The delete and the removed-id insert go in one call, delete first. The SYNC_STATE entry
        // under the device's hash id is dropped only after that call.
        executeOperationsWithSync(deletionOf(device), insertionOfRemovedIdFor(device));
        dataStoreRepository.delete(UserDataSynchronizer.getDeviceHashId(device.getId()), "SYNC_STATE");
    }

    protected ContentProviderOperation deletionOf(DeviceConfiguration device) {
        return newDelete(DEVICES_URI)
                    .withSelection(getSelectById(), getSelectByIdArgs(device.getId())).build();
    }

    protected ContentProviderOperation insertionOfRemovedIdFor(DeviceConfiguration device) {
        // Records the removed device in its own table, which getIdsOfDevicesRemovedBetween and the
        // purge below read by date_updated.
        return newInsert(REMOVED_DEVICES_URI).withValues(toRemovedDeviceContentValues(device)).build();
    }

    protected ContentProviderOperation insertionOf(DeviceConfiguration device) {
        ContentValues contentValues = toContentValues(device);
        return newInsert(DEVICES_URI).withValues(contentValues).build();
    }

    private List<ContentProviderOperation> insertionOf(
            DeviceType deviceType, DeviceConfigurationRequest deviceConfigurationRequest) {

        // The delete by device type id runs first, so the insert replaces any earlier request
        // instead of adding a second row for the type. Arrays.asList returns a fixed-size list.
        return Arrays.asList(
                ContentProviderOperation.newDelete(DEVICE_CONFIG_REQUESTS_URI)
                        .withSelection(getSelectById(),
                                new String[]{String.valueOf(deviceType.getId())}).build(),
                newInsert(DEVICE_CONFIG_REQUESTS_URI).withValues(
                        toContentValues(deviceType, deviceConfigurationRequest)).build()
        );
    }

    private void addDefaultConfiguration(DeviceConfiguration deviceConfiguration,
                                         List<ContentProviderOperation> operations) {
        operations.add(getRemoveExistingDefaultConfiguration(deviceConfiguration));
        operations.add(getInsertDefaultConfiguration(deviceConfiguration));
    }

    private ContentProviderOperation getRemoveExistingDefaultConfiguration(
            DeviceConfiguration deviceConfiguration) {
        // The cloud id must be non-null, because its toString result is the value matched against
        // id=?.
        return newDelete(DEFAULT_CONFIGURATIONS_URI)
                .withSelection(getSelectById(),
                        getSelectByIdArgs(deviceConfiguration.getCloudId().toString())).build();
    }

    private ContentProviderOperation getInsertDefaultConfiguration(
            DeviceConfiguration deviceConfiguration) {
        return newInsert(DEFAULT_CONFIGURATIONS_URI)
                .withValues(toContentValuesForDefaultConfiguration(deviceConfiguration))
                .build();
    }

    @Override
    public void removeIdsOfDevicesRemovedBefore(long timeMillis) {
        // The bound is strict: with 5000, a record stamped 4999 is removed and one stamped 5000 is
        // kept.
        executeOperations(deletionOfAllRemovedIdsBefore(timeMillis));
    }

    private ContentProviderOperation deletionOfAllRemovedIdsBefore(long timeMillis) {
        return newDelete(REMOVED_DEVICES_URI)
                    .withSelection(getSelectByDateUpdatedBefore(), getSelectByDateUpdatedBeforeArgs(timeMillis)).build();
    }

    private String[] getSelectByDateUpdatedBeforeArgs(long timestamp) {
        return new String[]{Long.toString(timestamp)};
    }

    private String getSelectByDateUpdatedBefore() {
        return "date_updated < ?";
    }

    private String getSelectByDateUpdatedInterval() {
        return "date_updated BETWEEN ? AND ?";
    }

    private String getSelectById() {
        return "id=?";
    }

    private String[] getSelectByIdArgs(String id) {
        return new String[]{id};
    }
}
