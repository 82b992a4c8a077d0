/*
 * Sends single commands through the API and checks the IR emissions or CEC frames they produce.
 * The setup stores a STARK activity with an IR TV from code set 1001 and clears the emissions, so
 * each test counts only what its own call sent. sendCommand names a device type and a function;
 * execute passes a code or command with its context as AutoParcelable values. Results arrive
 * through ApiFixture.Result and are awaited before any assertion.
 */
package com.amazon.tv.devicecontrol.api;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import amazon.hardware.AmazonConsumerIrManager;

import com.amazon.android.service.hdmi.AmazonHdmiServiceManager;
import com.amazon.tv.devicecontrol.api.v1.AutoParcelable;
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

/**
 * One command sent to a device through the binder API, by function name (sendCommand) or as a raw code
 * with its context (execute, routed by ExecuteTestCommandRouter).
 */
@RunWith(RobolectricTestRunner.class)
public class CommandApiTest {

    private IdcStandInServer cloud;
    @Rule
    public final ApiFixture fixture = new ApiFixture();

    @Before
    public void setUp() throws Exception {
        cloud = IdcStandInServer.start(IdcStandInServer.DEFAULT_PORT);
        // Done in setUp, after the server has started, because irDevice looks up the code set
        // through the API.
        fixture.apply(ApiFixture.activity(Definitions.ActivityType.STARK,
                fixture.irDevice(Definitions.DeviceType.TV, 1001), Definitions.DeviceFunction.HDMI_1));
        AmazonConsumerIrManager.clearEmissions();
    }

    @After
    public void tearDown() {
        cloud.stop();
    }

    @Test
    public void sendCommandBlastsTheFunctionOfTheStoredDevice() throws Exception {
        ApiFixture.Result result = new ApiFixture.Result();
        // The function is named by its string, "HDMI_2", and the device by its type id; one
        // emission is expected.
        fixture.api.sendCommand(Definitions.DeviceType.TV.getId(), "HDMI_2", null, result);

        assertEquals("success", fixture.await(result));
        assertEquals(1, AmazonConsumerIrManager.getEmissions().size());
    }

    @Test
    public void sendCommandToATypeWithNoDeviceFails() throws Exception {
        ApiFixture.Result result = new ApiFixture.Result();
        // No AVR is stored, so the call ends with this exact error message and nothing is emitted.
        fixture.api.sendCommand(Definitions.DeviceType.AVR.getId(), "VOLUME_UP", null, result);

        assertEquals("error No device found", fixture.await(result));
        assertEquals(0, AmazonConsumerIrManager.getEmissions().size());
    }

    @Test
    public void powerOnReportsItsEndWhenNoPowerLeavesNothingToRepeat() throws Exception {
        ConfigurationContract.DeviceConfiguration tv = fixture.irDevice(Definitions.DeviceType.TV, 1001);
        // Recipes are set as a JSON array string before the device is stored. With these two,
        // POWER_ON must still report an end, either success or error, since assertNotNull accepts
        // both, while emitting nothing.
        tv.setRecipes("[\"no_power\",\"power_on_twice\"]");
        fixture.apply(ApiFixture.activity(Definitions.ActivityType.STARK, tv, Definitions.DeviceFunction.HDMI_1));
        AmazonConsumerIrManager.clearEmissions();
        ApiFixture.Result result = new ApiFixture.Result();
        fixture.api.sendCommand(Definitions.DeviceType.TV.getId(), "POWER_ON", null, result);

        assertNotNull(fixture.await(result));
        assertEquals(0, AmazonConsumerIrManager.getEmissions().size());
    }

    @Test
    public void executeBlastsTheRawIrCodeInItsContext() throws Exception {
        // A raw code given to execute directly, with no stored learned function behind it.
        Dtos.IrCode code = new Dtos.IrCode(Definitions.DeviceFunction.POWER_TOGGLE,
                "0000 006D 0000 0002 0156 00AB 0015 0040", null, false);
        ApiFixture.Result result = new ApiFixture.Result();
        fixture.api.execute(new AutoParcelable(code),
                new AutoParcelable(new Dtos.IrCommandContext(Definitions.DeviceType.TV, 5, 1)), result);

        assertEquals("success", fixture.await(result));
        assertEquals(1, AmazonConsumerIrManager.getEmissions().size());
        AmazonConsumerIrManager.Emission emission = AmazonConsumerIrManager.getEmissions().get(0);
        // The emission has to carry exactly this frequency and pattern for the code string above.
        assertEquals(38028, emission.frequency);
        assertArrayEquals(new int[] {899, 449, 55, 168}, emission.pattern);
    }

    @Test
    public void executeSendsTheCecCommandToTheDeviceType() throws Exception {
        // The command names only a function and the context only a device type, so the target is
        // found by type among the stored devices.
        Dtos.HdmiCecDirectCommand command = new Dtos.HdmiCecDirectCommand();
        command.setDeviceFunction(Definitions.DeviceFunction.POWER_OFF);
        Dtos.HdmiCommandContext context = new Dtos.HdmiCommandContext();
        context.setDeviceType(Definitions.DeviceType.TV);
        AmazonHdmiServiceManager bus = ShadowAmazonServices.getHdmiServiceManager();
        bus.clearFrames();

        ApiFixture.Result result = new ApiFixture.Result();
        fixture.api.execute(new AutoParcelable(command), new AutoParcelable(context), result);

        assertEquals("success", fixture.await(result));
        // The same frame that tryPowerOff produces for the CEC TV in ActivationApiTest.
        assertTrue(ActivationApiTest.frames(bus).toString(), ActivationApiTest.frames(bus).contains("40:36"));
    }
}
