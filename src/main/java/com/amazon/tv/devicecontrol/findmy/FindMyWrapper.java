/*
 * Connects FindMy ring and track requests to a FindMyConnection and routes the connection's
 * callbacks back to the callers who asked. Requests live in the shared ActiveRequests store. ring
 * and track add entries, connection events look them up by MAC address, and ring results remove
 * them. Start and stop commands for a tracked remote are gated by that request's state. A queued
 * or failed command is sent again when the current action finishes, when the remote reconnects or
 * when the client registers again. Every event also bumps a counter metric.
 */
package com.amazon.tv.devicecontrol.findmy;

import com.amazon.tv.devicecontrol.arcus.ArcusConfiguration;
import com.amazon.tv.devicecontrol.commands.CommandErrorCode;
import com.amazon.tv.devicecontrol.metrics.Metrics;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.oz.metrics.IMetricsReporter;

public class FindMyWrapper implements FindMyApi, FindMyCallback, FindMyRegisterCallback {

    private static final String TAG = "FindMyWrapper";

    /**
     * The connection gets this object as both its event callback and its registration callback.
     */
    private final FindMyConnection findMyConnection;
    private final ActiveRequests activeRequests;
    private final ArcusConfiguration arcusConfiguration;
    private final IMetricsReporter metricsReporter;

    public FindMyWrapper(ActiveRequests activeRequests,
                         FindMyConnection findMyConnection,
                         ArcusConfiguration arcusConfiguration,
                         IMetricsReporter metricsReporter) {
        this.activeRequests = activeRequests;
        this.findMyConnection = findMyConnection;
        this.arcusConfiguration = arcusConfiguration;
        this.metricsReporter = metricsReporter;
        // Runs last so every field is assigned before the connection receives this object as its
        // callbacks.
        initConnection();
    }

    private void initConnection() {
        this.findMyConnection.init(this, this);
    }

    @Override
    public void ring(String macAddress, RingCallback callback) {
        Logger.i(TAG, "Request ringing: " + macAddress);
        metricsReporter.recordCounterMetric(Metrics.FindMy.START_RINGING);
        // The request is stored before ringing so onRingDevice can find it by MAC address and
        // remove it. Ring requests carry no start/stop state.
        ringDevice(activeRequests.addRingRequest(macAddress, callback));
    }

    private void ringDevice(FindMyRequest request) {
        findMyConnection.ringDevice(request.getMacAddress());
    }

    @Override
    public void track(String macAddress, TrackCallback callback) {
        Logger.i(TAG, "request tracking: " + macAddress);
        metricsReporter.recordCounterMetric(Metrics.FindMy.START_TRACKING);
        FindMyRequest request = activeRequests.addTrackRequest(macAddress, callback);
        // Passes the request's own start as the execute condition. Retry and reconnect paths
        // instead use a condition that is always true, because their action was already chosen
        // from the request state.
        trackDevice(request, request::start);
    }

    private void trackDevice(FindMyRequest request) {
        trackDevice(request, () -> true);
    }

    private void trackDevice(FindMyRequest request, FindMyConnection.ExecuteCondition condition) {
        // The tracking period is read from the Arcus configuration on every call rather than
        // cached here.
        findMyConnection.trackDevice(request.getMacAddressString(), getDistanceTrackingPeriodSeconds(), condition);
    }

    @Override
    public void stopTracking(String macAddress) {
        Logger.i(TAG, "request stop tracking: " + macAddress);
        // The MAC string is converted to the short-array form that findTrackRequest looks up.
        FindMyRequest<TrackCallback> request = activeRequests.findTrackRequest(FindMyUtils.hexToShortArray(macAddress));
        if (request == null) {
            Logger.w(TAG, "Remote is not tracked");
            metricsReporter.recordCounterMetric(Metrics.FindMy.STOP_TRACKING_NOT_TRACKED);
        } else {
            metricsReporter.recordCounterMetric(Metrics.FindMy.STOP_TRACKING);
            // stop returns false while another action is still running. The stop is then queued
            // and sent later through executePendingAction.
            if (request.stop()) {
                stopTrackingDevice(request);
            }
        }
    }

