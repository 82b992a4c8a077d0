/*
 * Sends Alexa and smart-cloud events through SimClientManager and, for every public call except
 * deleteEndpoint, blocks the calling thread until the asynchronous result arrives or the timeout
 * passes. Each blocking call creates a fresh BlockingCallback and passes it to a private sender.
 * The sender's EventStatusCallback forwards the result through doCallback, or calls onFail
 * directly, and the caller then waits on the callback's one-shot latch. Registration chains two
 * events on one callback: the paired event first, then, on success, the discovery response.
 * Results also record ChrSync counter metrics through the shared metrics reporter.
 */
package com.amazon.tv.devicecontrol.csmintegration;

import amazon.speech.simclient.event.EventResult;
import amazon.speech.simclient.event.EventStatusCallback;

import com.amazon.tv.devicecontrol.csmintegration.model.event.AlexaDiscoveryResponseEventPayload;
import com.amazon.tv.devicecontrol.csmintegration.model.event.AlexaLocationReportPayload;
import com.amazon.tv.devicecontrol.csmintegration.model.event.response.AlexaDiscoveryDeleteReportEventWrapper;
import com.amazon.tv.devicecontrol.csmintegration.model.event.response.AlexaDiscoveryResponseEventWrapper;
import com.amazon.tv.devicecontrol.csmintegration.model.event.response.SmartCloudDeviceDeletedEventWrapper;
import com.amazon.tv.devicecontrol.csmintegration.model.event.response.SmartCloudDevicePairedEventWrapper;
import com.amazon.tv.devicecontrol.findmy.DistanceBucket;
import com.amazon.tv.devicecontrol.metrics.Metrics;
import com.amazon.tv.devicecontrol.networking.authentication.AuthenticationProvider;
import com.amazon.tv.devicecontrol.util.CollectionUtils;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import lombok.Builder;
import lombok.NonNull;

public class SmartCloudRequestService {

    /**
     * Upper bound on each blocking wait; if no result arrives in time, the call returns false and
     * isTimeout is set.
     */
    private static final int TIMEOUT_SECONDS = 30;
    private static final String TAG = "SmartCloudRequestService";

    private final SimClientManager simClientManager;
    private final AuthenticationProvider authenticationProvider;
    private final IMetricsReporter metricsReporter;


    public SmartCloudRequestService(final SimClientManager simClientManager,
                                    final AuthenticationProvider authenticationProvider,
                                    final IMetricsReporter metricsReporter) {
        this.simClientManager = simClientManager;
        this.authenticationProvider = authenticationProvider;
        this.metricsReporter = metricsReporter;
    }

    /**
     * Sends one discovery response with the caller's token, even when the list is empty, then
     * blocks; returns true only if SUCCESS arrives within the timeout.
     */
    public boolean sendDiscoveryResponsesContaining(final List<AlexaDiscoveryResponseEventPayload.Endpoint> discoveredEndpoints,
                                                    final String discoveryResponseToken) {
        Logger.i(TAG, "Number of discovered devices: " + discoveredEndpoints.size());
        BlockingCallback syncFinishedCallback = new BlockingCallback();
        sendDiscoveryResponseEvent(discoveredEndpoints, discoveryResponseToken, syncFinishedCallback);
        return syncFinishedCallback.waitForResponses();
    }

    public boolean registerEndpoints(final List<AlexaDiscoveryResponseEventPayload.Endpoint> discoveredEndpoints) {
        Logger.i(TAG, "Number of registering devices: "+discoveredEndpoints.size());
        // An empty list sends nothing and is reported as success without waiting.
        if (CollectionUtils.isNotEmpty(discoveredEndpoints)) {
            BlockingCallback blockingCallback = new BlockingCallback();
            registerEndpoints(discoveredEndpoints, blockingCallback);
            return blockingCallback.waitForResponses();
        }
        return true;
    }

