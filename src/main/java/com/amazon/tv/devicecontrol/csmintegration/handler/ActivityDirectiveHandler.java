/*
 * Handles power, volume-step, absolute-volume and mute directives by dispatching on namespace and
 * name, and answers any other combination with an INTERNAL_ERROR response. Each handler builds a
 * Context of timestamped properties and reports a response event through the request's
 * DirectiveResponseHandler. It also records a metric and a ceviche event, then issues the matching
 * DeviceControlHandler command. The ApiCallback passed to those commands records user-perceived
 * latency on the request's recorder once the command completes successfully. When the handling
 * context asks for a not-supported reply, the speaker handlers send that reply and send no device
 * command.
 */
package com.amazon.tv.devicecontrol.csmintegration.handler;

import amazon.speech.simclient.metrics.upl.client.UplMetricsRecorder;

import com.amazon.tv.devicecontrol.activity.ActivationMethod;
import com.amazon.tv.devicecontrol.activity.ActivityOption;
import com.amazon.tv.devicecontrol.api.DeviceControlHandler;
import com.amazon.tv.devicecontrol.bus.IBus;
import com.amazon.tv.devicecontrol.commands.ApiCallback;
import com.amazon.tv.devicecontrol.commands.ApiCallbackAdapter;
import com.amazon.tv.devicecontrol.csmintegration.DirectiveHandlingContext;
import com.amazon.tv.devicecontrol.csmintegration.DirectiveHandlingRequest;
import com.amazon.tv.devicecontrol.csmintegration.SimClientManager;
import com.amazon.tv.devicecontrol.csmintegration.model.directive.Directive;
import com.amazon.tv.devicecontrol.csmintegration.model.event.Context;
import com.amazon.tv.devicecontrol.csmintegration.model.event.response.AlexaDirectiveNotSupportedResponseEventWrapper;
import com.amazon.tv.devicecontrol.csmintegration.model.event.response.AlexaErrorResponseEventWrapper;
import com.amazon.tv.devicecontrol.csmintegration.model.event.response.AlexaResponseWrapper;
import com.amazon.tv.devicecontrol.csmintegration.responsehandler.DirectiveResponseHandler;
import com.amazon.tv.devicecontrol.csmintegration.util.DateTimeUtil;
import com.amazon.tv.devicecontrol.csmintegration.util.DirectivePayloadUtils;
import com.amazon.tv.devicecontrol.dagger.DependencyInitializer;
import com.amazon.tv.devicecontrol.metrics.Metrics;
import com.amazon.tv.devicecontrol.metrics.UplMetricRecorder;
import com.amazon.tv.devicecontrol.metrics.tracker.PowerDirectiveSuccessTracker;
import com.amazon.tv.devicecontrol.settings.GlobalSettings;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.devicecontrol.util.StateFeedEventUtils;
import com.amazon.tv.oz.metrics.IMetricsReporter;
import com.amazon.tv.oz.metrics.ceviche.CevicheEventTracker;
import com.google.gson.JsonObject;

import java.util.Arrays;

public class ActivityDirectiveHandler extends DirectiveHandler {

    private static final String TAG = "ActivityDirectiveHandler";
    /**
     * Passed as the muted flag in speaker contexts; true only for SetMute with mute=true.
     */
    private static final boolean VOLUME_STATUS_MUTED = true;
    private static final boolean VOLUME_STATUS_UN_MUTED = false;
    /**
     * Reported as the volume for both mute outcomes, and also used as every property's uncertainty
     * in milliseconds.
     */
    private static final int VOLUME_VALUE_ZERO = 0;
    /**
     * Volume reported in AdjustVolume responses, whatever the real level after the step.
     */
    private static final int VOLUME_VALUE_DEFAULT = 20;
    private final DeviceControlHandler deviceControlHandler;
    private final GlobalSettings globalSettings;
    private final IBus feedBus;
    private final PowerDirectiveSuccessTracker successTracker;
    private final CevicheEventTracker cevicheEventTracker;

