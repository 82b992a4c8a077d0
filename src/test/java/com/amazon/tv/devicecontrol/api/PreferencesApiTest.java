/*
 * Turns the enabled switch through applyPreferences and checks what isEnabled, getPreferences and
 * registered listeners report. A disabled app must fail commands without sending anything on the
 * bus. Listeners record each value or error they receive, and must hear only real changes, and
 * only while registered.
 */
package com.amazon.tv.devicecontrol.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.amazon.tv.devicecontrol.api.v1.AutoParcelable;
import com.amazon.tv.devicecontrol.api.v1.INetworkCallback;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.commons.Dtos;
import com.amazon.tv.devicecontrol.host.ShadowAmazonServices;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Preferences and the enabled switch through the binder API; a disabled app refuses to act.
 */
@RunWith(RobolectricTestRunner.class)
public class PreferencesApiTest {

    @Rule
    public final ApiFixture fixture = new ApiFixture();

    @Test
    public void disablingIsToldToListenersAndStopsCommands() throws Exception {
        fixture.apply(ApiFixture.activity(Definitions.ActivityType.STARK, ApiFixture.cecTv(),
                Definitions.DeviceFunction.HDMI_1));
        List<Object> told = new ArrayList<>();
        // The returned id is what unregisterDeviceControlEnabledListener takes later on.
        String id = fixture.api.registerDeviceControlEnabledListener(new INetworkCallback.Stub() {
            @Override
            public void onSuccess(AutoParcelable result) {
                told.add(result.getSerializableField());
            }

            @Override
            public void onError(String error) {
                told.add(error);
            }
        });

        // enabled builds on the stored preferences, so only the switch changes.
        fixture.api.applyPreferences(new AutoParcelable(enabled(false)));

        assertFalse(fixture.api.isEnabled());
        assertFalse(((Dtos.Preferences) fixture.api.getPreferences().getSerializableField()).getIsEnabled());
        // Checked with no waiting, so the listener has already been told by the time
        // applyPreferences returns.
        assertEquals(List.of(false), told);
        ShadowAmazonServices.getHdmiServiceManager().clearFrames();
        ApiFixture.Result result = new ApiFixture.Result();
        fixture.api.tryPowerOff(result);
        // A disabled app ends the command with an error and sends no CEC frame.
        assertTrue(fixture.await(result).startsWith("error"));
        assertEquals(0, ShadowAmazonServices.getHdmiServiceManager().getSentFrames().size());

        fixture.api.unregisterDeviceControlEnabledListener(id);
        // Re-enabling after unregistering leaves the recorded list unchanged.
        fixture.api.applyPreferences(new AutoParcelable(enabled(true)));
        assertTrue(fixture.api.isEnabled());
        assertEquals(List.of(false), told);
    }

    @Test
    public void listenersAreToldOnlyOfAChange() throws Exception {
        List<Object> told = new ArrayList<>();
        fixture.api.registerDeviceControlEnabledListener(new INetworkCallback.Stub() {
            @Override
            public void onSuccess(AutoParcelable result) {
                told.add(result.getSerializableField());
            }

            @Override
            public void onError(String error) {
                told.add(error);
            }
        });

        // The first call is not recorded, so the app starts enabled; the repeated false is not
        // recorded either.
        fixture.api.applyPreferences(new AutoParcelable(enabled(true)));
        fixture.api.applyPreferences(new AutoParcelable(enabled(false)));
        fixture.api.applyPreferences(new AutoParcelable(enabled(false)));

        assertEquals(List.of(false), told);
    }

    /**
     * Reads the current preferences over the API and flips only isEnabled, keeping every other
     * field as stored.
     */
    private Dtos.Preferences enabled(boolean enabled) throws Exception {
        Dtos.Preferences preferences = (Dtos.Preferences) fixture.api.getPreferences().getSerializableField();
        preferences.setIsEnabled(enabled);
        return preferences;
    }
}
