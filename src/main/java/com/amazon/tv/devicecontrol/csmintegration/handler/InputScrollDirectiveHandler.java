/*
 * Handles an input-scroll directive. It reads a direction and a repeat count from the directive's
 * JSON payload, attaches the resolved target device to the directive, and sends an acknowledgement
 * with an empty context. It then posts two state events on the feed bus and asks the device
 * control handler to scroll. Metrics and a tracking event are reported after the scroll request is
 * handed off, so they are sent whatever the scroll's outcome. Only a successful scroll records
 * visual user-perceived latency.
 */
package com.amazon.tv.devicecontrol.csmintegration.handler;

import amazon.speech.simclient.metrics.upl.client.UplMetricsRecorder;

import com.amazon.tv.devicecontrol.api.DeviceControlHandler;
import com.amazon.tv.devicecontrol.bus.IBus;
import com.amazon.tv.devicecontrol.commands.ApiCallbackAdapter;
import com.amazon.tv.devicecontrol.csmintegration.DirectiveHandlingRequest;
import com.amazon.tv.devicecontrol.csmintegration.SimClientManager;
import com.amazon.tv.devicecontrol.csmintegration.model.directive.Directive;
import com.amazon.tv.devicecontrol.csmintegration.model.event.Context;
import com.amazon.tv.devicecontrol.csmintegration.model.event.response.AlexaResponseWrapper;
import com.amazon.tv.devicecontrol.csmintegration.responsehandler.DirectiveResponseHandler;
import com.amazon.tv.devicecontrol.inputscroll.InputScrollOption;
import com.amazon.tv.devicecontrol.metrics.Metrics;
import com.amazon.tv.devicecontrol.metrics.UplMetricRecorder;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.devicecontrol.util.StateFeedEventUtils;
import com.amazon.tv.oz.metrics.IMetricsReporter;
import com.amazon.tv.oz.metrics.Metric;
import com.amazon.tv.oz.metrics.ceviche.CevicheEventTracker;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Handler for InputScroll.
 */
public class InputScrollDirectiveHandler extends DirectiveHandler {

    private static final String TAG = "InputScrollDirectiveHandler";

    private final DeviceControlHandler deviceControlHandler;
    private final IBus feedBus;
    private final CevicheEventTracker cevicheEventTracker;

    public InputScrollDirectiveHandler(
            final SimClientManager simClientManager,
            final IMetricsReporter metricsReporter,
            final DeviceControlHandler deviceControlHandler,
            final IBus feedBus,
            final CevicheEventTracker cevicheEventTracker) {
        super(simClientManager, metricsReporter);
        this.deviceControlHandler = deviceControlHandler;
        this.feedBus = feedBus;
        this.cevicheEventTracker = cevicheEventTracker;
    }

    @Override
    protected void doHandle(final DirectiveHandlingRequest request) {
        Logger.i(TAG, "Executing input scroll directive");
        final Directive directive = request.getDirective();
        final UplMetricRecorder recorder = request.getRecorder();
        final DirectiveResponseHandler directiveResponseHandler = request.getDirectiveResponseHandler();
        final String deviceOrActivityId = getDeviceOrActivityId(directive);
        // The resolved device is stored on the directive itself, so each later step that receives
        // the directive carries it.
        directive.getPadding().setTargetDevice(deviceControlHandler.getDeviceForId(deviceOrActivityId));
        final InputScrollOption inputScrollOption = getInputScrollOption(directive);
        // The acknowledgement goes out before the scroll is attempted, so it never reflects
        // whether the scroll later succeeds or fails.
        reportEventBack(new AlexaResponseWrapper(getContext()), directive, directiveResponseHandler);
        // These events are posted before the scroll request is issued.
        switchToEchoMode();
        // The callback captures this request's recorder, so latency is recorded against the
        // directive that started the scroll.
        deviceControlHandler.tryInputScroll(getCallback(recorder), inputScrollOption);
        reportMetrics(getMetric(directive));
        cevicheEventTracker.track(buildCevicheEvent(directive));
    }

    /**
     * Posts two named state-feed events on the shared bus, echo first and then duck mode.
     */
    private void switchToEchoMode() {
        StateFeedEventUtils.post("UTTERANCE_SET_ECHO_IMPLICIT", feedBus);
        StateFeedEventUtils.post("ENABLE_DUCK_MODE", feedBus);
    }

    private InputScrollOption getInputScrollOption(Directive directive) {
        final JsonObject payload = directive.getPayload();
        final String direction = getDirection(payload);
        final int quantity = getQuantity(payload);

        Logger.i(TAG, "Input Scroll Payload - direction: " + direction + ", quantity: " + quantity);
        return InputScrollOption.builder()
                .commandMultiplier(quantity)
                .navigationDirection(direction)
                .build();
    }

    /**
     * Returns null when the payload has no "direction" key, and the builder receives that null as
     * is.
     */
    private String getDirection(JsonObject payload) {
        final JsonElement element = payload.get("direction");
        if (element != null) {
            return element.getAsString();
        }
        return null;
    }

    /**
     * Defaults to 1 when the key is missing or its value is 0. For example, quantity 3 gives 3 and
     * quantity 0 gives 1. A negative value such as -2 is passed through unchanged.
     */
    private int getQuantity(JsonObject payload) {
        final JsonElement element = payload.get("quantity");
        if (element != null) {
            final int quantity = element.getAsInt();
            if (quantity != 0) {
                return quantity;
            }
        }
        return 1;
    }

    /**
     * A fresh Context with nothing set is built on each call.
     */
    private Context getContext() {
        return new Context();
    }

    /**
     * The directive argument is not read, so every input-scroll directive reports the same metric.
     */
    private Metric getMetric(final Directive directive) {
        return Metrics.Directive.MEDIA_INPUT_NAVIGATOR;
    }

    private ApiCallbackAdapter getCallback(final UplMetricRecorder recorder) {
        return new ApiCallbackAdapter() {
            // Records visual latency only on success. onError below only logs the error number, so
            // failed scrolls record no latency.
            @Override
            public void onSuccess() {
                Logger.i(TAG, "Successfully executed input scroll");
                recorder.recordUserPerceivedLatency(UplMetricsRecorder.UplType.Visual);
            }

            @Override
            public void onError(final int errno) {
                Logger.e(TAG, "Failed to execute input scroll; errno: " + errno);
            }
        };
    }
}