    private void registerEndpoints(final List<AlexaDiscoveryResponseEventPayload.Endpoint> endpointsToRegister, final BlockingCallback syncFinishedCallback) {
        Logger.i(TAG, "Registering endpoints on smart cloud " + endpointsToRegister.size());
        // On success this result does not release the latch, so the caller keeps blocking until
        // the chained discovery response reports back.
        simClientManager.sendEvent(new SmartCloudDevicePairedEventWrapper(endpointsToRegister, true), new EventStatusCallback() {
            @Override public void onResult(final EventResult eventResult) {
                Logger.i(TAG, "Registering endpoints on smart cloud " + endpointsToRegister.size() +
                    " Returned for sent event is: " + eventResult.isRetryable() + " " + eventResult.name());
                if (EventResult.SUCCESS.equals(eventResult)) {
                    // Chains the discovery response on the same callback, without a
                    // caller-supplied token; its result, passed through doCallback, is what opens
                    // the latch.
                    sendDiscoveryResponseEvent(endpointsToRegister, "", syncFinishedCallback);
                } else {
                    // A failed pairing records a failure metric tagged with the result and fails
                    // the callback, so no discovery response is sent and no ERROR metric from
                    // doCallback is recorded.
                    metricsReporter.recordCounterMetric(Metrics.ChrSync.asFail(eventResult));
                    syncFinishedCallback.onFail(eventResult.isRetryable());
                }
            }
        });
        // Counts one attempt per registration, whatever the outcome.
        metricsReporter.recordCounterMetric(Metrics.ChrSync.ATTEMPT);
    }

    public boolean removeEndpoints(final List<String> discoveredDspEndpointsToBeRemoved) {
        Logger.i(TAG, "Number of removing devices: "+discoveredDspEndpointsToBeRemoved.size());
        // An empty list sends nothing and is reported as success without waiting.
        if (CollectionUtils.isNotEmpty(discoveredDspEndpointsToBeRemoved)) {
            BlockingCallback blockingCallback = new BlockingCallback();
            removeEndpoints(discoveredDspEndpointsToBeRemoved, blockingCallback);
            return blockingCallback.waitForResponses();
        }
        return true;
    }

    private void removeEndpoints(final List<String> discoveredDspEndpointsToBeRemoved, final BlockingCallback blockingCallback) {
        // The delete report carries the authentication token read at send time; doCallback turns
        // the result into the latch release and a metric.
        simClientManager.sendEvent(new AlexaDiscoveryDeleteReportEventWrapper(discoveredDspEndpointsToBeRemoved, authenticationProvider.getToken()),
            result -> {
                Logger.i(TAG, "Deleted endpoints from CHR. Result:  " + result.name());
                doCallback(result, blockingCallback);
            });
    }

    public LocationReportResult reportLocation(@NonNull final String endpointId, @NonNull final DistanceBucket distanceBucket) {
        Logger.i(TAG, "Report Location, endpoint: " + endpointId + ", distance: " + distanceBucket);
        String serialNumber = authenticationProvider.getDeviceSerialNumber();
        String deviceTypeId = authenticationProvider.getDeviceTypeId();
        AlexaLocationReportPayload alexaLocationReportPayload =
            new AlexaLocationReportPayload(distanceBucket, serialNumber, deviceTypeId);

        // The endpoint id goes to sendEvent separately from the payload, which carries the
        // distance bucket and this device's serial number and type id.
        BlockingCallback blockingCallback = new BlockingCallback();
        simClientManager.sendEvent(alexaLocationReportPayload, endpointId, result -> {
            Logger.i(TAG, "Report location result. Result:  " + result.name());
            doCallback(result, blockingCallback);
        });

        // A timeout or an interruption yields false here.
        boolean result = blockingCallback.waitForResponses();
        // The flags are read after the wait. Examples: no reply within 30 s gives isSuccess false,
        // shouldRetry false, isTimeout true; a retryable failure gives false, true, false.
        return LocationReportResult
            .builder()
            .isSuccess(result)
            .shouldRetry(blockingCallback.shouldRetry)
            .isTimeout(blockingCallback.isTimeout)
            .build();
    }

    private void sendDiscoveryResponseEvent(final List<AlexaDiscoveryResponseEventPayload.Endpoint> grouppedEndpoints,
                                                   final String discoveryResponseToken,
                                                   final BlockingCallback syncFinishedCallback) {
        Logger.i(TAG, "Registering endpoints on alexa " + grouppedEndpoints.size());
        simClientManager.sendEvent(new AlexaDiscoveryResponseEventWrapper(grouppedEndpoints, discoveryResponseToken), new EventStatusCallback() {
            @Override public void onResult(final EventResult eventResult) {
                Logger.i(TAG, "Registering endpoints on alexa " + grouppedEndpoints.size() +
                    " Returned for sent event is: " + eventResult.isRetryable() + " " + eventResult.name());
                doCallback(eventResult, syncFinishedCallback);
            }
        });
    }

