/*
 * Sends platform broadcasts straight to the app's receivers by explicit component, so no intent
 * filter is involved, and reads the resulting activities back through the bound API service. The
 * model and far-field feature are set before binding. An inputs-added broadcast with one input
 * type code should create both the HDMI and the MEDIA_PLAYER activities, and a reset broadcast
 * should remove only MEDIA_PLAYER.
 */
package com.amazon.tv.devicecontrol.ftvehandler;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;

import com.amazon.tv.devicecontrol.api.DeviceControlApiService;
import com.amazon.tv.devicecontrol.api.v1.AutoParcelable;
import com.amazon.tv.devicecontrol.api.v1.IDeviceControlApi;
import com.amazon.tv.devicecontrol.commons.Definitions.ActivityType;
import com.amazon.tv.devicecontrol.host.Host;
import com.amazon.tv.devicecontrol.receivers.AmazonInputsReceiver;
import com.amazon.tv.devicecontrol.receivers.ResetInputReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

/**
 * On a Fire TV Cube with HDMI inputs (model AFTGAZL, far-field), the platform's "inputs added"
 * broadcast generates the default TV activities; resetting an input removes its activity.
 */
@RunWith(RobolectricTestRunner.class)
public class AmazonInputsTest {

    private final Host host = new Host();



    @Test
    public void hdmiInputAddedGeneratesTvActivitiesAndResetInputRemovesOne() throws Exception {
        // Set before the service is bound, so the app sees this model and feature from its first
        // start.
        ShadowBuild.setModel("AFTGAZL");
        shadowOf(host.app().getPackageManager()).setSystemFeature("com.amazon.far_field.enabled", true);
        IDeviceControlApi api = IDeviceControlApi.Stub.asInterface(host.bind(DeviceControlApiService.class));

        // inputTypeArray carries one input type code; no time is passed between this broadcast and
        // the checks that follow.
        host.broadcast(new Intent("com.amazon.action.AMAZON_INPUTS_ADDED")
                .setComponent(new ComponentName(host.app(), AmazonInputsReceiver.class))
                .putExtra("inputTypeArray", new int[] {2}));
        assertNotNull(configuration(api, ActivityType.HDMI));
        assertNotNull(configuration(api, ActivityType.MEDIA_PLAYER));

        // This intent has no action and only the preference-type extra; the checks expect
        // MEDIA_PLAYER to be gone while HDMI stays.
        host.broadcast(new Intent()
                .setComponent(new ComponentName(host.app(), ResetInputReceiver.class))
                .putExtra("amazonPreferenceType", 14));
        assertNull(configuration(api, ActivityType.MEDIA_PLAYER));
        assertNotNull(configuration(api, ActivityType.HDMI));
    }

    /**
     * Returns null when the API has no configuration for that activity type and the unwrapped
     * activity otherwise; callers only test for null.
     */
    private static Object configuration(IDeviceControlApi api, ActivityType type) throws Exception {
        AutoParcelable parcel = api.getActivityConfiguration(type.getId());
        return parcel == null ? null : parcel.getSerializableField();
    }
}
