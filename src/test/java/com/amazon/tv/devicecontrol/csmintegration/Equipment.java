/*
 * Builds one shared test rig: it binds the device-control binder service in a Robolectric host and
 * stores two activities through it. It also gives tests a way to deliver directives and to read
 * back what the app sent to Alexa and what it blasted over IR. Each learned IR code starts with a
 * burst of 1000 plus 10 times the function's ordinal, and blasted() inverts that to name the
 * function. The constructor idles the host and then clears the sent events, so events() sees only
 * what a test causes; both static readers clear their record each time they are called.
 */
package com.amazon.tv.devicecontrol.csmintegration;

import static org.robolectric.Shadows.shadowOf;

import amazon.hardware.AmazonConsumerIrManager;
import amazon.speech.simclient.directive.Directive;
import amazon.speech.simclient.directive.DirectiveIntent;
import amazon.speech.simclient.event.EventClient;

import android.content.Intent;
import android.os.RemoteException;

import com.amazon.tv.devicecontrol.api.DeviceControlApiService;
import com.amazon.tv.devicecontrol.api.v1.AutoParcelable;
import com.amazon.tv.devicecontrol.api.v1.IDeviceControlApi;
import com.amazon.tv.devicecontrol.commons.ConfigurationContract.ActivityConfiguration;
import com.amazon.tv.devicecontrol.commons.ConfigurationContract.DeviceConfiguration;
import com.amazon.tv.devicecontrol.commons.Definitions.ActivityType;
import com.amazon.tv.devicecontrol.commons.Definitions.DeviceFunction;
import com.amazon.tv.devicecontrol.commons.Definitions.DeviceType;
import com.amazon.tv.devicecontrol.commons.Dtos;
import com.amazon.tv.devicecontrol.commons.OobeDeviceConfigurationBuilderImpl;
import com.amazon.tv.devicecontrol.host.Host;
import com.amazon.tv.devicecontrol.ir.IrCodeConverter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Test setup: a Fire TV with a built-in IR blaster (Cube) and, stored through the binder API, a TV and a cable box
 * controlled over IR (their codes learned), in a Fire TV activity (TV on HDMI 1) and a cable activity (HDMI 2).
 * Each function's code is a pattern that names it, so the IR record reads back as functions.
 */
public final class Equipment {
    public final Host host = new Host();
    public final IDeviceControlApi api;
    /**
     * These are field initializers, so they run before the constructor body and the activities
     * stored there can use them.
     */
    public final DeviceConfiguration tv = irDevice(DeviceType.TV, DeviceFunction.POWER_TOGGLE, DeviceFunction.HDMI_1,
            DeviceFunction.HDMI_2);
    public final DeviceConfiguration stb = irDevice(DeviceType.STB, DeviceFunction.POWER_TOGGLE, DeviceFunction.PLAY,
            DeviceFunction.RECORD, DeviceFunction.GUIDE, DeviceFunction.DPAD_UP, DeviceFunction.CHANNEL_UP,
            DeviceFunction.DIGIT_4, DeviceFunction.DIGIT_2);
    public final String starkId;
    public final String cableId;

    public Equipment() throws RemoteException {
        // Raised before the service is bound; the routing tests lower it again to make the cable
        // box uncontrollable.
        shadowOf(host.app().getPackageManager()).setSystemFeature("com.amazon.far_field.enabled", true);
        api = IDeviceControlApi.Stub.asInterface(host.bind(DeviceControlApiService.class));
        ActivityConfiguration stark = new ActivityConfiguration();
        stark.setActivityType(ActivityType.STARK);
        stark.putDevice(tv, DeviceFunction.HDMI_1);
        stark.setVolumeChanger(DeviceType.TV);
        // Keeps the id the service assigned, read from the configuration that
        // applyConfigurationActivity returns.
        starkId = store(stark);
        ActivityConfiguration cable = new ActivityConfiguration();
        cable.setActivityType(ActivityType.CABLE);
        cable.putDevice(tv, DeviceFunction.HDMI_2);
        // The cable box joins with no input function; only the TV is given one.
        cable.putDevice(stb, null);
        cable.setVolumeChanger(DeviceType.TV);
        cable.setChannelChanger(DeviceType.STB);
        cableId = store(cable);
        // Storing may send events, so the looper is run first and the list cleared afterwards,
        // leaving it empty for the test.
        host.idle();
        EventClient.clearSentEvents();
    }

