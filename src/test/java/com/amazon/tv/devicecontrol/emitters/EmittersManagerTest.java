package com.amazon.tv.devicecontrol.emitters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.util.Base64;

import com.amazon.tv.austintls.EmitterStandIn;
import com.amazon.tv.devicecontrol.api.DeviceControlApiService;
import com.amazon.tv.devicecontrol.api.v1.AutoParcelable;
import com.amazon.tv.devicecontrol.api.v1.IDeviceControlApi;
import com.amazon.tv.devicecontrol.austin.AustinServiceTest;
import com.amazon.tv.devicecontrol.cloud.CloudCalls;
import com.amazon.tv.devicecontrol.commons.Dtos;
import com.amazon.tv.devicecontrol.host.Host;
import com.amazon.tv.devicecontrol.test.DeviceControlTestService;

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

/** The account's network IR emitters and their pairing, against the cloud stand-in. */
@RunWith(RobolectricTestRunner.class)
public class EmittersManagerTest {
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

    @SuppressWarnings("unchecked")
    private List<String> emitters() throws Exception {
        List<String> result = new ArrayList<>();
        // The list arrives as the serializable field of an AutoParcelable and is cast unchecked,
        // hence the suppression.
        for (Dtos.Emitter emitter : (List<Dtos.Emitter>) api.getEmitters().getSerializableField()) {
            result.add(emitter.getId() + ":" + emitter.getPairingStatus());
        }
        return result;
    }

    @Test
    public void invalidEmittersAreShownInactiveAndAllButUnknownOnesAreDeletedFromTheCloud() throws Exception {
        // The first listing shows both emitters as INACTIVE and the second shows only
        // emitter-0001, so the first call removed emitter-0002 from the cloud while keeping
        // emitter-0001.
        assertEquals(Arrays.asList("emitter-0001:INACTIVE", "emitter-0002:INACTIVE"), emitters());
        assertEquals(Arrays.asList("emitter-0001:INACTIVE"), emitters());
    }

    private CloudCalls.Done pair(String emitterId) throws Exception {
        // Only the id is set; the rest of the emitter keeps its defaults.
        Dtos.Emitter emitter = new Dtos.Emitter();
        emitter.setId(emitterId);
        CloudCalls.Done done = new CloudCalls.Done();
        api.pairAsync(new AutoParcelable(emitter), done);
        // Returns after the callback or after 20 s; callers check called or error themselves.
        CloudCalls.await(host, Duration.ofSeconds(20), () -> done.called);
        return done;
    }

    @Test
    public void pairingPollsTheCloudUntilTheEmitterIsConnected() throws Exception {
        CloudCalls.Done done = pair("emitter-0001");
        assertTrue(done.called);
        assertNull(done.error);
    }

    @Test
    public void listingTheEmittersWhilePairedWithTheCloudAndAustinKeepsIrGoingToTheEmitter() throws Exception {
        byte[] key = new byte[32];
        // The cloud pairing comes first; the Austin Pair directive then shares the key bytes,
        // Base64 without line wrap, under pair id 7.
        pair("emitter-0001");
        host.startService(AustinServiceTest.directive(host, "Alexa.AustinServerController.Pair",
                "{\"pairId\":7,\"key\":{\"symmetricKey\":\"" + Base64.encodeToString(key, Base64.NO_WRAP)
                        + "\",\"expiringInMilliseconds\":60000}}"));
        EmitterStandIn emitter = EmitterStandIn.pair((short) 7, key, 5000);
        try {
            // Listing while paired is the step under test; the command sent next must still reach
            // the emitter.
            api.getEmitters();
            host.startService(new Intent("com.amazon.tv.devicecontrol.austin.test.SEND_CMD_REQUEST")
                    .setClass(host.app(), DeviceControlTestService.class).putExtra("payload", new int[] {0x1234, 5}));

            assertEquals(1, emitter.getCommands().size());
        } finally {
            // Closing the emitter and sending Unpair run even when an assertion fails, so the
            // pairing ends with the test.
            emitter.close();
            host.startService(AustinServiceTest.directive(host, "Alexa.AustinServerController.Unpair",
                    "{\"pairId\":7}"));
        }
    }

    @Test
    public void pairingAnEmitterTheCloudDoesNotKnowFails() throws Exception {
        assertEquals("Paired failed with status FAILED", pair("emitter-9999").error);
    }

    @Test
    public void withoutTheServerTheAsyncListFails() throws Exception {
        // Stopped before the call; tearDown stops it again.
        server.stop();
        CloudCalls.Result result = new CloudCalls.Result();
        api.getEmittersAsync(result);
        CloudCalls.await(host, Duration.ofSeconds(10), () -> result.called);
        assertEquals("An error occurred", result.error);
    }
}
