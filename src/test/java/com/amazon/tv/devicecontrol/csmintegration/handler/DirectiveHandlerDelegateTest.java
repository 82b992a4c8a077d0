/*
 * Tests directive routing by having Equipment deliver a directive from its namespace, name,
 * endpoint id and payload JSON, then reading the events sent and the IR codes blasted. Each case
 * checks both results: either no event at all, or exactly one ErrorResponse of a given type, and
 * in every case no IR. A new Equipment is built before each test, so events and endpoints start
 * fresh.
 */
package com.amazon.tv.devicecontrol.csmintegration.handler;

import static com.amazon.tv.devicecontrol.csmintegration.Equipment.blasted;
import static com.amazon.tv.devicecontrol.csmintegration.Equipment.events;
import static com.amazon.tv.devicecontrol.csmintegration.Equipment.name;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.amazon.tv.devicecontrol.csmintegration.Equipment;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The routing's gate and fallbacks, for directives delivered as the speech client delivers them. */
@RunWith(RobolectricTestRunner.class)
public class DirectiveHandlerDelegateTest {
    /**
     * Supplies the tv and stb endpoints and the host that the tests use.
     */
    private Equipment equipment;

    @Before
    public void setUp() throws Exception {
        equipment = new Equipment();
    }

    @Test
    public void directiveWithoutEndpointIsNotAnswered() {
        // With a null endpoint id, nothing answers the directive and nothing is blasted.
        equipment.deliver("Alexa.ChannelController", "SkipChannels", null, "{\"channelCount\":1}");

        assertTrue(events().isEmpty());
        assertTrue(blasted().isEmpty());
    }

    @Test
    public void directiveNoHandlerTakesIsAnsweredNoSuchEndpoint() {
        // A Rewind directive sent to the set-top box has no handler that takes it.
        equipment.deliver("Alexa.ChannelController", "Rewind", equipment.stb.getId(), "{}");

        assertEquals("NO_SUCH_ENDPOINT", errorType(events()));
        assertTrue(blasted().isEmpty());
    }

    @Test
    public void volumeStepThatIsNotANumberIsAnsweredNoSuchEndpoint() {
        // A non-numeric volume string does not produce a distinct parse error; it ends in
        // NO_SUCH_ENDPOINT.
        equipment.deliver("Alexa.Speaker", "AdjustVolume", equipment.tv.getId(),
                "{\"volume\":\"loud\",\"volumeDefault\":false}");

        assertEquals("NO_SUCH_ENDPOINT", errorType(events()));
        assertTrue(blasted().isEmpty());
    }

    @Test
    public void muteThatIsJsonNullIsAnsweredNoSuchEndpoint() {
        // An explicit JSON null for mute is routed the same way as an unusable volume step.
        equipment.deliver("Alexa.Speaker", "SetMute", equipment.tv.getId(), "{\"mute\":null}");

        assertEquals("NO_SUCH_ENDPOINT", errorType(events()));
        assertTrue(blasted().isEmpty());
    }

    @Test
    public void deviceThatCantBeControlledNowIsAnsweredNotSupported() {
        // With the far-field feature switched off, the device can't be controlled now, and the
        // answer changes to INVALID_DIRECTIVE.
        shadowOf(equipment.host.app().getPackageManager()).setSystemFeature("com.amazon.far_field.enabled", false);

        equipment.deliver("Alexa.ChannelController", "SkipChannels", equipment.stb.getId(), "{\"channelCount\":1}");

        assertEquals("INVALID_DIRECTIVE", errorType(events()));
        assertTrue(blasted().isEmpty());
    }

    @Test
    public void playbackOutsideCableIsDroppedSilently() {
        // A Play directive sent to the set-top box produces neither an event nor IR.
        equipment.deliver("Alexa.PlaybackController", "Play", equipment.stb.getId(), "{}");

        assertTrue(events().isEmpty());
        assertTrue(blasted().isEmpty());
    }

    /**
     * Fails unless exactly one event was sent and it is an ErrorResponse, then returns that
     * event's payload.type.
     */
    private static String errorType(List<JsonObject> events) {
        assertEquals(1, events.size());
        assertEquals("Alexa.ErrorResponse", name(events.get(0)));
        return events.get(0).getAsJsonObject("event").getAsJsonObject("payload").get("type").getAsString();
    }
}
