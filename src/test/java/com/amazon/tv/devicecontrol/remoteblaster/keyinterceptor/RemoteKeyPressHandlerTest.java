/*
 * Through the binder API, sets up an activity whose TV is an IR device built from a code set
 * profile, with the TV as volume changer. It enables the feature with the remote not being an IR
 * source and triggers a full key-map sync, waiting until a service in the key-map library package
 * is started. It then injects a held volume-up key through the shadow input manager and checks
 * that the IR emitter shadow records repeated emissions while the key is down and none after
 * release. The second test only injects a search key release with device id 0 and passes if
 * nothing throws; irDevice turns a code set profile into a device configuration that does not use
 * CEC.
 */
package com.amazon.tv.devicecontrol.remoteblaster.keyinterceptor;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import amazon.hardware.AmazonConsumerIrManager;

import android.content.Intent;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.KeyEvent;

import com.amazon.android.hardware.input.AmazonInputManager;
import com.amazon.tv.devicecontrol.api.DeviceControlApiService;
import com.amazon.tv.devicecontrol.api.v1.AutoParcelable;
import com.amazon.tv.devicecontrol.api.v1.ICallback;
import com.amazon.tv.devicecontrol.api.v1.IDeviceControlApi;
import com.amazon.tv.devicecontrol.commons.ConfigurationContract;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.commons.Dtos;
import com.amazon.tv.devicecontrol.commons.OobeDeviceConfigurationBuilderImpl;
import com.amazon.tv.devicecontrol.host.Host;
import com.amazon.tv.devicecontrol.host.ShadowAmazonServices;

import cloudstandin.IdcStandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * After a full sync to a remote that can't send IR, a held volume key from that remote is blasted on the IR
 * emitter in a burst, which its release stops.
 */
@RunWith(RobolectricTestRunner.class)
public class RemoteKeyPressHandlerTest {

    @Test
    public void heldRelayedVolumeKeyBurstsOnTheIrTvUntilReleased() throws Exception {
        // The server is started before any API call and stopped in the finally block even when an
        // assertion fails, so its port is free for the next test.
        IdcStandInServer cloud = IdcStandInServer.start(IdcStandInServer.DEFAULT_PORT);
        try {
            Host host = new Host();
            Settings.Global.putInt(host.app().getContentResolver(), "lucky_l_paired", 1);
            IDeviceControlApi api = IDeviceControlApi.Stub.asInterface(host.bind(DeviceControlApiService.class));
            ConfigurationContract.ActivityConfiguration fireTv = new ConfigurationContract.ActivityConfiguration();
            fireTv.setActivityType(Definitions.ActivityType.STARK);
            // Code set 1001 is looked up through the API. The TV is both the HDMI_1 device and the
            // volume changer, so the volume key in this test concerns this IR TV.
            fireTv.putDevice(irDevice(api, Definitions.DeviceType.TV, 1001), Definitions.DeviceFunction.HDMI_1);
            fireTv.setVolumeChanger(Definitions.DeviceType.TV);
            api.applyConfigurationActivity(new AutoParcelable(fireTv));
            host.idle();
            // Preferences are read, changed and written back whole, so the fields not set here
            // keep their stored values.
            Dtos.Preferences preferences = (Dtos.Preferences) api.getPreferences().getSerializableField();
            preferences.setIsEnabled(true);
            // With the remote not an IR source, the app must send the remote's IR keys itself,
            // which is the case under test.
            preferences.setIsRemoteIrSource(false);
            api.applyPreferences(new AutoParcelable(preferences));
            host.idle();
            host.app().sendBroadcast(new Intent("com.amazon.device.bluetoothkeymap.action.KEYMAP_SYNC_REQUEST")
                    .putExtra("address", "AA:BB:CC:DD:EE:FF").putExtra("request", "full_sync"));
            // The buttons are registered before the tables go to the key-map service (another package's, not run).
            boolean sent = false;
            // Each round advances 100 ms of simulated time and sleeps 10 ms in real time, for at
            // most 200 rounds. sent ends the inner drain at the first intent for the key-map
            // library package. If none comes, the loop ends and the burst assertion below fails.
            for (int i = 0; i < 200 && !sent; i++) {
                host.pass(Duration.ofMillis(100));
                for (Intent started; !sent && (started = shadowOf(host.app()).getNextStartedService()) != null; ) {
                    sent = "com.amazon.device.bluetoothkeymaplib".equals(started.getPackage());
                }
                Thread.sleep(10);
            }
            // Emissions from setup are dropped, so the counts below come only from the key press.
            AmazonConsumerIrManager.clearEmissions();

            AmazonInputManager input = ShadowAmazonServices.getInputManager();
            long now = SystemClock.uptimeMillis();
            // The arguments after the key code are repeat 0, meta state 0, device id 0, scan code
            // 0, flags 0 and source 769. The release below reuses the same down time, so both
            // events describe one press.
            input.injectKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP, 0, 0, 0, 0, 0, 769));
            // The burst starts after a delay on the app's own scheduler (real time): wait for it, at most 10 s.
            for (int i = 0; i < 100 && AmazonConsumerIrManager.getEmissions().size() < 2; i++) {
                // Each round advances both simulated and real time, so delayed work on either
                // clock can run. The loop ends at two emissions, the fewest that show a repeat.
                host.pass(Duration.ofMillis(100));
                Thread.sleep(100);
            }

