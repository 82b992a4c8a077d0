/*
 * Converts between configuration objects and the ContentValues rows of the user-data tables.
 * Writes put the record id, a timestamp and the serialized object into the columns named in
 * UserDataDbConstants.Keys. Reads use only the DATA column and deserialize it. Serializers are
 * fetched from DependencyInitializer.current() on every call, so the dependency graph must be
 * initialized before any method here runs. Only live activity and device rows are marked dirty.
 */
package com.amazon.tv.devicecontrol.repository.userdata;

import static com.amazon.tv.devicecontrol.repository.userdata.UserDataDbConstants.Keys.DATA;
import static com.amazon.tv.devicecontrol.repository.userdata.UserDataDbConstants.Keys.DATE_UPDATED;
import static com.amazon.tv.devicecontrol.repository.userdata.UserDataDbConstants.Keys.IS_DIRTY;
import static com.amazon.tv.devicecontrol.repository.userdata.UserDataDbConstants.Keys.LAST_USED;
import static com.amazon.tv.devicecontrol.repository.userdata.UserDataDbConstants.Keys.TABLE_ID;

import android.content.ContentValues;

import com.amazon.tv.devicecontrol.commons.ConfigurationContract;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.commons.Dtos;
import com.amazon.tv.devicecontrol.dagger.DependencyInitializer;

class UserDataMapper {

    /**
     * Private constructor: all members are static.
     */
    private UserDataMapper() { }

    /**
     * DATE_UPDATED is System.currentTimeMillis() at call time, and IS_DIRTY is 1, so every saved
     * activity is flagged dirty. LAST_USED is omitted, so an insert takes the default 0 and an
     * update leaves it unchanged.
     */
    static ContentValues toContentValues(ConfigurationContract.ActivityConfiguration activityConfiguration) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(TABLE_ID, activityConfiguration.getId());
        contentValues.put(DATE_UPDATED, System.currentTimeMillis());
        contentValues.put(IS_DIRTY, 1);
        contentValues.put(DATA, getActivitySerializer().serialize(activityConfiguration));
        return contentValues;
    }

    /**
     * Same row layout as an activity, for the devices table, serialized with the device
     * serializer.
     */
    static ContentValues toContentValues(ConfigurationContract.DeviceConfiguration deviceConfiguration) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(TABLE_ID, deviceConfiguration.getId());
        contentValues.put(DATE_UPDATED, System.currentTimeMillis());
        contentValues.put(IS_DIRTY, 1);
        contentValues.put(DATA, getDeviceSerializer().serialize(deviceConfiguration));
        return contentValues;
    }

	/**
	 * Keyed by the device type id converted to text: for example, id 3 is stored as "3", matching
	 * the TEXT key of the request table. No timestamp or dirty flag is written, because that table
	 * has neither column.
	 */
	static ContentValues toContentValues(Definitions.DeviceType deviceType, Dtos.DeviceConfigurationRequest deviceConfigurationRequest) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(TABLE_ID, String.valueOf(deviceType.getId()));
        contentValues.put(DATA, getDeviceConfigurationRequestSerializer().serialize(deviceConfigurationRequest));
        return contentValues;
	}

	/**
	 * The key is the cloud id rather than getId(), and no dirty flag is set, since the default
	 * configurations table has no such column.
	 */
	static ContentValues toContentValuesForDefaultConfiguration(ConfigurationContract.DeviceConfiguration defaultConfigurationId) {
		ContentValues contentValues = new ContentValues();
		contentValues.put(TABLE_ID, defaultConfigurationId.getCloudId());
		contentValues.put(DATE_UPDATED, System.currentTimeMillis());
		contentValues.put(DATA, getDeviceSerializer().serialize(defaultConfigurationId));
		return contentValues;
	}

    /**
     * Carries only LAST_USED set to now. An update with it marks an activity as current without
     * touching its data or dirty flag.
     */
    static ContentValues setCurrentActivityToContentValues() {
        ContentValues contentValues = new ContentValues();
        contentValues.put(LAST_USED, System.currentTimeMillis());
        return contentValues;
    }

    /**
     * Uses serializeWithFullySerializedDevices, so this payload must be read back with
     * removedActivityFromContentValues rather than activityFromContentValues.
     */
    static ContentValues toRemovedActivityContentValues(ConfigurationContract.ActivityConfiguration activityConfiguration) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(TABLE_ID, activityConfiguration.getId());
        contentValues.put(DATE_UPDATED, System.currentTimeMillis());
        contentValues.put(DATA, getActivitySerializer().serializeWithFullySerializedDevices(activityConfiguration));
        return contentValues;
    }

    /**
     * Same serializer as a live device row, but without IS_DIRTY, which the removed devices table
     * lacks.
     */
    static ContentValues toRemovedDeviceContentValues(ConfigurationContract.DeviceConfiguration deviceConfiguration) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(TABLE_ID, deviceConfiguration.getId());
        contentValues.put(DATE_UPDATED, System.currentTimeMillis());
        contentValues.put(DATA, getDeviceSerializer().serialize(deviceConfiguration));
        return contentValues;
    }

    /**
     * Reads only DATA; any id or timestamp columns in the values are not used.
     */
    static ConfigurationContract.ActivityConfiguration activityFromContentValues(ContentValues contentValues) {
        return getActivitySerializer().deSerialize(contentValues.getAsString(DATA));
    }

    static ConfigurationContract.ActivityConfiguration removedActivityFromContentValues(ContentValues contentValues) {
        return getActivitySerializer().deserializeFromJsonWithFullySerializedDevices(contentValues.getAsString(DATA));
    }

    static ConfigurationContract.DeviceConfiguration deviceFromContentValues(ContentValues contentValues) {
        return getDeviceSerializer().deSerialize(contentValues.getAsString(DATA));
    }

    private static ActivitySerializer getActivitySerializer() {
        return DependencyInitializer.current().getActivitySerializer();
    }

    private static DeviceSerializer getDeviceSerializer() {
        return DependencyInitializer.current().getDeviceSerializer();
    }

	private static DeviceConfigurationRequestSerializer getDeviceConfigurationRequestSerializer() {
		return DependencyInitializer.current().getDeviceConfigurationRequestSerializer();
	}

    /**
     * Reads DATA from a request row. It is declared public, unlike the other methods, although the
     * class itself is package-private.
     */
    public static Dtos.DeviceConfigurationRequest deviceConfigurationRequestFromContentValues(ContentValues contentValues) {
        return getDeviceConfigurationRequestSerializer().deSerialize(contentValues.getAsString(DATA));
	}
}
