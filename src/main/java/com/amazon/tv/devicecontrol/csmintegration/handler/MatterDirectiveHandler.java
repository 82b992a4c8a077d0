package com.amazon.tv.devicecontrol.csmintegration.handler;

import com.amazon.tv.devicecontrol.csmintegration.DirectiveHandlingRequest;
import com.amazon.tv.devicecontrol.csmintegration.SimClientManager;
import com.amazon.tv.devicecontrol.csmintegration.model.directive.Directive;
import com.amazon.tv.devicecontrol.metrics.Metrics;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.oz.metrics.IMetricsReporter;

/**
 * This class is responsible for:
 * 1. Process Matter directives
 * 2. Send custom directive metrics events
 * Note: No Alexa.Response events are sent
 */
public class MatterDirectiveHandler extends DirectiveHandler {
    private static final String TAG = "MatterDirectiveHandler";

    static {
        // Runs once, when the class loads. A load failure is only logged, so the class still loads
        // and the failure surfaces again when nativeRequest is called.
        try {
            System.loadLibrary("mediator_manager_jni");
        } catch (UnsatisfiedLinkError e) {
            Logger.e(TAG, "UnsatisfiedLinkError.");
        }
    }

    public MatterDirectiveHandler(
            SimClientManager simClientManager, IMetricsReporter metricsReporter) {
        super(simClientManager, metricsReporter);
    }

    @Override
    protected void doHandle(DirectiveHandlingRequest request) {
        Directive directive = request.getDirective();
        try {
            // The directive is passed to native code with its payload serialized as a JSON string.
            // The callback receives the outcome.
            nativeRequest(directive.getEndpointId(),
                    directive.getName(),
                    directive.getPayload().toString(),
                    directive.getRequestContext(),
                    new MatterCallback() {
                        @Override
                        public void onReply(String endpointId, String name, String payload) {
                            // A reply and an event report the same metric, so the metric does not
                            // tell them apart.
                            MatterDirectiveHandler.this.reportMetrics(Metrics.Directive.MATTER_DIRECTIVE);
                        }

                        @Override
                        public void onError(String payload, String error) {
                            // Errors are only logged, so no metric is recorded for them.
                            Logger.d(TAG, "onError: JSON payload:" + payload);
                        }

                        @Override
                        public void onEvent(String endpointId, String name) {
                            MatterDirectiveHandler.this.reportMetrics(Metrics.Directive.MATTER_DIRECTIVE);
                        }
                    });
        } catch (UnsatisfiedLinkError e) {
            Logger.e(TAG, "UnsatisfiedLinkError.");
        }
    }

    /**
     * Implemented in the native library loaded above. Its name and parameter list must match the
     * JNI side.
     */
    private native void nativeRequest(
            String endpointId,
            String requestName,
            String payload,
            String requestContext,
            MatterCallback callback) throws UnsatisfiedLinkError;

    /**
     * Callback interface used when sending a message to Matter server.
     * <p>
     * Note: This interface is used for JNI. Do not change interface signature without changing
     * the JNI code.
     */
    public interface MatterCallback {
        /**
         * Return Matter server reply.
         *
         * @param endpointId Current Matter endpoint id.
         * @param name       Name of message
         * @param payload    JSON string payload.
         */
        void onReply(String endpointId, String name, String payload);

        /**
         * Return Matter server exception error.
         *
         * @param payload JSON string payload.
         * @param error   JSON string payload.
         */
        void onError(String payload, String error);

        /**
         * Return Matter server update event.
         *
         * @param endpointId Current Matter endpoint id.
         * @param name       Name of message
         */
        void onEvent(String endpointId, String name);
    }
}
