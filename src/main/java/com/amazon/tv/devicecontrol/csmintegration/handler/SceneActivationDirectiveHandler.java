/*
 * Answers a scene activation directive by looking up the activity whose id the endpoint carries.
 * When that activity exists, it first sends an Alexa response and then asks DeviceControlHandler
 * to activate it. An unknown or missing id ends the handling with a NO_SUCH_ENDPOINT error and an
 * INVALID_ENDPOINT metric, and nothing is activated. After the activation request, the feed bus
 * gets state events chosen by whether the scene is the Fire TV activity. The callback only logs
 * and, on success, records a Visual latency; it never changes the response, which has already gone
 * out.
 */
package com.amazon.tv.devicecontrol.csmintegration.handler;

import amazon.speech.simclient.metrics.upl.client.UplMetricsRecorder;

import com.amazon.tv.devicecontrol.activity.ActivationMethod;
import com.amazon.tv.devicecontrol.activity.Activity;
import com.amazon.tv.devicecontrol.activity.ActivityOption;
import com.amazon.tv.devicecontrol.api.DeviceControlHandler;
import com.amazon.tv.devicecontrol.bus.IBus;
import com.amazon.tv.devicecontrol.commands.ApiCallbackAdapter;
import com.amazon.tv.devicecontrol.csmintegration.DirectiveHandlingContext;
import com.amazon.tv.devicecontrol.csmintegration.DirectiveHandlingRequest;
import com.amazon.tv.devicecontrol.csmintegration.SimClientManager;
import com.amazon.tv.devicecontrol.csmintegration.model.directive.Directive;
import com.amazon.tv.devicecontrol.csmintegration.model.event.Context;
import com.amazon.tv.devicecontrol.csmintegration.model.event.SceneActivationStartedResponseEvent;
import com.amazon.tv.devicecontrol.csmintegration.model.event.response.AlexaDirectiveNotSupportedResponseEventWrapper;
import com.amazon.tv.devicecontrol.csmintegration.model.event.response.AlexaErrorResponseEventWrapper;
import com.amazon.tv.devicecontrol.csmintegration.model.event.response.AlexaResponseWrapper;
import com.amazon.tv.devicecontrol.csmintegration.responsehandler.DirectiveResponseHandler;
import com.amazon.tv.devicecontrol.managers.ActivityManager;
import com.amazon.tv.devicecontrol.metrics.Metrics;
import com.amazon.tv.devicecontrol.metrics.UplMetricRecorder;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.devicecontrol.util.StateFeedEventUtils;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import java.util.Arrays;

/**
 * Handles Alexa.SceneController Activate: the scene is the activity named by the endpoint. It
 * answers ActivationStarted and then activates the activity.
 */
public class SceneActivationDirectiveHandler extends DirectiveHandler {

    private static final String TAG = "SceneActivationDirectiveHandler";

    private final ActivityManager activityManager;
    private final DeviceControlHandler deviceControlHandler;
    private final IBus feedBus;

    public SceneActivationDirectiveHandler(SimClientManager simClientManager,
                                           ActivityManager activityManager,
                                           DeviceControlHandler deviceControlHandler,
                                           IBus feedBus,
                                           IMetricsReporter metricsReporter) {
        super(simClientManager, metricsReporter);
        this.activityManager = activityManager;
        this.deviceControlHandler = deviceControlHandler;
        this.feedBus = feedBus;
    }

    @Override
    protected void doHandle(DirectiveHandlingRequest request) {
        Directive directive = request.getDirective();
        DirectiveHandlingContext directiveHandlingContext = request.getDirectiveHandlingContext();
        DirectiveResponseHandler directiveResponseHandler = request.getDirectiveResponseHandler();

        // A null id skips the lookup, so getActivityById is never called with null, and the log
        // below then shows null.
        String activityId = getDeviceOrActivityId(directive);
        Activity activity = activityId != null ? activityManager.getActivityById(activityId) : null;
        if (activity == null) {
            Logger.i(TAG, "No activity for scene " + activityId);
            reportEventBack(new AlexaErrorResponseEventWrapper("NO_SUCH_ENDPOINT",
                    "We don't support that scene"), directive, directiveResponseHandler);
            reportMetrics(Metrics.Directive.INVALID_ENDPOINT);
            return;
        }

        // Even when the context asks for a not-supported answer, the activity is still activated
        // below; only the response and the metric differ.
        if (directiveHandlingContext.isReturnNotSupportedError()) {
            reportEventBack(new AlexaDirectiveNotSupportedResponseEventWrapper(), directive, directiveResponseHandler);
            reportMetrics(Metrics.Directive.BLASTER_PARTIALLY_NOT_AVAILABLE);
        } else {
            // ActivationStarted is sent with an empty Context before activation begins, so the
            // answer does not wait for the activation result.
            reportEventBack(new AlexaResponseWrapper(new Context(), new SceneActivationStartedResponseEvent()),
                    directive, directiveResponseHandler);
        }

        Logger.i(TAG, "Activating scene " + activity.getId());
        // Uses ALL_EXPLICIT activation and avoids the devices the handling context lists, which
        // Arrays.asList wraps as a fixed-size list view of that array.
        deviceControlHandler.tryActivateActivity(activity.getId(), getCallback(request.getRecorder()),
                ActivityOption.builder()
                        .activationMethod(ActivationMethod.ALL_EXPLICIT)
                        .explicitlyAvoidDevices(Arrays.asList(directiveHandlingContext.getExplicitlyAvoidDevices()))
                        .build());
        // Runs as soon as tryActivateActivity returns, whatever the callback later reports, so the
        // mode changes even if activation fails.
        updateMode(activity);
    }

    /**
     * As for an input switch: the Fire TV activity sets the TV mode, any other one the echo mode.
     */
    private void updateMode(Activity activity) {
        // Compares with the Fire TV activity id; a null id from the manager never matches, so the
        // echo branch runs.
        if (activity.getId().equals(activityManager.getFtvActivityId())) {
            StateFeedEventUtils.post("PDC_SET_TV", feedBus);
        } else {
            // Two events in a row on the same feed bus: set echo, then enable duck mode.
            StateFeedEventUtils.post("UTTERANCE_SET_ECHO_IMPLICIT", feedBus);
            StateFeedEventUtils.post("ENABLE_DUCK_MODE", feedBus);
        }
    }

    private ApiCallbackAdapter getCallback(final UplMetricRecorder recorder) {
        return new ApiCallbackAdapter() {
            @Override
            public void onCompleted(Boolean isSuccess) {
                Logger.i(TAG, "Scene activation completed: " + isSuccess);
                // Latency is recorded only for a true result; a false one is only logged.
                if (isSuccess) {
                    recorder.recordUserPerceivedLatency(UplMetricsRecorder.UplType.Visual);
                }
            }

            @Override
            public void onError(int error) {
                // Errors are only logged, since the response was already reported in doHandle.
                Logger.i(TAG, "Scene activation failed: " + error);
            }

            @Override
            public void onSuccess() {
            }
        };
    }
}
