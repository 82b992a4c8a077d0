/*
 * Handles a stop-recording directive through the same DeviceDirectiveHandler hooks as the start
 * handler. It reports NOT_RECORDING as the RecordingState context, drives the RECORD device
 * function and records STOP_RECORDING under the Media UPL type. The context is stamped with the
 * time it is built and takes its namespace from the incoming directive.
 */
package com.amazon.tv.devicecontrol.csmintegration.handler;

import amazon.speech.simclient.metrics.upl.client.UplMetricsRecorder;

import com.amazon.tv.devicecontrol.api.DeviceControlHandler;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.csmintegration.SimClientManager;
import com.amazon.tv.devicecontrol.csmintegration.model.directive.Directive;
import com.amazon.tv.devicecontrol.csmintegration.model.event.Context;
import com.amazon.tv.devicecontrol.csmintegration.util.DateTimeUtil;
import com.amazon.tv.devicecontrol.metrics.Metrics;
import com.amazon.tv.oz.metrics.IMetricsReporter;
import com.amazon.tv.oz.metrics.Metric;
import com.amazon.tv.oz.metrics.ceviche.CevicheEventTracker;

public class StopRecordingDirectiveHandler extends DeviceDirectiveHandler {

    /**
     * The start handler sets RECORDING on the same property, so both values describe one state.
     */
    private static final String CONTEXT_VALUE = "NOT_RECORDING";

    public StopRecordingDirectiveHandler(SimClientManager simClientManager,
                                         IMetricsReporter metricsReporter,
                                         DeviceControlHandler deviceControlHandler,
                                         CevicheEventTracker cevicheEventTracker) {
        super(simClientManager,
                metricsReporter,
                deviceControlHandler,
                cevicheEventTracker);
    }

    @Override
    protected Context getContext(Directive directive) {
        Context.Property<String> property = new Context.StringValueProperty();

        property.setNamespace(directive.getNamespace());
        property.setName("RecordingState");
        property.setValue(CONTEXT_VALUE);
        // The sample time is taken now, in UTC ISO format, and the uncertainty below is fixed at
        // zero.
        property.setTimeOfSample(
                DateTimeUtil.getUtcDateInFormat(DateTimeUtil.getIsoDateTimeFormat()));
        property.setUncertaintyInMilliseconds(0);

        return new Context(property);
    }

    @Override
    protected Definitions.DeviceFunction getDeviceFunction(Directive directive) {
        // This is the same function as starting, so the metric and the context value are the only
        // things that tell the two handlers apart.
        return Definitions.DeviceFunction.RECORD;
    }

    @Override
    protected UplMetricsRecorder.UplType getUplType() {
        return UplMetricsRecorder.UplType.Media;
    }

    @Override
    protected Metric getMetric(Directive directive) {
        return Metrics.Directive.STOP_RECORDING;
    }
}
