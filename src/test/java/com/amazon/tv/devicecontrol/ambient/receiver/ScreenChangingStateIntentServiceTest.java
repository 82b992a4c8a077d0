/*
 * Checks end to end that a screen-off broadcast on a TV device puts an HDMI-CEC soundbar into
 * standby. The soundbar is added to the HDMI service manager from ShadowAmazonServices and
 * discovered through the bound API. The broadcast then runs, followed by the service that the
 * receiver starts. Finally the test waits for the bus to report the soundbar's new power state.
 */
package com.amazon.tv.devicecontrol.ambient.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.amazon.android.service.hdmi.AmazonHdmiServiceManager;
import com.amazon.tv.devicecontrol.api.DeviceControlApiService;
import com.amazon.tv.devicecontrol.api.v1.AutoParcelable;
import com.amazon.tv.devicecontrol.api.v1.IDeviceControlApi;
import com.amazon.tv.devicecontrol.api.v1.INetworkCallback;
import com.amazon.tv.devicecontrol.commons.ConfigurationContract;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.commons.OobeDeviceConfigurationBuilderImpl;
import com.amazon.tv.devicecontrol.host.Host;
import com.amazon.tv.devicecontrol.host.ShadowAmazonServices;
import com.amazon.tv.devicecontrol.host.ShadowDevicePackageManager;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

/**
 * On a smart TV, the equipment follows the ambient screen state. The soundbar is set up as onboarding does
 * it: discovered over HDMI-CEC, then stored in the Fire TV activity.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenChangingStateIntentServiceTest {

    @BeforeClass
    public static void startAsSmartTv() {
        // System properties are JVM-wide, so the device type is set once before any test in the
        // class and cleared after all of them. This keeps it out of other test classes.
        System.setProperty(ShadowDevicePackageManager.DEVICE, "tv");
    }

    @AfterClass
    public static void clearDevice() {
        System.clearProperty(ShadowDevicePackageManager.DEVICE);
    }


    @Test
    public void screenOffPutsTheSoundbarToStandby() throws Exception {
        Host host = new Host();
        AmazonHdmiServiceManager bus = ShadowAmazonServices.getHdmiServiceManager();
        // The device is added under 5, the same key used later with bus.getDevice to read its
        // power status.
        bus.addDevice(5, 0x1000, AmazonHdmiServiceManager.TYPE_AUDIO_SYSTEM, 0x0000F0, "Soundbar");
        IDeviceControlApi api = IDeviceControlApi.Stub.asInterface(host.bind(DeviceControlApiService.class));
        host.pass(Duration.ofSeconds(30));
        // A one-slot array lets the anonymous callback hand its result out. onError leaves it
        // null, which the assertNotNull below then reports.
        final AutoParcelable[] found = new AutoParcelable[1];
        api.startDiscovery(Definitions.DiscoveryProtocol.HDMI_CEC.getId(), new INetworkCallback.Stub() {
            @Override
            public void onSuccess(AutoParcelable result) {
                found[0] = result;
            }

            @Override
            public void onError(String message) {
            }
        });
        // Onboarding discovers the equipment first. From here on the app's CEC worker thread has a looper that never loops: only the main looper is run.
        for (int i = 0; i < 300 && found[0] == null; i++) {
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        assertNotNull(found[0]);
        ConfigurationContract.DeviceConfiguration soundbar = new OobeDeviceConfigurationBuilderImpl()
                .withType(Definitions.DeviceType.AVR)
                .addHdmiProtocol(new ConfigurationContract.DeviceConfiguration.HdmiCecDsc(),
                        Definitions.DeviceFunction.POWER_ON, Definitions.DeviceFunction.POWER_OFF)
                .create();
        soundbar.setIsUsingHdmiCec(true);
        ConfigurationContract.ActivityConfiguration fireTv = new ConfigurationContract.ActivityConfiguration();
        fireTv.setActivityType(Definitions.ActivityType.STARK);
        fireTv.putDevice(soundbar, null);
        api.applyConfigurationActivity(new AutoParcelable(fireTv));
        // Frames from discovery and configuration are cleared, so any traffic after this comes
        // from the screen-off path.
        bus.clearFrames();

        host.app().sendBroadcast(new Intent("com.amazon.tv.ftvambient.ScreenChangingState").putExtra("on", false));
        // Idling the main looper delivers the broadcast. The receiver's service start is only
        // recorded, so the test fetches that intent and runs the service itself.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(host.app()).getNextStartedService();
        assertNotNull(started);
        Robolectric.buildService(ScreenChangingStateIntentService.class, started).create().get()
                .onHandleIntent(started);
        // Waits up to 300 rounds of 100 ms of looper time for the soundbar to leave POWER_ON,
        // since the change may not yet be in place when onHandleIntent returns.
        for (int i = 0; i < 300 && bus.getDevice(5).powerStatus == AmazonHdmiServiceManager.POWER_ON; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }

        assertEquals(AmazonHdmiServiceManager.POWER_STANDBY, bus.getDevice(5).powerStatus);
    }
}
