/*
 * Checks that the platform's HDMI hot-plug and HDCP broadcasts reach the state that clients query
 * through the binder API. Each test binds the API and lets five seconds pass so the states settle.
 * The first test unplugs and replugs HDMI and reads the TV's power as seen by the hot-plug
 * provider. The second registers a settled-signal callback twice, once with HDCP high and once
 * after it drops, and expects settled and then timeout.
 */
package com.amazon.tv.devicecontrol.receivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.amazon.tv.devicecontrol.api.DeviceControlApiService;
import com.amazon.tv.devicecontrol.api.v1.AutoParcelable;
import com.amazon.tv.devicecontrol.api.v1.IDeviceControlApi;
import com.amazon.tv.devicecontrol.api.v1.ISignalSettledCallback;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** The platform's HDMI hot-plug broadcasts reach the state engine that clients query. */
@RunWith(RobolectricTestRunner.class)
public class HdmiStateIntentServiceTest {

    @Test
    public void hdmiUnplugTurnsTheTvOffForTheHotPlugProvider() throws Exception {
        Host host = new Host();
        IDeviceControlApi api = IDeviceControlApi.Stub.asInterface(host.bind(DeviceControlApiService.class));
        // Five seconds of host time let the initial state settle before it is read.
        host.pass(Duration.ofSeconds(5));
        // tvState returns the state as text, so the check is on its power field.
        assertTrue(tvState(api).contains("\"power\":\"on\""));

        // An unplug, state false, turns the TV off; the plug back in, state true, turns it on
        // again.
        host.broadcast(new Intent("android.intent.action.HDMI_PLUGGED").putExtra("state", false));
        host.pass(Duration.ofSeconds(5));
        assertTrue(tvState(api).contains("\"power\":\"off\""));

        host.broadcast(new Intent("android.intent.action.HDMI_PLUGGED").putExtra("state", true));
        host.pass(Duration.ofSeconds(5));
        assertTrue(tvState(api).contains("\"power\":\"on\""));
    }

    @Test
    public void hdcpLossKeepsAListenerForHighWaiting() throws Exception {
        Host host = new Host();
        IDeviceControlApi api = IDeviceControlApi.Stub.asInterface(host.bind(DeviceControlApiService.class));
        host.pass(Duration.ofSeconds(5));
        final List<String> calls = new ArrayList<>();
        ISignalSettledCallback callback = new ISignalSettledCallback.Stub() {
            @Override
            public void onSettled() {
                calls.add("settled");
            }

            @Override
            public void onTimeout() {
                calls.add("timeout");
            }

            @Override
            public void onError(String message) {
                calls.add("error " + message);
            }
        };
        // HDCP is high at this point, so this registration gets settled once the host is idled.
        api.registerSignalSettledCallback("hdcp_signal", "high", 3000, callback);
        host.idle();

        // HDCP drops: "high" no longer counts as settled while the change is debounced.
        host.broadcast(new Intent("amazon.intent.action.HDCP_STATE_CHANGED").putExtra("state", 0));
        // Registered right after the drop; five seconds pass, more than the 3000 given, so the
        // same callback then gets timeout.
        api.registerSignalSettledCallback("hdcp_signal", "high", 3000, callback);
        host.pass(Duration.ofSeconds(5));
        // Exactly two calls, settled before timeout, and no error.
        assertEquals(List.of("settled", "timeout"), calls);
    }

    /**
     * Asks for the TV's state from the HPD_DEVICE provider; the result maps device types to
     * states, and String.valueOf gives "null" when the TV is missing.
     */
    private static String tvState(IDeviceControlApi api) throws Exception {
        AutoParcelable states = api.getDeviceStates(new AutoParcelable(new ArrayList<>(
                Collections.singletonList(Definitions.DeviceType.TV))), new String[] {"HPD_DEVICE"});
        return String.valueOf(((Map<?, ?>) states.getSerializableField()).get(Definitions.DeviceType.TV));
    }
}
