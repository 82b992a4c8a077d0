/*
 * Checks an HDMI-CEC discovery started through the binder API. The shadow HDMI service holds one
 * added audio-system device, and the single success callback carries an activity configuration
 * whose devices are that soundbar and a TV. Results go into a thread-safe list because the
 * callback can run on the app's CEC worker thread while the test thread polls.
 */
package com.amazon.tv.devicecontrol.discovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.amazon.android.service.hdmi.AmazonHdmiServiceManager;
import com.amazon.tv.devicecontrol.api.DeviceControlApiService;
import com.amazon.tv.devicecontrol.api.v1.AutoParcelable;
import com.amazon.tv.devicecontrol.api.v1.IDeviceControlApi;
import com.amazon.tv.devicecontrol.api.v1.INetworkCallback;
import com.amazon.tv.devicecontrol.commons.ConfigurationContract;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.host.Host;
import com.amazon.tv.devicecontrol.host.ShadowAmazonServices;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

/** A client starts an HDMI-CEC discovery through the binder API; the devices on the bus come back. */
@RunWith(RobolectricTestRunner.class)
public class DiscoveryManagerTest {


    @Test
    public void discoversTheDevicesOnTheCecBus() throws Exception {
        Host host = new Host();
        // Added before the service is bound, so the device is already in the shadow service when
        // any scan runs.
        ShadowAmazonServices.getHdmiServiceManager().addDevice(5, 0x2000, AmazonHdmiServiceManager.TYPE_AUDIO_SYSTEM,
                0x0000F0, "Soundbar");
        IDeviceControlApi api = IDeviceControlApi.Stub.asInterface(host.bind(DeviceControlApiService.class));
        host.pass(Duration.ofSeconds(30)); // the scan that the app starts on its own ends first
        final List<Object> results = new CopyOnWriteArrayList<>();
        INetworkCallback callback = new INetworkCallback.Stub() {
            @Override
            public void onSuccess(AutoParcelable result) {
                results.add(result.getSerializableField());
            }

            @Override
            public void onError(String message) {
                results.add(message);
            }
        };

        // A non-null return only shows the request was accepted; the devices arrive later through
        // the callback.
        assertNotNull(api.startDiscovery(Definitions.DiscoveryProtocol.HDMI_CEC.getId(), callback));
        // The scan runs on the app's CEC worker thread, whose looper never loops: only the main looper is run here.
        for (int i = 0; i < 300 && results.isEmpty(); i++) {
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }

        // Only one callback is allowed, whether a result or an error message.
        assertEquals(1, results.size());
        ConfigurationContract.ActivityConfiguration config = (ConfigurationContract.ActivityConfiguration)
                ((List<?>) results.get(0)).get(0);
        List<String> found = new ArrayList<>();
        for (ConfigurationContract.DeviceConfiguration device : config.getActivityMap().keySet()) {
            // Records the type and OSD name of each device, then sorts them so the map's iteration
            // order does not matter.
            found.add(device.getType() + " " + device.getCecOsd());
        }
        java.util.Collections.sort(found);
        assertEquals("[AVR Soundbar, TV TV]", found.toString());
    }
}
