/*
 * Builds the whole setup through the bound IDeviceControlApi and the HDMI service shadow: a
 * playback device named "Console" on the CEC bus, a TV onboarded with HDMI-CEC, an activity that
 * uses the TV on HDMI_1, and ZTS switched on in the preferences. After 60 s of host time the
 * trigger broadcast is sent and only the main looper is run. The OSD names in every
 * DISCOVERED_DEVICES broadcast are then collected in order.
 */
package com.amazon.tv.devicecontrol.zts;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.amazon.android.service.hdmi.AmazonHdmiServiceManager;
import com.amazon.tv.devicecontrol.api.DeviceControlApiService;
import com.amazon.tv.devicecontrol.api.v1.AutoParcelable;
import com.amazon.tv.devicecontrol.api.v1.IDeviceControlApi;
import com.amazon.tv.devicecontrol.commons.ConfigurationContract;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.commons.Dtos;
import com.amazon.tv.devicecontrol.commons.OobeDeviceConfigurationBuilderImpl;
import com.amazon.tv.devicecontrol.host.Host;
import com.amazon.tv.devicecontrol.host.ShadowAmazonServices;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** With ZTS on and a TV onboarded, the ZTS trigger sends the new CEC devices found to the settings app. */
@RunWith(RobolectricTestRunner.class)
public class ZtsManagerTest {


    @Test
    public void triggerSendsTheDiscoveredCecDevices() throws Exception {
        Host host = new Host();
        ShadowAmazonServices.getHdmiServiceManager().addDevice(8, 0x2000, AmazonHdmiServiceManager.TYPE_PLAYBACK,
                0x0000F0, "Console");
        IDeviceControlApi api = IDeviceControlApi.Stub.asInterface(host.bind(DeviceControlApiService.class));
        ConfigurationContract.DeviceConfiguration tv = new OobeDeviceConfigurationBuilderImpl()
                .withType(Definitions.DeviceType.TV)
                .addHdmiProtocol(new ConfigurationContract.DeviceConfiguration.HdmiCecDsc(),
                        Definitions.DeviceFunction.ONE_TOUCH_PLAY, Definitions.DeviceFunction.POWER_OFF)
                .create();
        // The flag is set on the built configuration before it is applied, so the TV is onboarded
        // as using HDMI-CEC.
        tv.setIsUsingHdmiCec(true);
        // The activity below is given the configuration returned by the API, not the one built
        // above.
        ConfigurationContract.DeviceConfiguration onboarded = (ConfigurationContract.DeviceConfiguration)
                api.applyConfigurationDevice(new AutoParcelable(tv)).getSerializableField();
        // The user's equipment: the Fire TV activity on the TV.
        ConfigurationContract.ActivityConfiguration fireTv = new ConfigurationContract.ActivityConfiguration();
        fireTv.setActivityType(Definitions.ActivityType.STARK);
        fireTv.putDevice(onboarded, Definitions.DeviceFunction.HDMI_1);
        api.applyConfigurationActivity(new AutoParcelable(fireTv));
        Dtos.Preferences preferences = (Dtos.Preferences) api.getPreferences().getSerializableField();
        preferences.setZtsEnabled(true);
        api.applyPreferences(new AutoParcelable(preferences));
        host.pass(Duration.ofSeconds(60)); // the app scans the bus and finds the console

        // The check that follows the send scans from the app's CEC worker thread: only the main looper is run here.
        host.app().sendBroadcast(new Intent("com.amazon.tv.devicecontrol.TRIGGER_ZTS"));
        ShadowLooper.idleMainLooper();

        List<String> sent = new ArrayList<>();
        // getBroadcastIntents keeps every broadcast the app sent, the trigger included, so only
        // DISCOVERED_DEVICES intents are read.
        for (Intent intent : shadowOf(host.app()).getBroadcastIntents()) {
            if ("com.amazon.tv.devicecontrol.DISCOVERED_DEVICES".equals(intent.getAction())) {
                Dtos.DetectedCecDevices devices = (Dtos.DetectedCecDevices)
                        intent.getSerializableExtra(Dtos.DetectedCecDevices.class.getName());
                for (Dtos.CecData device : devices.getCecData()) {
                    sent.add(device.getOsd());
                }
            }
        }
        // Names from all matching broadcasts are joined in order, the TV first and then the
        // console; a second discovery broadcast would add names and fail this check.
        assertEquals("[TV, Console]", sent.toString());
    }
}
