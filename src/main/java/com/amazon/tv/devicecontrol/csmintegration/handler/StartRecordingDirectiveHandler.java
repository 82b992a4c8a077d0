/*
 * Handles a start-recording directive by overriding the hooks of DeviceDirectiveHandler: it builds
 * the context to report, names the device function to drive, picks the UPL metrics type and picks
 * the metric to record. The context always reports RECORDING under the directive's own namespace.
 * Its timestamp is the moment getContext runs.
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

public class StartRecordingDirectiveHandler extends DeviceDirectiveHandler {

    /**
     * Value reported in the RecordingState property; the stop handler reports NOT_RECORDING under
     * the same property name.
     */
    private static final String CONTEXT_VALUE = "RECORDING";

    public StartRecordingDirectiveHandler(SimClientManager simClientManager,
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

            // The namespace is copied from the directive, so the reported state is tied to the
            // interface that asked for it.
            property.setNamespace(directive.getNamespace());
            property.setName("RecordingState");
            property.setValue(CONTEXT_VALUE);
            // The time is sampled when the context is built, not when the directive arrived, and
            // is written in UTC with the ISO date-time format.
            property.setTimeOfSample(
                    DateTimeUtil.getUtcDateInFormat(DateTimeUtil.getIsoDateTimeFormat()));
            property.setUncertaintyInMilliseconds(0);

        return  new Context(property);
    }

     @Override
    protected Definitions.DeviceFunction getDeviceFunction(Directive directive) {
        // Start and stop both map to RECORD; they differ only in the context value and the metric.
        return Definitions.DeviceFunction.RECORD;
    }

    @Override
    protected UplMetricsRecorder.UplType getUplType() {
        return UplMetricsRecorder.UplType.Media;
    }

    @Override
    protected Metric getMetric(Directive directive) {
        return Metrics.Directive.START_RECORDING;
    }
}
