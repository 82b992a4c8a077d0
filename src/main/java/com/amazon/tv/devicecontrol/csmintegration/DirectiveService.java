/*
 * Android started service that receives directive intents and turns them into handling work.
 * onStartCommand routes a SWITCH_INPUT action to a direct input-switch path, which picks
 * activation options from the provider id and then posts mode feedback on the feed bus. Every
 * other action is parsed into a DirectiveHandlingRequest, from either an Alexa directive or a
 * capability API DirectiveMessage, and passed to DirectiveHandlerDelegate. Both request builders
 * stamp the directive's padding, unpack a DirectiveInfo, record ZTS metrics and build a handling
 * context before choosing a metric recorder and a response handler. All collaborators are
 * field-injected when the service is constructed.
 */
package com.amazon.tv.devicecontrol.csmintegration;

import amazon.speech.simclient.directive.DirectiveIntent;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.Messenger;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.amazon.tv.devicecontrol.activity.ActivationMethod;
import com.amazon.tv.devicecontrol.activity.Activity;
import com.amazon.tv.devicecontrol.activity.ActivityOption;
import com.amazon.tv.devicecontrol.api.DeviceControlHandler;
import com.amazon.tv.devicecontrol.bus.IBus;
import com.amazon.tv.devicecontrol.cecagent.InvalidEdidException;
import com.amazon.tv.devicecontrol.commands.ApiCallbackAdapter;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.commons.capability.DirectiveMessage;
import com.amazon.tv.devicecontrol.csmintegration.handler.DirectiveHandlerDelegate;
import com.amazon.tv.devicecontrol.csmintegration.model.directive.CapabilityApiDirective;
import com.amazon.tv.devicecontrol.csmintegration.model.directive.CsmDirective;
import com.amazon.tv.devicecontrol.csmintegration.model.directive.Directive;
import com.amazon.tv.devicecontrol.csmintegration.model.directive.DirectiveData;
import com.amazon.tv.devicecontrol.csmintegration.model.directive.DirectiveMetadata;
import com.amazon.tv.devicecontrol.csmintegration.model.directive.Padding;
import com.amazon.tv.devicecontrol.csmintegration.model.directive.V3Directive;
import com.amazon.tv.devicecontrol.csmintegration.responsehandler.ResponseHandlerFactory;
import com.amazon.tv.devicecontrol.csmintegration.util.ActivityMatcherUtil;
import com.amazon.tv.devicecontrol.csmintegration.util.CapabilityApiUtil;
import com.amazon.tv.devicecontrol.dagger.DependencyInitializer;
import com.amazon.tv.devicecontrol.dualmode.event.provider.FeedEvent;
import com.amazon.tv.devicecontrol.dualmode.provider.ISelfAddressTracker;
import com.amazon.tv.devicecontrol.dualmode.util.ModeLogger;
import com.amazon.tv.devicecontrol.inputscroll.InputScrollOption;
import com.amazon.tv.devicecontrol.managers.ActivityManager;
import com.amazon.tv.devicecontrol.managers.ModeListenerManager;
import com.amazon.tv.devicecontrol.metrics.Metrics;
import com.amazon.tv.devicecontrol.metrics.UplMetricRecorder;
import com.amazon.tv.devicecontrol.metrics.UplRecorderFactory;
import com.amazon.tv.devicecontrol.remoteblaster.MicButtonTracker;
import com.amazon.tv.devicecontrol.util.DeviceInfo;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.devicecontrol.util.Serializer;
import com.amazon.tv.devicecontrol.util.Utils;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import javax.inject.Inject;

public class DirectiveService extends Service {
    private static final String TAG = "DirectiveService";
    public static final String QUERY_PARAM = "providerId";
    /**
     * Sentinel provider id: a SWITCH_INPUT intent carrying this value runs an input scroll instead
     * of activating an activity, and is counted as INPUT_SCROLL rather than INPUT_SWITCH.
     */
    static final String INPUT_SCROLL_HARDCODED_ID = "NEXT_INPUT_PROVIDER_ID";
    /**
     * Shared options for every input scroll started from this service, built once with no builder
     * fields set.
     */
    private static final InputScrollOption DEFAULT_INPUT_SCROLL_OPTION = InputScrollOption.builder().build();

