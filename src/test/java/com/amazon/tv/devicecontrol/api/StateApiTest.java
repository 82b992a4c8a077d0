/*
 * Queries and listens to screen state and device state through the API, after activation,
 * power-off, broadcasts and CEC bus traffic. Each state source is picked by a provider-name array
 * such as INTERNAL_SCREEN, DEVICE_TO_SCREEN or INTERNAL_DEVICE, while an empty array asks for all
 * providers. State set on the app's threads is polled with fixture.until, and quietly turns
 * failing reads into null while polling. recorder builds listeners that append each value or error
 * to a list.
 */
package com.amazon.tv.devicecontrol.api;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.amazon.android.service.hdmi.AmazonHdmiServiceManager;
import com.amazon.tv.devicecontrol.api.v1.AutoParcelable;
import com.amazon.tv.devicecontrol.api.v1.INetworkCallback;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.commons.Dtos;
import com.amazon.tv.devicecontrol.dualmode.weight.WeightProvider;
import com.amazon.tv.devicecontrol.host.ShadowAmazonServices;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * The screen and device state that activation and power-off leave, queried and listened to through the
 * binder API.
 */
@RunWith(RobolectricTestRunner.class)
public class StateApiTest {

    @Rule
    public final ApiFixture fixture = new ApiFixture();

    @Test
    public void screenStateFollowsActivationAndIsToldToListenersUntilTheyLeave() throws Exception {
        fixture.apply(ApiFixture.activity(Definitions.ActivityType.STARK, ApiFixture.cecTv(),
                Definitions.DeviceFunction.HDMI_1));
        String[] internal = {"INTERNAL_SCREEN"};
        List<Object> told = new ArrayList<>();
        String id = fixture.api.registerScreenStateListener(recorder(told), internal);
        // Before any activation the screen state is UNKNOWN.
        assertEquals(Dtos.ScreenState.UNKNOWN, fixture.api.getScreenState(internal).getSerializableField());

        ApiFixture.Result on = new ApiFixture.Result();
        fixture.api.tryActivate(on, false);
        fixture.await(on);
        assertEquals(Dtos.ScreenState.ON, fixture.api.getScreenState(internal).getSerializableField());
        // The listener has been told exactly once, of ON.
        assertEquals(List.of(Dtos.ScreenState.ON), told);

        fixture.api.unregisterScreenStateListener(id);
        ApiFixture.Result off = new ApiFixture.Result();
        fixture.api.tryPowerOff(off);
        assertEquals("success", fixture.await(off));
        assertEquals(Dtos.ScreenState.OFF, fixture.api.getScreenState(internal).getSerializableField());
        // After unregistering, the OFF state is visible through the query but never reaches the
        // list.
        assertEquals(List.of(Dtos.ScreenState.ON), told);
    }

    @Test
    public void deviceStateIsQueriedAndToldToListeners() throws Exception {
        fixture.apply(ApiFixture.activity(Definitions.ActivityType.STARK, ApiFixture.cecTv(),
                Definitions.DeviceFunction.HDMI_1));
        // Every registered provider name, used for both the listener and the query.
        String[] providers = fixture.api.getRegisteredDeviceStateProviders();
        AutoParcelable tv = new AutoParcelable(new ArrayList<>(List.of(Definitions.DeviceType.TV)));
        List<Object> told = new ArrayList<>();
        fixture.api.registerDeviceStateListener(recorder(told), tv, providers);

        Map<?, ?> states = (Map<?, ?>) fixture.api.getDeviceStates(tv, providers).getSerializableField();
        // The TV's input comes from the activity's input function, HDMI_1.
        assertEquals("HDMI_1", ((Dtos.DeviceState) states.get(Definitions.DeviceType.TV)).getString("input"));
        ApiFixture.Result off = new ApiFixture.Result();
        fixture.api.tryPowerOff(off);
        fixture.await(off);
        // Listeners are told asynchronously, so the list is polled after the power-off.
        fixture.until(() -> !told.isEmpty());
        assertEquals(Definitions.DeviceType.TV, ((Dtos.DeviceStateDto) told.get(0)).getDeviceType());
    }

    @Test
    public void aListenerForAllProvidersIsToldTheStateThatAllProvidersGive() throws Exception {
        fixture.apply(ApiFixture.activity(Definitions.ActivityType.STARK, ApiFixture.cecTv(),
                Definitions.DeviceFunction.HDMI_1));
        String[] all = {};
        AutoParcelable tv = new AutoParcelable(new ArrayList<>(List.of(Definitions.DeviceType.TV)));
        List<Object> told = new ArrayList<>();
        // An empty provider array stands for all providers.
        fixture.api.registerDeviceStateListener(recorder(told), tv, all);

        // The HDMI_PLUGGED broadcast with state true makes the app report a state, so the listener
        // receives one.
        fixture.host.broadcast(new Intent("android.intent.action.HDMI_PLUGGED").putExtra("state", true));
        fixture.until(() -> !told.isEmpty());
        Map<?, ?> states = (Map<?, ?>) fixture.api.getDeviceStates(tv, all).getSerializableField();
        // The input the listener got must equal the one the query gives for the same providers.
        assertEquals(((Dtos.DeviceState) states.get(Definitions.DeviceType.TV)).getString("input"),
                ((Dtos.DeviceStateDto) told.get(0)).getDeviceState().getString("input"));
    }

