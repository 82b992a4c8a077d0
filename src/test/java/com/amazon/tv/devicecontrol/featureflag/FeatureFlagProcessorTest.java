/*
 * Checks through the bound API service that a feature flag follows its A/B-test treatment and that
 * a flag name the app does not know reads as false. The test reads the flag map once with no
 * treatment, assigns one through the static weblab client factory, and then polls with simulated
 * time because the app only picks the treatment up after it has made its client. The @After hook
 * undoes the assignment so that other tests in the same JVM start without it.
 */
package com.amazon.tv.devicecontrol.featureflag;

import static org.junit.Assert.assertEquals;

import com.amazon.tv.devicecontrol.api.DeviceControlApiService;
import com.amazon.tv.devicecontrol.api.v1.IDeviceControlApi;
import com.amazon.tv.devicecontrol.host.Host;
import com.amazon.tv.devicecontrol.weblab.Weblab;
import com.amazon.weblab.mobile.MobileWeblabClientFactory;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class FeatureFlagProcessorTest {

    private final Host host = new Host();

    /**
     * The treatment is held by a static factory and so outlives the test; passing null here takes
     * back what the test assigned.
     */
    @After
    public void clearTreatment() {
        MobileWeblabClientFactory.assignTreatment(Weblab.SKILL_AND_IR_ORCHESTRATION.getWeblabName(), null);
    }

    @Test
    public void flagFollowsTheWeblabTreatmentAndUnknownFlagsAreOff() throws Exception {
        IDeviceControlApi api = IDeviceControlApi.Stub.asInterface(host.bind(DeviceControlApiService.class));
        String[] flags = {"SKILL_AND_IR_ORCHESTRATOR", "NO_SUCH_FLAG"};

        assertEquals(50, api.getApiVersion());
        assertEquals(expected(false), status(api, flags));

        MobileWeblabClientFactory.assignTreatment(Weblab.SKILL_AND_IR_ORCHESTRATION.getWeblabName(), "T1");
        // The app makes its weblab client on a worker thread at start; until then it answers the default.
        for (int i = 0; i < 100 && !expected(true).equals(status(api, flags)); i++) {
            host.pass(Duration.ofMillis(100));
        }
        assertEquals(expected(true), status(api, flags));
    }

    /**
     * Builds the map the service should return for exactly the two requested flags; the unknown
     * flag is always expected to be false.
     */
    private static Map<String, Boolean> expected(boolean orchestrator) {
        Map<String, Boolean> map = new HashMap<>();
        map.put("SKILL_AND_IR_ORCHESTRATOR", orchestrator);
        map.put("NO_SUCH_FLAG", false);
        return map;
    }

    /**
     * getFeatureFlagsStatus wraps its map in an AutoParcelable, so the serializable field has to
     * be cast back, which is unchecked.
     */
    @SuppressWarnings("unchecked")
    private Map<String, Boolean> status(IDeviceControlApi api, String[] flags) throws Exception {
        return (Map<String, Boolean>) api.getFeatureFlagsStatus(flags).getSerializableField();
    }
}
