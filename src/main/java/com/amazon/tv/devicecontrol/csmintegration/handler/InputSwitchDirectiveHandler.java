/*
 * Handles an input-switch directive by mapping the payload's "input" name to either an activity
 * type or a device function. A recognised activity type activates that activity. Before
 * activation, it starts input-switch tracking by physical address and builds activation options
 * that depend on forcePower. After activation it posts mode events and acknowledges the directive.
 * Otherwise, if the name is a device function the directive's device supports, it acknowledges
 * first and then sends that function as a command. A missing input, an activity that is not
 * registered, or an unsupported name each end in an internal-error response plus an error tracking
 * event. Latency is recorded only when a callback reports uplSuccess true.
 */
package com.amazon.tv.devicecontrol.csmintegration.handler;

import amazon.speech.simclient.metrics.upl.client.UplMetricsRecorder;

import com.amazon.tv.devicecontrol.activity.ActivationMethod;
import com.amazon.tv.devicecontrol.activity.Activity;
import com.amazon.tv.devicecontrol.activity.ActivityOption;
import com.amazon.tv.devicecontrol.api.DeviceControlHandler;
import com.amazon.tv.devicecontrol.bus.IBus;
import com.amazon.tv.devicecontrol.cecagent.HdmiDeviceInfo;
import com.amazon.tv.devicecontrol.cecagent.InvalidEdidException;
import com.amazon.tv.devicecontrol.commands.ApiCallback;
import com.amazon.tv.devicecontrol.commands.ApiCallbackAdapter;
import com.amazon.tv.devicecontrol.commands.CommandError;
import com.amazon.tv.devicecontrol.commands.CommandExecutionCallback;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.csmintegration.DirectiveHandlingRequest;
import com.amazon.tv.devicecontrol.csmintegration.SimClientManager;
import com.amazon.tv.devicecontrol.csmintegration.model.directive.Directive;
import com.amazon.tv.devicecontrol.csmintegration.model.event.response.AlexaResponseWrapper;
import com.amazon.tv.devicecontrol.csmintegration.responsehandler.DirectiveResponseHandler;
import com.amazon.tv.devicecontrol.csmintegration.util.ActivityMatcherUtil;
import com.amazon.tv.devicecontrol.dualmode.provider.ISelfAddressTracker;
import com.amazon.tv.devicecontrol.managers.ActivityManager;
import com.amazon.tv.devicecontrol.metrics.Metrics;
import com.amazon.tv.devicecontrol.metrics.UplMetricRecorder;
import com.amazon.tv.devicecontrol.metrics.tracker.InputDirectiveSuccessTracker;
import com.amazon.tv.devicecontrol.util.InputSwitchHelper;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.devicecontrol.util.PhysicalAddressMapper;
import com.amazon.tv.devicecontrol.util.StateFeedEventUtils;
import com.amazon.tv.oz.metrics.IMetricsReporter;
import com.amazon.tv.oz.metrics.ceviche.CevicheEventTracker;
import com.google.gson.JsonElement;

/**
 * Handler for InputSwitchDirective.
 */
public class InputSwitchDirectiveHandler extends DirectiveHandler {

    private static final String TAG = "InputSwitchDirectiveHandler";

    private final ActivityManager activityManager;
    private final DeviceControlHandler deviceControlHandler;
    private final ISelfAddressTracker selfAddressTracker;
    private final IBus feedBus;
    private final CevicheEventTracker cevicheEventTracker;
    /**
     * Fixed at construction. It only changes the activation options built in getActivityOption.
     */
    private final boolean forcePower;
    private final InputDirectiveSuccessTracker directiveSuccessTracker;

    public InputSwitchDirectiveHandler(final SimClientManager simClientManager,
            final ActivityManager activityManager,
            final IMetricsReporter metricsReporter,
            final DeviceControlHandler deviceControlHandler,
            final ISelfAddressTracker selfAddressTracker,
            final IBus feedBus,
            final CevicheEventTracker cevicheEventTracker,
            final InputDirectiveSuccessTracker directiveSuccessTracker,
            final boolean forcePower) {
        super(simClientManager, metricsReporter);
        this.activityManager = activityManager;
        this.deviceControlHandler = deviceControlHandler;
        this.selfAddressTracker = selfAddressTracker;
        this.feedBus = feedBus;
        this.cevicheEventTracker = cevicheEventTracker;
        this.forcePower = forcePower;
        this.directiveSuccessTracker = directiveSuccessTracker;
    }

