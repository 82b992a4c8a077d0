/*
 * Drives the service through its bound IDeviceControlApi in a fixed order: the cable provider goes
 * into the preferences, then a TV and the first box offered are applied, then a satellite activity
 * joins them. Each later check passes host time in 100 ms steps, at most 250 times (25 s), until a
 * job is pending or an effect shows in TvProvidersStandIn or in the AmazonConsumerIrManager
 * record, and then asserts. setUp installs the input "hw-hdmi1" and starts IdcStandInServer, and
 * tearDown stops it.
 */
package com.amazon.tv.devicecontrol.tvinput;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.job.JobScheduler;
import android.content.ContentValues;
import android.media.tv.TvContract;
import android.media.tv.TvInputService;

import amazon.hardware.AmazonConsumerIrManager;

import com.amazon.tv.devicecontrol.api.DeviceControlApiService;
import com.amazon.tv.devicecontrol.api.v1.AutoParcelable;
import com.amazon.tv.devicecontrol.api.v1.IDeviceControlApi;
import com.amazon.tv.devicecontrol.commons.ConfigurationContract.ActivityConfiguration;
import com.amazon.tv.devicecontrol.commons.ConfigurationContract.DeviceConfiguration;
import com.amazon.tv.devicecontrol.commons.Definitions.ActivityType;
import com.amazon.tv.devicecontrol.commons.Definitions.DeviceFunction;
import com.amazon.tv.devicecontrol.commons.Definitions.DeviceType;
import com.amazon.tv.devicecontrol.commons.Dtos;
import com.amazon.tv.devicecontrol.host.Host;
import com.amazon.tv.devicecontrol.host.TvInputStandIn;
import com.amazon.tv.devicecontrol.host.TvProvidersStandIn;
import com.amazon.tv.devicecontrol.host.ShadowDevicePackageManager;
import com.amazon.tv.devicecontrol.tvinput.playback.StbTvInputService;
import com.amazon.tv.devicecontrol.util.DeviceControlJobInfo;

import cloudstandin.IdcStandInServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/**
 * An Indian smart TV with set-top-box live TV (model AFTBU001): once a satellite box is set up, the periodic TIF
 * job publishes the provider's lineup from the cloud as channels of the app's TV input, and a tune on that input
 * changes the box's channel by IR; removing the box clears the channels.
 */
@RunWith(RobolectricTestRunner.class)
public class TifChannelsJobServiceTest {

    private final Host host = new Host();
    /**
     * Null until setUp starts the server; tearDown checks for null because setUp may throw before
     * that.
     */
    private IdcStandInServer cloud;

    @BeforeClass
    public static void indianTv() {
        System.setProperty(ShadowDevicePackageManager.DEVICE, "tv");
        ShadowBuild.setModel("AFTBU001");
    }

    /**
     * The System property is JVM-wide, so it is cleared here to keep it away from test classes
     * that run later.
     */
    @AfterClass
    public static void clearDevice() {
        System.clearProperty(ShadowDevicePackageManager.DEVICE);
    }

    @Before
    public void setUp() throws Exception {
        TvInputStandIn.install(host.app(), "hw-hdmi1");
        TvProvidersStandIn.install();
        TvProvidersStandIn.addInput("hw-hdmi1", "HDMI1");
        // The port may still be held by another test run on this machine for a while.
        for (int i = 0; cloud == null; i++) {
            try {
                // The loop ends once start succeeds. It relies on JUnit creating a new instance
                // for each test, so cloud is null when setUp begins.
                cloud = IdcStandInServer.start(IdcStandInServer.DEFAULT_PORT);
            } catch (java.net.BindException busy) {
                // Tries with i from 0 to 299 sleep 100 ms and retry, and a failure at i equal to
                // 300 is rethrown, so the port gets about 30 s to free up.
                if (i == 300) {
                    throw busy;
                }
                Thread.sleep(100);
            }
        }
    }

    @After
    public void tearDown() {
        if (cloud != null) {
            cloud.stop();
        }
    }

