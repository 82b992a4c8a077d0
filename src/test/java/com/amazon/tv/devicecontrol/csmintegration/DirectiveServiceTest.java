/*
 * Tests directives delivered to Equipment the way the speech client delivers them, checking which
 * device functions are blasted as IR and which events are sent in reply. A fresh Equipment is
 * built for each test. The assertions rely on blasted() and events() returning only what happened
 * since their previous call, so tests that deliver several directives call them in between to
 * drain. context() and names() pick the reported property and the event names out of the reply
 * JSON.
 */
package com.amazon.tv.devicecontrol.csmintegration;

import static com.amazon.tv.devicecontrol.csmintegration.Equipment.blasted;
import static com.amazon.tv.devicecontrol.csmintegration.Equipment.events;
import static com.amazon.tv.devicecontrol.csmintegration.Equipment.name;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Messenger;
import android.os.Parcelable;

import com.amazon.tv.devicecontrol.api.CapabilityApiService;
import com.amazon.tv.devicecontrol.commons.Definitions.ActivityType;
import com.amazon.tv.devicecontrol.commons.capability.DirectiveMessage;
import com.amazon.tv.devicecontrol.commons.capability.Event;
import com.amazon.tv.devicecontrol.commons.capability.Header;
import com.amazon.tv.devicecontrol.commons.capability.PayloadMap;
import com.amazon.tv.devicecontrol.commons.Definitions.DeviceFunction;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Alexa directives, delivered as the speech client delivers them, run on the equipment and are answered. */
@RunWith(RobolectricTestRunner.class)
public class DirectiveServiceTest {
    private Equipment equipment;

    @Before
    public void setUp() throws Exception {
        equipment = new Equipment();
    }

    /** "Switch to cable" puts the TV on the cable box's input. */
    @Test
    public void selectInputSwitchesTheTvToTheActivityInput() throws Exception {
        // Selecting CABLE on the TV switches it to HDMI_2, reports CABLE as the context value and
        // makes CABLE the current activity.
        equipment.deliver("Alexa.InputController", "SelectInput", equipment.tv.getId(), "{\"input\":\"CABLE\"}");

        assertEquals(Collections.singletonList(DeviceFunction.HDMI_2), blasted());
        JsonObject response = events().get(0);
        assertEquals("Alexa.Response", name(response));
        assertEquals("CABLE", context(response).get("value").getAsString());
        assertEquals(ActivityType.CABLE.getId(), equipment.api.getCurrentActivity());
    }

    /** A scene (activity) is activated and Alexa is told it started. */
    @Test
    public void sceneActivationActivatesTheActivity() throws Exception {
        // Activating the STARK activity by its id blasts HDMI_1 and is answered with
        // ActivationStarted instead of a plain response.
        equipment.deliver("Alexa.SceneController", "Activate", equipment.starkId, "{}");

        assertEquals(Collections.singletonList(DeviceFunction.HDMI_1), blasted());
        assertEquals(Collections.singletonList("Alexa.SceneController.ActivationStarted"), names(events()));
        assertEquals(ActivityType.STARK.getId(), equipment.api.getCurrentActivity());
    }

    /** A channel is tuned on the cable box by its digits, after its activity is on; a skip steps one up. */
    @Test
    public void changeChannelTunesTheSetTopBoxAndSkipStepsIt() throws Exception {
        equipment.deliver("Alexa.ChannelController", "ChangeChannel", equipment.stb.getId(),
                "{\"channel\":{\"number\":\"42\"}}");

        // The input switch comes first because the cable activity is turned on, then the digits
        // follow in order: "42" gives DIGIT_4, DIGIT_2.
        assertEquals(Arrays.asList(DeviceFunction.HDMI_2, DeviceFunction.DIGIT_4, DeviceFunction.DIGIT_2), blasted());
        JsonObject response = events().get(0);
        assertEquals("Alexa.Response", name(response));
        assertEquals("42", context(response).getAsJsonObject("value").get("number").getAsString());

        equipment.deliver("Alexa.ChannelController", "SkipChannels", equipment.stb.getId(), "{\"channelCount\":1}");

        // With cable already on, skipping one channel blasts only CHANNEL_UP, with no input
        // switch.
        assertEquals(Collections.singletonList(DeviceFunction.CHANNEL_UP), blasted());
        assertEquals(Collections.singletonList("Alexa.Response"), names(events()));
    }

