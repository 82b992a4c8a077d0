/*
 * Through the binder API, configures a cable activity whose TV is driven over HDMI-CEC, then sends
 * the guide long-press broadcast twice. The first send comes before the activity is current, and
 * nothing may be forwarded. The second comes after tryActivateActivity has finished, and exactly
 * one broadcast addressed to a component must be forwarded. forwarded picks those intents out of
 * everything the app broadcast, and Outcome records the activation callback for the polling loop.
 */
package com.amazon.tv.devicecontrol.remoteblaster.keyinterceptor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;
import com.amazon.tv.devicecontrol.api.DeviceControlApiService;
import com.amazon.tv.devicecontrol.api.v1.AutoParcelable;
import com.amazon.tv.devicecontrol.api.v1.ICallback;
import com.amazon.tv.devicecontrol.api.v1.IDeviceControlApi;
import com.amazon.tv.devicecontrol.commons.ConfigurationContract;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.commons.OobeDeviceConfigurationBuilderImpl;
import com.amazon.tv.devicecontrol.host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** A long press of the guide key while the cable box is current opens the number pad of Quick Settings. */
@RunWith(RobolectricTestRunner.class)
public class ChannelGuideLongPressTest {

    /**
     * The forwarded broadcast carries this same action, so only its explicit component tells it
     * apart.
     */
    private static final String LONG_PRESS = "amazon.intent.action.CHANNEL_GUIDE_LONGPRESSED";

    @Test
    public void guideLongPressOnCableIsForwardedToQuickSettings() throws Exception {
        Host host = new Host();
        IDeviceControlApi api = IDeviceControlApi.Stub.asInterface(host.bind(DeviceControlApiService.class));
        ConfigurationContract.DeviceConfiguration tv = new OobeDeviceConfigurationBuilderImpl()
                .withType(Definitions.DeviceType.TV)
                .addHdmiProtocol(new ConfigurationContract.DeviceConfiguration.HdmiCecDsc(),
                        Definitions.DeviceFunction.ONE_TOUCH_PLAY, Definitions.DeviceFunction.POWER_OFF)
                .create();
        // Marks the TV as using HDMI-CEC; together with the HDMI_2 mapping below, the cable
        // activity has a CEC TV.
        tv.setIsUsingHdmiCec(true);
        ConfigurationContract.ActivityConfiguration cable = new ConfigurationContract.ActivityConfiguration();
        cable.setActivityType(Definitions.ActivityType.CABLE);
        cable.putDevice(tv, Definitions.DeviceFunction.HDMI_2);
        api.applyConfigurationActivity(new AutoParcelable(cable));
        host.idle();
        Application app = RuntimeEnvironment.getApplication();
        host.broadcast(new Intent(LONG_PRESS));
        // At this point the cable activity is only configured, not current, so the long press must
        // not be forwarded.
        assertEquals(0, forwarded(app).size());

        Outcome outcome = new Outcome();
        api.tryActivateActivity(Definitions.ActivityType.CABLE.getId(), outcome, false);
        // Polls up to 600 steps of 100 ms of simulated time, one minute in all, until either
        // callback sets result. The test goes on even if no callback came, and then the count
        // check fails.
        for (int i = 0; i < 600 && outcome.result == null; i++) {
            host.pass(Duration.ofMillis(100));
        }
        host.broadcast(new Intent(LONG_PRESS));

        List<Intent> forwarded = forwarded(app);
        assertEquals(1, forwarded.size());
        // The forwarded intent names the quick settings long-press receiver as its component.
        assertEquals("com.amazon.tv.quicksettings.ChannelGuideLongPressReceiver",
                forwarded.get(0).getComponent().getClassName());
    }

    /**
     * The shadow keeps every broadcast sent since the test began. The first check therefore finds
     * 0, and the second finds exactly 1, which shows that only the press after activation was
     * forwarded.
     */
    private static List<Intent> forwarded(Application app) {
        List<Intent> forwarded = new ArrayList<>();
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            if (intent.getComponent() != null && LONG_PRESS.equals(intent.getAction())) {
                forwarded.add(intent);
            }
        }
        return forwarded;
    }

    private static final class Outcome extends ICallback.Stub {
        /**
         * volatile because the binder callback may set this field on another thread while the test
         * loop reads it.
         */
        volatile String result;

        @Override
        public void onSuccess() {
            result = "success";
        }

        @Override
        public void onError(String error) {
            // An error string ends the wait just as success does, because the loop checks only for
            // a non-null result.
            result = error;
        }
    }
}
