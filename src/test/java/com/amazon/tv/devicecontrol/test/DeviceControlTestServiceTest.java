/*
 * Starts the engineering services with explicit intents shaped as from adb, one action per test.
 * Each action's effect is checked through the shadowed platform managers, the object graph from
 * DependencyInitializer.current(), logs or pending jobs. The input-switch feature flag is set for
 * the whole class and cleared after it. The static mock-data flag is reset after every test, so no
 * test inherits another's mock mode. intent builds the action name from the package prefix and the
 * target component; dcts and cec are shorthands used throughout.
 */
package com.amazon.tv.devicecontrol.test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import amazon.hardware.AmazonConsumerIrManager;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Intent;

import com.amazon.android.amazoninputswitch.inputpreference.AmazonInputPreferenceManager;
import com.amazon.android.service.hdmi.AmazonHdmiServiceManager;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.commons.Dtos;
import com.amazon.tv.devicecontrol.dagger.DependencyInitializer;
import com.amazon.tv.devicecontrol.device.Device;
import com.amazon.tv.devicecontrol.host.Host;
import com.amazon.tv.devicecontrol.host.ShadowDevicePackageManager;
import com.amazon.tv.devicecontrol.host.ShadowAmazonServices;
import com.amazon.tv.devicecontrol.userdata.UserDataScheduledSync;
import com.amazon.tv.devicecontrol.util.MockManager;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Engineers' adb intents to the test services, one group a test. */
@RunWith(RobolectricTestRunner.class)
public class DeviceControlTestServiceTest {
    private static final String PKG = "com.amazon.tv.devicecontrol";

    /**
     * JUnit makes a new instance for each test method, so each test gets its own Host.
     */
    private final Host host = new Host();

    @BeforeClass
    public static void inputSwitchService() {
        // The shadow package manager reads features from this property, so the input-switch
        // service counts as present for every test here, including the input type test at the end.
        System.setProperty(ShadowDevicePackageManager.FEATURES, "com.fireos.sdk.amazon_input_switch_service");
    }

    @AfterClass
    public static void clearFeatures() {
        System.clearProperty(ShadowDevicePackageManager.FEATURES);
    }

    @After
    public void tearDown() {
        // USING_MOCK_DATA sets a static flag. Resetting it here keeps mock mode from leaking into
        // later tests even when mockDataOnboardsAnIrTvWithoutTheCloud fails before its own reset.
        MockManager.setUsingMock(false);
    }

    /** As `am startservice -a PKG.action -n PKG/.test.Service` gives it. */
    private Intent intent(Class<?> service, String action) {
        // For example, ACTIVATE becomes PKG.ACTIVATE, aimed at the given service class inside PKG.
        return new Intent(PKG + "." + action).setComponent(new ComponentName(PKG, service.getName()));
    }

    private Intent dcts(String action) {
        return intent(DeviceControlTestService.class, action);
    }

    private AmazonHdmiServiceManager cec() {
        return ShadowAmazonServices.getHdmiServiceManager();
    }

    @Test
    public void activateWithoutExtrasTurnsTheTvToThisDevice() {
        // Idling first lets start-up traffic finish, so after clearFrames only the frames caused
        // by ACTIVATE remain.
        host.idle();
        cec().clearFrames();

        host.startService(dcts("ACTIVATE"));

        List<Integer> opcodes = new ArrayList<>();
        for (AmazonHdmiServiceManager.CecFrame frame : cec().getSentFrames()) {
            opcodes.add(frame.getOpcode());
        }
        // Other frames may also be sent, so the test checks only that Image View On and Active
        // Source are among them, with the full opcode list as the failure message.
        assertTrue(opcodes.toString(), opcodes.contains(AmazonHdmiServiceManager.IMAGE_VIEW_ON));
        assertTrue(opcodes.toString(), opcodes.contains(AmazonHdmiServiceManager.ACTIVE_SOURCE));
    }

    @Test
    public void consumerIrBlastSendsTheRawPattern() {
        host.idle();
        AmazonConsumerIrManager.clearEmissions();

        // raw is a space-separated string of durations and frequency is also a string; both are
        // parsed into one emission.
        host.startService(dcts("TEST_CONSUMER_IR_BLAST").putExtra("raw", "100 200 300").putExtra("frequency", "38000"));

        List<AmazonConsumerIrManager.Emission> emissions = AmazonConsumerIrManager.getEmissions();
        assertEquals(1, emissions.size());
        assertEquals(38000, emissions.get(0).frequency);
        // The pattern arrives unchanged: 100, 200, 300.
        assertArrayEquals(new int[] {100, 200, 300}, emissions.get(0).pattern);
    }

    @Test
    public void applyPreferencesStoresThem() {
        // powerSeparation is an int extra, while blastActivateCommands is the string 0, which must
        // be read as false.
        host.startService(dcts("TEST_APPLY_PREFERENCES").putExtra("powerSeparation", 7)
                .putExtra("blastActivateCommands", "0"));

        Dtos.Preferences stored = DependencyInitializer.current().getPreferencesStorage().getPreferences();
        assertEquals(Integer.valueOf(7), stored.getPowerSeparation());
        assertFalse(stored.getBlastActivateCommands());
    }

