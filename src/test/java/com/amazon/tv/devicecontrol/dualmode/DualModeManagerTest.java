/*
 * Checks that the dual-mode feedback broadcasts change the mode. After the TV broadcast getMode
 * returns FIRE_TV, and after the ECHO broadcast it returns ECHO. The listener registered through
 * the binder API receives exactly these two modes, in order. The far-field feature is supplied
 * through a JVM-wide system property that is cleared after the class.
 */
package com.amazon.tv.devicecontrol.dualmode;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.amazon.tv.devicecontrol.api.DeviceControlApiService;
import com.amazon.tv.devicecontrol.api.v1.AutoParcelable;
import com.amazon.tv.devicecontrol.api.v1.IDeviceControlApi;
import com.amazon.tv.devicecontrol.api.v1.INetworkCallback;
import com.amazon.tv.devicecontrol.host.Host;
import com.amazon.tv.devicecontrol.host.ShadowDevicePackageManager;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The native service's dual-mode feedback broadcasts turn the mode that clients read and listen to. */
@RunWith(RobolectricTestRunner.class)
public class DualModeManagerTest {

    private static final String FAR_FIELD = "com.amazon.far_field.enabled";

    /** A far-field box (no screen of its own) plays either role; its feature holds from process start. */
    @BeforeClass
    public static void startAsFarFieldBox() {
        System.setProperty(ShadowDevicePackageManager.FEATURES, FAR_FIELD);
    }

    @AfterClass
    public static void clearFeature() {
        System.clearProperty(ShadowDevicePackageManager.FEATURES);
    }


    @Test
    public void feedbackBroadcastsTurnTheModeAndCallTheListener() throws Exception {
        Host host = new Host();
        IDeviceControlApi api = IDeviceControlApi.Stub.asInterface(host.bind(DeviceControlApiService.class));
        final List<String> modes = new ArrayList<>();
        api.registerModeListener(new INetworkCallback.Stub() {
            @Override
            public void onSuccess(AutoParcelable mode) {
                modes.add((String) mode.getSerializableField());
            }

            @Override
            public void onError(String message) {
                // Errors are recorded as strings in the same list, so any error breaks the
                // equality check at the end.
                modes.add("error " + message);
            }
        }, new String[0]);
        host.broadcast(new Intent("com.amazon.tv.devicecontrol.DUAL_MODE_CHANGED_TO_TV"));
        // Five seconds of host time let the app handle the broadcast before the mode is read.
        host.pass(Duration.ofSeconds(5));
        assertEquals("FIRE_TV", api.getMode(new String[0]));

        host.broadcast(new Intent("com.amazon.tv.devicecontrol.DUAL_MODE_CHANGED_TO_ECHO"));
        host.pass(Duration.ofSeconds(5));
        assertEquals("ECHO", api.getMode(new String[0]));
        // Exactly two entries: no callback came on registration and none was repeated.
        assertEquals(Arrays.asList("FIRE_TV", "ECHO"), modes);
    }
}