    public ActivityDirectiveHandler(DeviceControlHandler deviceControlHandler,
                                    GlobalSettings globalSettings,
                                    SimClientManager simClientManager,
                                    IMetricsReporter metricsReporter,
                                    IBus feedBus,
                                    PowerDirectiveSuccessTracker successTracker,
                                    CevicheEventTracker cevicheEventTracker) {
        // The SIM client manager and metrics reporter are handed to the base class;
        // reportEventBack and reportMetrics there use them.
        super(simClientManager, metricsReporter);
        this.deviceControlHandler = deviceControlHandler;
        this.globalSettings = globalSettings;
        this.feedBus = feedBus;
        this.successTracker = successTracker;
        this.cevicheEventTracker = cevicheEventTracker;
    }

    @Override
    public void doHandle(
            DirectiveHandlingRequest directiveHandlingRequest) {
        Directive directive = directiveHandlingRequest.getDirective();
        UplMetricRecorder recorder = directiveHandlingRequest.getRecorder();
        DirectiveHandlingContext directiveHandlingContext =
                directiveHandlingRequest.getDirectiveHandlingContext();
        DirectiveResponseHandler directiveResponseHandler =
                directiveHandlingRequest.getDirectiveResponseHandler();

        String directiveNamespace = directive.getNamespace();
        String directiveName = directive.getName();
        // The target device is resolved and stored on the directive's padding before dispatch, so
        // every handler sees it.
        String deviceId = getDeviceOrActivityId(directive);
        directive.getPadding().setTargetDevice(deviceControlHandler.getDeviceForId(deviceId));

        // Any PowerController name reaches handlePowerDirective, which acts only on TurnOn and
        // TurnOff. The speaker branches require both namespace and name to match, and StepSpeaker
        // and Speaker share the same handlers.
        if ("Alexa.PowerController".equals(directiveNamespace)) {
            handlePowerDirective(directive, recorder, directiveHandlingContext, directiveResponseHandler);
        } else if ("Alexa.StepSpeaker".equals(directiveNamespace) && "AdjustVolume".equals(directiveName)) {
            handleSpeakDirective(directive, recorder, directiveHandlingContext, directiveResponseHandler);
        } else if ("Alexa.Speaker".equals(directiveNamespace) && "AdjustVolume".equals(directiveName)) {
            handleSpeakDirective(directive, recorder, directiveHandlingContext, directiveResponseHandler);
        } else if ("Alexa.StepSpeaker".equals(directiveNamespace) && "SetMute".equals(directiveName)) {
            handleMuteDirective(directive, recorder, directiveHandlingContext, directiveResponseHandler);
        } else if ("Alexa.Speaker".equals(directiveNamespace) && "SetMute".equals(directiveName)) {
            handleMuteDirective(directive, recorder, directiveHandlingContext, directiveResponseHandler);
        } else if ("Alexa.Speaker".equals(directiveNamespace) && "SetVolume".equals(directiveName)) {
            handleSetVolumeDirective(directive, recorder, directiveHandlingContext, directiveResponseHandler);
        } else {
            // Unmatched directives get an INTERNAL_ERROR response plus a ceviche error event; no
            // device command is sent.
            reportEventBack(new AlexaErrorResponseEventWrapper("INTERNAL_ERROR", "Error happened."),
                    directive, directiveResponseHandler);
            cevicheEventTracker.track(buildCevicheErrorEvent(directive, Metrics.Directive.ERROR.getMetricName()));
        }
    }

