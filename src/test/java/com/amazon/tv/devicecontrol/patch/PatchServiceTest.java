/*
 * Checks that starting the API service runs the patch job, which applies the patches above the
 * stored version and pulls the remote configuration. The stored patch version is set to 40 before
 * the start, job 2 must then run, and the version is polled until it reaches 42. Last, a sync
 * callback registered afterwards must have been called with a pulled configuration.
 */
package com.amazon.tv.devicecontrol.patch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.SharedPreferences;

import com.amazon.tv.devicecontrol.api.DeviceControlApiService;
import com.amazon.tv.devicecontrol.arcus.ArcusConfiguration;
import com.amazon.tv.devicecontrol.dagger.DependencyInitializer;
import com.amazon.tv.devicecontrol.dagger.NewProcess;
import com.amazon.tv.devicecontrol.host.Host;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The API service's start schedules the patch job, which applies the patches newer than the stored
 * version; the remote configuration is pulled on the way.
 */
@RunWith(RobolectricTestRunner.class)
public class PatchServiceTest {
    /**
     * The preference key under which the applied patch version is stored.
     */
    private static final String VERSION = BaseVersionPatch.APP_PATCH_VERSION_PREF_NAME;
    private final Host host = new Host();

    @BeforeClass
    @AfterClass
    public static void newProcess() {
        // Runs both before and after the class's tests.
        NewProcess.as(null);
    }

    @Test
    public void apiServiceStartAppliesTheNewerPatchesAndPullsTheRemoteConfiguration() {
        // An update from a build that had applied the patches up to version 40.
        SharedPreferences versions = DependencyInitializer.current().getSharedPreferences();
        // commit writes the version synchronously, before the service starts.
        versions.edit().putInt(VERSION, 40).commit();

        host.startService(new Intent(host.app(), DeviceControlApiService.class));
        // The service's start must have scheduled job 2, which runs here.
        assertTrue(host.runDueJobs().contains(2));
        // Up to 100 steps of 100 ms, 10 seconds of host time, for the version to reach 42.
        for (int i = 0; i < 100 && versions.getInt(VERSION, 0) != 42; i++) {
            host.pass(Duration.ofMillis(100)); // the patches run on the app's thread pool
        }
        assertEquals(42, versions.getInt(VERSION, 0));

        AtomicReference<ArcusConfiguration> pulled = new AtomicReference<>();
        // The assert needs the callback to have been called with a configuration by the time
        // registration returns.
        DependencyInitializer.current().getRemoteConfigurationManager().registerSyncCallback(pulled::set);
        assertNotNull(pulled.get());
    }
}
