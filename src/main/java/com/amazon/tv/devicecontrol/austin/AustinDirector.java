/*
 * Dispatches pairing directives by name to pair, unpair or refresh handlers. Each handler
 * deserializes the directive, applies it to the TLS adapter and the persisted pair id, and sends
 * SmartCloud a success or error response through SmartcloudSimMediator, with this object as the
 * result callback. Only one pair id is kept in preferences, with -1 meaning none; restore, ping,
 * unpair and refresh reject any other id. A fixed-delay task on the shared executor checks key
 * expiry and sends key-expired events with retry. onResult stores the confirmed IP address and
 * counts consecutive delivered key-expired events.
 */
package com.amazon.tv.devicecontrol.austin;

import amazon.speech.model.Directive;
import amazon.speech.simclient.event.EventResult;

import com.amazon.tv.devicecontrol.austin.directive.AustinDirective;
import com.amazon.tv.devicecontrol.austin.directive.AustinGenericResponse;
import com.amazon.tv.devicecontrol.austin.directive.AustinIpChangedResponse;
import com.amazon.tv.devicecontrol.austin.directive.AustinKeyExpiredResponse;
import com.amazon.tv.devicecontrol.austin.directive.AustinPairDirective;
import com.amazon.tv.devicecontrol.austin.directive.AustinPairResponse;
import com.amazon.tv.devicecontrol.austin.directive.AustinRefreshDirective;
import com.amazon.tv.devicecontrol.austin.directive.AustinResponse;
import com.amazon.tv.devicecontrol.austin.directive.AustinUnpairDirective;
import com.amazon.tv.devicecontrol.csmintegration.EventResultCallback;
import com.amazon.tv.devicecontrol.csmintegration.SimClientManager;
import com.amazon.tv.devicecontrol.metrics.Metrics;
import com.amazon.tv.devicecontrol.osabstractions.Time;
import com.amazon.tv.devicecontrol.persitence.PreferencesStorage;
import com.amazon.tv.devicecontrol.util.DcsThreadFactory;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.devicecontrol.util.Serializer;
import com.amazon.tv.oz.metrics.IMetricsReporter;
import com.google.gson.JsonSyntaxException;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Handles the Austin pairing directives received via SmartCloud and keeps the Austin TLS
 * connection state in sync with them.
 *
 * <p>A task is periodically run to check the master key (MK) expiration of the paired ids; for each
 * expired key an 'MK expired' event is sent to SmartCloud.
 */