    @Override
    protected void doHandle(final DirectiveHandlingRequest request) {
        final Directive directive = request.getDirective();
        final UplMetricRecorder recorder = request.getRecorder();
        final DirectiveResponseHandler directiveResponseHandler = request.getDirectiveResponseHandler();
        final String inputName = getInputName(directive);
        // A null name means the payload had no "input" key. The method returns before any target
        // device or activity is resolved.
        if (inputName == null) {
            reportInternalErrorEvent(directive, "We got null as input.", directiveResponseHandler);
            cevicheEventTracker.track(buildCevicheErrorEvent(directive, Metrics.Directive.ERROR.getMetricName()));
            return;
        }

        // The same id is looked up both as a device and as an activity, since it may name either
        // one.
        final String deviceOrActivityId = getDeviceOrActivityId(directive);
        directive.getPadding().setTargetDevice(deviceControlHandler.getDeviceForId(deviceOrActivityId));
        directive.getPadding().setTargetActivity(activityManager.getActivityById(deviceOrActivityId));
        // The function branch uses the id read straight from the directive, not the one returned
        // by the helper above.
        final String directiveDeviceId = directive.getDeviceOrActivityId();
        // Computed here for every directive but only used by the function branch.
        final Definitions.DeviceFunction inputAsDeviceFunction = getInputAsDeviceFunction(inputName);
        final Definitions.ActivityType activityTypeBasedOnInputValue = InputSwitchHelper.getActivityTypeBasedOnInputValue(inputName);
        Logger.i(TAG, "We got for input: " + inputName);
        Logger.i(TAG, "We matched: " + activityTypeBasedOnInputValue.name());

        // Activity types take priority. A name that maps to both an activity type and a device
        // function always takes the activity path.
        if (!Definitions.ActivityType.UNKNOWN.equals(activityTypeBasedOnInputValue)) {
            Logger.i(TAG, "Executing activity switch");
            final Activity activity = activityManager.getActivityByType(activityTypeBasedOnInputValue);
            // The type is recognised but no activity of that type is registered, so the directive
            // gets the same error response as an unknown input.
            if (activity == null) {
                Logger.wtf(TAG, "Activity by type not found: "
                        + activityTypeBasedOnInputValue
                        + ", inputValue: "
                        + inputName);
                doHandleFallback(directive, recorder, directiveResponseHandler);
                return;
            }
            final String activityId = activity.getId();
            // Computed once and reused for both the success tracker and the activation options.
            final boolean matchingStarkActivity = ActivityMatcherUtil.getIfMatchingStarkActivity(activityId, isComplexTopology(), activityManager);
            // Tracking starts before the activation request is issued.
            startTrackingCecInputSwitch(activityTypeBasedOnInputValue, matchingStarkActivity);
            final ActivityOption activityOption = getActivityOption(matchingStarkActivity);
            deviceControlHandler.tryActivateActivity(activityTypeBasedOnInputValue.getId(), getCallback(recorder), activityOption);
            // Mode events are posted after activation is requested. updateMode checks the stark
            // match again against the current topology.
            updateMode(activityId, getStarkId());
            // The response context carries the raw input name under the "input" property.
            reportEventBack(new AlexaResponseWrapper(getResponseContext(directive, "input", inputName)), directive, directiveResponseHandler);
            reportMetrics(Metrics.Directive.INPUT_SWITCH_SMART_HOME);
            cevicheEventTracker.track(buildCevicheEvent(directive));
        } else if (inputAsDeviceFunction != null && isFunctionSupportedOnDevice(directiveDeviceId, inputAsDeviceFunction)) {
            Logger.i(TAG, "Executing function switch");
            // Unlike the activity branch, this branch acknowledges, reports and tracks before the
            // command is sent.
            reportEventBack(new AlexaResponseWrapper(getResponseContext(directive, "input", inputName)), directive, directiveResponseHandler);
            reportMetrics(Metrics.Directive.INPUT_SWITCH_SMART_HOME);
            cevicheEventTracker.track(buildCevicheEvent(directive));
            // The empty string, the nulls and true are passed to sendCommand unchanged.
            deviceControlHandler.sendCommand(directiveDeviceId, inputAsDeviceFunction, "", getCommandCallback(recorder), null, true, null);
        } else {
            doHandleFallback(directive, recorder, directiveResponseHandler);
        }
    }

    /**
     * Protected so subclasses can change how tracking starts. It looks up the activity by type a
     * second time to get its address.
     */
    protected void startTrackingCecInputSwitch(final Definitions.ActivityType activityType, final boolean matchingStarkActivity) {
        directiveSuccessTracker
                .startTrackingInputSwitch(getPhysicalAddress(activityType), matchingStarkActivity);
    }

    /**
     * The mapper receives whatever getActivityByType returns. Here the type has already matched a
     * registered activity.
     */
    private HdmiDeviceInfo.PhysicalAddress getPhysicalAddress(final Definitions.ActivityType activityType) {
        return PhysicalAddressMapper.mapActivityToPhysicalAddress(activityManager.getActivityByType(activityType));
    }

