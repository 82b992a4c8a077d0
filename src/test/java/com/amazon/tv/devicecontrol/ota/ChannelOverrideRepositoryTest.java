/*
 * Saves two overrides for the same channel and device through the binder API, idles the host, and
 * reads them back with a new repository on the app's context. Only the last number saved for that
 * channel and device is kept, and a device with nothing saved gets null.
 */
package com.amazon.tv.devicecontrol.ota;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.amazon.tv.devicecontrol.api.DeviceControlApiService;
import com.amazon.tv.devicecontrol.api.v1.AutoParcelable;
import com.amazon.tv.devicecontrol.api.v1.IDeviceControlApi;
import com.amazon.tv.devicecontrol.commons.Dtos;
import com.amazon.tv.devicecontrol.host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** OTA channel overrides saved over the binder API, per device. */
@RunWith(RobolectricTestRunner.class)
public class ChannelOverrideRepositoryTest {
    private final Host host = new Host();


    @Test
    public void anOverrideIsKeptPerDeviceAndChannelAndTheLastOneWins() throws Exception {
        IDeviceControlApi api = IDeviceControlApi.Stub.asInterface(host.bind(DeviceControlApiService.class));

        // Same channel and device twice, first with number 4 and then with 4.1.
        api.saveCustomChannelOverride(new AutoParcelable(new Dtos.ChannelChangeRequest("KOMO", "4", "tv-1")));
        api.saveCustomChannelOverride(new AutoParcelable(new Dtos.ChannelChangeRequest("KOMO", "4.1", "tv-1")));
        // The saves must finish before the repository reads them.
        host.idle();

        ChannelOverrideRepository repository = new ChannelOverrideRepository(host.app());
        List<Dtos.Channel> overrides = repository.getOtaChannelOverrides("tv-1");
        assertEquals(1, overrides.size());
        assertEquals("KOMO", overrides.get(0).getChannelUri());
        assertEquals("4.1", overrides.get(0).getNumber());
        // The override saved for tv-1 is not seen for tv-2.
        assertNull(repository.getChannelOverrideValue("KOMO", "tv-2"));
    }
}
