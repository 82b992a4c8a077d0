/*
 * Maps playback directive names to a device function and a metric through one static table.
 * getDeviceFunction and getMetric both look up the directive's name in nameMaps and return the
 * pair's first or second element. So for a given name the two always agree, and both return null
 * for an unknown name. The context is always empty and the UPL type is Media.
 */
package com.amazon.tv.devicecontrol.csmintegration.handler;

import amazon.speech.simclient.metrics.upl.client.UplMetricsRecorder;

import com.amazon.tv.devicecontrol.api.DeviceControlHandler;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.csmintegration.SimClientManager;
import com.amazon.tv.devicecontrol.csmintegration.model.directive.Directive;
import com.amazon.tv.devicecontrol.csmintegration.model.event.Context;
import com.amazon.tv.devicecontrol.metrics.Metrics;
import com.amazon.tv.devicecontrol.util.Pair;
import com.amazon.tv.oz.metrics.IMetricsReporter;
import com.amazon.tv.oz.metrics.Metric;
import com.amazon.tv.oz.metrics.ceviche.CevicheEventTracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps playback directives to device functions and metrics.
 */
public class PlaybackDirectiveHandler extends DeviceDirectiveHandler {
    /**
     * Filled once by the static block below and only read afterwards. The keys are exact,
     * case-sensitive directive names.
     */
    private static Map<String, Pair<Definitions.DeviceFunction, Metric>> nameMaps = new HashMap<>();

    static {
        nameMaps.put("Play", new Pair<>(Definitions.DeviceFunction.PLAY, Metrics.Directive.PLAY));
        nameMaps.put("Pause", new Pair<>(Definitions.DeviceFunction.PAUSE, Metrics.Directive.PAUSE));
        nameMaps.put("Stop", new Pair<>(Definitions.DeviceFunction.STOP, Metrics.Directive.STOP));
        nameMaps.put("FastForward", new Pair<>(Definitions.DeviceFunction.FORWARD, Metrics.Directive.FAST_FORWARD));
        nameMaps.put("Rewind", new Pair<>(Definitions.DeviceFunction.REVERSE, Metrics.Directive.REWIND));
        // Skip and Next are aliases: both send SKIP and record the SKIP metric, so the metric
        // cannot tell them apart.
        nameMaps.put("Skip", new Pair<>(Definitions.DeviceFunction.SKIP, Metrics.Directive.SKIP));
        nameMaps.put("Next", new Pair<>(Definitions.DeviceFunction.SKIP, Metrics.Directive.SKIP));
    }

    public PlaybackDirectiveHandler(SimClientManager simClientManager, IMetricsReporter metricsReporter, DeviceControlHandler deviceHandler,
                                    CevicheEventTracker cevicheEventTracker) {
        super(simClientManager, metricsReporter, deviceHandler, cevicheEventTracker);
    }

    @Override
    protected Context getContext(Directive directive) {
        return new Context();
    }

    @Override
    protected Definitions.DeviceFunction getDeviceFunction(Directive directive) {
        // Looks the name up twice. A missing key, such as "play" in lower case, gives null from
        // the first lookup, and the ternary then returns null instead of dereferencing it.
        return nameMaps.get(directive.getName()) != null ? nameMaps.get(directive.getName()).first : null;
    }

    @Override
    protected UplMetricsRecorder.UplType getUplType() {
        return UplMetricsRecorder.UplType.Media;
    }

    @Override
    protected Metric getMetric(Directive directive) {
        return nameMaps.get(directive.getName()) != null ? nameMaps.get(directive.getName()).second : null;
    }
}