public class AustinDirector extends Observable
        implements EventResultCallback<AustinResponse> {

    static final String TAG = "Austin";

    /**
     * Advertised to SmartCloud in the pair success response, together with the caller's IP
     * address.
     */
    private static final int AUSTIN_PORT = 5000;
    /**
     * Delay in hours between the end of one key-expiry check and the start of the next; the first
     * check runs at once.
     */
    private static final int MK_EXPIRED_HANDLER_PERIOD_HOURS = 3;
    /**
     * Key-expired events must be delivered more than this many times in a row before the metric is
     * recorded: the 4th consecutive success records it, and so does each further one until a
     * failure resets the count.
     */
    private static final int METRICS_COUNT_THRESHOLD = 3;

    private final SmartcloudSimMediator smartcloudManager;
    private final ScheduledExecutorService executorService;
    private final Serializer serializer;
    private final PreferencesStorage preferences;
    private final AustinTlsAdapter austinTlsAdapter;
    private final IMetricsReporter metricsReporter;
    /**
     * Handle of the periodic expiry check; null or done means no check is scheduled, which is the
     * only state in which setUpMasterKeyExpiredHandler schedules a new one.
     */
    private ScheduledFuture mkExpirationFuture;
    /**
     * Changed only in onResult: incremented on each delivered key-expired event and reset to 0
     * when such an event fails.
     */
    private int consecutiveKeyExpiredEventSuccessCount = 0;

    /**
     * Initializes Austin-DCS service.
     *
     * @param preferences       - shared preferences
     * @param storageFolder     - storage folder path
     * @param simClient         - simClient
     * @param executorService   - the executor
     * @param serializer        - serializer
     */
    public AustinDirector(
            PreferencesStorage preferences,
            File storageFolder,
            SimClientManager simClient,
            ScheduledExecutorService executorService,
            Serializer serializer,
            Time time,
            IMetricsReporter metricsReporter) {
        this.executorService = executorService;
        this.smartcloudManager = new SmartcloudSimMediator(simClient, this.executorService);
        this.serializer = serializer;
        // The adapter is created before the restore below, which needs it to disconnect and
        // reconnect the stored id.
        this.austinTlsAdapter = AustinTlsAdapter.initialize(storageFolder, time);
        this.preferences = preferences;
        this.metricsReporter = metricsReporter;
        // restore paired device if already paired
        if (!getPairIds().isEmpty()) {
            // The id comes from preferences, so restore's own id check passes; restore also starts
            // the expiry handler.
            restore(getPairIds().get(0));
        }
    }

    /**
     * Only the stored pair id is accepted. shutdown first disconnects the id and drops pending
     * retransmissions. The connect then runs on a new thread, so the call returns without waiting
     * and a failed connect is only logged. The returned status comes from the expiry handler
     * setup, not from the connect.
     */
    public Status restore(final int pairId) {
        if (this.preferences.getAustinPairId() != pairId) {
            Logger.e(TAG, "Unknown pair id: " + pairId);
            return Status.UNKNOWN_PAIR_ID;
        }

        // disconnect existing connections
        shutdown();

        // Connecting on its own thread keeps the caller, the constructor included, from blocking
        // on the TLS handshake.
        DcsThreadFactory.create(
                "Austin init thread",
                new Runnable() {
                    @Override
                    public void run() {
                        if (!AustinDirector.this.austinTlsAdapter.connect(pairId)) {
                            Logger.e(TAG, "Austin protocol connect failed!");
                        } else {
                            Logger.i(TAG, "Austin protocol connected.");
                        }
                    }
                })
                .start();

        return setUpMasterKeyExpiredHandler(MK_EXPIRED_HANDLER_PERIOD_HOURS);
    }

    /**
     * Returns UNKNOWN_PAIR_ID for an id other than the stored one, and INTERNAL_ERROR when the
     * adapter ping fails.
     */
    public Status ping(int pairId) {
        if (this.preferences.getAustinPairId() != pairId) {
            return Status.UNKNOWN_PAIR_ID;
        }
        if (!this.austinTlsAdapter.ping(pairId)) {
            Logger.e(TAG, "Ping failed!");
            return Status.INTERNAL_ERROR;
        }
        return Status.SUCCESS;
    }

    /**
     * Passes the raw payload straight to the TLS adapter; AustinIrExecutor uses this to send IR
     * batches.
     */
    public AustinProtocolReturnCode sendRequest(byte[] request) {
        return austinTlsAdapter.sendRequest(request);
    }

    /** Process an Austin directive received via SmartCloud. */
    public void onDirective(Directive directive, String ipAddress) {

        Logger.i(TAG, "Parsing the SmartCloud directive" + directive.getName());

        // Directive names not listed here fall to the default branch and are ignored without any
        // response.
        switch (directive.getName()) {
            case "Alexa.AustinServerController.Pair":
                onPairDirective(directive, ipAddress);
                break;
            case "Alexa.AustinServerController.Unpair":
                onUnpairDirective(directive);
                break;
            case "Alexa.AustinServerController.Refresh":
                onRefreshDirective(directive);
                break;
            default:
                break;
        }
    }

    /**
     * Should be called when network interface changes. If the ip address of the setup changed from
     * the one we paired with, then send Smartcloud notification
     *
     * @param ipAddress valid ipv4 address or null if the network interface was lost
     */
    public void onConnectivityChange(String ipAddress) {
        // An event is sent only while a pair id is stored, the address is non-empty and it differs
        // from the saved one. The saved address changes only after SmartCloud confirms delivery in
        // onResult, so after a failed send the next connectivity change with the same address
        // sends again.
        if (this.preferences.getAustinPairId() != -1
                && ipAddress != null
                && !ipAddress.isEmpty()
                && !ipAddress.equals(this.preferences.getAustinIpAddress())) {

            AustinIpChangedResponse ipChanged =
                    new AustinIpChangedResponse(ipAddress, "ipv4");

            this.smartcloudManager.sendWithRetry(ipChanged, this);
        }
    }

    /**
     * Returns SUCCESS without scheduling when a check is still pending, so repeated pair or
     * restore calls do not start a second periodic task.
     */
    Status setUpMasterKeyExpiredHandler(int mkExpiredHandlerPeriodInHours) {
        if (this.mkExpirationFuture != null && !this.mkExpirationFuture.isDone()) {
            return Status.SUCCESS;
        }

        // With fixed delay, each period is counted from the end of the previous run, so a slow
        // check never overlaps the next one.
        this.mkExpirationFuture =
                this.executorService.scheduleWithFixedDelay(
                        new Runnable() {
                            @Override
                            public void run() {
                                Logger.i(TAG, "Checking master keys validity ...");
                                // The pair ids are read again on every run, so the check follows
                                // pairing changes made after scheduling.
                                for (int pairId : getPairIds()) {
                                    if (!AustinDirector.this.austinTlsAdapter.isExpired(pairId)) {
                                        continue;
                                    }

                                    AustinKeyExpiredResponse keyExpired =
                                            new AustinKeyExpiredResponse(pairId);
                                    // Sent with retry and with this object as callback, so each
                                    // outcome reaches onResult and updates the consecutive-success
                                    // counter.
                                    AustinDirector.this.smartcloudManager.sendWithRetry(
                                            keyExpired, AustinDirector.this);
                                }
                            }
                        },
                        0, /* run immediately */
                        mkExpiredHandlerPeriodInHours,
                        TimeUnit.HOURS);

        return Status.SUCCESS;
    }

    @Override
    public void onResult(AustinResponse response, EventResult eventResult) {
        // Failures are only logged; only a failed key-expired event also breaks the
        // consecutive-success run.
        if (eventResult != EventResult.SUCCESS) {
            Logger.e(
                    TAG,
                    "Failed to send event to SmartCloud: error = "
                            + eventResult.name()
                            + " - event = "
                            + response);
            // Reset successful consecutive counter for the MK EXPIRED event
            if (response instanceof AustinKeyExpiredResponse) {
                consecutiveKeyExpiredEventSuccessCount = 0;
            }
            return;
        }

        // The confirmed address becomes the baseline that onConnectivityChange compares new
        // addresses against.
        if (response instanceof AustinIpChangedResponse) {
            AustinIpChangedResponse ipChanged = (AustinIpChangedResponse) response;
            preferences.saveAustinIpAddress(ipChanged.getIpAddress());
        } else if (response instanceof AustinPairResponse) {
            AustinPairResponse pairResponse = (AustinPairResponse) response;
            preferences.saveAustinIpAddress(pairResponse.getIpAddress());
        } else if (response instanceof AustinKeyExpiredResponse) {
            // Keep track of consecutive successfully sent MK EXPIRED events
            consecutiveKeyExpiredEventSuccessCount++;
            if (consecutiveKeyExpiredEventSuccessCount > METRICS_COUNT_THRESHOLD) {
                metricsReporter.recordCounterMetric(Metrics.Austin.UNANSWERED_MK_EXPIRED_EVENT_COUNT);
            }
        }

        Logger.i(
                TAG, "Event sent to SmartCloud: result = " + eventResult.name() + " - event = " + response);
    }

    /**
     * Disconnects the paired id and cancels pending SmartCloud retransmissions.
     */
    public void shutdown() {
        // NOT_INITIALIZED only means nothing is paired, so it is not treated as a failure.
        Status status = disconnect();
        if (status != Status.SUCCESS && status != Status.NOT_INITIALIZED) {
            Logger.e(TAG, "Failed to shutdown: " + status);
        }

        // Pending retransmissions are dropped even when the disconnect failed.
        this.smartcloudManager.cancelPendingRetransmissions();
    }

    /**
     * Returns a new list with zero or one element, depending on whether a pair id other than -1 is
     * stored.
     */
    public List<Integer> getPairIds() {
        List<Integer> pairedIds = new ArrayList<>();

        // only a single pair id is stored
        int pairId = this.preferences.getAustinPairId();
        if (pairId != -1) {
            pairedIds.add(pairId);
        }
        return pairedIds;
    }

    /**
     * Any previously stored id is replaced. Clearing it again on failure means a failed pairing
     * leaves no id behind. On success the expiry handler is started, or left alone if it is
     * already running.
     */
    private Status pair(int pairId, String mk) {
        // save pair id, in case pairing fails it's cleared
        this.preferences.saveAustinPairId(pairId);
        if (!this.austinTlsAdapter.pair(pairId, mk)) {
            this.preferences.clearAustinPairId();
            return Status.INTERNAL_ERROR;
        }

        // A SUCCESS here makes onPairDirective answer with the server description.
        return this.setUpMasterKeyExpiredHandler(MK_EXPIRED_HANDLER_PERIOD_HOURS);
    }

    /**
     * Returns UNKNOWN_PAIR_ID for any id other than the stored one.
     */
    private Status unpair(int pairId) {
        if (this.preferences.getAustinPairId() != pairId) {
            return Status.UNKNOWN_PAIR_ID;
        }

        if (this.mkExpirationFuture != null && getPairIds().isEmpty()) {
            this.mkExpirationFuture.cancel(true);
            this.mkExpirationFuture = null;
        }

        // clear stored connection info
        this.preferences.clearAustinPairId();
        boolean success = this.austinTlsAdapter.unpair(pairId);
        // Observable only notifies after setChanged. Observers are told of every unpair of the
        // stored id, whether or not the adapter call succeeded.
        this.setChanged();
        this.notifyObservers();

        return success ? Status.SUCCESS : Status.INTERNAL_ERROR;
    }

    /**
     * Hands the new key for the stored id to the adapter; the stored id and the expiry handler
     * stay unchanged.
     */
    private Status refresh(int pairId, String mk) {
        if (this.preferences.getAustinPairId() != pairId) {
            return Status.UNKNOWN_PAIR_ID;
        }

        if (!this.austinTlsAdapter.refresh(pairId, mk)) {
            return Status.INTERNAL_ERROR;
        }

        return Status.SUCCESS;
    }

    /**
     * Returns NOT_INITIALIZED when no id is stored, and INTERNAL_ERROR when the adapter cannot
     * disconnect the stored id.
     */
    private Status disconnect() {
        int pairId = this.preferences.getAustinPairId();
        if (pairId == -1) {
            return Status.NOT_INITIALIZED;
        }

        if (!this.austinTlsAdapter.disconnect(pairId)) {
            return Status.INTERNAL_ERROR;
        }

        if (this.mkExpirationFuture != null && getPairIds().isEmpty()) {
            this.mkExpirationFuture.cancel(true);
            this.mkExpirationFuture = null;
        }

        return Status.SUCCESS;
    }

    /**
     * A directive that fails to deserialize is only logged, and SmartCloud gets no response.
     * Otherwise a single plain send answers with an error built from the status, or with success
     * and the server address. The retrying send is used only for events this class raises itself.
     */
    private void onPairDirective(Directive directive, String ipAddress) {
        AustinPairDirective pairDirective;

        try {
            pairDirective = AustinPairDirective.fromDirective(this.serializer, directive);
        } catch (IllegalArgumentException | JsonSyntaxException e) {
            Logger.e(TAG, "Failed to deserialize directive: " + directive);
            return;
        }

        Status ret = pair(pairDirective.getPairId(), pairDirective.getKey().getSymmetricKey());
        if (ret != Status.SUCCESS) {
            Logger.e(TAG, "Pairing unsuccessful, status: " + ret);
            this.smartcloudManager.send(
                    pairDirective.createErrorResponse(toDirectiveError(ret), "Austin pairing failed"),
                    this);
            return;
        }
        AustinPairResponse.Server server =
                new AustinPairResponse.Server(
                        "ipv4", ipAddress, AUSTIN_PORT);
        Logger.i(TAG, "Pairing successful");
        this.smartcloudManager.send(pairDirective.createSuccessResponse(server), this);
    }

    /**
     * Same flow as pairing: a malformed directive gets no response, and otherwise the unpair
     * status decides between an error and a success response.
     */
    private void onUnpairDirective(Directive directive) {
        AustinDirective unpairDirective;

        try {
            unpairDirective = AustinUnpairDirective.fromDirective(this.serializer, directive);
        } catch (IllegalArgumentException | JsonSyntaxException e) {
            Logger.e(TAG, "Failed to deserialize directive: " + directive);
            return;
        }

        Status ret = unpair(unpairDirective.getPairId());
        if (ret != Status.SUCCESS) {
            Logger.e(TAG, "Unpairing unsuccessful, status: " + ret);
            this.smartcloudManager.send(
                    unpairDirective.createErrorResponse(
                            toDirectiveError(ret), "Austin unpairing failed"),
                    this);
            return;
        }
        Logger.i(TAG, "Unpairing successful");
        this.smartcloudManager.send(unpairDirective.createSuccessResponse(), this);
    }

    /**
     * A malformed directive gets no response; otherwise the key in the directive replaces the one
     * for the stored id, and the status decides the response.
     */
    private void onRefreshDirective(Directive directive) {
        AustinRefreshDirective refreshDirective;

        try {
            refreshDirective = AustinRefreshDirective.fromDirective(this.serializer, directive);
        } catch (IllegalArgumentException | JsonSyntaxException e) {
            Logger.e(TAG, "Failed to deserialize directive: " + directive);
            return;
        }

        Status ret = refresh(refreshDirective.getPairId(), refreshDirective.getKey().getSymmetricKey());
        if (ret != Status.SUCCESS) {
            Logger.e(TAG, "Refresh unsuccessful, status: " + ret);
            this.smartcloudManager.send(
                    refreshDirective.createErrorResponse(
                            toDirectiveError(ret), "Austin refreshing failed"),
                    this);
            return;
        }
        Logger.i(TAG, "Refresh successful.");
        this.smartcloudManager.send(refreshDirective.createSuccessResponse(), this);
    }

    /**
     * UNKNOWN_PAIR_ID keeps its own error; every other status, NOT_INITIALIZED included, is
     * reported as INTERNAL_ERROR.
     */
    private static AustinGenericResponse.Error toDirectiveError(Status status) {
        if (status == Status.UNKNOWN_PAIR_ID) {
            return AustinGenericResponse.Error.UNKNOWN_PAIR_ID;
        }
        return AustinGenericResponse.Error.INTERNAL_ERROR;
    }

    /** Status codes of Austin service operations. */
    public enum Status {
        SUCCESS,
        INTERNAL_ERROR,
        UNKNOWN_PAIR_ID,
        NOT_INITIALIZED
    }
}
