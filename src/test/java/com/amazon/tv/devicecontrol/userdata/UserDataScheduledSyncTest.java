/*
 * Drives the user data sync through the bound IDeviceControlApi. Applying preferences schedules
 * the USER_DATA job, the test runs it through the Host, and then it polls IdcStandInServer through
 * CloudCalls until the uploaded JSON or a job state shows up. A fresh server is started on the
 * default port before each test and stopped after it.
 */
package com.amazon.tv.devicecontrol.userdata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.amazon.tv.devicecontrol.api.DeviceControlApiService;
import com.amazon.tv.devicecontrol.api.v1.AutoParcelable;
import com.amazon.tv.devicecontrol.api.v1.IDeviceControlApi;
import com.amazon.tv.devicecontrol.cloud.CloudCalls;
import com.amazon.tv.devicecontrol.commons.Dtos;
import com.amazon.tv.devicecontrol.dagger.DependencyInitializer;
import com.amazon.tv.devicecontrol.host.Host;
import com.amazon.tv.devicecontrol.persitence.PreferencesStorage;
import com.amazon.tv.devicecontrol.util.DeviceControlJobInfo;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;

import cloudstandin.IdcStandInServer;

/** The user data sync job uploads the stored user data to the cloud stand-in. */
@RunWith(RobolectricTestRunner.class)
public class UserDataScheduledSyncTest {
    private final Host host = new Host();
    private IdcStandInServer server;
    private IDeviceControlApi api;

    @Before
    public void setUp() throws Exception {
        server = IdcStandInServer.start(IdcStandInServer.DEFAULT_PORT);
        api = IDeviceControlApi.Stub.asInterface(host.bind(DeviceControlApiService.class));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Saves the preferences with the given power separation, then runs the sync job it schedules. */
    private UserDataScheduledSync applyAndSync(int powerSeparation) throws Exception {
        Dtos.Preferences preferences = (Dtos.Preferences) api.getPreferences().getSerializableField();
        preferences.setPowerSeparation(powerSeparation);
        api.applyPreferences(new AutoParcelable(preferences));
        // Idling the host lets the apply schedule the job before runDueJobs looks for it. The
        // returned job is the instance the host ran, so its shadow shows whether it finished and
        // whether it asked to be rescheduled.
        host.idle();
        assertTrue(host.runDueJobs().contains(DeviceControlJobInfo.USER_DATA.getId()));
        return host.running(UserDataScheduledSync.class);
    }

    @Test
    public void preferencesReachTheServerOnceTheOldCloudDataIsCleared() throws Exception {
        PreferencesStorage storage = DependencyInitializer.current().getPreferencesStorage();
        storage.setUserDataCleared(false); // the old cloud data is not cleared yet (a set-up device's default: cleared)
        UserDataScheduledSync job = applyAndSync(250);
        // The first run only clears the old data: it finishes, marks the storage cleared and asks
        // to be rescheduled, and nothing is on the server yet.
        CloudCalls.await(host, Duration.ofSeconds(10), () -> shadowOf(job).getIsJobFinished() && storage.isUserDataCleared());
        assertTrue(shadowOf(job).getIsRescheduleNeeded());
        assertNull(CloudCalls.userDataOnServer(server));

        // A second apply schedules the job again. With the old data now cleared, this run uploads,
        // and a power separation of 500 arrives as preferences.delayBetweenDevicesStartMillis =
        // 500.
        applyAndSync(500);
        // A one-element array lets the await lambda keep the object it fetched, since a lambda can
        // only capture effectively final locals.
        JsonObject[] stored = new JsonObject[1];
        CloudCalls.await(host, Duration.ofSeconds(10), () -> (stored[0] = userData()) != null);
        assertEquals(500, stored[0].getAsJsonObject("preferences").get("delayBetweenDevicesStartMillis").getAsInt());
    }

    @Test
    public void withoutTheServerTheJobAsksToBeRunAgain() throws Exception {
        server.stop();
        UserDataScheduledSync job = applyAndSync(250);
        CloudCalls.await(host, Duration.ofSeconds(10), () -> shadowOf(job).getIsJobFinished());
        assertTrue(shadowOf(job).getIsRescheduleNeeded());
    }

    @Test
    public void oobeStepsReachTheServerByNameInTheirOrder() throws Exception {
        Dtos.Preferences preferences = (Dtos.Preferences) api.getPreferences().getSerializableField();
        preferences.setPerformedOobeSteps(Arrays.asList("wifi", "login"));
        api.applyPreferences(new AutoParcelable(preferences));
        host.idle();
        host.runDueJobs();
        JsonObject[] stored = new JsonObject[1];
        CloudCalls.await(host, Duration.ofSeconds(10), () -> (stored[0] = userData()) != null);
        // The list keeps the order it was set in, wifi then login, as a JSON array under
        // metadata.oobeFlowScreens.
        assertEquals("[\"wifi\",\"login\"]", stored[0].getAsJsonObject("metadata").get("oobeFlowScreens").toString());
    }

    /**
     * Turns the checked IOException into an AssertionError, so the await conditions can call this
     * and a failed read fails the test.
     */
    private JsonObject userData() {
        try {
            return CloudCalls.userDataOnServer(server);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
