/*
 * Checks the capability listener path end to end. A listener registered through the binder API
 * gets one callback after an HDMI-CEC TV activity is stored, carrying the capability interface
 * names. After it unregisters with the returned token, it hears nothing more. The store helper
 * builds the TV with the configuration builder and applies a one-device activity; the host.idle()
 * after each store lets the service compute and deliver the update.
 */
package com.amazon.tv.devicecontrol.csmintegration.capability;

import static org.junit.Assert.assertEquals;

import com.amazon.tv.devicecontrol.api.DeviceControlApiService;
import com.amazon.tv.devicecontrol.api.v1.AutoParcelable;
import com.amazon.tv.devicecontrol.api.v1.IDeviceCapabilityListener;
import com.amazon.tv.devicecontrol.api.v1.IDeviceControlApi;
import com.amazon.tv.devicecontrol.commons.ConfigurationContract.ActivityConfiguration;
import com.amazon.tv.devicecontrol.commons.ConfigurationContract.DeviceConfiguration;
import com.amazon.tv.devicecontrol.commons.Definitions.ActivityType;
import com.amazon.tv.devicecontrol.commons.Definitions.DeviceFunction;
import com.amazon.tv.devicecontrol.commons.Definitions.DeviceType;
import com.amazon.tv.devicecontrol.commons.DeviceControlApi.DeviceCapabilitiesApi.DeviceCapability;
import com.amazon.tv.devicecontrol.commons.OobeDeviceConfigurationBuilderImpl;
import com.amazon.tv.devicecontrol.host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** A client that listens through the binder API hears the capabilities the stored equipment gives. */
@RunWith(RobolectricTestRunner.class)
public class CapabilityTrackerTest {

    @Test
    public void listenerHearsTheCapabilitiesOfTheStoredEquipmentUntilItUnregisters() throws Exception {
        Host host = new Host();
        IDeviceControlApi api = IDeviceControlApi.Stub.asInterface(host.bind(DeviceControlApiService.class));
        List<Set<String>> heard = new ArrayList<>();
        // The returned token is the only handle for unregistering later.
        String token = api.registerDeviceCapabilityListener(new IDeviceCapabilityListener.Stub() {
            @Override
            public void onCapabilitiesChanged(AutoParcelable capabilities) {
                // A set, so the assertion ignores the order and any repeats of capabilities.
                Set<String> names = new HashSet<>();
                for (Object capability : (List<?>) capabilities.getSerializableField()) {
                    names.add(((DeviceCapability) capability).getInterfaceName());
                }
                heard.add(names);
            }
        });
        // Registering alone, before any equipment is stored, brings no callback.
        assertEquals(0, heard.size());

        store(api, ActivityType.STARK, DeviceFunction.HDMI_1, true);
        host.idle();
        // Exactly one update: the generated STARK activity with a TV on HDMI 1 yields exactly
        // these three interfaces.
        assertEquals(Collections.singletonList(new HashSet<>(Arrays.asList("PhysicalDisplayController", "SmartCloud",
                "Alexa.InputController"))), heard);

        api.unregisterDeviceCapabilityListener(token);
        // Stored after unregistering, with generated false and a different activity type, so any
        // callback here would show the listener was still attached.
        store(api, ActivityType.HDMI_2, DeviceFunction.HDMI_2, false);
        host.idle();
        // Still one, so the second store reached no listener.
        assertEquals(1, heard.size());
    }

    /** A TV over HDMI-CEC; generated: set up from what HDMI-CEC discovered, as zero-touch setup stores it. */
    private static void store(IDeviceControlApi api, ActivityType type, DeviceFunction input, boolean generated)
            throws Exception {
        DeviceConfiguration tv = new OobeDeviceConfigurationBuilderImpl()
                .withType(DeviceType.TV)
                .addHdmiProtocol(new DeviceConfiguration.HdmiCecDsc(), DeviceFunction.ONE_TOUCH_PLAY,
                        DeviceFunction.POWER_OFF)
                .create();
        tv.setIsUsingHdmiCec(true);
        tv.setGeneratedCecDevice(generated);
        ActivityConfiguration activity = new ActivityConfiguration();
        activity.setActivityType(type);
        activity.putDevice(tv, input);
        // The returned configuration is ignored; only the side effect of storing is needed.
        api.applyConfigurationActivity(new AutoParcelable(activity));
    }
}