    private void handlePowerDirective(Directive directive,
                                      UplMetricRecorder recorder,
                                      DirectiveHandlingContext directiveHandlingContext,
                                      DirectiveResponseHandler directiveResponseHandler) {
        // A single powerState property carries the sample time and zero uncertainty; its ON or OFF
        // value is set in the branch below, before the response is reported.
        final Context.Property<String> powerControllerProperty = new Context.StringValueProperty();
        powerControllerProperty.setNamespace(directive.getNamespace());
        powerControllerProperty.setName("powerState");
        powerControllerProperty
                .setTimeOfSample(DateTimeUtil.getUtcDateInFormat(DateTimeUtil.getIsoDateTimeFormat()));
        powerControllerProperty.setUncertaintyInMilliseconds(VOLUME_VALUE_ZERO);

        final Context powerControllerContext = new Context(powerControllerProperty);
        if ("TurnOn".equals(directive.getName())) {
            powerControllerProperty.setValue("ON");
            // For TurnOn the ON response is reported before activation starts, so it does not wait
            // for the TV.
            reportEventBack(new AlexaResponseWrapper(powerControllerContext),
                    directive, directiveResponseHandler);
            reportMetrics(Metrics.Directive.POWER_ON);
            cevicheEventTracker.track(buildCevicheEvent(directive));
            // Power-on tracking starts before tryActivate so the tracker covers the whole
            // activation.
            successTracker.startTrackingPowerOn();
            final boolean turnOnTvInputSetting = getTurnOnTvInputSetting();
            // Leave a note in the feed bus for turning tv on
            notifyTurningOnTv();
            Logger.i(TAG, "Activating Turn ON TV with input setting: " + turnOnTvInputSetting);
            // The input setting selects the mode. When true, the call uses
            // ALL_SEMI_IMPL_TV_EXPLICIT, keeps input-scroll state changes and passes false as the
            // last argument. When false, it uses ALL_TURN_ON_TV, ignores those changes and passes
            // true. Devices listed in the handling context are excluded either way.
            deviceControlHandler.tryActivate(getCallback(powerControllerContext, directive, recorder),
                    ActivityOption.builder()
                            .activationMethod(turnOnTvInputSetting ?
                                    ActivationMethod.ALL_SEMI_IMPL_TV_EXPLICIT :
                                    ActivationMethod.ALL_TURN_ON_TV)
                            .activatingTv(true)
                            .explicitlyAvoidDevices(Arrays.asList(directiveHandlingContext
                                    .getExplicitlyAvoidDevices())).ignoreInputScrollStateChange(!turnOnTvInputSetting)
                            .build(), !turnOnTvInputSetting);
            // The follow-up also depends on the setting: the HDCP settle event is posted when it
            // is true, and the active-source check-in is deferred when it is false.
            if (turnOnTvInputSetting) {
                StateFeedEventUtils.post("PDC_SET_TV_ON_HDCP_SETTLE_DOWN", feedBus);
            } else {
                deferActiveSourceCheckIn();
            }

        } else if ("TurnOff".equals(directive.getName())) {
            Logger.i(TAG, "Activating Turn OFF TV");
            successTracker.startTrackingPowerOff();
            // Unlike TurnOn, the power-off command is issued first and the OFF response is
            // reported afterwards.
            deviceControlHandler.tryPowerOffFireTv(
                    getCallback(powerControllerContext, directive, recorder),
                    ActivityOption.builder()
                            .activationMethod(ActivationMethod.ALL_SEMI_IMPL_TV_EXPLICIT)
                            .explicitlyAvoidDevices(Arrays.asList(directiveHandlingContext
                                    .getExplicitlyAvoidDevices()))
                            .build()
            );
            // Posted right after the power-off request is issued and before the response is
            // reported.
            StateFeedEventUtils.post("UTTERANCE_SET_ECHO_IMPLICIT_BLOCKING", feedBus);
            powerControllerProperty.setValue("OFF");
            reportEventBack(new AlexaResponseWrapper(powerControllerContext), directive, directiveResponseHandler);
            reportMetrics(Metrics.Directive.POWER_OFF);
            cevicheEventTracker.track(buildCevicheEvent(directive));
        }
    }

    private boolean getTurnOnTvInputSetting() {
        return globalSettings.isTurnOnTvInputs();
    }

