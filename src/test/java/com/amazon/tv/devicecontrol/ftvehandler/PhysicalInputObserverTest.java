/*
 * Checks that on a TV device the app follows the TV's own input switching. TvInputStandIn and
 * TvProvidersStandIn are installed with two hardware inputs before the API is bound, and the TV
 * starts on the second input. A GAME_CONSOLE activity is then tied to the stored TV's HDMI_1, so
 * no activity is current at first. Switching the TV to the first input should make the game
 * console current, which the test polls for in simulated time. The device kind comes from a
 * class-wide system property.
 */
package com.amazon.tv.devicecontrol.ftvehandler;

import static org.junit.Assert.assertEquals;

import com.amazon.tv.devicecontrol.api.DeviceControlApiService;
import com.amazon.tv.devicecontrol.api.v1.AutoParcelable;
import com.amazon.tv.devicecontrol.api.v1.IDeviceControlApi;
import com.amazon.tv.devicecontrol.commons.ConfigurationContract.ActivityConfiguration;
import com.amazon.tv.devicecontrol.commons.ConfigurationContract.DeviceConfiguration;
import com.amazon.tv.devicecontrol.commons.Definitions.ActivityType;
import com.amazon.tv.devicecontrol.commons.Definitions.DeviceFunction;
import com.amazon.tv.devicecontrol.commons.Definitions.DeviceType;
import com.amazon.tv.devicecontrol.host.Host;
import com.amazon.tv.devicecontrol.host.ShadowDevicePackageManager;
import com.amazon.tv.devicecontrol.host.TvInputStandIn;
import com.amazon.tv.devicecontrol.host.TvProvidersStandIn;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * On a smart TV the app follows the TV's own input switching: the input service's active input maps to the
 * configured activity on that input, which becomes current.
 */
@RunWith(RobolectricTestRunner.class)
public class PhysicalInputObserverTest {

    private final Host host = new Host();

    @BeforeClass
    public static void tv() {
        // Set before any Host exists in this class so that the app starts as a TV; cleared
        // afterwards so that other classes get the default device.
        System.setProperty(ShadowDevicePackageManager.DEVICE, "tv");
    }

    @AfterClass
    public static void clearDevice() {
        System.clearProperty(ShadowDevicePackageManager.DEVICE);
    }


    @Test
    public void tvSwitchingToAnInputMakesItsActivityCurrent() throws Exception {
        // Inputs are registered before binding so that the app finds both of them when it starts.
        TvInputStandIn.install(host.app());
        TvProvidersStandIn.install();
        TvProvidersStandIn.addInput("hw-hdmi1", "HDMI1");
        TvProvidersStandIn.addInput("hw-hdmi2", "HDMI2");
        IDeviceControlApi api = IDeviceControlApi.Stub.asInterface(host.bind(DeviceControlApiService.class));
        // The TV sits on hw-hdmi2 before any activity exists, so the later move to hw-hdmi1 is a
        // real change of input.
        TvProvidersStandIn.switchTo(host.app(), "hw-hdmi2");
        DeviceConfiguration tv = new DeviceConfiguration();
        tv.setType(DeviceType.TV);
        tv.setBrand("Generic");
        // The local object is replaced by the device as the app stored it, so the activity below
        // refers to the stored TV.
        tv = (DeviceConfiguration) api.applyConfigurationDevice(new AutoParcelable(tv)).getSerializableField();
        ActivityConfiguration game = new ActivityConfiguration();
        game.setActivityType(ActivityType.GAME_CONSOLE);
        // HDMI_1 is expected to match the input hw-hdmi1, which is labelled HDMI1.
        game.putDevice(tv, DeviceFunction.HDMI_1);
        api.applyConfigurationActivity(new AutoParcelable(game));
        host.pass(Duration.ofSeconds(1));
        // -1 means no current activity: the TV is on HDMI2 and no activity uses that input.
        assertEquals(-1, api.getCurrentActivity());

        TvProvidersStandIn.switchTo(host.app(), "hw-hdmi1");
        // Polls at most 250 times with 100 ms each, about 25 s of simulated time, and stops as
        // soon as any activity is current.
        for (int i = 0; i < 250 && api.getCurrentActivity() == -1; i++) {
            host.pass(Duration.ofMillis(100));
        }
        assertEquals(ActivityType.GAME_CONSOLE.getId(), api.getCurrentActivity());
    }
}
