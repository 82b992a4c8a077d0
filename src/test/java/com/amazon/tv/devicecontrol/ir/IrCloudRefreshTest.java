package com.amazon.tv.devicecontrol.ir;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.amazon.tv.devicecontrol.api.DeviceControlApiService;
import com.amazon.tv.devicecontrol.api.v1.AutoParcelable;
import com.amazon.tv.devicecontrol.api.v1.IDeviceControlApi;
import com.amazon.tv.devicecontrol.cloud.CloudCalls;
import com.amazon.tv.devicecontrol.commons.ConfigurationContract.DeviceConfiguration;
import com.amazon.tv.devicecontrol.commons.Definitions.DeviceType;
import com.amazon.tv.devicecontrol.commons.Dtos;
import com.amazon.tv.devicecontrol.host.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

import cloudstandin.IdcStandInServer;

/** Stored IR profiles and configurations refreshed from the cloud stand-in. */
@RunWith(RobolectricTestRunner.class)
public class IrCloudRefreshTest {
    private final Host host = new Host();
    private IdcStandInServer server;
    private IDeviceControlApi api;

    @Before
    public void setUp() throws Exception {
        // The server is started before the API is bound and stopped in tearDown.
        server = IdcStandInServer.start(IdcStandInServer.DEFAULT_PORT);
        api = IDeviceControlApi.Stub.asInterface(host.bind(DeviceControlApiService.class));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Stores the cloud's most popular Samsung TV with its IR code set renamed, as an outdated copy. */
    @SuppressWarnings("unchecked")
    private long storeOutdatedTv() throws Exception {
        Dtos.DeviceConfigurationRequest request = new Dtos.DeviceConfigurationRequest();
        request.setDeviceType(DeviceType.TV);
        Dtos.DeviceBrandDto samsung = new Dtos.DeviceBrandDto();
        samsung.setId(101);
        request.setBrand(samsung);
        request.setUsingMostPopularProfiles(true);
        // The first of the configurations the cloud returns is the one stored.
        DeviceConfiguration tv = ((List<DeviceConfiguration>) api.getDeviceConfigurations(new AutoParcelable(request))
                .getSerializableField()).get(0);
        // Renaming only the local copy before storing it makes the stored profile differ from the
        // cloud's, so a later refresh shows as a changed name.
        tv.getIrDeviceProfile().getCodeSet().setName("outdated");
        api.applyConfigurationDevice(new AutoParcelable(tv));
        host.idle();
        assertEquals("outdated", storedCodeSetName());
        // The code set id is what the refresh calls take.
        return tv.getIrDeviceProfile().getCodeSet().getId();
    }

    private String storedCodeSetName() throws Exception {
        // Reads the stored TV configuration back by the TV type's id.
        DeviceConfiguration stored = (DeviceConfiguration) api.getDeviceConfiguration(DeviceType.TV.getId()).getSerializableField();
        return stored.getIrDeviceProfile().getCodeSet().getName();
    }

    @Test
    public void refreshReplacesTheStoredProfileWithTheCloudOne() throws Exception {
        long codeSetId = storeOutdatedTv();

        // The synchronous refresh reports success, and the stored code set then carries the
        // cloud's name again.
        assertTrue(api.refreshIrDeviceProfiles(new long[] {codeSetId}));

        assertEquals("Samsung TV 3", storedCodeSetName());
    }

    @Test
    public void withoutTheServerTheAsyncRefreshFailsAndKeepsTheStoredProfile() throws Exception {
        long codeSetId = storeOutdatedTv();
        // Stopping the server before the call makes the asynchronous refresh fail.
        server.stop();

        CloudCalls.Result result = new CloudCalls.Result();
        api.refreshIrDeviceProfilesAsync(new long[] {codeSetId}, result);
        // Waits up to ten seconds of host time until the result has been called.
        CloudCalls.await(host, Duration.ofSeconds(10), () -> result.called);

        assertEquals("An error occurred", result.error);
        // The failed refresh left the renamed profile in place.
        assertEquals("outdated", storedCodeSetName());
    }

    @Test
    public void refreshingTheConfigurationOfAnUnknownDeviceFails() throws Exception {
        CloudCalls.Result result = new CloudCalls.Result();
        // No device with id 424242 was stored, and idling the host is enough for the error to
        // arrive.
        api.refreshDeviceConfigurationAsync(424242, result);
        host.idle();
        assertEquals("An error occurred", result.error);
    }
}
