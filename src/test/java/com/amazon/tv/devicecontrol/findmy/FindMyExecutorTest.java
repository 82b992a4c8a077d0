/*
 * Drives the remote-locating flow end to end. The location manager is given a device at a
 * distance, and a STARK activity holding a REMOTE with a FindMyApiDsc protocol for that address is
 * applied through the API. Simulated time then lets the app act. One test sends a
 * StartLocatorSignal directive to the remote's endpoint and reads which devices the location
 * manager rang. The other reads the distance bucket that the app puts into its pending
 * JobScheduler jobs, before and after the device leaves range. The feature property is set for the
 * whole class, before any Host is made.
 */
package com.amazon.tv.devicecontrol.findmy;

import static org.junit.Assert.assertEquals;

import amazon.inloc.inlocclient.AmazonInlocManager;
import amazon.speech.simclient.directive.Directive;
import amazon.speech.simclient.directive.DirectiveIntent;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Intent;

import com.amazon.tv.devicecontrol.api.DeviceControlApiService;
import com.amazon.tv.devicecontrol.api.v1.AutoParcelable;
import com.amazon.tv.devicecontrol.api.v1.IDeviceControlApi;
import com.amazon.tv.devicecontrol.commons.ConfigurationContract;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.csmintegration.DirectiveService;
import com.amazon.tv.devicecontrol.findmy.location.LocationReportJobInfo;
import com.amazon.tv.devicecontrol.host.Host;
import com.amazon.tv.devicecontrol.host.ShadowDevicePackageManager;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Collections;

/** "Find my remote" rings the remote through the location service. */
@RunWith(RobolectricTestRunner.class)
public class FindMyExecutorTest {
    private static final String FIND_MY = "com.fireos.sdk.amazon_inloc_manager";

    /** The location service's feature holds from process start. */
    @BeforeClass
    public static void startWithFindMy() {
        // The property holds a comma-separated feature list, the form Console builds; here it
        // holds just the one feature.
        System.setProperty(ShadowDevicePackageManager.FEATURES, FIND_MY);
    }

    @AfterClass
    public static void clearFeature() {
        // Cleared so that later test classes in the same JVM do not start with the feature.
        System.clearProperty(ShadowDevicePackageManager.FEATURES);
    }


    @Test
    public void locatorSignalDirectiveRingsTheRemote() throws Exception {
        Host host = new Host();
        // The six address bytes are the same address as the MAC string given to
        // applyFireTvWithRemote below, so the placed device and the configured remote match; 300
        // is the distance given to the location manager.
        AmazonInlocManager.placeDevice(new short[] {0xAA, 0xBB, 0xCC, 0xDD, 0xEE, 0x01}, 300);
        IDeviceControlApi api = IDeviceControlApi.Stub.asInterface(host.bind(DeviceControlApiService.class));
        ConfigurationContract.ActivityConfiguration stored = applyFireTvWithRemote(api, "AA:BB:CC:DD:EE:01");
        // The activity was built with exactly one device, so the first key of the stored map is
        // the remote, and its id is the endpoint that the directive addresses.
        String endpoint = stored.getActivityMap().keySet().iterator().next().getId();
        // Lets the work started by the apply finish before the directive arrives.
        host.pass(Duration.ofSeconds(5));

        // Built as the speech client delivers it, then aimed explicitly at DirectiveService by
        // class name.
        Intent intent = DirectiveIntent.toIntent(
                Directive.create("Alexa.Location.Tracker", "StartLocatorSignal", endpoint, "{}"));
        host.startService(intent.setClassName(host.app(), DirectiveService.class.getName()));
        host.pass(Duration.ofSeconds(5));

        // getRungDevices lists rung devices by their colon-separated address strings, so exactly
        // one ring of this remote gives this text.
        assertEquals("[AA:BB:CC:DD:EE:01]", AmazonInlocManager.getRungDevices().toString());
    }

    @Test
    public void trackedRemoteIsReportedInTheBucketOfItsDistance() throws Exception {
        Host host = new Host();
        short[] address = {0xAA, 0xBB, 0xCC, 0xDD, 0xEE, 0x02};
        // Placed at 150, which the app is expected to report in the NEAR bucket.
        AmazonInlocManager.placeDevice(address, 150);
        IDeviceControlApi api = IDeviceControlApi.Stub.asInterface(host.bind(DeviceControlApiService.class));
        applyFireTvWithRemote(api, "AA:BB:CC:DD:EE:02");
        host.pass(Duration.ofSeconds(5));
        assertEquals("NEAR", reportedBucket(host));

        // Once the device is out of range, the next report is expected to say UNREACHABLE within
        // one simulated second.
        AmazonInlocManager.removeDevice(address);
        host.pass(Duration.ofSeconds(1));
        assertEquals("UNREACHABLE", reportedBucket(host));
    }

    /** Applies the Fire TV activity with a Find My remote of that Bluetooth address; gives the stored activity. */
    private static ConfigurationContract.ActivityConfiguration applyFireTvWithRemote(IDeviceControlApi api,
            String macAddress) throws Exception {
        // The protocol carries only LOCATE_DEVICE and the address; the remote is put into the
        // activity with a null function.
        ConfigurationContract.DeviceConfiguration.FindMyApiDsc findMy = new ConfigurationContract.DeviceConfiguration.FindMyApiDsc();
        findMy.setFunctions(Collections.singletonList(Definitions.DeviceFunction.LOCATE_DEVICE));
        findMy.setMacAddress(macAddress);
        ConfigurationContract.DeviceConfiguration remote = new ConfigurationContract.DeviceConfiguration();
        remote.setType(Definitions.DeviceType.REMOTE);
        remote.setProtocols(new java.util.ArrayList<>(Collections.singletonList(findMy)));
        ConfigurationContract.ActivityConfiguration fireTv = new ConfigurationContract.ActivityConfiguration();
        fireTv.setActivityType(Definitions.ActivityType.STARK);
        fireTv.putDevice(remote, null);
        // The API answers with the activity as the app stored it, wrapped in an AutoParcelable;
        // the caller reads device ids from it.
        return (ConfigurationContract.ActivityConfiguration)
                api.applyConfigurationActivity(new AutoParcelable(fireTv)).getSerializableField();
    }

    /**
     * Walks every pending job and keeps the last bucket found; because the previous value is
     * getString's default, jobs without the key leave it unchanged, and the result is null only
     * when no job has it.
     */
    private static String reportedBucket(Host host) {
        String bucket = null;
        for (JobInfo job : host.app().getSystemService(JobScheduler.class).getAllPendingJobs()) {
            bucket = job.getExtras().getString(LocationReportJobInfo.KEY_DISTANCE_BUCKET, bucket);
        }
        return bucket;
    }
}