    @Test
    public void oobeConfirmingAnExpectedTvPowerOffTakesTheHpdReadingOutOfTheTvState() throws Exception {
        fixture.apply(ApiFixture.activity(Definitions.ActivityType.STARK, ApiFixture.cecTv(),
                Definitions.DeviceFunction.HDMI_1));
        String[] providers = fixture.api.getRegisteredDeviceStateProviders();
        AutoParcelable tv = new AutoParcelable(new ArrayList<>(List.of(Definitions.DeviceType.TV)));
        // Before the feedback the TV's power reads "on".
        assertEquals("on", power(fixture.api.getDeviceStates(tv, providers)));
        Dtos.DeviceState off = new Dtos.DeviceState();
        off.put("power", "off");
        try {
            // The expectation of a TV power-off is sent first, then OOBE reports power off;
            // afterwards the combined power reads "unknown".
            fixture.api.sendFeedback("oobe_expectation", "{\"Tv\":\"power_off\"}");
            fixture.api.setDeviceState("OOBE", Definitions.DeviceType.TV.getId(), new AutoParcelable(off));
            fixture.host.idle();
            assertEquals("unknown", power(fixture.api.getDeviceStates(tv, providers)));
        } finally {
            // the weights are a static table, which the next test's new process has at its defaults
            WeightProvider.adjustProviderWeight("HPD_DEVICE", 5);
            WeightProvider.adjustProviderWeight("HPD_DEVICE_ONLY_OFF", 0);
        }
    }

    @Test
    public void aTvGoingToStandbyOnTheCecBusTurnsTheBackPropagatedScreenStateOff() throws Exception {
        String[] backPropagated = {"DEVICE_TO_SCREEN"};
        fixture.host.pass(Duration.ofSeconds(10)); // the CEC bus scan begun at the start ends
        // Device 0 goes to standby only after the scan, then broadcasts STANDBY on the bus itself.
        AmazonHdmiServiceManager.CecDevice tv = ShadowAmazonServices.getHdmiServiceManager().getDevice(0);
        tv.powerStatus = AmazonHdmiServiceManager.POWER_STANDBY;
        tv.send(AmazonHdmiServiceManager.BROADCAST, AmazonHdmiServiceManager.STANDBY);
        Callable<Object> screen = () -> fixture.api.getScreenState(backPropagated).getSerializableField();
        // quietly keeps polling through failed reads until the back-propagated screen state reads
        // OFF.
        fixture.until(() -> quietly(screen) == Dtos.ScreenState.OFF);
        assertEquals(Dtos.ScreenState.OFF, screen.call());
    }

    @Test
    public void aNativeCompleteStateReportGivesTheTvInputInAnyCase() throws Exception {
        AutoParcelable tv = new AutoParcelable(new ArrayList<>(List.of(Definitions.DeviceType.TV)));
        // A native complete-state broadcast for the TV, with the JSON state data carried as a
        // string extra.
        fixture.host.broadcast(new Intent("com.amazon.tv.devicecontrol.STATE_FEEDBACK_COMPLETE_STATE")
                .putExtra("device_type", "TV").putExtra("state_data", "{\"input\":\"hdmi_2\"}"));
        String[] internal = {"INTERNAL_DEVICE"};
        Callable<Object> input = () -> ((Dtos.DeviceState) ((Map<?, ?>) fixture.api.getDeviceStates(tv, internal)
                .getSerializableField()).get(Definitions.DeviceType.TV)).getString("input");
        // Sent as "hdmi_2", read back as "HDMI_2".
        fixture.until(() -> "HDMI_2".equals(quietly(input)));
        assertEquals("HDMI_2", input.call());
    }

    /** What the call gives, or null where it fails: for a state that the app's own threads set. */
    private static Object quietly(Callable<Object> call) {
        try {
            return call.call();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Reads the "power" entry of the TV's state in the returned map; a map without a TV entry
     * throws NullPointerException here.
     */
    private static String power(AutoParcelable states) throws Exception {
        Map<?, ?> map = (Map<?, ?>) states.getSerializableField();
        return ((Dtos.DeviceState) map.get(Definitions.DeviceType.TV)).getString("power");
    }

    /**
     * Shared by the listener tests: a success adds the payload, an error adds its message, in the
     * order they arrive.
     */
    static INetworkCallback recorder(List<Object> told) {
        return new INetworkCallback.Stub() {
            @Override
            public void onSuccess(AutoParcelable result) {
                told.add(result.getSerializableField());
            }

            @Override
            public void onError(String error) {
                told.add(error);
            }
        };
    }
}
