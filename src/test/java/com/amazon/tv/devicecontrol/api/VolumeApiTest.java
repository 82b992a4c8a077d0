/*
 * Tests the volume calls of the device-control binder API against an activity whose TV is the IR
 * device with catalogue code set 1001, judging each call by the IR emissions recorded by
 * AmazonConsumerIrManager. Each test starts IdcStandInServer, applies the fixture's activity and
 * then clears the emissions, so counts begin at zero. Results arrive on an ApiFixture.Result and
 * are awaited through the fixture before the emissions are read.
 */
package com.amazon.tv.devicecontrol.api;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import amazon.hardware.AmazonConsumerIrManager;

import com.amazon.tv.devicecontrol.commons.Definitions;

import cloudstandin.IdcStandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.time.Duration;
import java.util.List;

/**
 * Volume through the binder API on a TV that the IR blaster controls (a code set of the catalogue).
 */
@RunWith(RobolectricTestRunner.class)
public class VolumeApiTest {

    private IdcStandInServer cloud;
    @Rule
    public final ApiFixture fixture = new ApiFixture();

    @Before
    public void setUp() throws Exception {
        // The server is started before the fixture is applied, because the activity's TV uses a
        // code set that comes from the catalogue.
        cloud = IdcStandInServer.start(IdcStandInServer.DEFAULT_PORT);
        fixture.apply(ApiFixture.activity(Definitions.ActivityType.STARK,
                fixture.irDevice(Definitions.DeviceType.TV, 1001), Definitions.DeviceFunction.HDMI_1));
        // Cleared after applying, so each test counts only the emissions from its own calls and
        // none sent while the activity was set up.
        AmazonConsumerIrManager.clearEmissions();
    }

    @After
    public void tearDown() {
        // Stopping frees the default port for the next test's server.
        cloud.stop();
    }

    @Test
    public void volumeUpIsBlastedTheTimesAskedAndMuteIsAnotherCode() throws Exception {
        ApiFixture.Result up = new ApiFixture.Result();
        // Asking for 3 steps gives three emissions, and the first and third carry the same
        // pattern, so the same code is repeated.
        fixture.api.tryVolumeUp(up, 3);
        assertEquals("success", fixture.await(up));
        List<AmazonConsumerIrManager.Emission> ups = AmazonConsumerIrManager.getEmissions();
        assertEquals(3, ups.size());
        assertArrayEquals(ups.get(0).pattern, ups.get(2).pattern);

        // Cleared so that the count of one and the index 0 below refer to the mute emission alone.
        AmazonConsumerIrManager.clearEmissions();
        ApiFixture.Result mute = new ApiFixture.Result();
        fixture.api.tryVolumeMute(mute);
        assertEquals("success", fixture.await(mute));
        assertEquals(1, AmazonConsumerIrManager.getEmissions().size());
        assertFalse(java.util.Arrays.equals(ups.get(0).pattern, AmazonConsumerIrManager.getEmissions().get(0).pattern));
    }

    @Test
    public void fineStepIsOnePress() throws Exception {
        ApiFixture.Result down = new ApiFixture.Result();
        // A step of -1 still results in exactly one press.
        fixture.api.tryVolumeDown(down, -1);
        assertEquals("success", fixture.await(down));
        assertEquals(1, AmazonConsumerIrManager.getEmissions().size());
    }

    @Test
    public void absoluteVolumeFailsOnAnIrTv() throws Exception {
        ApiFixture.Result set = new ApiFixture.Result();
        // An absolute level is refused on an IR TV, and nothing is emitted.
        fixture.api.trySetVolume(set, 10);
        assertTrue(fixture.await(set).startsWith("error"));
        assertEquals(0, AmazonConsumerIrManager.getEmissions().size());
    }

    @Test
    public void burstRepeatsUntilStoppedWhereTheVolumeApiIsSupported() throws Exception {
        ApiFixture.Result refused = new ApiFixture.Result();
        // Without the far-field system feature, the call is refused at once; its outcome is read
        // without awaiting.
        fixture.api.startVolumeUpBurst(refused);
        assertEquals("error startVolumeUpBurst is not supported on this device.", refused.outcome);

        // Turning on the feature through Robolectric's package-manager shadow makes the same call
        // succeed.
        Shadows.shadowOf(fixture.host.app().getPackageManager())
                .setSystemFeature("com.amazon.far_field.enabled", true);
        ApiFixture.Result started = new ApiFixture.Result();
        fixture.api.startVolumeUpBurst(started);
        // The burst repeats on a scheduler of its own.
        fixture.until(() -> AmazonConsumerIrManager.getEmissions().size() > 1);
        // After stopping, two seconds pass so any repeat still in flight lands, the count is
        // taken, and two more seconds must add nothing.
        fixture.api.stopVolumeUpBurst(new ApiFixture.Result());
        fixture.host.pass(Duration.ofSeconds(2));
        int burst = AmazonConsumerIrManager.getEmissions().size();
        fixture.host.pass(Duration.ofSeconds(2));

        assertEquals("success", started.outcome);
        assertTrue("burst of " + burst, burst > 1);
        assertEquals(burst, AmazonConsumerIrManager.getEmissions().size());
    }
}