    /**
     * By default it forces the input, sends only the input command, and uses
     * ALL_EXPL_STB_IMPLICIT. With forcePower it stops limiting to the input and switches to
     * ALL_IMPLICIT, while forceInput and the stark flag stay the same. For example, forcePower
     * true with no stark match gives forceInput true, onlyBlastInput false, stark false and
     * ALL_IMPLICIT.
     */
    protected ActivityOption getActivityOption(final boolean matchingStarkActivity) {
        final ActivityOption.ActivityOptionBuilder activityOptionBuilder = ActivityOption.builder()
            .forceInput(true)
            .onlyBlastInput(true)
            .isMatchingStarkActivity(matchingStarkActivity)
            .activationMethod(ActivationMethod.ALL_EXPL_STB_IMPLICIT);

        if (forcePower) {
            activityOptionBuilder.onlyBlastInput(false).activationMethod(ActivationMethod.ALL_IMPLICIT);
        }

        return activityOptionBuilder.build();
    }

    /**
     * Shared error path for an unknown input and for a missing activity. Both report the same "No
     * such input." message.
     */
    protected void doHandleFallback(final Directive directive,
                                                            final UplMetricRecorder recorder,
                                                            final DirectiveResponseHandler directiveResponseHandler) {
        reportInternalErrorEvent(directive, "No such input.", directiveResponseHandler);
        cevicheEventTracker.track(buildCevicheErrorEvent(directive, Metrics.Directive.ERROR.getMetricName()));
    }

    private CommandExecutionCallback getCommandCallback(final UplMetricRecorder recorder) {
        return new CommandExecutionCallback() {
            @Override
            public void onSuccess() {
                Logger.i(TAG, "Successfully sent command");
            }

            @Override
            public void onCompleted(final Boolean uplSuccess) {
                Logger.i(TAG, "Successfully completed command UPL : " + uplSuccess);
                if (uplSuccess) {
                    recorder.recordUserPerceivedLatency(UplMetricsRecorder.UplType.Visual);
                }
            }

            @Override
            public void onFail(final CommandError commandError) {
                Logger.e(TAG, "Failed to send command: " + commandError);
            }
        };
    }

    /**
     * Posts nothing when there is no stark id. Echo-blocking and duck-mode events are posted only
     * when the new activity is neither the stark id nor a stark match. In every other case the
     * HDCP settle event is posted. For example, activity "A" with stark id "A" posts the settle
     * event.
     */
    private void updateMode(final String newActivityId, final String starkId) {
        if (starkId != null) {
            final boolean isNotStarkActivity = !newActivityId.equals(starkId);
            if (isNotStarkActivity
                    && !ActivityMatcherUtil.getIfMatchingStarkActivity(newActivityId, isComplexTopology(), activityManager)) {
                StateFeedEventUtils.post("UTTERANCE_SET_ECHO_IMPLICIT_BLOCKING", feedBus);
                StateFeedEventUtils.post("ENABLE_DUCK_MODE", feedBus);
            } else {
                StateFeedEventUtils.post("PDC_SET_TV_ON_HDCP_SETTLE_DOWN", feedBus);
            }
        }
    }

    /**
     * A missing self address, signalled by InvalidEdidException, is treated as simple topology
     * instead of failing the directive.
     */
    private boolean isComplexTopology() {
        try {
            return selfAddressTracker.isComplexTopology();
        } catch (InvalidEdidException e) {
            Logger.i(TAG, "Self address not available, returning that we are on simple topology");
            return false;
        }
    }

    private String getStarkId() {
        return ActivityMatcherUtil.getStarkId(activityManager);
    }

    /**
     * Delegates the support check to the device control handler, using the directive's own id.
     */
    private boolean isFunctionSupportedOnDevice(final String deviceId, final Definitions.DeviceFunction function) {
        return deviceControlHandler.checkIfFunctionIsSupportedOnDevice(deviceId, function);
    }

    private ApiCallback getCallback(final UplMetricRecorder recorder) {
        return new ApiCallbackAdapter() {
            @Override
            public void onSuccess() {
                Logger.d(TAG, "callback on success tryActivateActivity()");
            }

            // Same latency rule as the command callback: only uplSuccess true records visual
            // latency.
            @Override
            public void onCompleted(final Boolean uplSuccess) {
                Logger.i(TAG, "callback on completed tryActivateActivity() UPL" + uplSuccess);
                if (uplSuccess) {
                    recorder.recordUserPerceivedLatency(UplMetricsRecorder.UplType.Visual);
                }
            }

            @Override
            public void onError(final int errno) {
                Logger.e(TAG, "Failed on tryActivateActivity() with error code: " + errno);
            }
        };
    }

    /**
     * Returns null when the payload lacks "input". doHandle treats that as an immediate error.
     */
    protected String getInputName(final Directive directive) {
        final JsonElement input = directive.getPayload().get("input");
        if (input != null) {
            return input.getAsString();
        }
        return null;
    }

    /**
     * A null name yields null without calling the lookup. Non-null names are resolved by
     * getValueForName.
     */
    protected Definitions.DeviceFunction getInputAsDeviceFunction(final String inputName) {
        return inputName != null ? Definitions.DeviceFunction.getValueForName(inputName) : null;
    }

}