    @Test
    public void setUpBoxGetsItsLineupAsTifChannelsAndATuneChangesItsChannel() throws Exception {
        IDeviceControlApi api = IDeviceControlApi.Stub.asInterface(host.bind(DeviceControlApiService.class));
        Dtos.Preferences preferences = (Dtos.Preferences) api.getPreferences().getSerializableField();
        Dtos.CablePreferences cable = new Dtos.CablePreferences();
        cable.setProvider(new Dtos.CableProvider(Dtos.CableProviderType.SATELLITE, "lineup-tatasky-in", "Tata Sky",
                "Tata Sky"));
        preferences.setCablePreferences(cable);
        api.applyPreferences(new AutoParcelable(preferences));
        DeviceConfiguration tv = device(api, DeviceType.TV, "Generic");
        Dtos.DeviceConfigurationRequest request = new Dtos.DeviceConfigurationRequest();
        request.setDeviceType(DeviceType.STB);
        request.setMso("tatasky");
        @SuppressWarnings("unchecked")
        List<DeviceConfiguration> boxes =
                (List<DeviceConfiguration>) api.getDeviceConfigurations(new AutoParcelable(request)).getSerializableField();
        api.getIrDeviceProfilesForCodeSetIds(new long[] {2003});
        // Applies the first configuration offered for an STB of the request's MSO; an empty list
        // fails here with IndexOutOfBoundsException.
        DeviceConfiguration stb = (DeviceConfiguration) api.applyConfigurationDevice(new AutoParcelable(boxes.get(0)))
                .getSerializableField();
        ActivityConfiguration satellite = new ActivityConfiguration();
        satellite.setActivityType(ActivityType.SATELLITE);
        // With the STB as channel changer, the digits of a tune are expected to reach the box by
        // IR.
        satellite.setChannelChanger(DeviceType.STB);
        satellite.putDevice(tv, DeviceFunction.HDMI_1);
        satellite.putDevice(stb, DeviceFunction.POWER_ON);
        api.applyConfigurationActivity(new AutoParcelable(satellite));

        int periodicSync = DeviceControlJobInfo.TIF_CHANNELL_PERIODIC_SYNC.getId();
        // If the job never becomes pending, the loop just ends after 25 s and the assertTrue below
        // fails.
        for (int i = 0; i < 250 && host.app().getSystemService(JobScheduler.class).getPendingJob(periodicSync) == null; i++) {
            host.pass(Duration.ofMillis(100));
        }
        assertTrue(host.runDueJobs().contains(periodicSync));
        for (int i = 0; i < 250 && TvProvidersStandIn.channels().isEmpty(); i++) {
            host.pass(Duration.ofMillis(100));
        }
        List<String> numbers = TvProvidersStandIn.channels().stream()
                .map(row -> row.getAsString(TvContract.Channels.COLUMN_DISPLAY_NUMBER)).collect(Collectors.toList());
        // Checks both count and order: exactly two rows, with "101" first.
        assertEquals(List.of("101", "143"), numbers);

        // Live TV tunes the app's input to channel 101: the box gets the digits 1, 0, 1 by IR.
        ContentValues channel = TvProvidersStandIn.channels().get(0);
        // The session is opened, for the channel's own input id, on the StbTvInputService instance
        // the host is running.
        TvInputService.Session session = host.running(StbTvInputService.class)
                .onCreateSession(channel.getAsString(TvContract.Channels.COLUMN_INPUT_ID));
        AmazonConsumerIrManager.clearEmissions();
        assertTrue(session.onTune(TvContract.buildChannelUri(channel.getAsLong(TvContract.Channels._ID))));
        // Waits for three emissions; exactly three are then required, so an extra transmission
        // also fails.
        for (int i = 0; i < 250 && AmazonConsumerIrManager.getEmissions().size() < 3; i++) {
            host.pass(Duration.ofMillis(100));
        }
        List<AmazonConsumerIrManager.Emission> digits = AmazonConsumerIrManager.getEmissions();
        assertEquals(3, digits.size());
        // For "101", digits one and three are both 1, so their patterns must match, and the 0
        // between them must differ. Frequencies are not compared.
        assertArrayEquals(digits.get(0).pattern, digits.get(2).pattern);
        assertFalse(Arrays.equals(digits.get(0).pattern, digits.get(1).pattern));

        // Removing the box runs the cleanup job (5), which clears its channels.
        assertTrue(api.removeDeviceConfiguration(DeviceType.STB.getId()));
        // Same wait-then-run pattern as the sync: up to 25 s for the cleanup job to be pending,
        // then up to 25 s for every channel to go.
        int cleanup = DeviceControlJobInfo.TIF_CHANNEL_CLEANUP.getId();
        for (int i = 0; i < 250 && host.app().getSystemService(JobScheduler.class).getPendingJob(cleanup) == null; i++) {
            host.pass(Duration.ofMillis(100));
        }
        assertTrue(host.runDueJobs().contains(cleanup));
        for (int i = 0; i < 250 && !TvProvidersStandIn.channels().isEmpty(); i++) {
            host.pass(Duration.ofMillis(100));
        }
        assertTrue(TvProvidersStandIn.channels().isEmpty());
    }

    /**
     * Applies a configuration that carries only a type and a brand, and returns the one the API
     * hands back; that returned object is what the activity is given.
     */
    private static DeviceConfiguration device(IDeviceControlApi api, DeviceType type, String brand) throws Exception {
        DeviceConfiguration device = new DeviceConfiguration();
        device.setType(type);
        device.setBrand(brand);
        return (DeviceConfiguration) api.applyConfigurationDevice(new AutoParcelable(device)).getSerializableField();
    }
}
