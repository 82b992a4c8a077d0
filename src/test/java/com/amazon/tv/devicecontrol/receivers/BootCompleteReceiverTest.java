/*
 * Checks the boot path on a set-up stick, from the boot broadcast to the first Home press. Boot
 * starts the API service, whose creation schedules the patch job, and ten seconds of host time let
 * the CEC bus scan finish. No Home activity exists before the first Home press; after it, its TV
 * device has the address and OSD name found on the bus.
 */
package com.amazon.tv.devicecontrol.receivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.job.JobScheduler;
import android.content.Intent;

import com.amazon.tv.devicecontrol.activity.Activity;
import com.amazon.tv.devicecontrol.commons.ConfigurationContract.DeviceConfiguration;
import com.amazon.tv.devicecontrol.commons.Definitions.ActivityType;
import com.amazon.tv.devicecontrol.commons.Definitions.DeviceType;
import com.amazon.tv.devicecontrol.dagger.DependencyInitializer;
import com.amazon.tv.devicecontrol.dagger.NewProcess;
import com.amazon.tv.devicecontrol.host.Host;

import java.time.Duration;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A set-up stick boots; the TV found on the CEC bus becomes the default equipment when the user first presses
 * Home.
 */
@RunWith(RobolectricTestRunner.class)
public class BootCompleteReceiverTest {
    private final Host host = new Host();

    @BeforeClass
    @AfterClass
    public static void newProcess() {
        // Runs both before and after the class's tests.
        NewProcess.as(null);
    }

    @Test
    public void bootStartsTheApiServiceAndTheCecTvIsSetUpOnTheFirstHomePress() {
        host.broadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        host.pass(Duration.ofSeconds(10)); // the CEC bus scan begun at the start ends
        // The API service started by the boot service schedules the patch job (2) as it is created.
        assertNotNull(host.app().getSystemService(JobScheduler.class).getPendingJob(2));
        // Before the first Home press there is no activity of that type.
        assertNull(DependencyInitializer.current().getActivityManager().getActivityByType(ActivityType.STARK));

        // Delivered synchronously; the activity is checked right after.
        host.broadcast(new Intent("amazon.intent.action.HOME_PRESSED"));

        Activity fireTv = DependencyInitializer.current().getActivityManager().getActivityByType(ActivityType.STARK);
        DeviceConfiguration tv = fireTv.findDevice(DeviceType.TV).getConfiguration();
        // The TV found on the bus has logical address 0 and the OSD name TV.
        assertEquals(Integer.valueOf(0), tv.getLogicalAddress());
        assertEquals("TV", tv.getCecOsd());
    }
}