            // More than one emission shows a repeating burst rather than a single blast.
            assertTrue(AmazonConsumerIrManager.getEmissions().size() > 1);
            input.injectKeyEvent(new KeyEvent(now, now + 2000, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_UP, 0, 0, 0, 0, 0, 769));
            host.pass(Duration.ofMillis(500));
            Thread.sleep(500);
            // Emissions already under way when the release arrived can land in the first 500 ms.
            // Clearing after that wait means only later emissions count.
            AmazonConsumerIrManager.clearEmissions();
            host.pass(Duration.ofSeconds(1));
            Thread.sleep(1000);
            // A further second on both clocks with no emission shows that the release stopped the
            // burst.
            assertTrue(AmazonConsumerIrManager.getEmissions().isEmpty());
        } finally {
            cloud.stop();
        }
    }

    /** A mic key released in an event that carries no input device (an injected one) is taken like any other. */
    @Test
    public void micKeyWithoutInputDeviceIsTaken() {
        Host host = new Host();
        host.bind(DeviceControlApiService.class);
        long now = SystemClock.uptimeMillis();
        // The test has no assertion: it passes if injecting this release and idling throw nothing.
        ShadowAmazonServices.getInputManager().injectKeyEvent(
                new KeyEvent(now, now, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_SEARCH, 0, 0, 0, 0, 0, 769));
        host.idle();
    }

    /**
     * Asks the API for the profiles of one code set id and takes the first, so an empty list makes
     * get(0) throw. The device is built with the IR protocol only and is marked as not using
     * HDMI-CEC.
     */
    private static ConfigurationContract.DeviceConfiguration irDevice(IDeviceControlApi api,
            Definitions.DeviceType type, long codeSetId) throws Exception {
        Dtos.IrDeviceProfile profile = ((Dtos.IrDeviceProfileList) api
                .getIrDeviceProfilesForCodeSetIds(new long[] {codeSetId}).getSerializableField()).getProfiles().get(0);
        ConfigurationContract.DeviceConfiguration device =
                new OobeDeviceConfigurationBuilderImpl().withType(type).addIrProtocol(profile).create();
        device.setIsUsingHdmiCec(false);
        return device;
    }

    /**
     * Records the last callback result, either success or the error string, in a volatile field
     * that can be read across threads.
     */
    private static final class Outcome extends ICallback.Stub {
        volatile String result;

        @Override
        public void onSuccess() {
            result = "success";
        }

        @Override
        public void onError(String error) {
            result = error;
        }
    }
}
