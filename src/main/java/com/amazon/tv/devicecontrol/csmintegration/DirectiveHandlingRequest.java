/*
 * Holds the four parts needed to handle one directive: the directive, a metric recorder, its
 * handling context and the response handler. Lombok generates the getters and an all-arguments
 * constructor in field order, and a hand-written builder fills the same fields.
 */
package com.amazon.tv.devicecontrol.csmintegration;

import com.amazon.tv.devicecontrol.csmintegration.model.directive.Directive;
import com.amazon.tv.devicecontrol.csmintegration.responsehandler.DirectiveResponseHandler;
import com.amazon.tv.devicecontrol.metrics.UplMetricRecorder;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public class DirectiveHandlingRequest {

    private final Directive directive;
    private final UplMetricRecorder recorder;
    private final DirectiveHandlingContext directiveHandlingContext;
    private final DirectiveResponseHandler directiveResponseHandler;

    /**
     * A null directive is invalid without being asked; otherwise the directive's own isValid
     * decides. Only the directive is checked, so a request with a null recorder, context or
     * handler can still be valid.
     */
    public boolean isValid() {
        return directive != null && directive.isValid();
    }

    public static DirectiveHandlingRequestBuilder builder() {
        return new DirectiveHandlingRequestBuilder();
    }

    public static class DirectiveHandlingRequestBuilder {
        private Directive directive;
        private UplMetricRecorder recorder;
        private DirectiveHandlingContext directiveHandlingContext;
        private DirectiveResponseHandler directiveResponseHandler;

        /**
         * Package-private, so code outside this package must start from
         * DirectiveHandlingRequest.builder().
         */
        DirectiveHandlingRequestBuilder() {
        }

        /**
         * Fields never set stay null, and build does no checks; isValid is the only validation
         * offered here.
         */
        public DirectiveHandlingRequest build() {
            return new DirectiveHandlingRequest(directive, recorder, directiveHandlingContext, directiveResponseHandler);
        }

        public DirectiveHandlingRequestBuilder directive(Directive directive) {
            this.directive = directive;
            return this;
        }

        public DirectiveHandlingRequestBuilder recorder(UplMetricRecorder recorder) {
            this.recorder = recorder;
            return this;
        }

        public DirectiveHandlingRequestBuilder directiveHandlingContext(DirectiveHandlingContext directiveHandlingContext) {
            this.directiveHandlingContext = directiveHandlingContext;
            return this;
        }

        public DirectiveHandlingRequestBuilder directiveResponseHandler(DirectiveResponseHandler directiveResponseHandler) {
            this.directiveResponseHandler = directiveResponseHandler;
            return this;
        }

        @Override
        public String toString() {
            // Describes the builder's pending values, not a built request.
            return "DirectiveHandlingRequest.DirectiveHandlingRequestBuilder(directive=" + this.directive + ", recorder=" + this.recorder + ", directiveHandlingContext=" + this.directiveHandlingContext + ", directiveResponseHandler=" + this.directiveResponseHandler + ")";
        }
    }
}
