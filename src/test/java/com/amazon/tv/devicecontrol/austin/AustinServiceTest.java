/*
 * Tests that a pairing directive, delivered as the speech client's intent to AustinService, stores
 * the pair id and answers with a Pair.Response naming the server. The tests then check that IR
 * commands reach an EmitterStandIn paired against that server's port. Each emitter test calls
 * pair() inside the argument list of EmitterStandIn.pair, so the service is paired and has
 * reported its port before the emitter starts key generation. The last test drives network() and a
 * connectivity intent to check that an address change is reported once and that an unpair for an
 * unknown id is refused. tearDown closes any emitter and shuts down the running service's
 * director, because the server's socket and threads would otherwise carry over into the next test.
 */
package com.amazon.tv.devicecontrol.austin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import amazon.speech.simclient.directive.Directive;
import amazon.speech.simclient.directive.DirectiveIntent;
import amazon.speech.simclient.event.EventClient;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.util.Base64;

import com.amazon.infrared.protobuf.schema.IrEmitterEmitDirectivePayloadOuterClass;
import com.amazon.tv.austintls.EmitterStandIn;
import com.amazon.tv.devicecontrol.api.DeviceControlApiService;
import com.amazon.tv.devicecontrol.api.v1.AutoParcelable;
import com.amazon.tv.devicecontrol.api.v1.ICallback;
import com.amazon.tv.devicecontrol.api.v1.IDeviceControlApi;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.commons.Dtos;
import com.amazon.tv.devicecontrol.dagger.DependencyInitializer;
import com.amazon.tv.devicecontrol.host.Host;
import com.amazon.tv.devicecontrol.test.DeviceControlTestService;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetAddress;
import java.nio.ByteBuffer;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The Austin (IR over IP) server is paired by a SmartCloud directive to AustinService; IR commands
 * then reach the paired emitter (a stand-in on loopback that pairs with the port the Pair.Response names).
 */
@RunWith(RobolectricTestRunner.class)
public class AustinServiceTest {
    /**
     * directive() splits this name at its last dot into the namespace and the name "Pair", and
     * also sends the full dotted name inside the SmartCloud wrapper.
     */
    private static final String PAIR = "Alexa.AustinServerController.Pair";

    private final Host host = new Host();
    /**
     * One array is shared by both ends: pair() writes into it before the emitter pairs, and
     * EmitterStandIn.pair gets the same array object, so both ends derive their keys from
     * identical bytes.
     */
    private final byte[] masterKey = new byte[32];
    /**
     * Stays null in tests that never pair an emitter; tearDown checks for this before closing.
     */
    private EmitterStandIn emitter;

    @After
    public void tearDown() {
        if (emitter != null) {
            emitter.close();
        }
        // The Austin server's socket and threads outlive the app's process here.
        host.running(AustinService.class).austinDirector.shutdown();
    }

    /** The device's network gets another address. */
    private void network(String address) throws Exception {
        // Robolectric's shadow of the connectivity manager lets the test replace the active
        // network's link properties without a real network.
        ConnectivityManager cm = (ConnectivityManager) host.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        LinkProperties link = new LinkProperties();
        link.addLinkAddress(new LinkAddress(InetAddress.getByName(address), 8));
        // Replaces the active network's addresses, so the next CONNECTIVITY_ACTION delivered to
        // AustinService sees the new address.
        shadowOf(cm).setLinkProperties(cm.getActiveNetwork(), link);
    }

    /** The speech client's intent for a SmartCloud directive addressed to the Austin server. */
    public static Intent directive(Host host, String name, String payloadJson) {
        // For "Alexa.AustinServerController.Pair", everything before the last dot is passed as the
        // namespace and "Pair" as the name; Directive.create builds the payload, correlation token
        // and directive id that are reused below.
        int dot = name.lastIndexOf('.');
        Directive envelope = Directive.create(name.substring(0, dot), name.substring(dot + 1), null, payloadJson);
        // The envelope is rewrapped under the "SmartCloud" namespace with the full dotted name,
        // keeping the envelope's payload, correlation token and id.
        Intent intent = DirectiveIntent.toIntent(new Directive("SmartCloud", name, envelope.getPayload(), null,
                envelope.getCorrelationToken(), envelope.getDirectiveId()));
        // The explicit class makes host.startService deliver the intent to AustinService.
        return intent.setClass(host.app(), AustinService.class);
    }

    /** Pairs pair id 7 through the speech client's Pair directive; returns the server the Pair.Response names. */
    private JSONObject pair() throws Exception {
        // Mutates the shared array in place rather than copying it, so the emitter paired later
        // with masterKey uses the same bytes that were sent in the directive.
        masterKey[0] = 42;
        String key = Base64.encodeToString(masterKey, Base64.NO_WRAP);
        // The payload carries pair id 7, the Base64 key without line breaks, and an expiry of
        // 60000 ms.
        host.startService(directive(host, PAIR, "{\"pairId\":7,\"key\":{\"symmetricKey\":\"" + key
                + "\",\"expiringInMilliseconds\":60000}}"));
        // The Pair.Response is taken to be the most recently sent event; its JSON nests
        // response.event, with header.name and payload.server.
        List<EventClient.SentEvent> events = EventClient.getSentEvents();
        JSONObject event = new JSONObject(events.get(events.size() - 1).payload).getJSONObject("response")
                .getJSONObject("event");
        assertEquals("Pair.Response", event.getJSONObject("header").getString("name"));
        return event.getJSONObject("payload").getJSONObject("server");
    }

