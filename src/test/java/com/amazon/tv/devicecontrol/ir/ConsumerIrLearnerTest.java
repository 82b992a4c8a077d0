/*
 * Checks IR learning through the binder API, from the start of learning to the callback, and that
 * the converter accepts a pattern with a long gap. The first test turns on the consumer IR
 * feature, binds the API service, starts learning with a recording callback, feeds a pattern
 * through the IR manager, runs the host idle, and expects exactly one result, equal to the
 * converter's output for the same pattern.
 */
package com.amazon.tv.devicecontrol.ir;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import amazon.hardware.AmazonConsumerIrManager;

import com.amazon.tv.devicecontrol.api.DeviceControlApiService;
import com.amazon.tv.devicecontrol.api.v1.AutoParcelable;
import com.amazon.tv.devicecontrol.api.v1.IDeviceControlApi;
import com.amazon.tv.devicecontrol.api.v1.IIrLearningCallback;
import com.amazon.tv.devicecontrol.host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** A client learns an IR code through the binder API; the blaster's sensor sees a remote's pattern. */
@RunWith(RobolectricTestRunner.class)
public class ConsumerIrLearnerTest {

    @Test
    public void learnsThePatternTheSensorSeesAsProntoCode() throws Exception {
        Host host = new Host();
        // The feature is turned on before the service is bound, so the service sees it from its
        // first call.
        shadowOf(host.app().getPackageManager()).setSystemFeature("com.fireos.sdk.amazon_consumerir2", true);
        IDeviceControlApi api = IDeviceControlApi.Stub.asInterface(host.bind(DeviceControlApiService.class));
        final List<String> results = new ArrayList<>();
        // Each outcome is recorded as a string, so the asserts can tell which callback arrived and
        // how many times.
        IIrLearningCallback callback = new IIrLearningCallback.Stub() {
            @Override
            public void onSuccess(AutoParcelable learnedCode) {
                results.add("code " + learnedCode.getSerializableField());
            }

            @Override
            public void onError(String message) {
                results.add("error " + message);
            }

            @Override
            public void onTimeout() {
                results.add("timeout");
            }
        };

        // Only a non-null result is required from starting learning.
        assertNotNull(api.startIrLearning(callback, 10));
        // The expected text below is computed with convertToPronto on the same arrays, so the test
        // checks that the sensed pattern reaches the callback unchanged, not the converter's
        // format.
        AmazonConsumerIrManager.receivePattern(new int[] {2400, 600, 1200, 600, 600, 25000}, 40000);
        // The callback runs only when the host is idled.
        host.idle();

        assertEquals(1, results.size());
        assertEquals("code " + IrCodeConverter.convertToPronto(new int[] {2400, 600, 1200, 600, 600, 25000}, 40000),
                results.get(0));
    }

    @Test
    public void aPatternWithALongGapAtAUsualCarrierConvertsToProntoCode() {
        // Only requires a non-null result from convertToProntoSafe for this pattern.
        assertNotNull(new IrCodeConverter().convertToProntoSafe(new int[] {9000, 4500, 560, 60000}, 38000));
    }
}
