/*
 * Stores activity configurations through the content resolver. Reads are query calls whose rows
 * ListUtils maps into objects. Writes are built as ContentProviderOperations and handed to the
 * inherited executeOperations or executeOperationsWithSync. Saves and removals use the WithSync
 * variant, while marking the current activity and purging old removal records use the plain one.
 * Removing an activity deletes its row, records its id in a separate removed-activities table that
 * is later read by date range, and then drops its SYNC_STATE entry from the data store repository.
 * Every selection binds its values as ? arguments rather than splicing them into the SQL text.
 */
package com.amazon.tv.devicecontrol.repository.userdata;

import static android.content.ContentProviderOperation.newDelete;
import static android.content.ContentProviderOperation.newInsert;
import static android.content.ContentProviderOperation.newUpdate;
import static com.amazon.tv.devicecontrol.repository.contentprovider.DbUriMapper.UriConstants.ACTIVITIES_URI;
import static com.amazon.tv.devicecontrol.repository.contentprovider.DbUriMapper.UriConstants.REMOVED_ACTIVITIES_URI;
import static com.amazon.tv.devicecontrol.repository.userdata.UserDataMapper.activityFromContentValues;
import static com.amazon.tv.devicecontrol.repository.userdata.UserDataMapper.setCurrentActivityToContentValues;
import static com.amazon.tv.devicecontrol.repository.userdata.UserDataMapper.toContentValues;
import static com.amazon.tv.devicecontrol.repository.userdata.UserDataMapper.toRemovedActivityContentValues;

import android.content.ContentProviderOperation;
import android.content.ContentValues;
import android.content.Context;

