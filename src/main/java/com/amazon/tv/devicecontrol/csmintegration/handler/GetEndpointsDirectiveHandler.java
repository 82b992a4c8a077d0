/*
 * Hands each incoming GetEndpoints directive's payload to listeners waiting in a queue. A listener
 * is removed when it is served, so it receives one payload. doHandle keeps polling with a short
 * timeout until a poll comes back empty or is interrupted. Every listener queued before that point
 * gets this directive's payload, and later subscribers wait for the next directive.
 */
package com.amazon.tv.devicecontrol.csmintegration.handler;

import com.amazon.tv.devicecontrol.csmintegration.DirectiveHandlingRequest;
import com.amazon.tv.devicecontrol.csmintegration.SimClientManager;
import com.amazon.tv.devicecontrol.csmintegration.model.directive.Directive;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.oz.metrics.IMetricsReporter;
import com.google.gson.JsonObject;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class GetEndpointsDirectiveHandler extends DirectiveHandler {

    private static final String TAG = GetEndpointsDirectiveHandler.class.getSimpleName();

    /**
     * Sets how long each poll waits. Example: with two queued listeners, doHandle serves both and
     * then waits one more 250 ms poll before returning. With none queued, it returns after a
     * single 250 ms wait.
     */
    private static final int WAIT_TIMEOUT_MILLIS = 250;

    /**
     * Unbounded queue shared by the subscribing threads and the thread running doHandle.
     */
    private final LinkedBlockingQueue<GetEndpointsListener> queue = new LinkedBlockingQueue<>();

    public GetEndpointsDirectiveHandler(SimClientManager simClientManager,
                                        IMetricsReporter metricsReporter) {
        super(simClientManager, metricsReporter);
    }

    /**
     * On an unbounded LinkedBlockingQueue, put does not block. If it throws, the failure is only
     * logged, and that listener never receives a payload.
     */
    public void subscribeForNextDirective(GetEndpointsListener callback) {
        try {
            queue.put(callback);
        } catch (Exception e) {
            Logger.e(TAG, "Could not subscribe listener", e);
        }
    }

    @Override
    protected void doHandle(DirectiveHandlingRequest directiveHandlingRequest) {
        Directive directive = directiveHandlingRequest.getDirective();

        boolean hasMoreListeners;
        // The do-while polls at least once, even when no listener has subscribed.
        do {
            Logger.d(TAG, "Polling for listeners for GetEndpoints response...");
            hasMoreListeners = waitForListenersAndNotifyThemOfPayload(directive);
        } while (hasMoreListeners);
    }

    private boolean waitForListenersAndNotifyThemOfPayload(Directive directive) {
        GetEndpointsListener take = null;
        try {
            // Removes the listener from the queue, which is why each subscription is served only
            // once.
            take = queue.poll(WAIT_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS);
            if (take != null) {
                // Only InterruptedException is caught, so an exception thrown by a listener leaves
                // doHandle and the remaining listeners are not served.
                take.accept(directive.getPayload());
            } else {
                Logger.d(TAG, "No listeners found");
            }
        } catch (InterruptedException e) {
            Logger.e(TAG, "Interrupted while waiting for listeners", e);
            // An interrupt ends the loop, and listeners still queued wait for the next directive.
            return false;
        }

        return take != null;
    }

    public interface GetEndpointsListener {

        void accept(JsonObject payload);
    }
}
