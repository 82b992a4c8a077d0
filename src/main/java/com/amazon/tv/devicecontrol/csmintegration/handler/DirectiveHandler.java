/*
 * Base class for every directive handler. handle passes straight to the subclass's doHandle. The
 * class also offers helpers that shape responses, send them through the request's
 * DirectiveResponseHandler, count metrics and build tracking events. The two reportEventBack
 * overloads set the response endpoint from the directive and then forward to doReportEventBack.
 * doReportEventBack is the one place where these helpers hand a response to the response handler.
 */
package com.amazon.tv.devicecontrol.csmintegration.handler;

import com.amazon.tv.devicecontrol.csmintegration.DirectiveHandlingRequest;
import com.amazon.tv.devicecontrol.csmintegration.SimClientManager;
import com.amazon.tv.devicecontrol.csmintegration.model.directive.Directive;
import com.amazon.tv.devicecontrol.csmintegration.model.event.AlexaErrorEvent;
import com.amazon.tv.devicecontrol.csmintegration.model.event.AlexaResponseEvent;
import com.amazon.tv.devicecontrol.csmintegration.model.event.Context;
import com.amazon.tv.devicecontrol.csmintegration.model.event.DirectiveResponseEvent;
import com.amazon.tv.devicecontrol.csmintegration.model.event.response.AlexaErrorResponseEventWrapper;
import com.amazon.tv.devicecontrol.csmintegration.model.event.response.AlexaResponseWrapper;
import com.amazon.tv.devicecontrol.csmintegration.model.event.wrapper.SmartCloudResponseEvent;
import com.amazon.tv.devicecontrol.csmintegration.responsehandler.DirectiveResponseHandler;
import com.amazon.tv.devicecontrol.csmintegration.util.DateTimeUtil;
import com.amazon.tv.devicecontrol.metrics.ceviche.CevicheAlexaDirectiveEventBuilder;
import com.amazon.tv.oz.metrics.IMetricsReporter;
import com.amazon.tv.oz.metrics.Metric;
import com.amazon.tv.oz.metrics.ceviche.CevicheEvent;

public abstract class DirectiveHandler {

    private static final String TAG = "DirectiveHandler";

    private final SimClientManager simClientManager;

    private final IMetricsReporter metricsReporter;

    public DirectiveHandler(SimClientManager simClientManager, IMetricsReporter metricsReporter) {
        this.simClientManager = simClientManager;
        this.metricsReporter = metricsReporter;
    }

    protected abstract void doHandle(DirectiveHandlingRequest request);

    /**
     * Public entry point; subclasses implement doHandle rather than overriding this.
     */
    public void handle(DirectiveHandlingRequest request) {
        doHandle(request);
    }

    /**
     * The error event carries the directive's endpoint when one exists; otherwise the endpoint is
     * cleared explicitly.
     */
    void reportEventBack(AlexaErrorResponseEventWrapper errorResponse, Directive directive, DirectiveResponseHandler directiveResponseHandler) {
        String endpointId = directive.getEndpointId();

        if (endpointId != null) {
            AlexaErrorEvent alexaErrorEvent = errorResponse.getResponse().getEvent();
            alexaErrorEvent.setEndpoint(new DirectiveResponseEvent.Endpoint(endpointId));
        } else {
            AlexaErrorEvent alexaErrorEvent = errorResponse.getResponse().getEvent();
            alexaErrorEvent.setEndpoint(null);
        }

        doReportEventBack(errorResponse, directive, directiveResponseHandler);
    }

    void reportEventBack(AlexaResponseWrapper response, Directive directive, DirectiveResponseHandler directiveResponseHandler) {
        AlexaResponseEvent alexaResponseEvent = response.getResponse().getEvent();
        // Unlike the error overload, this always sets an Endpoint, even when the directive's
        // endpoint id is null; in that case the Endpoint holds null.
        alexaResponseEvent.setEndpoint(new DirectiveResponseEvent.Endpoint(directive.getEndpointId()));
        doReportEventBack(response, directive, directiveResponseHandler);
    }

    /**
     * Shorthand for an INTERNAL_ERROR reply with the given text. It goes through the error
     * overload, so the same endpoint rules apply.
     */
    void reportInternalErrorEvent(Directive directive, String text, DirectiveResponseHandler directiveResponseHandler) {
        AlexaErrorResponseEventWrapper errorResponseEvent = new AlexaErrorResponseEventWrapper("INTERNAL_ERROR", text);
        reportEventBack(errorResponseEvent, directive, directiveResponseHandler);
    }

    /**
     * Passes the event to onResponse unchanged, with no endpoint adjustment. Callers that need the
     * endpoint set must use a reportEventBack overload.
     */
    void doReportEventBack(SmartCloudResponseEvent smartCloudResponseEvent, Directive directive, DirectiveResponseHandler directiveResponseHandler) {
        directiveResponseHandler.onResponse(smartCloudResponseEvent, directive);
    }

    /**
     * A null metric is ignored, which is why subclass metric getters may return null.
     */
    protected void reportMetrics(Metric metric) {
        if (metric != null) {
            metricsReporter.recordCounterMetric(metric);
        }
    }

    /**
     * Same null rule as reportMetrics, but records a duration metric instead of a counter.
     */
    protected void reportDurationMetrics(Metric metric) {
        if (metric != null) {
            metricsReporter.recordDurationMetric(metric);
        }
    }

    protected String getDeviceOrActivityId(Directive directive) {
        return directive.getDeviceOrActivityId();
    }

    /**
     * Builds a context with one string property. The directive's namespace becomes the property
     * namespace, the namespace argument becomes the property name, and instance becomes the value.
     * The property is stamped with the current UTC time in ISO format and zero uncertainty.
     */
    Context getResponseContext(Directive directive, String namespace, String instance) {
        Context.Property<String> property = new Context.StringValueProperty();
        property.setNamespace(directive.getNamespace());
        property.setName(namespace);
        property.setValue(instance);
        property.setTimeOfSample(DateTimeUtil.getUtcDateInFormat(DateTimeUtil.getIsoDateTimeFormat()));
        property.setUncertaintyInMilliseconds(0);

        return new Context(property);
    }

    /**
     * The success event includes metadata, target and configuration sections, with the result set
     * to SUCCESS.
     */
    protected CevicheEvent buildCevicheEvent(Directive directive) {
        return new CevicheAlexaDirectiveEventBuilder(directive)
                .metadata()
                .target()
                .configuration().result("SUCCESS")
                .build();
    }

    /**
     * Error events carry only the given result string, such as a metric name passed by a subclass,
     * with no metadata, target or configuration sections.
     */
    protected CevicheEvent buildCevicheErrorEvent(Directive directive, String result) {
        return new CevicheAlexaDirectiveEventBuilder(directive)
                .result(result)
                .build();
    }
}
