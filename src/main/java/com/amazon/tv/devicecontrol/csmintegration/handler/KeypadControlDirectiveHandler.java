/*
 * Translates keypad directives into device functions: getDeviceFunction reads the payload's
 * keystroke string and picks a D-pad or exit function. getContext supplies an empty Context, and
 * getUplType and getMetric return the fixed values Media and KEYPAD_CONTROL for every directive.
 * These are overrides of DeviceDirectiveHandler, whose constructor receives the four collaborators
 * unchanged.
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
 * Maps keypad control directives to device functions.
 */

public class KeypadControlDirectiveHandler extends DeviceDirectiveHandler {
    public KeypadControlDirectiveHandler(
            SimClientManager simClientManager, IMetricsReporter metricsReporter,
            DeviceControlHandler deviceHandler, CevicheEventTracker cevicheEventTracker
    ) {
        super(simClientManager, metricsReporter, deviceHandler, cevicheEventTracker);
    }

    @Override
    protected Context getContext(Directive directive) {
        return new Context();
    }

    @Override
    protected Definitions.DeviceFunction getDeviceFunction(Directive directive) {

        // Gson's get returns null for an absent member, so a payload without keystroke throws here
        // instead of reaching the null return below.
        String keystroke = directive.getPayload().get("keystroke").getAsString();
        // Matching is exact and case-sensitive. Each PAGE_ variant maps to the same direction as
        // the plain key, so PAGE_UP and UP both give DPAD_UP.
        if ("UP".equals(keystroke) || "PAGE_UP".equals(keystroke)) {
            return Definitions.DeviceFunction.DPAD_UP;
        } else if ("DOWN".equals(keystroke) || "PAGE_DOWN".equals(keystroke)) {
            return Definitions.DeviceFunction.DPAD_DOWN;
        } else if ("RIGHT".equals(keystroke) || "PAGE_RIGHT".equals(keystroke)) {
            return Definitions.DeviceFunction.DPAD_RIGHT;
        } else if ("LEFT".equals(keystroke) || "PAGE_LEFT".equals(keystroke)) {
            return Definitions.DeviceFunction.DPAD_LEFT;
        } else if ("SELECT".equals(keystroke)) {
            return Definitions.DeviceFunction.DPAD_OK;
        } else if ("BACK".equals(keystroke)) {
            return Definitions.DeviceFunction.EXIT;
        }

        // Any other keystroke, such as "select" in lower case, yields null.
        return null;
    }

    @Override
    protected UplMetricsRecorder.UplType getUplType() {
        return UplMetricsRecorder.UplType.Media;
    }

    @Override
    protected Metric getMetric(Directive directive) {
        return Metrics.Directive.KEYPAD_CONTROL;
    }
}
