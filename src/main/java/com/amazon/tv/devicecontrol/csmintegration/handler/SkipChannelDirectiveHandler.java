/*
 * Turns a skip-channels directive into a channel step and a repeat count taken from the payload's
 * channel count, which getChannelCount reads afresh on each hook call. The sign picks CHANNEL_UP
 * or CHANNEL_DOWN, and the absolute value becomes the multiplier the base DeviceDirectiveHandler
 * receives. The response carries an empty Context, and the change is metered as CHANGE_CHANNEL
 * with a Visual latency type.
 */
package com.amazon.tv.devicecontrol.csmintegration.handler;

import amazon.speech.simclient.metrics.upl.client.UplMetricsRecorder;

import com.amazon.tv.devicecontrol.api.DeviceControlHandler;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.csmintegration.SimClientManager;
import com.amazon.tv.devicecontrol.csmintegration.model.directive.Directive;
import com.amazon.tv.devicecontrol.csmintegration.model.event.Context;
import com.amazon.tv.devicecontrol.csmintegration.util.NameConstant;
import com.amazon.tv.devicecontrol.metrics.Metrics;
import com.amazon.tv.oz.metrics.IMetricsReporter;
import com.amazon.tv.oz.metrics.Metric;
import com.amazon.tv.oz.metrics.ceviche.CevicheEventTracker;
import com.google.gson.JsonElement;

/**
 * Handles Alexa.ChannelController SkipChannels: channel up for a positive channelCount, channel
 * down for a negative one, sent once per channel skipped.
 */
public class SkipChannelDirectiveHandler extends DeviceDirectiveHandler {

    public SkipChannelDirectiveHandler(SimClientManager simClientManager,
                                       IMetricsReporter metricsReporter,
                                       DeviceControlHandler deviceControlHandler,
                                       CevicheEventTracker cevicheEventTracker) {
        super(simClientManager, metricsReporter, deviceControlHandler, cevicheEventTracker);
    }

    /**
     * A zero or missing count gives no function, and the base class answers with an error.
     */
    @Override
    protected Definitions.DeviceFunction getDeviceFunction(Directive directive) {
        // For example, a count of -3 gives CHANNEL_DOWN here and a multiplier of 3 below, and a
        // count of 2 gives CHANNEL_UP and 2.
        int channelCount = getChannelCount(directive);
        if (channelCount > 0) {
            return Definitions.DeviceFunction.CHANNEL_UP;
        } else if (channelCount < 0) {
            return Definitions.DeviceFunction.CHANNEL_DOWN;
        }
        return null;
    }

    @Override
    protected int getMultiplier(Directive directive) {
        return Math.abs(getChannelCount(directive));
    }

    /**
     * The channel reached is not known, so the response carries no property.
     */
    @Override
    protected Context getContext(Directive directive) {
        return new Context();
    }

    @Override
    protected Metric getMetric(Directive directive) {
        return Metrics.Directive.CHANGE_CHANNEL;
    }

    @Override
    protected UplMetricsRecorder.UplType getUplType() {
        return UplMetricsRecorder.UplType.Visual;
    }

    private int getChannelCount(Directive directive) {
        // A missing payload, a missing channelCount key or a JSON null all end as 0.
        JsonElement channelCount = directive.getPayload() == null
                ? null : directive.getPayload().get(NameConstant.CHANNEL_COUNT);
        // getAsInt also parses a numeric string such as "4", truncates a number such as 2.7 to 2,
        // and throws NumberFormatException for a non-numeric string.
        return channelCount == null || channelCount.isJsonNull() ? 0 : channelCount.getAsInt();
    }
}
