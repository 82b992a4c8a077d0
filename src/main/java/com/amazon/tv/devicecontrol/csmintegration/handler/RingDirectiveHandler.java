/*
 * Supplies the hooks that DeviceDirectiveHandler asks for when a ring request arrives: a fixed
 * LOCATE_DEVICE function, an empty Context, the LOCATE_DEVICE metric and the Audio latency type.
 * None of the hooks reads the directive, so every request is handled the same way and the base
 * class does the rest.
 */
package com.amazon.tv.devicecontrol.csmintegration.handler;

import amazon.speech.simclient.metrics.upl.client.UplMetricsRecorder;

import com.amazon.tv.devicecontrol.api.DeviceControlHandler;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.csmintegration.SimClientManager;
import com.amazon.tv.devicecontrol.csmintegration.model.directive.Directive;
import com.amazon.tv.devicecontrol.csmintegration.model.event.Context;
import com.amazon.tv.devicecontrol.metrics.Metrics;
import com.amazon.tv.oz.metrics.IMetricsReporter;
import com.amazon.tv.oz.metrics.Metric;
import com.amazon.tv.oz.metrics.ceviche.CevicheEventTracker;

/**
 * Handles Alexa.Location.Tracker StartLocatorSignal: the remote is rung through its LOCATE_DEVICE
 * function, which the Find My executor carries out.
 */
public class RingDirectiveHandler extends DeviceDirectiveHandler {

    public RingDirectiveHandler(SimClientManager simClientManager,
                                IMetricsReporter metricsReporter,
                                DeviceControlHandler deviceControlHandler,
                                CevicheEventTracker cevicheEventTracker) {
        super(simClientManager, metricsReporter, deviceControlHandler, cevicheEventTracker);
    }

    @Override
    protected Definitions.DeviceFunction getDeviceFunction(Directive directive) {
        // Fixed regardless of payload, so this handler never hands the base class a null function.
        return Definitions.DeviceFunction.LOCATE_DEVICE;
    }

    /**
     * Ringing changes no reported property, so the response carries none.
     */
    @Override
    protected Context getContext(Directive directive) {
        return new Context();
    }

    @Override
    protected Metric getMetric(Directive directive) {
        return Metrics.Directive.LOCATE_DEVICE;
    }

    @Override
    protected UplMetricsRecorder.UplType getUplType() {
        // Audio, unlike the Visual type that channel skipping uses, so the latency recorded for a
        // ring is filed under audio feedback.
        return UplMetricsRecorder.UplType.Audio;
    }
}
