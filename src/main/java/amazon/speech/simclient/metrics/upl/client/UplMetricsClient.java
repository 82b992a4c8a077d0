/*
 * Keeps one process-wide client bound to the UPL service through the BIND action and forwards user
 * perceived latency points to it as bundles. getInstance creates the instance lazily, and teardown
 * clears it. Each send first fetches the service. A missing service or a RemoteException is logged
 * and counted as a one-shot counter through the supplied MetricsClient, so callers never see these
 * failures.
 */
package amazon.speech.simclient.metrics.upl.client;

import amazon.speech.simclient.common.AsyncServiceConnectionManager;
import amazon.speech.simclient.common.BaseClient;
import amazon.speech.simclient.common.ServiceConnectionManager;
import amazon.speech.simclient.metrics.Counter;
import amazon.speech.simclient.metrics.MetricsClient;
import amazon.speech.simclient.metrics.upl.IUplMetricEventServer;
import amazon.speech.simclient.metrics.upl.client.utils.Preconditions;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

/**
 * Publishes processing points to the UPL server; failures are recorded to SpeechClientMetrics.
 */
class UplMetricsClient extends BaseClient<IUplMetricEventServer> {
    private static final String TAG = "SPCH-" + UplMetricsClient.class.getSimpleName();

    static final Intent BIND_INTENT = new Intent("amazon.speech.simclient.metrics.upl.BIND");

    private static UplMetricsClient sUplMetricsClient = null;

    private final MetricsClient mMetricsClient;

    /**
     * Only the first call's metricsClient is kept; later calls return the existing instance and
     * ignore that argument until teardown clears it.
     */
    static synchronized UplMetricsClient getInstance(final Context context, final MetricsClient metricsClient) {
        Preconditions.checkNotNull(context, "context");

        if (sUplMetricsClient == null) {
            Log.i(TAG, "Initializing.");
            sUplMetricsClient = new UplMetricsClient(context, metricsClient);
        }

        return sUplMetricsClient;
    }

    @Override
    public synchronized void teardown() {
        Log.d(TAG, "teardown");
        super.teardown();
        // Clearing the static lets the next getInstance build a fresh client instead of returning
        // the torn-down one.
        sUplMetricsClient = null;
    }

    private UplMetricsClient(final Context context, final MetricsClient metricsClient) {
        this(context, new AsyncServiceConnectionManager(), metricsClient);
    }

    /**
     * Package-visible so another ServiceConnectionManager can be supplied; the private constructor
     * always uses AsyncServiceConnectionManager.
     */
    UplMetricsClient(final Context context,
                     final ServiceConnectionManager serviceConnectionManager,
                     final MetricsClient metricsClient) {
        super(
                IUplMetricEventServer.class,
                context,
                BIND_INTENT,
                "amazon.speech.permission.SEND_DATA_TO_ALEXA",
                serviceConnectionManager);

        mMetricsClient = metricsClient;
    }

    @Override
    protected BaseClient<IUplMetricEventServer>.BaseClientServiceConnection createServiceConnection() {
        return new BaseClientServiceConnection() {
            @Override
            protected IUplMetricEventServer convertIBinderToService(final IBinder service) {
                // Stub.asInterface means an in-process service is called directly and a remote one
                // through the Proxy.
                return IUplMetricEventServer.Stub.asInterface(service);
            }
        };
    }

    void recordUserPerceivedLatency(final DefaultProcessingPoint processingPoint) {
        final IUplMetricEventServer service = safeGetService();
        // A null here means the point is dropped; the failure has already been counted as
        // remoteUplServiceUnavailable.
        if (service == null) {
            // Error message already logged in safeGetService
            return;
        }

        try {
            service.recordUserPerceivedLatency(processingPoint.toBundle());
        } catch (final RemoteException e) {
            Log.e(
                    TAG,
                    "RemoteException publishing last processing point to UPL server in-proc service for directiveId/messageId => "
                            + processingPoint.getDirectiveId(),
                    e);
            // Counted under a different name from the unavailable case, so the two failure kinds
            // can be told apart.
            recordErrorMetric("remoteUplServiceRemoteException");
        }
    }

    /**
     * Converts ServiceUnavailableException into a null return plus a logged and counted error, so
     * callers only need a null check.
     */
    private IUplMetricEventServer safeGetService() {
        IUplMetricEventServer service = null;
        try {
            service = getService();
        } catch (final ServiceUnavailableException e) {
            Log.e(TAG, "Could not access UPL Server", e);
            recordErrorMetric("remoteUplServiceUnavailable");
        }

        return service;
    }

    /**
     * Each failure obtains a counter, sets it to 1 and records it, so every failed send
     * contributes exactly one count under its name.
     */
    private void recordErrorMetric(final String errorMetricName) {
        final Counter errorMetric = mMetricsClient.obtainCounter(errorMetricName);
        errorMetric.setCount(1);
        errorMetric.record();
    }
}
