/*
 * Fills in the three hooks of PowerDirectiveHandler for a turn-on. Every directive maps to the
 * POWER_ON device function, the POWER_ON directive metric and the value ON, whatever its payload,
 * and the rest of the handling is left to the base class.
 */
package com.amazon.tv.devicecontrol.csmintegration.handler;

import com.amazon.tv.devicecontrol.api.DeviceControlHandler;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.csmintegration.SimClientManager;
import com.amazon.tv.devicecontrol.csmintegration.model.directive.Directive;
import com.amazon.tv.devicecontrol.metrics.Metrics;
import com.amazon.tv.oz.metrics.IMetricsReporter;
import com.amazon.tv.oz.metrics.Metric;
import com.amazon.tv.oz.metrics.ceviche.CevicheEventTracker;

/**
 * Turns on a device other than the TV for Alexa.PowerController TurnOn.
 */
public class PowerOnDirectiveHandler extends PowerDirectiveHandler {

    /**
     * Passes all four collaborators straight to the base class and keeps no state of its own.
     */
    public PowerOnDirectiveHandler(
            SimClientManager simClientManager, IMetricsReporter metricsReporter,
            DeviceControlHandler deviceHandler, CevicheEventTracker cevicheEventTracker
    ) {
        super(simClientManager, metricsReporter, deviceHandler, cevicheEventTracker);
    }

    @Override
    protected Definitions.DeviceFunction getDeviceFunction(Directive directive) {
        // The directive argument is ignored, so turn-on never depends on the payload.
        return Definitions.DeviceFunction.POWER_ON;
    }

    @Override
    protected Metric getMetric(Directive directive) {
        return Metrics.Directive.POWER_ON;
    }

    @Override
    protected String getValue() {
        // Reported as powerState in the response context that the base class builds.
        return "ON";
    }
}