    private void handleSpeakDirective(Directive directive,
                                      UplMetricRecorder recorder,
                                      DirectiveHandlingContext directiveHandlingContext,
                                      DirectiveResponseHandler directiveResponseHandler) {
        // Built before the not-supported check because the callback needs it on both paths.
        Context speakerControllerContext = getSpeakerContext(directive, VOLUME_VALUE_DEFAULT, VOLUME_STATUS_UN_MUTED);
        ApiCallback commonCallback = getCallback(speakerControllerContext, directive, recorder);
        if (directiveHandlingContext.isReturnNotSupportedError()) {
            respondAsNotSupported(directive, commonCallback, directiveResponseHandler);
            return;
        }
        // The response carries a default volume value
        reportEventBack(new AlexaResponseWrapper(speakerControllerContext),
                directive,
                directiveResponseHandler);
        cevicheEventTracker.track(buildCevicheEvent(directive));
        JsonObject payload = directive.getPayload();
        // The payload keys depend on the directive, as resolved by DirectivePayloadUtils. The sign
        // of the increment picks the command: +3 becomes tryVolumeUp(3) and -3 becomes
        // tryVolumeDown(-3) with the sign kept. With 0, no command or volume metric is issued even
        // though a response was already reported.
        final int volumeIncrement = payload.get(DirectivePayloadUtils.getVolumeIncrementKey(directive)).getAsInt();
        final boolean volumeDefaultAdjust =
                payload.get(DirectivePayloadUtils.getVolumeDefaultKey(directive)).getAsBoolean();
        if (volumeIncrement > 0) {
            reportMetrics(Metrics.Directive.VOLUME_UP);
            deviceControlHandler.tryVolumeUp(commonCallback, volumeIncrement, volumeDefaultAdjust);
        } else if (volumeIncrement < 0) {
            reportMetrics(Metrics.Directive.VOLUME_DOWN);
            deviceControlHandler.tryVolumeDown(commonCallback, volumeIncrement, volumeDefaultAdjust);
        }
    }

    private void handleSetVolumeDirective(Directive directive,
                                          UplMetricRecorder recorder,
                                          DirectiveHandlingContext directiveHandlingContext,
                                          DirectiveResponseHandler directiveResponseHandler) {
        JsonObject payload = directive.getPayload();
        // The requested volume is read before the not-supported check, so it also fills the
        // context on that path.
        final int volume = payload.get("volume").getAsInt();
        final Context speakerControllerContext = getSpeakerContext(directive, volume, VOLUME_STATUS_UN_MUTED);
        final ApiCallback commonCallback = getCallback(speakerControllerContext, directive, recorder);
        if (directiveHandlingContext.isReturnNotSupportedError()) {
            respondAsNotSupported(directive, commonCallback, directiveResponseHandler);
            return;
        }
        reportEventBack(new AlexaResponseWrapper(speakerControllerContext),
                directive,
                directiveResponseHandler);
        reportMetrics(Metrics.Directive.SET_VOLUME);
        cevicheEventTracker.track(buildCevicheEvent(directive));
        // The response, metric and ceviche event precede the device command, so they do not depend
        // on its outcome.
        deviceControlHandler.trySetVolume(commonCallback, volume);
    }

    private void handleMuteDirective(Directive directive,
                                     UplMetricRecorder recorder,
                                     DirectiveHandlingContext directiveHandlingContext,
                                     DirectiveResponseHandler directiveResponseHandler) {
        JsonObject payload = directive.getPayload();
        final boolean isMuted = payload.get("mute").getAsBoolean();
        // Both branches report volume 0 and differ only in the muted flag, the metric and the
        // device call.
        if (isMuted) {
            final Context speakerContext = getSpeakerContext(directive, VOLUME_VALUE_ZERO, VOLUME_STATUS_MUTED);
            final ApiCallback commonCallback = getCallback(speakerContext, directive, recorder);
            if (directiveHandlingContext.isReturnNotSupportedError()) {
                respondAsNotSupported(directive, commonCallback, directiveResponseHandler);
                return;
            }
            reportEventBack(new AlexaResponseWrapper(speakerContext),
                    directive,
                    directiveResponseHandler);
            reportMetrics(Metrics.Directive.MUTE);
            cevicheEventTracker.track(buildCevicheEvent(directive));
            deviceControlHandler.tryVolumeMute(commonCallback);
        } else {
            final Context speakerContext = getSpeakerContext(directive, VOLUME_VALUE_ZERO, VOLUME_STATUS_UN_MUTED);
            final ApiCallback commonCallback = getCallback(speakerContext, directive, recorder);
            if (directiveHandlingContext.isReturnNotSupportedError()) {
                respondAsNotSupported(directive, commonCallback, directiveResponseHandler);
                return;
            }
            reportEventBack(new AlexaResponseWrapper(speakerContext),
                    directive,
                    directiveResponseHandler);
            reportMetrics(Metrics.Directive.UN_MUTE);
            cevicheEventTracker.track(buildCevicheEvent(directive));
            deviceControlHandler.tryVolumeUnMute(commonCallback);
        }
    }

