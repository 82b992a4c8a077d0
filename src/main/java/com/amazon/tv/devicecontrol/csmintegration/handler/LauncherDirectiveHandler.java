/*
 * Handles launcher directives whose payload names a target. getDeviceFunction maps the DVR and
 * guide targets to MENU_DVR and GUIDE. getContext echoes the requested target back as a "target"
 * property in the directive's namespace. The metric and UPL type are fixed at LAUNCHER and Media.
 * Both getContext and getDeviceFunction read the payload's name member, and getContext also needs
 * identifier.
 */
package com.amazon.tv.devicecontrol.csmintegration.handler;

import amazon.speech.simclient.metrics.upl.client.UplMetricsRecorder;

import com.amazon.tv.devicecontrol.api.DeviceControlHandler;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.csmintegration.SimClientManager;
import com.amazon.tv.devicecontrol.csmintegration.model.capability.launcher.LauncherTarget;
import com.amazon.tv.devicecontrol.csmintegration.model.capability.launcher.Targets;
import com.amazon.tv.devicecontrol.csmintegration.model.directive.Directive;
import com.amazon.tv.devicecontrol.csmintegration.model.event.Context;
import com.amazon.tv.devicecontrol.metrics.Metrics;
import com.amazon.tv.oz.metrics.IMetricsReporter;
import com.amazon.tv.oz.metrics.Metric;
import com.amazon.tv.oz.metrics.ceviche.CevicheEventTracker;
import com.google.gson.JsonObject;

public class LauncherDirectiveHandler extends DeviceDirectiveHandler {
    public LauncherDirectiveHandler(
            SimClientManager simClientManager, IMetricsReporter metricsReporter,
            DeviceControlHandler deviceHandler, CevicheEventTracker cevicheEventTracker
    ) {
        super(simClientManager, metricsReporter, deviceHandler, cevicheEventTracker);
    }

    @Override
    protected Context getContext(Directive directive) {
        Context.GenericValueProperty<LauncherTarget> property = new Context.GenericValueProperty<>();
        property.setNamespace(directive.getNamespace());
        property.setName("target");
        // The target is taken straight from the directive rather than sampled from the device, so
        // the uncertainty is reported as zero.
        property.setUncertaintyInMilliseconds(0);
        property.setValue(getLauncherTargetFromPayload(directive));
        return new Context(property);
    }

    /**
     * Both name and identifier must be present as Gson members; if either is absent, get returns
     * null and getAsString throws.
     */
    private LauncherTarget getLauncherTargetFromPayload(Directive directive) {
        JsonObject payload = directive.getPayload();
        return new LauncherTarget(
                payload.get("name").getAsString(),
                payload.get("identifier").getAsString()
        );
    }

    @Override
    protected Definitions.DeviceFunction getDeviceFunction(Directive directive) {
        final String name = directive.getPayload().get("name").getAsString();
        // The comparison ignores case, so a payload name in any casing of the Targets name selects
        // the function. Unmatched targets return null.
        if (Targets.DVR.getName().equalsIgnoreCase(name)) {
            return Definitions.DeviceFunction.MENU_DVR;
        } else if (Targets.GUIDE.getName().equalsIgnoreCase(name)) {
            return Definitions.DeviceFunction.GUIDE;
        }
        return null;
    }

    @Override
    protected UplMetricsRecorder.UplType getUplType() {
        return UplMetricsRecorder.UplType.Media;
    }

    @Override
    protected Metric getMetric(Directive directive) {
        return Metrics.Directive.LAUNCHER;
    }
}