    private void stopTrackingDevice(FindMyRequest request) {
        findMyConnection.stopTrackingDevice(request.getMacAddressString());
    }

    @Override
    public void onDeviceConnected(String macAddressHex) {
        FindMyRequest<TrackCallback> request = activeRequests.findTrackRequest(FindMyUtils.hexToShortArray(macAddressHex));
        if (request == null) {
            Logger.i(TAG, "remote is not tracked: " + macAddressHex);
        } else {
            // Tracking restarts here only when retry hands back a queued START. With NONE, nothing
            // is sent.
            if (RequestState.Action.START.equals(request.retry())) {
                Logger.i(TAG, "Retry start tracking: " + macAddressHex);
                metricsReporter.recordCounterMetric(Metrics.FindMy.START_TRACKING_RETRY);
                trackDevice(request);
            } else {
                Logger.i(TAG, "Tracked remote has no pending retry action");
            }
        }
    }

    @Override
    public void onClientDisconnected() {
        metricsReporter.recordCounterMetric(Metrics.FindMy.CLIENT_DISCONNECTED);
        // Pending rings cannot complete once the service is gone, so each is failed with
        // SERVICE_DISCONNECTED and released. Track requests are kept and only told they were
        // disconnected, so they can be resumed later.
        activeRequests.processAndReleaseRingRequests(request -> request.getCallback().onError(CommandErrorCode.SERVICE_DISCONNECTED.name(), CommandErrorCode.SERVICE_DISCONNECTED.getId()));
        activeRequests.forEachTrackRequests(FindMyRequest::onDisconnected);
    }

    @Override
    public void onRegisterClient(boolean result) {
        if (result) {
            metricsReporter.recordCounterMetric(Metrics.FindMy.CLIENT_REGISTERED);
            // Successful registration replays every stored ring request and every stored track
            // request that was not stopped.
            processPendingRequests();
        } else {
            metricsReporter.recordCounterMetric(Metrics.FindMy.CLIENT_REGISTRATION_FAIL);
        }
    }

    @Override
    public void onDistanceTracking(short[] macAddress, DistanceBucket bucket) {
        FindMyRequest<TrackCallback> request = activeRequests.findTrackRequest(macAddress);
        if (request != null) {
            // INVALID buckets are counted but never forwarded to the caller.
            if(!DistanceBucket.INVALID.equals(bucket)) {
                metricsReporter.recordCounterMetric(Metrics.FindMy.DISTANCE_EVENT);
                // The index passed to the caller is the position ActiveRequests reports for this
                // MAC string.
                int index = activeRequests.getMacAddressIndex(request.getMacAddressString());
                request.getCallback().onDistanceChange(index, bucket);
            } else {
                metricsReporter.recordCounterMetric(Metrics.FindMy.TRACKING_RESULT_INVALID);
            }
        } else {
            metricsReporter.recordCounterMetric(Metrics.FindMy.TRACKING_ADDRESS_NOT_FOUND);
        }
    }

    private void processPendingRequests() {
        Logger.i(TAG, "processPendingRequests");
        activeRequests.forEachRingRequests(this::ringDevice);
        activeRequests.forEachTrackRequests(this::trackPendingDevices);
    }

    private void trackPendingDevices(FindMyRequest<TrackCallback> request) {
        // A request the caller already stopped is skipped, so reconnecting does not restart
        // tracking the caller ended.
        if (request.isStopped()) {
            Logger.i(TAG, "Tracking request already stopped, do not track after reconnect");
            metricsReporter.recordCounterMetric(Metrics.FindMy.SKIP_TRACKING_AFTER_RECONNECT);
        } else {
            RequestState.Action action = request.onReconnect();
            Logger.i(TAG, "Restart tracking after FindMy is reconnected: " +
                    request.getMacAddressString() + ", action: " + action);
            executeAction(request, action);
        }
    }

