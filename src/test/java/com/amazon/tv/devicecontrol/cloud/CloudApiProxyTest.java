/*
 * Tests the catalogue lookups of IDeviceControlApi, bound to DeviceControlApiService, against
 * IdcStandInServer on its default port. Blocking lookups return an AutoParcelable whose
 * serializable field holds the answer. Async ones report to a CloudCalls.Result, which the test
 * awaits by letting host time pass. The failure tests stop the server and may put
 * CloudCalls.failingServer on the same port, which tearDown then stops.
 */
package com.amazon.tv.devicecontrol.cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.amazon.tv.devicecontrol.api.DeviceControlApiService;
import com.amazon.tv.devicecontrol.api.v1.IDeviceControlApi;
import com.amazon.tv.devicecontrol.commons.Definitions.DeviceType;
import com.amazon.tv.devicecontrol.commons.Dtos;
import com.amazon.tv.devicecontrol.host.Host;
import com.amazon.tv.devicecontrol.util.MockManager;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cloudstandin.IdcStandInServer;

/** Catalogue lookups over the binder API, answered by the cloud stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CloudApiProxyTest {
    private final Host host = new Host();
    private IdcStandInServer server;
    /**
     * Set only by tests that install the 500 server; stopping it with no delay frees the port.
     */
    private HttpServer failing;
    private IDeviceControlApi api;

    @Before
    public void setUp() throws Exception {
        server = IdcStandInServer.start(IdcStandInServer.DEFAULT_PORT);
        api = IDeviceControlApi.Stub.asInterface(host.bind(DeviceControlApiService.class));
    }

    @After
    public void tearDown() {
        server.stop();
        if (failing != null) {
            failing.stop(0);
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void lookupsAnswerFromTheCloudCatalogueNotTheMockData() throws Exception {
        // Confirms the lookups below go to the server rather than to MockManager's mock data.
        assertFalse(MockManager.isUsingMock());
        assertEquals(Arrays.asList(DeviceType.TV, DeviceType.STB, DeviceType.AVR, DeviceType.SOUNDBAR),
                api.getSupportedDeviceTypes().getSerializableField());

        // The profiles for these arguments carry code sets 512, 1001 and 1002, in that order.
        Dtos.IrDeviceProfileList profiles = (Dtos.IrDeviceProfileList) api.getIrDeviceProfiles(101, 1).getSerializableField();
        List<Long> codeSets = new ArrayList<>();
        for (Dtos.IrDeviceProfile profile : profiles.getProfiles()) {
            codeSets.add(profile.getCodeSet().getId());
        }
        assertEquals(Arrays.asList(512L, 1001L, 1002L), codeSets);

        List<String> msos = new ArrayList<>();
        // The server lists two providers for this zip, and their ids are compared in order.
        for (Dtos.CableMso mso : (List<Dtos.CableMso>) api.getCableMSOsForZip("98101").getSerializableField()) {
            msos.add(mso.getId());
        }
        assertEquals(Arrays.asList("xfinity", "dish"), msos);

        CloudCalls.Result brands = new CloudCalls.Result();
        api.getIrSupportedBrandsAsync(DeviceType.STB.getId(), brands);
        // Waits up to ten seconds of host time for either callback; value is read only after
        // called turns true.
        CloudCalls.await(host, Duration.ofSeconds(10), () -> brands.called);
        List<String> names = new ArrayList<>();
        for (Dtos.DeviceBrandDto brand : (List<Dtos.DeviceBrandDto>) brands.value) {
            names.add(brand.getName());
        }
        assertEquals(Arrays.asList("Xfinity", "DISH", "Tata Sky"), names);
    }

    @Test
    public void aZipNoProviderServesGivesAnEmptyList() throws Exception {
        CloudCalls.Result msos = new CloudCalls.Result();
        // A zip that no provider serves succeeds with an empty list rather than reporting an
        // error.
        api.getCableMSOsForZipAsync("00000", msos);
        CloudCalls.await(host, Duration.ofSeconds(10), () -> msos.called);
        // List equality means any empty list matches.
        assertEquals(new ArrayList<>(), msos.value);
    }

    @Test
    public void withoutTheServerBlockingLookupsAreEmptyAndAsyncOnesFail() throws Exception {
        server.stop();
        // With nothing listening, a blocking lookup returns an empty list instead of failing.
        assertTrue(((List<?>) api.getSupportedDeviceTypes().getSerializableField()).isEmpty());

        CloudCalls.Result brands = new CloudCalls.Result();
        api.getIrSupportedBrandsAsync(DeviceType.TV.getId(), brands);
        CloudCalls.await(host, Duration.ofSeconds(10), () -> brands.called);
        // An async lookup with nothing listening reports the generic error message.
        assertEquals("An error occurred", brands.error);
    }

    @Test
    public void aServerErrorIsReportedAsARemoteError() throws Exception {
        server.stop();
        failing = CloudCalls.failingServer();

        CloudCalls.Result brands = new CloudCalls.Result();
        api.getIrSupportedBrandsAsync(DeviceType.TV.getId(), brands);
        CloudCalls.await(host, Duration.ofSeconds(10), () -> brands.called);
        // A 500 answer gives a different message from the one reported when nothing listens at
        // all.
        assertEquals("An remote error occurred", brands.error);
    }

    @Test
    public void aServerErrorStillAnswersTheAsyncLookups() throws Exception {
        server.stop();
        failing = CloudCalls.failingServer();

        CloudCalls.Result msos = new CloudCalls.Result();
        api.getCableMSOsForZipAsync("98101", msos);
        CloudCalls.Result bundle = new CloudCalls.Result();
        api.getTextToSpeechBundleAsync("en_US", "hash", bundle);
        CloudCalls.Result skills = new CloudCalls.Result();
        api.getSkillEnablementsAsync(null, skills);
        // All three calls are made before waiting, so they are outstanding together.
        CloudCalls.await(host, Duration.ofSeconds(10), () -> msos.called && bundle.called && skills.called);
        // Under a 500 answer, the provider and text-to-speech lookups report the generic error.
        assertEquals("An error occurred", msos.error);
        assertEquals("An error occurred", bundle.error);
        // For skill enablements, only a callback of either kind is required.
        assertTrue(skills.called);
    }
}
