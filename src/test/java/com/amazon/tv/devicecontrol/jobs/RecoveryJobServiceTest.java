package com.amazon.tv.devicecontrol.jobs;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;

import com.amazon.tv.devicecontrol.api.DeviceControlApiService;
import com.amazon.tv.devicecontrol.api.v1.AutoParcelable;
import com.amazon.tv.devicecontrol.api.v1.IDeviceControlApi;
import com.amazon.tv.devicecontrol.commons.ConfigurationContract.ActivityConfiguration;
import com.amazon.tv.devicecontrol.commons.ConfigurationContract.DeviceConfiguration;
import com.amazon.tv.devicecontrol.commons.Definitions.ActivityType;
import com.amazon.tv.devicecontrol.commons.Definitions.DeviceFunction;
import com.amazon.tv.devicecontrol.commons.Definitions.DeviceType;
import com.amazon.tv.devicecontrol.host.Host;
import com.amazon.tv.devicecontrol.host.ShadowDevicePackageManager;
import com.amazon.tv.devicecontrol.host.TvInputStandIn;
import com.amazon.tv.devicecontrol.host.TvProvidersStandIn;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * A smart TV updated from an app version before patch 41: the patch schedules the recovery job (9), which adds
 * the input activities missing for the TV's inputs.
 */
@RunWith(RobolectricTestRunner.class)
public class RecoveryJobServiceTest {

    private final Host host = new Host();

    @BeforeClass
    public static void tv() {
        // Set before the class's tests run, because the Host field is created with each test
        // instance, after this.
        System.setProperty(ShadowDevicePackageManager.DEVICE, "tv");
    }

    @AfterClass
    public static void clearDevice() {
        System.clearProperty(ShadowDevicePackageManager.DEVICE);
    }


    @Test
    public void updateRecoversTheActivitiesOfTheTvInputs() throws Exception {
        TvInputStandIn.install(host.app());
        // The inputs are added after install, which clears the input list.
        TvProvidersStandIn.install();
        // addInput gives each input the same text as name, friendly name and name id.
        TvProvidersStandIn.addInput("hw-hdmi1", "HDMI1");
        TvProvidersStandIn.addInput("hw-hdmi2", "HDMI2");
        IDeviceControlApi api = IDeviceControlApi.Stub.asInterface(host.bind(DeviceControlApiService.class));
        host.broadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // What the older version had stored: the Fire TV activity on the TV, and its patch level.
        DeviceConfiguration tv = new DeviceConfiguration();
        tv.setType(DeviceType.TV);
        tv.setBrand("Generic");
        // The stored configuration the API returns replaces the local one, so the activity below
        // refers to the stored device.
        tv = (DeviceConfiguration) api.applyConfigurationDevice(new AutoParcelable(tv)).getSerializableField();
        ActivityConfiguration fireTv = new ActivityConfiguration();
        fireTv.setActivityType(ActivityType.STARK);
        fireTv.putDevice(tv, DeviceFunction.HDMI_3);
        api.applyConfigurationActivity(new AutoParcelable(fireTv));
        // Written with commit so the stored patch level is 40 before any job reads it.
        host.app().getSharedPreferences("com.amazon.tv.devicecontrol.user_preferences", Context.MODE_PRIVATE).edit()
                .putInt("APP_PATCH_VERSION_PREF_NAME", 40).commit();
        // Before recovery there is no activity for HDMI 1.
        assertFalse(present(api, ActivityType.HDMI_1));

        // Runs the jobs already due; the recovery job becomes pending only after that, so the loop
        // below waits for it.
        host.runDueJobs();
        JobScheduler jobs = host.app().getSystemService(JobScheduler.class);
        // Up to 250 steps of 100 ms, 25 seconds of host time, until job 9 is pending.
        for (int i = 0; i < 250 && jobs.getPendingJob(9) == null; i++) {
            host.pass(Duration.ofMillis(100));
        }
        // Runs the due jobs again and requires job 9 to be among them.
        assertTrue(host.runDueJobs().contains(9));
        // Waits up to 25 seconds for HDMI 2, then checks both inputs.
        for (int i = 0; i < 250 && !present(api, ActivityType.HDMI_2); i++) {
            host.pass(Duration.ofMillis(100));
        }
        assertTrue(present(api, ActivityType.HDMI_1));
        assertTrue(present(api, ActivityType.HDMI_2));
    }

    private static boolean present(IDeviceControlApi api, ActivityType type) throws Exception {
        AutoParcelable configuration = api.getActivityConfiguration(type.getId());
        // An activity counts as present only when both the parcel and its content are non-null.
        return configuration != null && configuration.getSerializableField() != null;
    }
}