    @Override
    public void onDeviceTrackingStarted(short[] macAddress, boolean result) {
        FindMyRequest request  = activeRequests.findTrackRequest(macAddress);
        if (request != null) {
            if (result) {
                metricsReporter.recordCounterMetric(Metrics.FindMy.TRACKING_STARTED);
                Logger.i(TAG, "tracking started: " + request.getMacAddressString());
                ((TrackCallback) request.getCallback()).onTrackingStarted();
            } else {
                metricsReporter.recordCounterMetric(Metrics.FindMy.MARK_TRACKING_FOR_RETRY);
                Logger.i(TAG, "retry tracking: " + request.getMacAddressString());
            }
            // A failed start still finishes the current action. With nothing queued, the state
            // keeps that start for a later retry when the remote connects.
            executePendingAction(request, result);
        } else {
            metricsReporter.recordCounterMetric(Metrics.FindMy.TRACKING_STARTED_MISSING_REQUEST);
        }
    }

    @Override
    public void onDeviceTrackingStopped(short[] macAddress, boolean result) {
        FindMyRequest<TrackCallback> request = activeRequests.findTrackRequest(macAddress);
        if (request == null) {
            Logger.w(TAG, "Tracked request not found");
            metricsReporter.recordCounterMetric(Metrics.FindMy.TRACKED_REQUEST_NOT_FOUND);
        } else {
            String macAddressString = request.getMacAddressString();
            if (result) {
                metricsReporter.recordCounterMetric(Metrics.FindMy.TRACKING_STOPPED);
                Logger.i(TAG, "tracking stopped: " + macAddressString);
            } else {
                metricsReporter.recordCounterMetric(Metrics.FindMy.TRACKING_STOPPING_FAILED);
                Logger.i(TAG, "tracking stopping failed: " + macAddressString);
            }
            executePendingAction(request, true);
        }
    }

    private void executePendingAction(FindMyRequest<TrackCallback> request, boolean isSuccessful) {
        // For example, a STOP queued while a START was running comes back as STOP and is sent at
        // once. An empty queue returns NONE and nothing is sent.
        RequestState.Action action = request.finishAndGetPendingAction(isSuccessful);
        Logger.i(TAG, "Finished action with success : " + isSuccessful + ", pending action: " + action);
        executeAction(request, action);
    }

    /**
     * NONE sends nothing.
     */
    private void executeAction(FindMyRequest<TrackCallback> request, RequestState.Action action) {
        if (RequestState.Action.STOP.equals(action)) {
            stopTrackingDevice(request);
        } else if (RequestState.Action.START.equals(action)) {
            trackDevice(request);
        }
    }

    @Override
    public void onRingDevice(RingResult ringResult) {
        // The request is removed whether or not the ring succeeded, so each stored ring request
        // gets at most one result callback from here.
        FindMyRequest<RingCallback> request = activeRequests.findAndRemoveRingRequest(ringResult.getMacAddress());
        Logger.i(TAG, "Ring results: " + ringResult.getStatus() + ", " +
                (request != null ? request.getMacAddressString(): "callback not found"));
        if (request != null) {
            if (ringResult.isSuccess()) {
                metricsReporter.recordCounterMetric(Metrics.FindMy.RINGING_SUCCESS);
                request.getCallback().onSuccess();
            } else {
                // The failure counter is chosen from the status string through asRingFail.
                metricsReporter.recordCounterMetric(Metrics.FindMy.asRingFail(ringResult.getStatus()));
                request.getCallback().onError(ringResult.getStatus(), ringResult.getStatusCode());
            }
        }
    }

    private long getDistanceTrackingPeriodSeconds() {
        return arcusConfiguration.getFindMy().getTrackingPeriodSeconds();
    }
}