    @Test
    public void disabledScreenProviderIsStoredAndLeftOut() {
        host.idle();
        // Takes whichever provider is listed first, so the test needs at least one available
        // provider after idling.
        String provider = DependencyInitializer.current().getScreenStateProviderManager()
                .getAvailableProviders().iterator().next();

        host.startService(dcts("TEST_DISABLE_SCREEN_PROVIDER").putExtra("provider", provider));

        assertTrue(DependencyInitializer.current().getPreferencesStorage().isStateProviderDisabled(provider));
        // Disabling a provider both stores its name in preferences and removes it from the
        // available set.
        assertFalse(DependencyInitializer.current().getScreenStateProviderManager().getAvailableProviders()
                .contains(provider));
    }

    @Test
    public void saveCurrentPhysicalAddressStoresTheBusAddress() {
        host.startService(dcts("TEST_SAVE_CURRENT_PHYSICAL_ADDRESS"));

        assertEquals("1.0.0.0",
                String.valueOf(DependencyInitializer.current().getPreferencesStorage().getPhysicalAddress()));
    }

    @Test
    public void ledControlStartAnnouncesTheActiveState() {
        host.startService(dcts("TEST_LED_CONTROL_START"));

        List<String> actions = new ArrayList<>();
        // The shadow keeps every broadcast the app sent, so any ACTIVE_STATE broadcast since
        // start-up passes.
        for (Intent sent : shadowOf(host.app()).getBroadcastIntents()) {
            actions.add(sent.getAction());
        }
        assertTrue(actions.toString(), actions.contains(PKG + ".ACTIVE_STATE"));
    }

    @Test
    public void productionServiceSchedulesTheUserDataSync() {
        host.idle();
        JobScheduler scheduler = DependencyInitializer.current().getContext().getSystemService(JobScheduler.class);
        // Cancels the jobs scheduled at start-up, so the list below holds only what this action
        // scheduled.
        scheduler.cancelAll();

        host.startService(intent(DeviceControlTestServiceProduction.class, "SCHEDULE_SMART_CLOUD_AND_USER_DATA_SYNC"));

        List<String> services = new ArrayList<>();
        for (JobInfo job : scheduler.getAllPendingJobs()) {
            services.add(job.getService().getClassName());
        }
        // The action leaves exactly one pending job, whose service is UserDataScheduledSync.
        assertEquals(List.of(UserDataScheduledSync.class.getName()), services);
    }

    @Test
    public void austinSendCommandGoesToTheDirector() {
        // payload is an int array extra.
        host.startService(dcts("austin.test.SEND_CMD_REQUEST").putExtra("payload", new int[] {1, 2, 3}));

        // No emitter is paired, so the director reports the request as not sent.
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("OZ-DCS:AustinTester")) {
            messages.add(item.msg);
        }
        // The result is visible only through this log line under the tag above, matched as a whole
        // message.
        assertTrue(messages.toString(), messages.contains("Austin payload send failed: IR_SEND_FAILED"));
    }

    @Test
    public void mockDataOnboardsAnIrTvWithoutTheCloud() {
        host.startService(dcts("USING_MOCK_DATA"));
        // USING_MOCK_DATA must come before TEST_SERVICE.RUN, so that the run onboards from mock
        // data.
        host.startService(dcts("TEST_SERVICE.RUN"));

        Device tv = DependencyInitializer.current().getDeviceManager().getFirstDeviceOfType(Definitions.DeviceType.TV);
        assertNotNull(tv);
        // Onboarding must leave both a TV device and a STARK activity.
        assertNotNull(DependencyInitializer.current().getActivityManager()
                .getActivityByType(Definitions.ActivityType.STARK));

        // USING_REAL_DATA clears the mock flag; tearDown clears it again in case this line is
        // never reached.
        host.startService(dcts("USING_REAL_DATA"));
        assertFalse(MockManager.isUsingMock());
    }

    @Test
    public void inputTypeSetWhileTheServiceIsDownIsAppliedOnReconnect() {
        // The shadow input preference service is unavailable, so both set-name requests have to be
        // held until it returns.
        AmazonInputPreferenceManager.setServiceAvailable(false);

        host.startService(dcts("TEST_INPUT_SET_NAME").putExtra("devicePort", "HDMI_1").putExtra("deviceType", "CABLE"));
        // A second request for the same port, with a different type, also made while the service
        // is down.
        host.startService(dcts("TEST_INPUT_SET_NAME").putExtra("devicePort", "HDMI_1").putExtra("deviceType", "STARK"));
        AmazonInputPreferenceManager.setServiceAvailable(true);
        // Six simulated seconds give the reconnect time to apply what was held.
        host.pass(Duration.ofSeconds(6));

        // Only the first request's CABLE is applied, under key 2 for HDMI_1. The later STARK
        // request leaves no entry.
        assertEquals(Map.of(2, "CABLE"), AmazonInputPreferenceManager.getDeviceTypes());
    }
}
