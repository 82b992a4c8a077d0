/*
 * Starts the app's host, lets start-up settle, then sends the Home key broadcast and reads the
 * shadowed HDMI-CEC bus to check that this device became the active source and that the TV woke.
 * The second test creates and destroys one service instance, then builds a new host and service
 * with a feature flag that the shadow package manager reads. It checks that Home still reaches the
 * bus from a service created after an earlier one was destroyed.
 */
package com.amazon.tv.devicecontrol.receivers;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.amazon.android.service.hdmi.AmazonHdmiServiceManager;
import com.amazon.tv.devicecontrol.api.DeviceControlApiService;
import com.amazon.tv.devicecontrol.host.Host;
import com.amazon.tv.devicecontrol.host.ShadowAmazonServices;
import com.amazon.tv.devicecontrol.host.ShadowDevicePackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The Home button makes this box the active source on the TV (CEC One Touch Play). */
@RunWith(RobolectricTestRunner.class)
public class HomePressReceiverTest {

    @Test
    public void homePressSendsOneTouchPlayOnTheCecBus() {
        Host host = new Host();
        AmazonHdmiServiceManager bus = ShadowAmazonServices.getHdmiServiceManager();
        // The service must be running and 30 simulated seconds must pass before the bus is
        // altered, so start-up traffic is over before the key press.
        host.running(DeviceControlApiService.class);
        host.pass(Duration.ofSeconds(30));
        // Logical address 0 is the TV in CEC. Putting it in standby here means the later POWER_ON
        // check shows that the press woke it.
        bus.getDevice(0).powerStatus = AmazonHdmiServiceManager.POWER_STANDBY;
        bus.clearFrames();

        host.broadcast(new Intent("amazon.intent.action.HOME_PRESSED"));
        host.pass(Duration.ofSeconds(5));

        assertEquals(0x1000, bus.getActiveSource());
        assertEquals(AmazonHdmiServiceManager.POWER_ON, bus.getDevice(0).powerStatus);
    }

    /** On a box without AVRCP volume control, the API service that the OS creates again takes Home again. */
    @Test
    public void homePressWorksAfterTheServiceIsCreatedAgainOnABoxWithoutAvrcp() {
        // The shadow package manager reads features from this system property. The finally block
        // clears it so later tests in the same JVM see no features.
        System.setProperty(ShadowDevicePackageManager.FEATURES, "com.amazon.feature.no_avrcp_vol_control");
        try {
            // The first instance is created and destroyed at once, so the host below starts after
            // an earlier service has gone.
            new Host().running(DeviceControlApiService.class).onDestroy();
            Host host = new Host();
            host.running(DeviceControlApiService.class);
            host.pass(Duration.ofSeconds(10));

            host.broadcast(new Intent("amazon.intent.action.HOME_PRESSED"));
            host.pass(Duration.ofSeconds(5));

            assertEquals(0x1000, ShadowAmazonServices.getHdmiServiceManager().getActiveSource());
        } finally {
            System.clearProperty(ShadowDevicePackageManager.FEATURES);
        }
    }
}