    @Test
    public void pairDirectiveStoresThePairIdAndAnswersWithTheServer() throws Exception {
        JSONObject server = pair();

        // The pair id from the directive ends up in the current component's preferences storage.
        assertEquals(7, DependencyInitializer.current().getPreferencesStorage().getAustinPairId());
        assertEquals("127.0.0.1", server.getString("ipAddress"));
        // Port 5000 is the value the emitter tests pass on to EmitterStandIn.pair.
        assertEquals(5000, server.getInt("port"));
    }

    @Test
    public void testCommandReachesThePairedEmitter() throws Exception {
        // Key id 7 matches the pair id in the directive, and the port is the one the Pair.Response
        // names.
        emitter = EmitterStandIn.pair((short) 7, masterKey, pair().getInt("port"));

        // The test service sends the int array as a command; the assertion below expects it as 8
        // big-endian bytes (ByteBuffer's default order), 00 00 12 34 then 00 00 00 05.
        host.startService(new Intent("com.amazon.tv.devicecontrol.austin.test.SEND_CMD_REQUEST")
                .setClass(host.app(), DeviceControlTestService.class).putExtra("payload", new int[] {0x1234, 5}));

        // The emitter's answering thread records the payload of each decrypted server command
        // request, so exactly one entry means exactly one command arrived.
        assertEquals(1, emitter.getCommands().size());
        assertArrayEquals(ByteBuffer.allocate(8).putInt(0x1234).putInt(5).array(), emitter.getCommands().get(0));
    }

    @Test
    public void theServerStillAnswersAfterTheEmitterRepeatedARequestOverAThousandTimes() throws Exception {
        emitter = EmitterStandIn.pair((short) 7, masterKey, pair().getInt("port"));
        // Sends the same C_CMD_REQ with payload {1} 1100 times, sleeping 100 ms after every 25
        // sends.
        emitter.request(new byte[] {1}, 1100);

        // After the flood, a direct two-byte request through the director must still come back
        // IR_ERR_OK.
        assertEquals(AustinProtocolReturnCode.IR_ERR_OK,
                host.running(AustinService.class).austinDirector.sendRequest(new byte[] {0x12, 0x34}));
    }

    @Test
    public void executedAustinIrCodeReachesThePairedEmitter() throws Exception {
        // The API binding is made before pairing; execute is called only after the emitter has
        // paired.
        IDeviceControlApi api = IDeviceControlApi.Stub.asInterface(host.bind(DeviceControlApiService.class));
        emitter = EmitterStandIn.pair((short) 7, masterKey, pair().getInt("port"));
        final List<String> results = new ArrayList<>();
        Dtos.IrCode code = new Dtos.IrCode(Definitions.DeviceFunction.POWER_TOGGLE,
                "0000 006D 0000 0002 0156 00AB 0015 0040", null, false);

        // The context's 33 comes back below as the emitted code's duty cycle.
        api.execute(new AutoParcelable(code), new AutoParcelable(new Dtos.AustinIrCommandContext(
                Definitions.DeviceType.TV, 5, 1, 33, "emitter-1")), new ICallback.Stub() {
                    @Override
                    public void onSuccess() {
                        results.add("success");
                    }

                    @Override
                    public void onError(String error) {
                        results.add("error " + error);
                    }
                });
        // execute delivers asynchronously, so this advances host time in steps of 100 ms, up to 50
        // times (5 s in all), and stops as soon as the emitter has recorded a command.
        for (int i = 0; i < 50 && emitter.getCommands().isEmpty(); i++) {
            host.pass(Duration.ofMillis(100));
        }

        // The callback ran once and reported success, with no error entry.
        assertEquals(List.of("success"), results);
        assertEquals(1, emitter.getCommands().size());
        // The recorded bytes must parse as an IrEmitterEmitDirectivePayload protobuf holding one
        // code.
        IrEmitterEmitDirectivePayloadOuterClass.IrEmitterEmitDirectivePayload payload =
                IrEmitterEmitDirectivePayloadOuterClass.IrEmitterEmitDirectivePayload.getDefaultInstance()
                        .getParserForType().parseFrom(emitter.getCommands().get(0));
        assertEquals(1, payload.getIrCodesCount());
        IrEmitterEmitDirectivePayloadOuterClass.IrCode sent = payload.getIrCodes(0);
        assertEquals(38028, sent.getCarrierFrequencyHertz());
        assertEquals(33, sent.getDutyCycle());
        // The pulse counts 342, 171, 21, 64 as 16-bit little-endian values.
        assertArrayEquals(new byte[] {86, 1, -85, 0, 21, 0, 64, 0}, sent.getIrSequence().getDefaultCode().toByteArray());
    }

    @Test
    public void aNewAddressIsReportedOnceAndAnUnknownPairIdIsRefused() throws Exception {
        // Pairing first stores pair id 7, which the unpair below is compared against.
        pair();
        network("127.0.0.2");
        host.startService(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).setClass(host.app(), AustinService.class));
        String last = EventClient.getSentEvents().get(EventClient.getSentEvents().size() - 1).payload;
        assertTrue(last, last.contains("IPAddressChanged") && last.contains("127.0.0.2"));
        // The event count is noted so the check below can show that a second connectivity intent
        // with the address unchanged sends no event.
        int sent = EventClient.getSentEvents().size();
        host.startService(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).setClass(host.app(), AustinService.class));
        assertEquals(sent, EventClient.getSentEvents().size());

        // Pair id 8 differs from the stored 7, so the answer is UNKNOWN_PAIR_ID.
        host.startService(directive(host, "Alexa.AustinServerController.Unpair", "{\"pairId\":8}"));

        last = EventClient.getSentEvents().get(EventClient.getSentEvents().size() - 1).payload;
        assertTrue(last, last.contains("UNKNOWN_PAIR_ID"));
        // The refused unpair leaves the stored pair id untouched.
        assertEquals(7, DependencyInitializer.current().getPreferencesStorage().getAustinPairId());
    }
}