    /** Playback, recording, launcher and keypad directives reach the set-top box while cable is on. */
    @Test
    public void setTopBoxDirectivesSendTheirKeys() throws Exception {
        equipment.deliver("Alexa.InputController", "SelectInput", equipment.tv.getId(), "{\"input\":\"CABLE\"}");
        // Drains the input switch and its response so that the checks below see only the four
        // directives' keys and answers.
        blasted();
        events();

        String stb = equipment.stb.getId();
        equipment.deliver("Alexa.PlaybackController", "Play", stb, "{}");
        equipment.deliver("Alexa.RecordController", "StartRecording", stb, "{}");
        equipment.deliver("Alexa.Launcher", "LaunchTarget", stb,
                "{\"name\":\"GUIDE\",\"identifier\":\"amzn1.alexa-ask-target.shortcut.69247\"}");
        equipment.deliver("Alexa.KeypadController", "SendKeystroke", stb, "{\"keystroke\":\"UP\"}");

        // Each directive maps to one key in delivery order, and each gets its own response.
        assertEquals(Arrays.asList(DeviceFunction.PLAY, DeviceFunction.RECORD, DeviceFunction.GUIDE,
                DeviceFunction.DPAD_UP), blasted());
        assertEquals(Collections.nCopies(4, "Alexa.Response"), names(events()));
    }

    /** Discovery answers with the stored equipment's endpoints; a device deletion is acknowledged. */
    @Test
    public void discoveryListsTheEquipmentAndDeletionIsAcknowledged() throws Exception {
        // Discovery has no endpoint, so null is passed as the endpoint id.
        equipment.deliver("Alexa.Discovery", "Discover", null, "{\"scope\":{\"type\":\"BearerToken\",\"token\":\"t\"}}");

        JsonObject response = events().get(0);
        assertEquals("Alexa.Discovery.Discover.Response", name(response));
        // Collected as a set so the endpoints' order does not matter; the cookie ids must be
        // exactly the TV's and the set-top box's.
        Set<String> cookies = new HashSet<>();
        for (JsonElement endpoint : response.getAsJsonObject("event").getAsJsonObject("payload")
                .getAsJsonArray("endpoints")) {
            cookies.add(endpoint.getAsJsonObject().getAsJsonObject("cookie").get("id").getAsString());
        }
        assertEquals(new HashSet<>(Arrays.asList(equipment.tv.getId(), equipment.stb.getId())), cookies);

        // The deletion is acknowledged with a DeviceDeleted event that echoes the appliance id.
        equipment.deliver("SmartCloud.DeviceManager", "DeleteDevice", null, "{\"applianceId\":\"A1\"}");

        response = events().get(0);
        assertEquals("SmartCloud.DeviceManager.DeviceDeleted", name(response));
        assertEquals("A1", response.getAsJsonObject("event").getAsJsonObject("payload").get("applianceId")
                .getAsString());
    }

    /** A local app asks through the capability API and gets the answer on its Messenger. */
    @Test
    public void capabilityApiAnswersTheLocalAppOnItsMessenger() throws Exception {
        List<Bundle> replies = new ArrayList<>();
        // Each message the handler receives on the main looper has its data Bundle recorded.
        Messenger messenger = new Messenger(new Handler(Looper.getMainLooper(), message -> replies.add(message.getData())));
        DirectiveMessage<PayloadMap<String>> request = DirectiveMessage.<PayloadMap<String>>builder()
                .event(Event.<PayloadMap<String>>builder()
                        .header(Header.builder().namespace("Alexa.Discovery").name("Discover").payloadVersion("3").build())
                        .payload(new PayloadMap<>())
                        .build())
                .build();
        // The service reads the Messenger and the request from these two extras; the cast selects
        // the Parcelable overload of putExtra.
        Intent intent = new Intent().setClassName(equipment.host.app(), CapabilityApiService.class.getName())
                .putExtra("intentHandlerMessenger", messenger)
                .putExtra("directiveRequest", (Parcelable) request);

        equipment.host.startService(intent);
        // Host time passes so the service can post its reply.
        equipment.host.pass(Duration.ofMillis(500));

        assertEquals(1, replies.size());
        assertEquals("Discover.Response", replies.get(0).getString("name"));
        JsonObject response = JsonParser.parseString(replies.get(0).getString("directiveEvent")).getAsJsonObject();
        assertEquals(2, response.getAsJsonObject("event").getAsJsonObject("payload").getAsJsonArray("endpoints").size());
        // The answer goes only to the Messenger, and nothing is sent through the speech client's
        // events.
        assertTrue(events().isEmpty());
    }

    /**
     * The first property of the response's context, whose value the tests compare.
     */
    static JsonObject context(JsonObject response) {
        return response.getAsJsonObject("response").getAsJsonObject("context").getAsJsonArray("properties").get(0)
                .getAsJsonObject();
    }

    /**
     * Maps each event to its name through Equipment.name, keeping the order.
     */
    static List<String> names(List<JsonObject> events) {
        List<String> names = new ArrayList<>();
        for (JsonObject event : events) {
            names.add(name(event));
        }
        return names;
    }
}
