/*
 * Marks the remote as paired in global settings, starts the API service and sends the key-map sync
 * request broadcast. It then polls the services the app started until one addressed to the key-map
 * library package appears, and checks that intent's action and extras. Each polling round both
 * idles the main looper and sleeps in real time, so work on other threads can also finish.
 */
package com.amazon.tv.devicecontrol.remoteblaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import com.amazon.tv.devicecontrol.api.DeviceControlApiService;
import com.amazon.tv.devicecontrol.host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The paired remote asks for its key map; the app sends the full sync to the Bluetooth key-map service. */
@RunWith(RobolectricTestRunner.class)
public class RemoteBlasterSyncTest {

    @Test
    public void keyMapRequestFromTheRemoteStartsAFullSyncToTheKeyMapService() throws Exception {
        Host host = new Host();
        // The setting is written before the service starts, so the service starts with the remote
        // already paired.
        Settings.Global.putInt(host.app().getContentResolver(), "lucky_l_paired", 1);
        host.running(DeviceControlApiService.class);
        host.idle();

        host.app().sendBroadcast(new Intent("com.amazon.device.bluetoothkeymap.action.KEYMAP_SYNC_REQUEST")
                .putExtra("address", "AA:BB:CC:DD:EE:FF").putExtra("request", "full_sync"));
        // The key-map service is another package's: its start is read here, not run.
        Intent sync = null;
        // At most 200 rounds, each idling the looper and sleeping 10 ms. If no match appears, sync
        // stays null and the assertion below fails.
        for (int i = 0; i < 200 && sync == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // getNextStartedService removes each intent it returns, so intents for other packages
            // are drained and dropped. The loop stops at the first match.
            for (Intent started; sync == null && (started = shadowOf(host.app()).getNextStartedService()) != null; ) {
                if ("com.amazon.device.bluetoothkeymaplib".equals(started.getPackage())) {
                    sync = started;
                }
            }
            Thread.sleep(10);
        }

        assertNotNull(sync);
        assertEquals("com.amazon.device.bluetoothkeymap.action.KEYMAP_SYNC", sync.getAction());
        assertEquals("AA:BB:CC:DD:EE:FF", sync.getStringExtra("address"));
        // The request's full_sync value comes back under the extra named action, not request.
        assertEquals("full_sync", sync.getStringExtra("action"));
        assertNotNull(sync.getStringExtra("json"));
    }
}
