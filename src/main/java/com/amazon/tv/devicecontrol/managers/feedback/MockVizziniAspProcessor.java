/*
 * Turns bus events keyed "mock_asp_earcon_result" into earcon results for the injected
 * EarconDetectionReceiver, in place of a real audio signal processor. The "result" boolean picks
 * HEARD or NOT_HEARD, and the receiver then posts the matching feed key.
 */
package com.amazon.tv.devicecontrol.managers.feedback;

import com.amazon.tv.devicecontrol.bus.GeneralBusEvent;
import com.amazon.tv.devicecontrol.fos.AudioSignalProcessorApi;
import com.amazon.tv.devicecontrol.receivers.EarconDetectionReceiver;
import com.amazon.tv.devicecontrol.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Takes mock earcon results from the bus and hands them to the earcon receiver
 * as if they came from the ASP.
 */
public class MockVizziniAspProcessor implements IFeedbackProcessor {

    /**
     * Null until the members injector sets it, so processEvent must not run before injection.
     */
    EarconDetectionReceiver receiver;

    public MockVizziniAspProcessor() {
    }

    @Override
    public void processEvent(GeneralBusEvent event) {
        String key = event.getKey();
        try {
            // Other keys are ignored, and a null key is fine because equals is called on the
            // literal.
            if ("mock_asp_earcon_result".equals(key)) {
                JSONObject eventData = event.getEventData();
                // A missing or non-boolean "result" throws JSONException, which is logged; no
                // result is passed on. Example: {"result": true} gives HEARD, then
                // EARCON_DETECTION_POSITIVE.
                boolean result = eventData.getBoolean("result");
                if (result) {
                    receiver.onEarconResult(AudioSignalProcessorApi.EarconResult.HEARD);
                } else {
                    receiver.onEarconResult(AudioSignalProcessorApi.EarconResult.NOT_HEARD);
                }
            }
        } catch (JSONException e) {
            Logger.e("MockVizziniAspProcessor", e.getMessage(), e);
        }
    }
}
