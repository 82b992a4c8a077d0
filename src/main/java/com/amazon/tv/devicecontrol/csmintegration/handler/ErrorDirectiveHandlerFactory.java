/*
 * Picks and builds the handler for a directive that no regular handler can serve. The choice rests
 * on the directive's endpoint id, its endpoint cookie, the DeviceManager and the handling context.
 * getHandler checks these in a fixed order, and each branch creates a new handler bound to one
 * error metric, so the metric it logs names the case that was chosen. Handlers are created only
 * through the three protected as* methods, so a subclass can swap in its own handler types.
 */
package com.amazon.tv.devicecontrol.csmintegration.handler;

import com.amazon.tv.devicecontrol.csmintegration.DirectiveHandlingContext;
import com.amazon.tv.devicecontrol.csmintegration.SimClientManager;
import com.amazon.tv.devicecontrol.csmintegration.model.directive.Directive;
import com.amazon.tv.devicecontrol.managers.DeviceManager;
import com.amazon.tv.devicecontrol.metrics.DirectiveErrorMetric;
import com.amazon.tv.devicecontrol.metrics.Metrics;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.oz.metrics.IMetricsReporter;
import com.amazon.tv.oz.metrics.ceviche.CevicheEventTracker;

/**
 * Factory for the error responses (ex: Invalid endpoint when voice commanded for a non existent device)
 *
 */
public class ErrorDirectiveHandlerFactory {

    private static final String TAG = "ErrorDirectiveHandlerFactory";

    private final SimClientManager simClientManager;
    private final IMetricsReporter metricsReporter;
    private final CevicheEventTracker cevicheEventTracker;
    private final DeviceManager deviceManager;


    public ErrorDirectiveHandlerFactory(SimClientManager simClientManager, IMetricsReporter metricsReporter
            , CevicheEventTracker cevicheEventTracker, DeviceManager deviceManager) {
        this.simClientManager = simClientManager;
        this.metricsReporter = metricsReporter;
        this.cevicheEventTracker = cevicheEventTracker;
        this.deviceManager = deviceManager;
    }

    protected ErrorBaseDirectiveHandler asError(DirectiveErrorMetric directiveErrorMetric) {
        return new ErrorDirectiveHandler(simClientManager, metricsReporter, cevicheEventTracker, directiveErrorMetric);
    }

    protected ErrorBaseDirectiveHandler asNoResponse(DirectiveErrorMetric directiveErrorMetric) {
        return new ErrorNoResponseDirectiveHandler(simClientManager, metricsReporter, cevicheEventTracker, directiveErrorMetric);
    }
    protected ErrorBaseDirectiveHandler asNotSupported(DirectiveErrorMetric directiveErrorMetric) {
        return new NotSupportedDirectiveHandler(simClientManager, metricsReporter, cevicheEventTracker, directiveErrorMetric);
    }

    /**
     * Order matters here. A directive with no endpoint id gets the silent handler with
     * UNSUPPORTED_DIRECTIVE before the context is ever consulted. With an endpoint id, a supported
     * context leads to the device checks, and an unsupported one leads to the context's own
     * not-supported metric.
     */
    public DirectiveHandler getHandler(Directive directive, DirectiveHandlingContext context) {
        ErrorBaseDirectiveHandler errorDirectiveHandler;

        if (directive.getEndpointId() == null) {
            errorDirectiveHandler = asNoResponse(Metrics.Directive.UNSUPPORTED_DIRECTIVE);
        }
        else if (context.isSupported()) {
            errorDirectiveHandler = getDirectiveHandler(directive);
        } else {
            errorDirectiveHandler = getDirectiveHandler(context);
        }

        Logger.i(TAG, "Error device handler for directive: "
                + directive.getNamespace() + "_" + directive.getName()
                + ", " + errorDirectiveHandler.getMetric()
        );

        return errorDirectiveHandler;
    }

    /**
     * Tells apart why a supported directive failed. No device or activity id in the cookie gives
     * NO_ENDPOINT_COOKIE, an id the DeviceManager does not know gives INVALID_ENDPOINT, and a
     * known device gives UNSUPPORTED_DEVICE_DIRECTIVE. Each outcome answers the directive with an
     * error.
     */
    private ErrorBaseDirectiveHandler getDirectiveHandler(Directive directive) {
        String targetId = directive.getDeviceOrActivityIdFromCookie();

        if (targetId == null) {
            return asError(Metrics.Directive.NO_ENDPOINT_COOKIE);
        }

        if (deviceManager.getDeviceById(targetId) == null) {
            return asError(Metrics.Directive.INVALID_ENDPOINT);
        }

        return asError(Metrics.Directive.UNSUPPORTED_DEVICE_DIRECTIVE);
    }

    /**
     * A fail-silently context sends no reply; any other context gets the not-supported handler.
     * Both handlers carry the context's not-supported metric.
     */
    private ErrorBaseDirectiveHandler getDirectiveHandler(DirectiveHandlingContext context) {
        return context.isFailSilently() ? asNoResponse(context.getNotSupportedMetric()) : asNotSupported(context.getNotSupportedMetric());
    }

}
