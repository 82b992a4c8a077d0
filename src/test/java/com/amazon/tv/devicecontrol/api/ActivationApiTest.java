/*
 * Drives activation, activity switching, input scrolling and power-off through the API that
 * ApiFixture binds, then checks what reached the hardware shadows: CEC frames recorded by the HDMI
 * service manager and IR emissions recorded by the consumer IR manager. Each test first stores an
 * activity with fixture.apply and clears the recording it will check. It then calls the API with
 * an ApiFixture.Result callback and waits on it with fixture.await before asserting. The static
 * frames helper turns the bus record into strings and is shared with CommandApiTest.
 */
package com.amazon.tv.devicecontrol.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import amazon.hardware.AmazonConsumerIrManager;

import com.amazon.android.service.hdmi.AmazonHdmiServiceManager;
import com.amazon.tv.devicecontrol.commons.ConfigurationContract;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.commons.Dtos;
import com.amazon.tv.devicecontrol.host.ShadowAmazonServices;

import cloudstandin.IdcStandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Through the binder API: this device activated (TV on, this device's input), another activity
 * switched to, the TV's inputs scrolled, the equipment powered off.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivationApiTest {

    /**
     * Started before and stopped after every test on the same default port, so each test needs the
     * previous one's server gone; irDevice and irCecTv look up code sets through the API while it
     * runs.
     */
    private IdcStandInServer cloud;
    @Rule
    public final ApiFixture fixture = new ApiFixture();

    @Before
    public void setUp() throws Exception {
        cloud = IdcStandInServer.start(IdcStandInServer.DEFAULT_PORT);
    }

    @After
    public void tearDown() {
        cloud.stop();
    }

    @Test
    public void activateTurnsTheCecTvOnAndMakesThisDeviceTheActiveSource() throws Exception {
        fixture.apply(ApiFixture.activity(Definitions.ActivityType.STARK, fixture.irCecTv(1001),
                Definitions.DeviceFunction.HDMI_1));
        AmazonHdmiServiceManager bus = ShadowAmazonServices.getHdmiServiceManager();
        // Device 0 is put in standby first, so the final POWER_ON assertion shows that activation
        // changed its state. Clearing the frames drops those sent while the configuration was
        // applied, so only frames caused by tryActivate are checked.
        bus.getDevice(0).powerStatus = AmazonHdmiServiceManager.POWER_STANDBY;
        bus.clearFrames();

        ApiFixture.Result result = new ApiFixture.Result();
        // The false argument is the unforced mode; the next test shows how true differs.
        fixture.api.tryActivate(result, false);

        assertEquals("success", fixture.await(result));
        // Frames are compared as the strings CecFrame.toString gives, so the expected values must
        // follow that format.
        List<String> frames = frames(bus);
        assertTrue(frames.toString(), frames.contains("40:04"));
        assertTrue(frames.toString(), frames.contains("4F:82:10:00"));
        assertEquals(AmazonHdmiServiceManager.POWER_ON, bus.getDevice(0).powerStatus);
        assertEquals(Definitions.ActivityType.STARK.getId(), fixture.api.getCurrentActivity());
    }

    @Test
    public void forcedActivationResendsWhatStateDetectionSkips() throws Exception {
        fixture.apply(ApiFixture.activity(Definitions.ActivityType.STARK,
                fixture.irDevice(Definitions.DeviceType.TV, 1001), Definitions.DeviceFunction.HDMI_1));
        ApiFixture.Result first = new ApiFixture.Result();
        // The first activation brings the IR TV to the activity's state; its emissions are then
        // cleared so that only later calls are counted.
        fixture.api.tryActivate(first, false);
        fixture.await(first);
        AmazonConsumerIrManager.clearEmissions();

        ApiFixture.Result again = new ApiFixture.Result();
        // An unforced repeat of the same activation emits nothing, since the previous call already
        // reached the target state.
        fixture.api.tryActivate(again, false);
        assertEquals("success", fixture.await(again));
        assertEquals(0, AmazonConsumerIrManager.getEmissions().size());

        ApiFixture.Result forced = new ApiFixture.Result();
        // Forcing the same activation emits again: two IR emissions for this configuration.
        fixture.api.tryActivate(forced, true);
        assertEquals("success", fixture.await(forced));
        assertEquals(2, AmazonConsumerIrManager.getEmissions().size());
    }

    @Test
    public void powerOffPutsTheCecTvInStandby() throws Exception {
        fixture.apply(ApiFixture.activity(Definitions.ActivityType.STARK, ApiFixture.cecTv(),
                Definitions.DeviceFunction.HDMI_1));
        AmazonHdmiServiceManager bus = ShadowAmazonServices.getHdmiServiceManager();
        bus.clearFrames();

        ApiFixture.Result result = new ApiFixture.Result();
        fixture.api.tryPowerOff(result);

        assertEquals("success", fixture.await(result));
        assertTrue(frames(bus).toString(), frames(bus).contains("40:36"));
        assertEquals(AmazonHdmiServiceManager.POWER_STANDBY, bus.getDevice(0).powerStatus);
    }

    @Test
    public void switchingActivityPutsTheIrTvOnTheOtherInput() throws Exception {
        // The stored copy that apply returns is kept, because its activity map holds the TV as the
        // service stored it.
        ConfigurationContract.ActivityConfiguration stark = fixture.apply(ApiFixture.activity(
                Definitions.ActivityType.STARK, fixture.irDevice(Definitions.DeviceType.TV, 1001),
                Definitions.DeviceFunction.HDMI_1));
        // CABLE reuses STARK's stored TV but on HDMI_2, so both activities share one TV and
        // switching between them has to change its input.
        ConfigurationContract.ActivityConfiguration cable = ApiFixture.activity(Definitions.ActivityType.CABLE,
                stark.getActivityMap().keySet().iterator().next(), Definitions.DeviceFunction.HDMI_2);
        // The STB is added with a null input and becomes the channel changer; only the TV carries
        // an input in this activity.
        cable.putDevice(fixture.irDevice(Definitions.DeviceType.STB, 1), null);
        cable.setChannelChanger(Definitions.DeviceType.STB);
        fixture.apply(cable);
        ApiFixture.Result activated = new ApiFixture.Result();
        fixture.api.tryActivate(activated, false);
        fixture.await(activated);
        AmazonConsumerIrManager.clearEmissions();

        ApiFixture.Result switched = new ApiFixture.Result();
        fixture.api.tryActivateActivity(Definitions.ActivityType.CABLE.getId(), switched, false);

        assertEquals("success", fixture.await(switched));
        assertEquals(Definitions.ActivityType.CABLE.getId(), fixture.api.getCurrentActivity());
        // The switch's patterns are copied as strings before the clear below, which would
        // otherwise drop them.
        List<String> emitted = new ArrayList<>();
        for (AmazonConsumerIrManager.Emission emission : AmazonConsumerIrManager.getEmissions()) {
            emitted.add(Arrays.toString(emission.pattern));
        }
        AmazonConsumerIrManager.clearEmissions();
        ApiFixture.Result hdmi2 = new ApiFixture.Result();
        // Sending HDMI_2 to the TV directly gives the reference pattern; the switch must have
        // emitted that same pattern among its emissions.
        fixture.api.sendCommand(Definitions.DeviceType.TV.getId(), "HDMI_2", null, hdmi2);
        fixture.await(hdmi2);
        assertTrue(emitted.contains(Arrays.toString(AmazonConsumerIrManager.getEmissions().get(0).pattern)));
    }

    @Test
    public void inputScrollBlastsTheTvsInputKey() throws Exception {
        ConfigurationContract.DeviceConfiguration tv = fixture.irDevice(Definitions.DeviceType.TV, 1001);
        // The learned INPUT_SCROLL code is added before the device is stored, so tryInputScroll
        // has a code to send; the same code string appears in CommandApiTest with the same
        // asserted pattern.
        tv.getLearnedIrFunctions().add(new Dtos.LearnedIrFunction(Definitions.DeviceFunction.INPUT_SCROLL,
                "0000 006D 0000 0002 0156 00AB 0015 0040", null));
        fixture.apply(ApiFixture.activity(Definitions.ActivityType.STARK, tv, Definitions.DeviceFunction.HDMI_1));
        AmazonConsumerIrManager.clearEmissions();

        ApiFixture.Result result = new ApiFixture.Result();
        fixture.api.tryInputScroll(result);

        assertEquals("success", fixture.await(result));
        assertEquals(1, AmazonConsumerIrManager.getEmissions().size());
        assertEquals("[899, 449, 55, 168]", Arrays.toString(AmazonConsumerIrManager.getEmissions().get(0).pattern));
    }

    @Test
    public void activityThatIsNotStoredFailsAfterBringingThisDeviceForward() throws Exception {
        // Only STARK is stored; GAME_CONSOLE never is, so activating it has no configuration to
        // use.
        fixture.apply(ApiFixture.activity(Definitions.ActivityType.STARK, ApiFixture.cecTv(),
                Definitions.DeviceFunction.HDMI_1));
        ShadowAmazonServices.getHdmiServiceManager().clearFrames();

        ApiFixture.Result result = new ApiFixture.Result();
        fixture.api.tryActivateActivity(Definitions.ActivityType.GAME_CONSOLE.getId(), result, false);

        // The call fails, yet the frame 40:04 that activation sends in the first test is still on
        // the bus, and no activity becomes current.
        assertTrue(fixture.await(result).startsWith("error"));
        assertTrue(frames(ShadowAmazonServices.getHdmiServiceManager()).contains("40:04"));
        assertEquals(Definitions.ActivityType.UNKNOWN.getId(), fixture.api.getCurrentActivity());
    }

    /**
     * Converts every frame recorded since the last clearFrames into its toString form, in the
     * order the bus records them.
     */
    static List<String> frames(AmazonHdmiServiceManager bus) {
        List<String> frames = new ArrayList<>();
        for (AmazonHdmiServiceManager.CecFrame frame : bus.getSentFrames()) {
            frames.add(frame.toString());
        }
        return frames;
    }
}