import com.amazon.tv.devicecontrol.commons.ConfigurationContract.ActivityConfiguration;
import com.amazon.tv.devicecontrol.persitence.ActivityStorage;
import com.amazon.tv.devicecontrol.persitence.DataStoreRepository;
import com.amazon.tv.devicecontrol.userdata.UserDataSyncJobScheduler;
import com.amazon.tv.devicecontrol.userdata.UserDataSynchronizer;
import com.amazon.tv.devicecontrol.util.ListUtils;
import com.amazon.tv.devicecontrol.util.hack.ActivityConfigurationFix;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ActivityStorageImpl extends UserDataStorageSupport implements ActivityStorage {

    private final ActivityConfigurationFix activityConfigurationFix;
    private final DataStoreRepository dataStoreRepository;

    public ActivityStorageImpl(Context context, ActivityConfigurationFix activityConfigurationFix,
            UserDataSyncJobScheduler userDataSyncJobScheduler, DataStoreRepository dataStoreRepository) {
        super(context, userDataSyncJobScheduler);
        this.activityConfigurationFix = activityConfigurationFix;
        this.dataStoreRepository = dataStoreRepository;
    }

    @Override
    public List<ActivityConfiguration> getActivities() {
        // A null projection, selection and sort order return every column of every activity row,
        // and each row reaches the mapper as ContentValues.
        return ListUtils.cursorToList(
                context.getContentResolver().query(ACTIVITIES_URI, null, null, null, null),
                new ListUtils.CursorMapper<ActivityConfiguration>() {
                    @Override
                    public ActivityConfiguration map(ContentValues cursor) {
                        return activityFromContentValues(cursor);
                    }
                });
    }

    @Override
    public List<ActivityConfiguration> getIdsOfActivitiesRemovedBetween(long startMillis, long endMillis) {
        // Reads the removed-ids table rather than the live one, using the removed-activity mapper.
        // SQL BETWEEN is inclusive on both ends, so with start 1000 and end 2000, rows stamped
        // 1000 and rows stamped 2000 are both returned.
        return ListUtils.cursorToList(
                context.getContentResolver().query(REMOVED_ACTIVITIES_URI, null,
                        getSelectByDateUpdatedInterval(),
                        getSelectByDateUpdatedIntervalArgs(startMillis, endMillis), null),
                UserDataMapper::removedActivityFromContentValues);
    }

    @Override
    public List<ActivityConfiguration> getActivitiesUpdatedBetween(long startMillis, long endMillis) {
        // Uses the same inclusive date_updated window as the removed-ids query, but over live
        // activities and with the full activity mapper.
        return ListUtils.cursorToList(
                context.getContentResolver().query(ACTIVITIES_URI, null,
                        getSelectByDateUpdatedInterval(),
                        getSelectByDateUpdatedIntervalArgs(startMillis, endMillis), null),
                new ListUtils.CursorMapper<ActivityConfiguration>() {
                    @Override
                    public ActivityConfiguration map(ContentValues cursor) {
                        return activityFromContentValues(cursor);
                    }
                });
    }

    private String[] getSelectByDateUpdatedIntervalArgs(long startTime, long endTime) {
        return new String[]{Long.toString(startTime), Long.toString(endTime)};
    }


    @Override
    public void save(ActivityConfiguration activity) {
    // Runs before insertionOf so that any change it makes to the activity is already in place when
    // the activity's values are read into ContentValues.
    activityConfigurationFix.removeDuplicateDevicesIfNecessary(activity);
        executeOperationsWithSync(insertionOf(activity));
    }

    @Override
    public void save(Collection<ActivityConfiguration> activities) {
        // All insertions are collected into one list and sent in a single
        // executeOperationsWithSync call; an empty collection yields an empty list.
        List<ContentProviderOperation> operations = new ArrayList<>();
        for (ActivityConfiguration activity : activities) {
            activityConfigurationFix.removeDuplicateDevicesIfNecessary(activity);
            operations.add(insertionOf(activity));
        }
        executeOperationsWithSync(operations);
    }

    @Override
    public void remove(ActivityConfiguration activity) {
        // The delete and the removed-id insert are sent in one call, delete first. The SYNC_STATE
        // entry, keyed by the activity's hash id, is dropped only after that call returns.
        executeOperationsWithSync(deletionOf(activity), insertionOfRemovedIdFor(activity));
        dataStoreRepository.delete(UserDataSynchronizer.getActivityHashId(activity.getId()), "SYNC_STATE");
    }

    protected ContentProviderOperation deletionOf(ActivityConfiguration activity) {
        return newDelete(ACTIVITIES_URI)
                    .withSelection(getSelect(), getSelectArgs(activity.getId())).build();
    }

    protected ContentProviderOperation insertionOfRemovedIdFor(ActivityConfiguration activity) {
        return newInsert(REMOVED_ACTIVITIES_URI).withValues(toRemovedActivityContentValues(activity)).build();
    }

    @Override
    public void storeCurrentActivity(ActivityConfiguration activity) {
        // Goes through plain executeOperations, not the WithSync variant that save and remove use.
        executeOperations(setCurrentActivity(activity));
    }

    /*
    Current activity is not synced to BE.
     */
    private ContentProviderOperation setCurrentActivity(ActivityConfiguration activity) {
        // The values come from setCurrentActivityToContentValues, which takes no argument, so the
        // activity only decides which row the update hits, through its id.
        return newUpdate(ACTIVITIES_URI)
                .withValues(setCurrentActivityToContentValues())
                .withSelection("id=?", getSelectArgs(activity.getId())).build();
    }

    @Override
    public String getLastUsedActivityId() {
        // Rows whose last_used is zero or less are skipped and the rest are sorted newest first,
        // so cursorFirst sees the greatest last_used. With A=0, B=5 and C=9, the result is C's id.
        // Only the id column is fetched.
        return ListUtils.cursorFirst(
                context.getContentResolver().query(ACTIVITIES_URI, new String[] {"id"}, "last_used>0",
                        null, "last_used DESC"),
                new ListUtils.CursorMapper<String>() {
                    @Override
                    public String map(ContentValues cursor) {
                        return cursor.getAsString("id");
                    }
                });
    }

    protected ContentProviderOperation insertionOf(ActivityConfiguration activity) {
        return newInsert(ACTIVITIES_URI).withValues(toContentValues(activity)).build();
    }

    @Override
    public void removeIdsOfActivitiesRemovedBefore(long timeMillis) {
        // The bound is strict: with 5000, a removal stamped 4999 is purged and one stamped 5000
        // stays.
        executeOperations(deletionOfAllRemovedIdsBefore(timeMillis));
    }

    private ContentProviderOperation deletionOfAllRemovedIdsBefore(long timeMillis) {
        return newDelete(REMOVED_ACTIVITIES_URI)
                    .withSelection(getSelectByDateUpdatedBefore(), getSelectByDateUpdatedBeforeArgs(timeMillis)).build();
    }

    private String[] getSelectByDateUpdatedBeforeArgs(long timestamp) {
        return new String[]{Long.toString(timestamp)};
    }

    private String getSelect() {
        return "id=?";
    }

    private String[] getSelectArgs(String id) {
        return new String[]{id};
    }

    private String getSelectByDateUpdatedBefore() {
        return "date_updated < ? ";
    }

    private String getSelectByDateUpdatedInterval() {
        return "date_updated BETWEEN ? AND ?";
    }
}
