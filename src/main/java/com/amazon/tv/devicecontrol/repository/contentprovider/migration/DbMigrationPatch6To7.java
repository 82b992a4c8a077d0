/*
 * Upgrade patch to schema version 7 that finds stored activities whose device map holds several
 * entries for one device id and rewrites them with one entry per id. onUpgrade reads every
 * activities row inside one transaction and parses its JSON into the local model classes below. It
 * then re-keys the map by plain id and writes the activity back only when that makes the map
 * smaller. Any exception is logged and counted instead of thrown, so the upgrade goes on.
 * DbMigrationPatch7To8 runs the same logic under version 8.
 */
package com.amazon.tv.devicecontrol.repository.contentprovider.migration;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.amazon.tv.devicecontrol.commons.ConfigurationContract;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.commons.Dtos;
import com.amazon.tv.devicecontrol.metrics.Metrics;
import com.amazon.tv.devicecontrol.repository.migration.DbMigrationPatch;
import com.amazon.tv.devicecontrol.util.ListUtils;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.oz.metrics.IMetricsReporter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Modifier;
import java.util.Map;

import lombok.Data;
import lombok.NoArgsConstructor;

public class DbMigrationPatch6To7 extends DbMigrationPatch {
    private static final String TAG = "DbMigrationPatch6To7";
    private static final String SQL_QUERY_SELECT_ALL_ACTIVITIES = "SELECT data FROM activities;";

    /**
     * Final, transient and static fields are skipped and nulls are written out.
     * enableComplexMapKeySerialization lets the map keyed by DeviceConfigurationId objects be
     * written and read as key/value pairs instead of through the key's toString.
     */
    private final Gson serializer = new GsonBuilder()
            .excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC)
            .serializeNulls()
            .enableComplexMapKeySerialization()
            .create();
    private final IMetricsReporter metricsReporter;

    public DbMigrationPatch6To7(IMetricsReporter metricsReporter) {
        this.metricsReporter = metricsReporter;
    }

    Gson getSerializer() {
        return serializer;
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, Context context, Object migrationMetadata) {
        try {
            fixActivitiesWithDuplicateDeviceIds(db);
        } catch (Exception exception) {
            // A failure here is only logged and counted, the upgrade goes on
            Logger.w(TAG, "Tried to fix activities with duplicate device id but failed due to " +
                    "exception: " + exception.getMessage());
            metricsReporter.recordCounterMetric(Metrics.Migrations.FAILED_TO_FIX_DUPLICATE_DEVICE_IDS_IN_DB);
        }
    }

    /**
     * Checks every stored activity for device configurations that share the same device id
     * and rewrites the affected activities, all in one transaction.
     */
    private void fixActivitiesWithDuplicateDeviceIds(SQLiteDatabase db) {
        // All rows are handled in one transaction. An exception in any row ends it without
        // setTransactionSuccessful, so none of the rewrites are kept.
        db.beginTransaction();
        try {
            try (Cursor cursor = db.rawQuery(SQL_QUERY_SELECT_ALL_ACTIVITIES, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    while (!cursor.isAfterLast()) {
                        // The query selects only the data column, so this index is 0.
                        String json = cursor.getString(cursor.getColumnIndex("data"));
                        fixActivityIfItHasDuplicateDeviceIds(db, json);
                        cursor.moveToNext();
                    }
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Removes all duplicate devices from the activity. If devices are removed
     * as a result of this operation the affected activity will be written
     * back to the database.
     */
    private void fixActivityIfItHasDuplicateDeviceIds(SQLiteDatabase db, String json) {
        ActivityConfiguration activityConfiguration = serializer.fromJson(json, ActivityConfiguration.class);
        // DeviceConfigurationId declares no equals or hashCode, so each parsed key is a distinct
        // object and entries with equal ids stay separate here. For example, ids a, a and b give a
        // size of 3 here and 2 after re-keying. If the JSON has no activityMap, this is null and
        // the size check below throws, which ends the whole transaction.
        Map<DeviceConfigurationId, ConfigurationContract.ActivityDsc> activityMap = activityConfiguration
                .getActivityMap();

        // Keying by the plain device id collapses entries that share the same id
        Map<String, ConfigurationContract.ActivityDsc> transformed = ListUtils.transformMapKey(
                activityMap, deviceConfigurationId -> deviceConfigurationId.getId());

        // If smaller, duplicate devices existed
        boolean existDuplicateDeviceIds = activityMap.size() > transformed.size();

        if (existDuplicateDeviceIds) {
            Logger.i(TAG, " Found activity with duplicate device IDs: " + json);
            metricsReporter.recordCounterMetric(Metrics.Migrations.DUPLICATE_DEVICE_IDS_DETECTED_IN_DB);

            // Wraps each remaining string id in a new DeviceConfigurationId, so the rewritten JSON
            // keeps the same key shape.
            activityConfiguration.setActivityMap(
                    ListUtils.transformMapKey(transformed, id -> new DeviceConfigurationId(id)));

            ContentValues values = new ContentValues();
            values.put("data", serializer.toJson(activityConfiguration));

            // The row is matched by its old JSON text, so every activities row holding exactly
            // that text gets the new data.
            db.update(
                    "activities",
                    values,
                    "data=?",
                    new String[]{json});
        }
    }

    @Override
    public int version() {
        // The schema version this patch brings the database to.
        return 7;
    }

    /*
     * Local copies of the activity model, used only to read and rewrite
     * the activity JSON stored in the database.
     */

    @Data
    static class ActivityConfiguration {
        private String id;
        private Definitions.ActivityType activityType;
        private String name;
        private long lastUpdated;
        private Definitions.DeviceType volumeChanger;
        private Definitions.DeviceType channelChanger;
        private Dtos.CablePreferences cablePreferences;
        /**
         * Gson reads each map key as a DeviceConfigurationId object, which relies on the complex
         * map key setting above.
         */
        private Map<DeviceConfigurationId, ConfigurationContract.ActivityDsc> activityMap;
        private int inputScrollRelativePositionToHome;
        private String skillControlledSourceApplianceId;
    }

    /**
     * The generated no-argument constructor gives Gson a plain way to create keys before it fills
     * in id.
     */
    @NoArgsConstructor
    static class DeviceConfigurationId {
        private String id;

        public DeviceConfigurationId(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }
}
