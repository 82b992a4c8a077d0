package com.amazon.tv.devicecontrol.receivers;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.amazon.android.service.hdmi.AmazonHdmiServiceManager;
import com.amazon.tv.devicecontrol.api.DeviceControlApiService;
import com.amazon.tv.devicecontrol.host.Host;
import com.amazon.tv.devicecontrol.host.ShadowAmazonServices;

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
        host.running(DeviceControlApiService.class);
        host.pass(Duration.ofSeconds(30));
        bus.getDevice(0).powerStatus = AmazonHdmiServiceManager.POWER_STANDBY;
        bus.clearFrames();

        host.broadcast(new Intent("amazon.intent.action.HOME_PRESSED"));
        host.pass(Duration.ofSeconds(5));

        assertEquals(0x1000, bus.getActiveSource());
        assertEquals(AmazonHdmiServiceManager.POWER_ON, bus.getDevice(0).powerStatus);
    }
}
