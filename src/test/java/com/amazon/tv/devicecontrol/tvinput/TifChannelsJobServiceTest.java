package com.amazon.tv.devicecontrol.tvinput;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.media.tv.TvContract;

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
import com.amazon.tv.devicecontrol.host.ShadowDevicePackageManager;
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
import java.util.List;
import java.util.stream.Collectors;

/**
 * An Indian smart TV with set-top-box live TV (model AFTBU001): once a satellite box is set up, the periodic TIF
 * job publishes the provider's lineup from the cloud as channels of the app's TV input.
 */
@RunWith(RobolectricTestRunner.class)
public class TifChannelsJobServiceTest {

    private final Host host = new Host();
    private IdcStandInServer cloud;

    @BeforeClass
    public static void indianTv() {
        System.setProperty(ShadowDevicePackageManager.DEVICE, "tv");
        ShadowBuild.setModel("AFTBU001");
    }

    @AfterClass
    public static void clearDevice() {
        System.clearProperty(ShadowDevicePackageManager.DEVICE);
    }

    @Before
    public void setUp() throws Exception {
        TvInputStandIn.install(host.app());
        TvProvidersStandIn.install();
        TvProvidersStandIn.addInput("hw-hdmi1", "HDMI1");
        cloud = IdcStandInServer.start(IdcStandInServer.DEFAULT_PORT);
    }

    @After
    public void tearDown() {
        cloud.stop();
    }

    @Test
    public void setUpBoxGetsItsLineupPublishedAsTifChannels() throws Exception {
        IDeviceControlApi api = IDeviceControlApi.Stub.asInterface(host.bind(DeviceControlApiService.class));
        Dtos.Preferences preferences = (Dtos.Preferences) api.getPreferences().getSerializableField();
        Dtos.CablePreferences cable = new Dtos.CablePreferences();
        cable.setProvider(new Dtos.CableProvider(Dtos.CableProviderType.SATELLITE, "lineup-tatasky-in", "Tata Sky",
                "Tata Sky"));
        preferences.setCablePreferences(cable);
        api.applyPreferences(new AutoParcelable(preferences));
        DeviceConfiguration tv = device(api, DeviceType.TV, "Generic");
        DeviceConfiguration stb = device(api, DeviceType.STB, "Tata Sky");
        ActivityConfiguration satellite = new ActivityConfiguration();
        satellite.setActivityType(ActivityType.SATELLITE);
        satellite.putDevice(tv, DeviceFunction.HDMI_1);
        satellite.putDevice(stb, DeviceFunction.POWER_ON);
        api.applyConfigurationActivity(new AutoParcelable(satellite));

        assertTrue(host.runDueJobs().contains(DeviceControlJobInfo.TIF_CHANNELL_PERIODIC_SYNC.getId()));
        for (int i = 0; i < 50 && TvProvidersStandIn.channels().isEmpty(); i++) {
            host.pass(Duration.ofMillis(100));
        }
        List<String> numbers = TvProvidersStandIn.channels().stream()
                .map(row -> row.getAsString(TvContract.Channels.COLUMN_DISPLAY_NUMBER)).collect(Collectors.toList());
        assertEquals(List.of("101", "143"), numbers);
    }

    private static DeviceConfiguration device(IDeviceControlApi api, DeviceType type, String brand) throws Exception {
        DeviceConfiguration device = new DeviceConfiguration();
        device.setType(type);
        device.setBrand(brand);
        return (DeviceConfiguration) api.applyConfigurationDevice(new AutoParcelable(device)).getSerializableField();
    }
}
