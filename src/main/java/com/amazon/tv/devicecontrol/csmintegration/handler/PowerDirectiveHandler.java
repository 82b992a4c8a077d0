package com.amazon.tv.devicecontrol.csmintegration.handler;

import amazon.speech.simclient.metrics.upl.client.UplMetricsRecorder;

import com.amazon.tv.devicecontrol.api.DeviceControlHandler;
import com.amazon.tv.devicecontrol.csmintegration.SimClientManager;
import com.amazon.tv.devicecontrol.csmintegration.model.directive.Directive;
import com.amazon.tv.devicecontrol.csmintegration.model.event.Context;
import com.amazon.tv.devicecontrol.csmintegration.util.DateTimeUtil;
import com.amazon.tv.oz.metrics.IMetricsReporter;
import com.amazon.tv.oz.metrics.ceviche.CevicheEventTracker;

/**
 * Base handler for power controller directives.
 */
public abstract class PowerDirectiveHandler extends DeviceDirectiveHandler {
    public PowerDirectiveHandler(
            SimClientManager simClientManager, IMetricsReporter metricsReporter,
            DeviceControlHandler deviceHandler, CevicheEventTracker cevicheEventTracker
    ) {
        super(simClientManager, metricsReporter, deviceHandler, cevicheEventTracker);
    }

    /**
     * Return the context to be sent in the response for this directive.
     *
     * @param directive Current directive object
     * @return the context to send in the response.
     */
    @Override
    protected Context getContext(Directive directive) {
        // The powerState is stamped with the current UTC time in ISO format, sampled when the
        // context is built.
        Context.Property<String> contextPowerState = new Context.StringValueProperty();
        contextPowerState.setNamespace(directive.getNamespace());
        contextPowerState.setName("powerState");
        contextPowerState.setTimeOfSample(
                DateTimeUtil.getUtcDateInFormat(DateTimeUtil.getIsoDateTimeFormat()));
        // Zero uncertainty is reported. The value comes from the subclass, so every power handler
        // shares this context shape.
        contextPowerState.setUncertaintyInMilliseconds(0);
        contextPowerState.setValue(getValue());

        return new Context(contextPowerState);
    }

    /**
     * Returns the value to set for the context of the alexa response
     * @return Context value for the alexa response
     */
    protected abstract String getValue();

    /**
     * Power directives are recorded as Visual, unlike the Media type used by the keypad, launcher
     * and playback handlers.
     */
    @Override
    protected UplMetricsRecorder.UplType getUplType() {
        return UplMetricsRecorder.UplType.Visual;
    }
}
