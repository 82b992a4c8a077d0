/*
 * Stores, reads and removes device and activity configurations through the API, then checks the
 * rows that appear in the content provider. Storage writes on its own thread, so provider rows are
 * polled with fixture.until before they are compared. The ids helper queries a provider URI for
 * its id column. Most tests use only cecTv, which needs no server; the cleanup test starts an
 * IdcStandInServer itself partway through.
 */
package com.amazon.tv.devicecontrol.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import com.amazon.tv.devicecontrol.api.v1.AutoParcelable;
import com.amazon.tv.devicecontrol.commons.ConfigurationContract;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.commons.Dtos;
import com.amazon.tv.devicecontrol.repository.contentprovider.DbUriMapper;

import cloudstandin.IdcStandInServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Device and activity configurations stored, read back and removed through the binder API; the rows
 * land in the app's content provider.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfigurationApiTest {

    @Rule
    public final ApiFixture fixture = new ApiFixture();

    @Test
    public void activityIsStoredReadBackAndRemoved() throws Exception {
        // The stored copy carries the ids that the API reads and the provider rows must match.
        ConfigurationContract.ActivityConfiguration stored = fixture.apply(ApiFixture.activity(
                Definitions.ActivityType.STARK, ApiFixture.cecTv(), Definitions.DeviceFunction.HDMI_1));

        assertTrue(fixture.api.isConfigured());
        // The activity is read back by its type id and must have the same id as the stored copy.
        ConfigurationContract.ActivityConfiguration read = (ConfigurationContract.ActivityConfiguration) fixture.api
                .getActivityConfiguration(Definitions.ActivityType.STARK.getId()).getSerializableField();
        assertEquals(stored.getId(), read.getId());
        ConfigurationContract.DeviceConfiguration tv = (ConfigurationContract.DeviceConfiguration) fixture.api
                .getDeviceConfiguration(Definitions.DeviceType.TV.getId()).getSerializableField();
        // The device read by type is the same one held in the activity's map.
        assertEquals(stored.getActivityMap().keySet().iterator().next().getId(), tv.getId());
        // The storage writes on a thread of its own.
        fixture.until(() -> !ids(DbUriMapper.UriConstants.ACTIVITIES_URI).isEmpty());
        // Exactly one row each, so storing the activity also wrote its device.
        assertEquals(listOf(stored.getId()), ids(DbUriMapper.UriConstants.ACTIVITIES_URI));
        assertEquals(listOf(tv.getId()), ids(DbUriMapper.UriConstants.DEVICES_URI));

        assertTrue(fixture.api.removeActivityConfiguration(Definitions.ActivityType.STARK.getId()));
        // Removal is polled like the write, because it reaches the provider asynchronously too.
        fixture.until(() -> ids(DbUriMapper.UriConstants.ACTIVITIES_URI).isEmpty());
        assertNull(fixture.api.getActivityConfiguration(Definitions.ActivityType.STARK.getId()));
        assertEquals(listOf(), ids(DbUriMapper.UriConstants.ACTIVITIES_URI));
        // The removed activity's id is moved to the removed-activities URI rather than only being
        // deleted.
        assertEquals(listOf(stored.getId()), ids(DbUriMapper.UriConstants.REMOVED_ACTIVITIES_URI));
    }

    @Test
    public void deviceIsRemovedOnlyWhenOneOfTheTypeIsStored() throws Exception {
        fixture.apply(ApiFixture.activity(Definitions.ActivityType.STARK, ApiFixture.cecTv(),
                Definitions.DeviceFunction.HDMI_1));

        // false for a type with nothing stored, true for the stored TV.
        assertFalse(fixture.api.removeDeviceConfiguration(Definitions.DeviceType.AVR.getId()));
        assertTrue(fixture.api.removeDeviceConfiguration(Definitions.DeviceType.TV.getId()));
        fixture.until(() -> ids(DbUriMapper.UriConstants.DEVICES_URI).isEmpty());
        assertNull(fixture.api.getDeviceConfiguration(Definitions.DeviceType.TV.getId()));
        assertEquals(listOf(), ids(DbUriMapper.UriConstants.DEVICES_URI));
    }

    @Test
    public void activityWhoseOnlyDeviceIsAGeneratedCecTvIsHidden() throws Exception {
        // Flagged as a generated CEC device, the TV and any activity whose only device it is are
        // hidden from the getters.
        ConfigurationContract.DeviceConfiguration generated = ApiFixture.cecTv();
        generated.setGeneratedCecDevice(true);
        fixture.apply(ApiFixture.activity(Definitions.ActivityType.STARK, generated,
                Definitions.DeviceFunction.HDMI_1));

        assertNull(fixture.api.getActivityConfiguration(Definitions.ActivityType.STARK.getId()));
        assertNull(fixture.api.getDeviceConfiguration(Definitions.DeviceType.TV.getId()));
        // Passes when the list is empty; any activity that is returned must be of type UNKNOWN.
        for (Object activity : (List<?>) fixture.api.getAllActivityConfigurations().getSerializableField()) {
            assertEquals(Definitions.ActivityType.UNKNOWN,
                    ((ConfigurationContract.ActivityConfiguration) activity).getActivityType());
        }
    }

    @Test
    public void deviceWithAnEmptyRecipesStringIsStored() throws Exception {
        ConfigurationContract.DeviceConfiguration tv = ApiFixture.cecTv();
        // An empty recipes string must not stop the device being stored.
        tv.setRecipes("");
        fixture.apply(ApiFixture.activity(Definitions.ActivityType.STARK, tv, Definitions.DeviceFunction.HDMI_1));

        assertTrue(fixture.api.isConfigured());
    }

    @Test
    public void configurationRequestIsKeptPerDeviceType() throws Exception {
        Dtos.DeviceConfigurationRequest request = new Dtos.DeviceConfigurationRequest();
        request.setDeviceType(Definitions.DeviceType.AVR);
        request.setMso("Comcast");
        fixture.api.saveDeviceConfigurationRequestFor(Definitions.DeviceType.AVR.getId(), new AutoParcelable(request));
        // The saved request becomes readable only later, so it is polled; the RemoteException is
        // wrapped because BooleanSupplier cannot throw checked exceptions.
        fixture.until(() -> {
            try {
                return fixture.api.getDeviceConfigurationRequestUsedFor(Definitions.DeviceType.AVR.getId())
                        .getSerializableField() != null;
            } catch (android.os.RemoteException e) {
                throw new AssertionError(e);
            }
        });

        // The request is kept per type: AVR gives back an equal object, TV gives a wrapper whose
        // field is null.
        assertEquals(request, fixture.api.getDeviceConfigurationRequestUsedFor(Definitions.DeviceType.AVR.getId())
                .getSerializableField());
        assertNull(fixture.api.getDeviceConfigurationRequestUsedFor(Definitions.DeviceType.TV.getId())
                .getSerializableField());
    }

    @Test
    public void cleanupDeletesTheCloudCopyAndFailsWithoutTheCloud() throws Exception {
        // With no server running, cleanup ends with an error.
        ApiFixture.Result offline = new ApiFixture.Result();
        fixture.api.cleanupConfiguration(offline);
        assertTrue(fixture.await(offline).startsWith("error"));

        IdcStandInServer cloud = IdcStandInServer.start(IdcStandInServer.DEFAULT_PORT);
        try {
            ApiFixture.Result online = new ApiFixture.Result();
            fixture.api.cleanupConfiguration(online);
            assertEquals("success", fixture.await(online));
        } finally {
            // Stopped in finally so the port is free even when the assertion fails.
            cloud.stop();
        }
    }

    /**
     * Reads the id column of every row under the URI, in cursor order; try-with-resources closes
     * the cursor.
     */
    private List<String> ids(android.net.Uri uri) {
        List<String> ids = new ArrayList<>();
        try (Cursor cursor = fixture.host.app().getContentResolver().query(uri, new String[] {"id"}, null, null,
                null)) {
            while (cursor.moveToNext()) {
                ids.add(cursor.getString(0));
            }
        }
        return ids;
    }

    /**
     * List.equals compares elements only, so this fixed-size list can be compared with the
     * ArrayList that ids returns, and listOf() with an empty result.
     */
    private static List<String> listOf(String... ids) {
        return java.util.Arrays.asList(ids);
    }
}