    @Inject DeviceControlHandler deviceControlHandler;
    @Inject ActivityManager activityManager;
    @Inject Serializer serializer;
    @Inject DirectiveHandlerDelegate directiveHandlerDelegate;
    @Inject IMetricsReporter metricsReporter;
    @Inject IBus feedBus;
    @Inject ISelfAddressTracker selfAddressTracker;
    @Inject DeviceInfo fireTvDeviceInfo;
    @Inject MicButtonTracker micButtonTracker;
    @Inject UplRecorderFactory uplRecorderFactory;
    @Inject DirectiveHandlingContextFactory directiveHandlingContextFactory;
    @Inject DirectiveUnpacker directiveUnpacker;
    @Inject ModeListenerManager modeListenerManager;
    @Inject ResponseHandlerFactory responseHandlerFactory;

    private final String metricsProgramName = "OZ-DCS";
    private final String metricsSourceName = TAG;

    public DirectiveService() {
        DependencyInitializer.current().inject(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.i(TAG, "<<<<<<<<<<<<<<<<We received directive>>>>>>>>>>>>>>");
        Logger.i(TAG, "DCS version: " + Utils.getAppVersion(getApplicationContext()));

        // A service restarted by the system can be handed a null intent; here it is only logged.
        if (intent != null) {
            if ("SWITCH_INPUT".equals(intent.getAction())) {
                handleInputSwitchFromVideo(intent);
            } else {
                handleSmartCloudDirective(intent);
            }
        } else {
            Logger.w(TAG, "We received null intent");
        }

        // START_NOT_STICKY asks the system not to recreate the service after it is killed unless
        // start intents are still pending, so no null-intent restart is requested.
        return START_NOT_STICKY;
    }

    /**
     * Handles the SWITCH_INPUT action, whose target is the providerId query parameter of the
     * intent data URI. The order of checks matters: the input-scroll sentinel is tested before the
     * embedded-TV check, so scrolling runs on every device type, while activity switches are
     * skipped on embedded TVs. Metrics are recorded before that check, so ignored switches are
     * still counted. A missing data URI or parameter only logs a warning.
     */
    private void handleInputSwitchFromVideo(Intent intent) {
        Logger.d(TAG, "Entered switch input service");
        metricsReporter.recordCounterMetric(Metrics.Deprecated.INPUT_SWITCH_FROM_VIDEO);

        String providerId = null;
        if (intent.getData() != null)
            providerId = intent.getData().getQueryParameter(QUERY_PARAM);

        if (providerId != null) {
            recordMetricForInputChange(providerId);

            if (isInputScrollActivity(providerId)) {
                // Runs before tryInputScroll and reaches the active-source listener through
                // DependencyInitializer.current() instead of an injected field.
                deferActiveSourceCheckIn();
                // The callback only logs the outcome; the mode feedback below is sent right away
                // without waiting for success or failure.
                deviceControlHandler.tryInputScroll(new ApiCallbackAdapter() {
                    @Override
                    public void onSuccess() {
                        Logger.i(TAG, "Successfully did input scroll");
                    }

                    @Override
                    public void onError(int errorCode) {
                        Logger.i(TAG, "Failed input scroll with error code: " + errorCode);
                    }
                }, DEFAULT_INPUT_SCROLL_OPTION);
                updateMode(providerId, getStarkId());
            } else if (!fireTvDeviceInfo.isEmbeddedTv()) {
                // getCableId falls back to satellite and returns null when neither exists;
                // equals(null) is then false and the flow drops to the next branch. This branch
                // blasts input only to devices other than the source and uses
                // ALL_EXPL_STB_IMPLICIT, while the other two branches use ALL_EXPLICIT.
                if (providerId.equals(getCableId())) {
                    Logger.i(TAG, "Activating Switch to Cable");
                    deviceControlHandler.tryActivateActivity(providerId, null,
                            ActivityOption.builder()
                                    .forceInput(true)
                                    .onlyBlastInputExceptSource(true)
                                    .activationMethod(ActivationMethod.ALL_EXPL_STB_IMPLICIT)
                                    .build());
                } else if (providerId.equals(getStarkId())) {
                    // Taken only when the provider id equals a non-null stark activity id.
                    Logger.i(TAG, "Activating Switch to fire TV");
                    deviceControlHandler.tryActivateActivity(providerId, null,
                            ActivityOption.builder()
                                    .onlyBlastInput(true)
                                    .forceInput(true)
                                    .activationMethod(ActivationMethod.ALL_EXPLICIT).build());
                } else {
                    // Any other provider: whether it matches the stark activity depends on the
                    // current topology, and that flag is passed into the activation options.
                    boolean matchesFTV = getIfMatchingStarkActivity(providerId);
                    Logger.i(TAG, "Activating Switch to directive, matches FTV: " + matchesFTV);
                    deviceControlHandler.tryActivateActivity(providerId, null,
                            ActivityOption.builder()
                                    .forceInput(true)
                                    .isMatchingStarkActivity(matchesFTV)
                                    .onlyBlastInput(true)
                                    .activationMethod(ActivationMethod.ALL_EXPLICIT).build());
                }

                // With a null stark id updateMode sends no feedback at all.
                updateMode(providerId, getStarkId());
            } else {
                Logger.i(TAG, "Ignoring Input Switch directive on FTVE");
            }
        } else {
            Logger.w(TAG, "We received non valid intent");
        }
    }

    /**
     * Logs the parsed directive and hands the request to the delegate only when isValid holds;
     * invalid requests stop here with a log line.
     */
    private void handleSmartCloudDirective(Intent intent) {
        DirectiveHandlingRequest handlingRequest = prepareDirectiveHandlingRequest(intent);
        if (handlingRequest.isValid()) {
            Directive directive = handlingRequest.getDirective();
            Logger.d(TAG, "Directive:" + serializer.serialize(directive));
            Logger.i(TAG, "Deserialized directive: " + directive.getName() + "_" + directive.getNamespace());
            Logger.i(TAG, "DirectiveHandlingContext: " + handlingRequest.getDirectiveHandlingContext());
            directiveHandlerDelegate.handle(handlingRequest);
        } else {
            Logger.i(TAG, "Directive is not valid");
        }
    }

    /**
     * Capability API actions carry a DirectiveMessage parcelable; every other action is treated as
     * an Alexa directive intent.
     */
    private DirectiveHandlingRequest prepareDirectiveHandlingRequest(Intent intent) {
        return CapabilityApiUtil.isDcsClientApiCapabilityAction(intent.getAction())
                ? toCapabilityApiRequest(intent) : toAlexaDirectiveRequest(intent);
    }

    private DirectiveHandlingRequest toAlexaDirectiveRequest(Intent intent) {
        // A null result from fromIntent becomes an invalid request.
        amazon.speech.simclient.directive.Directive directive = DirectiveIntent.fromIntent(intent);
        if (directive != null) {
            return toAlexaDirectiveRequest(intent, directive);
        }

        return invalidRequest();
    }

    /**
     * Builds the request for an Alexa directive. Enveloped directives are unpacked by V3Directive,
     * others by CsmDirective, and the same flag selects the response handler variant. Padding is
     * filled in before the context is prepared, so the directive already carries origin and mode
     * state during context preparation and handling. The metric recorder gets the name and
     * namespace of the original payload directive, not of the unpacked one.
     */
    @VisibleForTesting
    DirectiveHandlingRequest toAlexaDirectiveRequest(Intent intent,
                                                     amazon.speech.simclient.directive.Directive dcsDirective) {
        boolean isEnveloped = V3Directive.isEnvelopedDirective(dcsDirective);
        Logger.i(TAG, "Alexa Directive found, is enveloped: " + isEnveloped);

        Directive csmDirective;
        if (isEnveloped) {
            csmDirective = V3Directive.create(serializer, dcsDirective);
        } else {
            csmDirective = CsmDirective.create(serializer, dcsDirective);
        }

        updatePadding(csmDirective.getPadding());

        DirectiveHandlingContext handlingContext = prepareDirectiveContext(csmDirective);
        return DirectiveHandlingRequest.builder()
                .directive(csmDirective)
                .directiveHandlingContext(handlingContext)
                .recorder(getUplMetricRecorder(intent, dcsDirective, csmDirective))
                .directiveResponseHandler(responseHandlerFactory.createAlexaDirectiveResponseHandler(isEnveloped))
                .build();
    }

    private DirectiveHandlingRequest toCapabilityApiRequest(Intent intent) {
        // The parcelable is cast without an instanceof check and validated by CapabilityApiUtil
        // before use; a failed check yields an invalid request.
        DirectiveMessage dcsClientApiDirectiveMessage = (DirectiveMessage) intent.getExtras()
                .getParcelable("directiveRequest");

        return CapabilityApiUtil.isValidDirectiveMessage(dcsClientApiDirectiveMessage)
                ? toCapabilityApiRequest(intent, dcsClientApiDirectiveMessage) : invalidRequest();
    }

    /**
     * Builds the request for a capability API call. The caller's Messenger from the
     * intentHandlerMessenger extra is stored on the context before the response handler is created
     * from that same context. This path uses a no-op recorder instead of the Alexa directive
     * recorder.
     */
    @VisibleForTesting
    DirectiveHandlingRequest toCapabilityApiRequest(Intent intent, DirectiveMessage directiveMessage) {
        Logger.i(TAG, "Capability Api Directive found.");

        Directive directive = CapabilityApiDirective.create(serializer, directiveMessage);
        updatePadding(directive.getPadding());

        DirectiveHandlingContext handlingContext = prepareDirectiveContext(directive);
        handlingContext.setCallbackMessenger((Messenger) intent.getExtras()
                .getParcelable("intentHandlerMessenger"));

        return DirectiveHandlingRequest.builder()
                .directive(directive)
                .directiveHandlingContext(handlingContext)
                .recorder(uplRecorderFactory.createNoOpRecorder())
                .directiveResponseHandler(responseHandlerFactory.createCapabilityApiResponseHandler(handlingContext))
                .build();
    }

    /**
     * Returns a request with no fields set; handleSmartCloudDirective tests isValid before using
     * any of them.
     */
    private DirectiveHandlingRequest invalidRequest() {
        Logger.w(TAG, "Error getting directive from intent");
        return DirectiveHandlingRequest.builder().build();
    }

    /**
     * Wraps the unpacked directive together with the original payload's name and namespace into
     * DirectiveData for the Alexa directive recorder, which also receives the intent and this
     * service.
     */
    private UplMetricRecorder getUplMetricRecorder(Intent intent,
                                                   amazon.speech.simclient.directive.Directive payloadDirective,
                                                   Directive unpackedDirective) {
        DirectiveMetadata directiveMetadata = DirectiveMetadata.builder()
                .name(payloadDirective.getName())
                .namespace(payloadDirective.getNamespace())
                .build();

        DirectiveData directiveData = DirectiveData.builder()
                .directiveMetadata(directiveMetadata)
                .directive(unpackedDirective)
                .build();

        return uplRecorderFactory.createAlexaDirectiveRecorder(intent, directiveData, this);
    }

    /**
     * Mutates the directive's padding in place: origin is near field when wasLuckyButtonPressed
     * returns true and far field otherwise, and the dual-mode state is the enum name of the cached
     * mode state.
     */
    private void updatePadding(Padding padding) {
        padding.setDirectiveOrigin(micButtonTracker.wasLuckyButtonPressed() ? "Near Field Control" : "Far Field Control");
        padding.setDualModeState(modeListenerManager.getCachedModeState().name());
    }

    @SuppressWarnings("ConstantConditions")
    private DirectiveHandlingContext prepareDirectiveContext(Directive directive) {
        DirectiveInfo directiveInfo = directiveUnpacker.getDirectiveInfo(directive);
        recordZtsMetrics(directiveInfo);
        Logger.i(TAG, "DirectiveInfo: " + directiveInfo);
        return directiveHandlingContextFactory.createContext(directiveInfo);
    }

    /**
     * Counts a voice request only when the targeted activity exists and is a ZTS activity; the
     * metric is keyed by directive name and activity type.
     */
    private void recordZtsMetrics(DirectiveInfo directiveInfo) {
        if (directiveInfo.getTargetedActivity() != null && directiveInfo.getTargetedActivity().isZtsActivity()) {
            metricsReporter.recordCounterMetric(Metrics.Zts.voiceRequest(directiveInfo.getName(),
                    directiveInfo.getTargetedActivity().getActivityType()));
        }
    }

    private void recordMetricForInputChange(String providerId) {
        if (isInputScrollActivity(providerId)) {
            metricsReporter.recordCounterMetric(Metrics.Directive.INPUT_SCROLL);
        } else {
            metricsReporter.recordCounterMetric(Metrics.Directive.INPUT_SWITCH);
        }
    }

    private boolean isInputScrollActivity(String providerId) {
        return INPUT_SCROLL_HARDCODED_ID.equals(providerId);
    }

    /**
     * Posts PDC_SET_TV when the provider is the stark activity or matches it, otherwise
     * UTTERANCE_SET_ECHO_IMPLICIT followed by ENABLE_DUCK_MODE, in that order. A null stark id
     * sends nothing.
     */
    private void updateMode(String providerId, String starkId) {
        if (starkId != null) {
            if (providerId.equals(starkId) || getIfMatchingStarkActivity(providerId)) {
                sendFeedback("PDC_SET_TV");
            } else {
                sendFeedback("UTTERANCE_SET_ECHO_IMPLICIT");
                sendFeedback("ENABLE_DUCK_MODE");
            }
        }
    }

    /**
     * Delegates to ActivityMatcherUtil with the current topology and activity manager; the
     * topology is read again on each call, including the second call made from updateMode.
     */
    public boolean getIfMatchingStarkActivity(String providerId) {
        return ActivityMatcherUtil.getIfMatchingStarkActivity(providerId, isComplexTopology(), getActivityManager());
    }

    private boolean isComplexTopology() {
        // An InvalidEdidException means the self address is unknown; the topology is then reported
        // as simple (false).
        try {
            return selfAddressTracker.isComplexTopology();
        } catch (InvalidEdidException e) {
            Logger.i(TAG, "Self address not available, returning that we are on simple topology");
            return false;
        }
    }

    private String getStarkId() {
        return ActivityMatcherUtil.getStarkId(getActivityManager());
    }

    /**
     * Prefers the CABLE activity and falls back to SATELLITE; returns null when neither is
     * configured.
     */
    private String getCableId() {
        Activity cable = getActivityManager().getActivityByType(Definitions.ActivityType.CABLE);
        if (cable == null) {
            cable = getActivityManager().getActivityByType(Definitions.ActivityType.SATELLITE);
        }
        Logger.v(TAG, "cable id = " + (cable != null ? cable.getId() : "null"));
        return cable != null ? cable.getId() : null;
    }

    private void deferActiveSourceCheckIn() {
        DependencyInitializer.current().getActiveSourceListener().deferCheckIn();
    }

    private ActivityManager getActivityManager() {
        return activityManager;
    }

    /**
     * Each call posts a new FeedEvent whose key is the status string, so two statuses in a row
     * become two separate events.
     */
    protected void sendFeedback(String feedbackStatus) {
        ModeLogger.logI("sending mode feedback. Key: " + feedbackStatus);
        FeedEvent feedEvent = new FeedEvent();
        feedEvent.setKey(feedbackStatus);
        feedBus.post(feedEvent);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
