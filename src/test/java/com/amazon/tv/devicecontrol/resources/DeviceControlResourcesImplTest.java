/*
 * Builds DeviceControlResources through its factory on the Robolectric application. It checks
 * three lookups against the app's resources: the descriptions of an activity type, the label of a
 * device function, and the service endpoint for a stage and marketplace region.
 */
package com.amazon.tv.devicecontrol.resources;

import static org.junit.Assert.assertEquals;


import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.commons.account.AmazonMarketplace;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/**
 * Reads names from the app's own resource table (src/main/res, linked into target/resources.ap_).
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceControlResourcesImplTest {

    private final DeviceControlResources resources =
            DeviceControlResources.Factory.create(RuntimeEnvironment.getApplication());

    @Test
    public void resolvesActivityNamesFunctionLabelsAndServiceEndpointFromAppResources() {
        // An activity type can have several descriptions, returned as an ordered list; HDMI_2 has
        // two.
        assertEquals(Arrays.asList("HDMI 2", "HDMI two"),
                resources.getActivityTypeDescriptions(Definitions.ActivityType.HDMI_2));
        assertEquals("Composite", resources.getDeviceFunctionDescription(Definitions.DeviceFunction.COMPOSITE));
        // The endpoint is chosen by the stage string and the marketplace region together.
        assertEquals("http://127.0.0.1:8089/", resources.getIdcServiceEndpoint("prod", AmazonMarketplace.Region.EU));
    }
}