    /**
     * Maps a result to the callback and one ChrSync metric: SUCCESS calls onSuccess and records
     * SUCCESS; anything else calls onFail with the result's retryability and records ERROR if
     * retryable, otherwise ERROR_NON_RETRYABLE. A null callback is skipped, so only the metric is
     * recorded.
     */
    private void doCallback(final EventResult eventResult, final SyncFinishedCallback syncFinishedCallback) {
        if (EventResult.SUCCESS.equals(eventResult)) {
            if (syncFinishedCallback != null) {
                syncFinishedCallback.onSuccess();
            }
            metricsReporter.recordCounterMetric(Metrics.ChrSync.SUCCESS);
        } else {
            if (syncFinishedCallback != null) {
                syncFinishedCallback.onFail(eventResult.isRetryable());
            }
            metricsReporter.recordCounterMetric(eventResult.isRetryable() ? Metrics.ChrSync.ERROR : Metrics.ChrSync.ERROR_NON_RETRYABLE);
        }
    }

    /**
     * Returns without waiting; the result reaches the given callback through doCallback, and a
     * null callback still records the metric.
     */
    public void deleteEndpoint(final String manualDspEndpointToDelete, final BlockingCallback syncFinishedCallback) {
        Logger.i(TAG, "Deleting endpoint with id " + manualDspEndpointToDelete);
        simClientManager.sendEvent(new SmartCloudDeviceDeletedEventWrapper(manualDspEndpointToDelete, "DCSService"), new EventStatusCallback() {
            @Override public void onResult(final EventResult eventResult) {
                Logger.i(TAG, "Deleting endpoint with id " + manualDspEndpointToDelete +
                    " Returned for sent event is: " + eventResult.isRetryable() + " " + eventResult.name());
                doCallback(eventResult, syncFinishedCallback);
            }
        });
    }

    /**
     * Outcome of reportLocation; isTimeout separates an unanswered request from a reported
     * failure, and the Lombok builder on the constructor supplies builder().
     */
    public static class LocationReportResult {
        private final boolean isSuccess;
        private final boolean shouldRetry;
        private final boolean isTimeout;

        @Builder
        LocationReportResult(final boolean isSuccess, final boolean shouldRetry, final boolean isTimeout) {
            this.isSuccess = isSuccess;
            this.shouldRetry = shouldRetry;
            this.isTimeout = isTimeout;
        }

        public boolean isSuccess() {
            return isSuccess;
        }

        public boolean isShouldRetry() {
            return shouldRetry;
        }

        public boolean isTimeout() {
            return isTimeout;
        }
    }

    /**
     * One-shot waiter: the latch opens on the first onSuccess or onFail, so each instance serves a
     * single wait; later signals cannot reopen it.
     */
    public static class BlockingCallback implements SyncFinishedCallback {
        private final CountDownLatch latch = new CountDownLatch(1);
        /**
         * Starts true so that only an explicit failure or a timeout makes the outcome false.
         */
        private final AtomicBoolean successHolder = new AtomicBoolean(true);
        private boolean shouldRetry;
        private boolean isTimeout;

        /**
         * Private, so only the enclosing service can create instances.
         */
        private BlockingCallback() {}

        @Override
        public void onSuccess() {
            Logger.i(TAG, "BlockingCallback success");
            latch.countDown();
        }

        @Override
        public void onFail(final boolean shouldRetry) {
            Logger.i(TAG, "BlockingCallback fail");
            // Failure state is written before countDown, so the waiter sees it once await returns.
            this.shouldRetry = shouldRetry;
            successHolder.set(false);
            latch.countDown();
        }

        private boolean waitForResponses() {
            try {
                Logger.i(TAG, "Waiting for smart cloud requests to finish");
                // await returns false on timeout. If no failure was recorded, compareAndSet stores
                // the await result and succeeds, so isTimeout is true exactly when that stored
                // value is false. If onFail already cleared the holder, compareAndSet fails and
                // isTimeout stays false.
                isTimeout = successHolder.compareAndSet(true, latch.await(TIMEOUT_SECONDS, TimeUnit.SECONDS))
                    && !successHolder.get();
                Logger.i(TAG, "Smart cloud requests finished with: " + successHolder.get());
            } catch (final InterruptedException e) {
                Logger.e(TAG, "Latch await fail", e);
                // Interruption counts as failure but not as a timeout.
                successHolder.set(false);
            }
            return successHolder.get();
        }
    }
}
