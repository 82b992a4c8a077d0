/*
 * Handles power-off directives on top of PowerDirectiveHandler. The device function and metric are
 * always POWER_OFF. getValue supplies "OFF", which the parent's getContext places in the
 * powerState context property. Before handling, doBefore runs the parent's preparation and then
 * posts a state feed event on the injected bus.
 */
package com.amazon.tv.devicecontrol.csmintegration.handler;

import com.amazon.tv.devicecontrol.api.DeviceControlHandler;
import com.amazon.tv.devicecontrol.bus.IBus;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.csmintegration.SimClientManager;
import com.amazon.tv.devicecontrol.csmintegration.model.directive.Directive;
import com.amazon.tv.devicecontrol.metrics.Metrics;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.devicecontrol.util.StateFeedEventUtils;
import com.amazon.tv.oz.metrics.IMetricsReporter;
import com.amazon.tv.oz.metrics.Metric;
import com.amazon.tv.oz.metrics.ceviche.CevicheEventTracker;

public class PowerOffDirectiveHandler extends PowerDirectiveHandler {
    private static final String TAG = "PowerOffDirectiveHandler";

    /**
     * Bus used only by doBefore to post the state feed event.
     */
    private final IBus feedBus;

    public PowerOffDirectiveHandler(
            SimClientManager simClientManager, IMetricsReporter metricsReporter,
            DeviceControlHandler deviceHandler, IBus feedBus, CevicheEventTracker cevicheEventTracker
    ) {
        super(simClientManager, metricsReporter, deviceHandler, cevicheEventTracker);
        this.feedBus = feedBus;
    }

    @Override
    protected Definitions.DeviceFunction getDeviceFunction(Directive directive) {
        return Definitions.DeviceFunction.POWER_OFF;
    }

    /**
     * Returns the metric associated with a {@link Directive}.
     *
     * @param directive the directive object for which to return the associated metric for
     * @return the metric associated with the directive object
     */
    @Override
    protected Metric getMetric(Directive directive) {
        return Metrics.Directive.POWER_OFF;
    }

    @Override
    protected void doBefore() {
        Logger.i(TAG, "Before powering off we're trying unduck");
        // The parent's doBefore runs first, so the feed event is posted only after it returns
        // normally.
        super.doBefore();
        StateFeedEventUtils.post("UTTERANCE_SET_ECHO_IMPLICIT_BLOCKING", this.feedBus);
    }

    @Override
    protected String getValue() {
        // Becomes the powerState value in the response context built by
        // PowerDirectiveHandler.getContext.
        return "OFF";
    }
}
