package com.amazon.tv.devicecontrol.lineups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.job.JobScheduler;
import android.content.Intent;

import com.amazon.tv.devicecontrol.api.DeviceControlApiService;
import com.amazon.tv.devicecontrol.api.v1.AutoParcelable;
import com.amazon.tv.devicecontrol.api.v1.IDeviceControlApi;
import com.amazon.tv.devicecontrol.commons.ConfigurationContract.ActivityConfiguration;
import com.amazon.tv.devicecontrol.commons.Definitions.ActivityType;
import com.amazon.tv.devicecontrol.commons.Dtos.CableProviderType;
import com.amazon.tv.devicecontrol.host.Host;
import com.amazon.tv.devicecontrol.host.ShadowDevicePackageManager;
import com.amazon.tv.devicecontrol.host.TvInputStandIn;

import cloudstandin.IdcStandInServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

/**
 * A Japanese smart TV (model AFTMON001): the live TV app's channel scan schedules job 8, which
 * publishes the cloud's national lineups to the BS and CS activities.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveTvSyncJobServiceTest {

    private final Host host = new Host();
    private IdcStandInServer cloud;

    @BeforeClass
    public static void japaneseTv() {
        // Set once for the class, before the Host field of each test instance is created.
        System.setProperty(ShadowDevicePackageManager.DEVICE, "tv");
        ShadowBuild.setModel("AFTMON001");
    }

    @AfterClass
    public static void clearDevice() {
        System.clearProperty(ShadowDevicePackageManager.DEVICE);
    }

    @Before
    public void setUp() throws Exception {
        // Japanese language with the JP region for the app's resources.
        RuntimeEnvironment.setQualifiers("ja-rJP");
        TvInputStandIn.install(host.app());
        // The port may still be held by another test run on this machine for a while.
        for (int i = 0; cloud == null; i++) {
            try {
                cloud = IdcStandInServer.start(IdcStandInServer.DEFAULT_PORT);
            } catch (java.net.BindException busy) {
                if (i == 300) {
                    throw busy;
                }
                Thread.sleep(100);
            }
        }
    }

    @After
    public void tearDown() {
        // cloud stays null when setUp gave up on the port.
        if (cloud != null) {
            cloud.stop();
        }
    }

    @Test
    public void channelScanPublishesTheNationalLineupsToTheActivities() throws Exception {
        IDeviceControlApi api = IDeviceControlApi.Stub.asInterface(host.bind(DeviceControlApiService.class));
        // Both activities exist with no cable preferences before the scan, so provider returns
        // null for them until the job runs.
        for (ActivityType type : new ActivityType[] {ActivityType.BS, ActivityType.CS}) {
            ActivityConfiguration activity = new ActivityConfiguration();
            activity.setActivityType(type);
            api.applyConfigurationActivity(new AutoParcelable(activity));
        }

        host.broadcast(new Intent("com.amazon.tv.livetv.action.CHANNEL_SCAN_COMPLETE")
                .putExtra("scan_prefecture_name", "Tokyo"));
        // Up to 250 steps of 100 ms until the lineup job is pending.
        for (int i = 0; i < 250
                && host.app().getSystemService(JobScheduler.class).getPendingJob(LiveTvSyncJobInfo.LINEUP_JOB_ID) == null; i++) {
            host.pass(java.time.Duration.ofMillis(100));
        }
        // Runs the due jobs and requires the lineup job to be among them.
        assertTrue(host.runDueJobs().contains(LiveTvSyncJobInfo.LINEUP_JOB_ID));
        // The lineups arrive after the job runs, so this waits up to 25 seconds for the CS
        // provider.
        for (int i = 0; i < 250 && provider(api, ActivityType.CS) == null; i++) {
            host.pass(java.time.Duration.ofMillis(100));
        }

        assertEquals(CableProviderType.BS, provider(api, ActivityType.BS).getType());
        assertEquals(CableProviderType.CS, provider(api, ActivityType.CS).getType());
    }

    private static com.amazon.tv.devicecontrol.commons.Dtos.CableProvider provider(IDeviceControlApi api,
            ActivityType type) throws Exception {
        ActivityConfiguration activity =
                (ActivityConfiguration) api.getActivityConfiguration(type.getId()).getSerializableField();
        // Null when there is no activity or it has no cable preferences, which keeps the wait loop
        // going.
        return activity == null || activity.getCablePreferences() == null
                ? null : activity.getCablePreferences().getProvider();
    }
}