    private String store(ActivityConfiguration activity) throws RemoteException {
        return ((ActivityConfiguration) api.applyConfigurationActivity(new AutoParcelable(activity))
                .getSerializableField()).getId();
    }

    private static DeviceConfiguration irDevice(DeviceType type, DeviceFunction... functions) {
        OobeDeviceConfigurationBuilderImpl builder = new OobeDeviceConfigurationBuilderImpl();
        // The first profile argument is 900 plus the type's ordinal, so the TV and the cable box
        // get different values.
        builder.withType(type).addIrProtocol(new Dtos.IrDeviceProfile(900 + type.ordinal(), 1, 0));
        for (DeviceFunction function : functions) {
            // Worked example: a function with ordinal 3 gets the pattern {1030, 500, 600, 25000},
            // and blasted() maps 1030 back to (1030 - 1000) / 10 = 3.
            builder.addLearnedFunction(function, IrCodeConverter.convertToPronto(
                    new int[] {1000 + 10 * function.ordinal(), 500, 600, 25000}, 38000), null);
        }
        DeviceConfiguration device = builder.create();
        // HDMI-CEC use is switched off, so these devices carry only the IR protocol data added
        // above.
        device.setIsUsingHdmiCec(false);
        return device;
    }

    /** Delivers a directive as the speech client does, then lets the app work. */
    public void deliver(String namespace, String name, String endpointId, String payload) {
        Intent intent = DirectiveIntent.toIntent(Directive.create(namespace, name, endpointId, payload));
        // The explicit class name routes the intent to DirectiveService; 500 ms of host time then
        // lets it handle the directive and send its reply.
        host.startService(intent.setClassName(host.app(), DirectiveService.class.getName()));
        host.pass(Duration.ofMillis(500));
    }

    /** The events sent to Alexa (their smart-home envelopes), then forgets them. */
    public static List<JsonObject> events() {
        List<JsonObject> events = new ArrayList<>();
        // Each payload must parse as a JSON object; anything else makes getAsJsonObject throw.
        for (EventClient.SentEvent sent : EventClient.getSentEvents()) {
            events.add(JsonParser.parseString(sent.payload).getAsJsonObject());
        }
        // Clearing makes each call return only the events sent since the previous call, so a test
        // should read them once.
        EventClient.clearSentEvents();
        return events;
    }

    public static String name(JsonObject envelope) {
        JsonObject header = envelope.getAsJsonObject("event").getAsJsonObject("header");
        // Joins the header's namespace and name, for example "Alexa.ErrorResponse", and throws if
        // the envelope lacks event.header.
        return header.get("namespace").getAsString() + "." + header.get("name").getAsString();
    }

    /** The functions blasted over IR since the last call. */
    public static List<DeviceFunction> blasted() {
        List<DeviceFunction> functions = new ArrayList<>();
        for (AmazonConsumerIrManager.Emission emission : AmazonConsumerIrManager.getEmissions()) {
            // Math.round tolerates a first burst slightly off its exact value: 1028 gives 2.8 and
            // rounds to 3, while 1035 gives 3.5 and rounds up to the next ordinal. A burst below
            // 995 gives a negative index and throws.
            functions.add(DeviceFunction.values()[Math.round((emission.pattern[0] - 1000) / 10f)]);
        }
        AmazonConsumerIrManager.clearEmissions();
        return functions;
    }
}
