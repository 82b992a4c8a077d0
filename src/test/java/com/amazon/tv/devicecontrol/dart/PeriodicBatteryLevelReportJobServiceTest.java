/*
 * Checks the remote-battery path from a HOME press to a context report. With the connectivity
 * feature on and the battery weblab in T1, two remote levels are stored, the service is bound and
 * HOME_PRESSED is broadcast. The test then waits for job 11 to be pending and runs it. Finally it
 * waits for a "Remote.Battery" context, expects the lower level, 40, and expects a pending
 * periodic job 10.
 */
package com.amazon.tv.devicecontrol.dart;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.job.JobScheduler;
import android.content.Intent;

import amazon.speech.simclient.context.ContextClient;

import com.amazon.tv.devicecontrol.api.DeviceControlApiService;
import com.amazon.tv.devicecontrol.host.Host;
import com.amazon.tv.devicecontrol.repository.objectstorage.ObjectStorageImpl;
import com.amazon.tv.devicecontrol.repository.preferences.SharedPreferencesFactoryImpl;
import com.amazon.tv.devicecontrol.weblab.Weblab;
import com.amazon.weblab.mobile.MobileWeblabClientFactory;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PeriodicBatteryLevelReportJobServiceTest {

    private final Host host = new Host();


    @After
    public void clear() {
        // Treatments are held statically by the factory, so the T1 the test assigns is cleared
        // after each test.
        MobileWeblabClientFactory.assignTreatment(Weblab.DART_REMOTE_BATTERY_LAUNCH.getWeblabName(), null);
    }

    @Test
    public void homePressPublishesTheSensorAndTheImmediateJobReportsTheLowestRemoteLevel() {
        shadowOf(host.app().getPackageManager()).setSystemFeature("com.fireos.sdk.connectivity_manager", true);
        MobileWeblabClientFactory.assignTreatment(Weblab.DART_REMOTE_BATTERY_LAUNCH.getWeblabName(), "T1");
        // Two remotes reported their batteries when they connected earlier.
        RemoteBatteryLevelStore levels = new RemoteBatteryLevelStoreImpl(
                new ObjectStorageImpl(new SharedPreferencesFactoryImpl(host.app())));
        levels.storeBatteryLevel("AA:BB:CC:00:00:01", 40);
        levels.storeBatteryLevel("AA:BB:CC:00:00:02", 85);

        host.bind(DeviceControlApiService.class);
        host.broadcast(new Intent("amazon.intent.action.HOME_PRESSED"));

        JobScheduler jobs = host.app().getSystemService(JobScheduler.class);
        // Polls in steps of 100 ms of host time, at most 250 steps (25 s), stopping as soon as job
        // 11 is scheduled.
        for (int i = 0; i < 250 && jobs.getPendingJob(11) == null; i++) {
            host.pass(Duration.ofMillis(100));
        }
        assertTrue(host.runDueJobs().contains(11));
        ContextClient.DeviceContext reported = null;
        // The same bounded wait, now for the context that the job's run publishes.
        for (int i = 0; i < 250 && reported == null; i++) {
            host.pass(Duration.ofMillis(100));
            reported = ContextClient.getCurrentContexts().stream()
                    .filter(c -> "Remote.Battery".equals(c.instance)).findFirst().orElse(null);
        }
        // On failure the message lists every added context, to show what was reported instead.
        assertTrue(String.valueOf(ContextClient.getAddedContexts()), reported != null);
        // 40 is the lower of the two stored levels, 40 and 85.
        assertTrue(reported.value, reported.value.contains("\"value\":40"));
        // After the report, the periodic job (10) takes over.
        assertTrue(jobs.getAllPendingJobs().stream()
                .anyMatch(job -> job.getId() == 10 && job.isPeriodic()));
    }
}
