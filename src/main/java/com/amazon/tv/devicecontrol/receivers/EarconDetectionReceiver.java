/*
 * Turns earcon detection results from the audio signal processor into feed events. After
 * register() adds this receiver as the listener, each result is mapped to a feed key and posted on
 * the feed bus. Both fields are filled by injection after construction and must be set before
 * register() is called or any result arrives.
 */
package com.amazon.tv.devicecontrol.receivers;

import com.amazon.tv.devicecontrol.bus.IBus;
import com.amazon.tv.devicecontrol.dualmode.event.provider.FeedEvent;
import com.amazon.tv.devicecontrol.fos.AudioSignalProcessorApi;
import com.amazon.tv.devicecontrol.util.Logger;

import org.json.JSONException;

/**
 * Listener for Earcon AudioSignalProcessor events.
 */
public class EarconDetectionReceiver implements AudioSignalProcessorApi.EarconDetectionListener {

    AudioSignalProcessorApi audioSignalProcessor;
    IBus feedBus;

    /**
     * Package-private and empty, so only same-package code such as the factory can build a
     * receiver.
     */
    EarconDetectionReceiver() {
    }

    @Override
    public void onEarconResult(AudioSignalProcessorApi.EarconResult result) {
        try {
            Logger.i("EarconDetectionReceiver", "Received earcon detection result: " + result);
            // A JSONException while building the event is logged and nothing is posted for that
            // result.
            feedBus.post(getFeedEvent(result));
        } catch (JSONException e) {
            Logger.e("EarconDetectionReceiver", "error creating feed event for Earcon result: " + result, e);
        }
    }


    /**
     * Only the key is set here, derived from the result.
     */
    private FeedEvent getFeedEvent(AudioSignalProcessorApi.EarconResult earconResult) throws JSONException {
        FeedEvent feedEvent = new FeedEvent();
        feedEvent.setKey(getFeedKeyPerConfidence(earconResult));
        return feedEvent;
    }

    /**
     * HEARD maps to POSITIVE and NOT_HEARD to NEGATIVE. Any other constant falls to UNKNOWN, and a
     * null result throws NullPointerException at the switch.
     */
    private String getFeedKeyPerConfidence(AudioSignalProcessorApi.EarconResult earconResult) {
        switch (earconResult) {
            case HEARD:
                return "EARCON_DETECTION_POSITIVE";
            case NOT_HEARD:
                return "EARCON_DETECTION_NEGATIVE";
            default:
                return "EARCON_DETECTION_UNKNOWN";
        }
    }

    /**
     * Needs audioSignalProcessor injected first.
     */
    public void register() {
        audioSignalProcessor.registerEarconDetectionListener(this);
    }

    /**
     * Takes no argument, so it does not name this receiver when removing the listener.
     */
    public void unregister() {
        audioSignalProcessor.unregisterEarconDetectionListener();
    }
}