    private void respondAsNotSupported(Directive directive,
                                       ApiCallback commonCallback,
                                       DirectiveResponseHandler directiveResponseHandler) {
        reportEventBack(new AlexaDirectiveNotSupportedResponseEventWrapper(),
                directive,
                directiveResponseHandler);
        // Completing the callback with true makes it record a UPL metric even though no device
        // command runs; for these speaker directives the type is Audio.
        commonCallback.onCompleted(true);
        reportMetrics(Metrics.Directive.BLASTER_PARTIALLY_NOT_AVAILABLE);
        // The metric is reported twice, once in generic form and once customized with the
        // directive's namespace and name, so it can be broken down per directive.
        reportMetrics(Metrics.Directive.BLASTER_PARTIALLY_NOT_AVAILABLE.customize(directive.getNamespace(),
                directive.getName()));
        cevicheEventTracker.track(
                buildCevicheErrorEvent(directive, Metrics.Directive.BLASTER_PARTIALLY_NOT_AVAILABLE.getMetricName()));
    }

    /**
     * Package-private; it returns a two-property Context with the volume and muted state, and both
     * properties share one timestamp taken at call time.
     */
    Context getSpeakerContext(Directive directive, int volume, boolean muted) {
        final Context.Property<Integer> volumeProperty = new Context.IntValueProperty();
        volumeProperty.setNamespace(directive.getNamespace());
        // The volume property name comes from the same key lookup used to read the increment in
        // handleSpeakDirective.
        volumeProperty.setName(DirectivePayloadUtils.getVolumeIncrementKey(directive));
        volumeProperty.setValue(volume);
        final String dateTimeNowInIsoFormat = DateTimeUtil.getUtcDateInFormat(DateTimeUtil.getIsoDateTimeFormat());
        volumeProperty.setTimeOfSample(dateTimeNowInIsoFormat);
        volumeProperty.setUncertaintyInMilliseconds(VOLUME_VALUE_ZERO);

        final Context.Property<Boolean> mutedProperty = new Context.BooleanValueProperty();
        mutedProperty.setNamespace(directive.getNamespace());
        mutedProperty.setName("muted");
        mutedProperty.setTimeOfSample(dateTimeNowInIsoFormat);
        mutedProperty.setUncertaintyInMilliseconds(VOLUME_VALUE_ZERO);
        mutedProperty.setValue(muted);

        return new Context(volumeProperty, mutedProperty);
    }

    private void deferActiveSourceCheckIn() {
        DependencyInitializer.current().getActiveSourceListener().deferCheckIn();
    }

    /**
     * The context argument is accepted but the returned callback does not read it; only directive
     * and recorder are captured.
     */
    private ApiCallback getCallback(Context context, final Directive directive, final UplMetricRecorder recorder) {
        return new ApiCallbackAdapter() {
            @Override
            public void onCompleted(Boolean isSuccess) {
                Logger.i(TAG, "on onCompleted UPL " + isSuccess);
                // Failed completions return early, so latency is recorded only for successful
                // commands.
                if (!isSuccess) {
                    return;
                }
                String directiveName = directive.getName();
                // TurnOn and TurnOff record Visual latency; every other directive handled here
                // records Audio.
                UplMetricsRecorder.UplType uplType = "TurnOn".equals(directiveName) ||
                        "TurnOff".equals(directiveName) ?
                        UplMetricsRecorder.UplType.Visual :
                        UplMetricsRecorder.UplType.Audio;
                recorder.recordUserPerceivedLatency(uplType);
            }

            @Override
            public void onError(int error) {
                // Errors are only logged; no latency is recorded and no further response is sent.
                Logger.i(TAG, "on Error: " + error);
            }

            @Override
            public void onSuccess() {
            }
        };
    }

    private void notifyTurningOnTv() {
        Logger.i(TAG, "notify Turning On TV");
        StateFeedEventUtils.post("TURNING_ON_TV", feedBus);
    }
}
