/*
 * Handles a change-channel directive: it resolves the directive's target to an activity and its
 * channel-changing device, and validates the requested number. On success it starts the activity
 * and sends the channel change. The number comes from the payload, is replaced by a stored
 * per-device override when one exists for the call sign, then passes through the transformer. A
 * valid number triggers a success event and metrics, then activity activation; an invalid one
 * triggers an error event and a metric matching the check result. The change itself is a run-once
 * runnable that the activation callback and, for set-top boxes, a direct delayed or immediate call
 * can both reach.
 */
package com.amazon.tv.devicecontrol.csmintegration.handler;

import static com.amazon.tv.devicecontrol.metrics.Metrics.Directive.CHANGE_CHANNEL;
import static com.amazon.tv.devicecontrol.metrics.Metrics.Directive.CHANGE_CHANNEL_FAILED;
import static com.amazon.tv.devicecontrol.metrics.Metrics.Directive.CHANGE_CHANNEL_INVALID_CHANNEL_NUMBER;
import static com.amazon.tv.devicecontrol.metrics.Metrics.Directive.CHANGE_CHANNEL_INVALID_FOR_COMPOUND_DIGITS;
import static com.amazon.tv.devicecontrol.metrics.Metrics.Directive.CHANGE_CHANNEL_NO_NUMBER_ERROR;

import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;

import com.amazon.tv.devicecontrol.activity.ActivationMethod;
import com.amazon.tv.devicecontrol.activity.Activity;
import com.amazon.tv.devicecontrol.activity.ActivityOption;
import com.amazon.tv.devicecontrol.activity.DeviceTableOption;
import com.amazon.tv.devicecontrol.api.DeviceControlHandler;
import com.amazon.tv.devicecontrol.api.v1.ICallback;
import com.amazon.tv.devicecontrol.bus.IBus;
import com.amazon.tv.devicecontrol.commands.ApiCallback;
import com.amazon.tv.devicecontrol.commands.ApiCallbackAdapter;
import com.amazon.tv.devicecontrol.commands.impl.ChannelCommand;
import com.amazon.tv.devicecontrol.commons.ConfigurationContract;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.commons.Definitions.ActivityType;
import com.amazon.tv.devicecontrol.commons.Definitions.DeviceType;
import com.amazon.tv.devicecontrol.csmintegration.DirectiveHandlingRequest;
import com.amazon.tv.devicecontrol.csmintegration.SimClientManager;
import com.amazon.tv.devicecontrol.csmintegration.channel.ChannelNumberTransformer;
import com.amazon.tv.devicecontrol.csmintegration.model.directive.Directive;
import com.amazon.tv.devicecontrol.csmintegration.model.event.Context;
import com.amazon.tv.devicecontrol.csmintegration.model.event.response.AlexaErrorResponseEventWrapper;
import com.amazon.tv.devicecontrol.csmintegration.model.event.response.AlexaResponseWrapper;
import com.amazon.tv.devicecontrol.csmintegration.responsehandler.DirectiveResponseHandler;
import com.amazon.tv.devicecontrol.csmintegration.util.DateTimeUtil;
import com.amazon.tv.devicecontrol.device.Device;
import com.amazon.tv.devicecontrol.managers.ActivityManager;
import com.amazon.tv.devicecontrol.managers.DeviceManager;
import com.amazon.tv.devicecontrol.ota.ChannelOverrideRepository;
import com.amazon.tv.devicecontrol.util.ListUtils;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.devicecontrol.util.StateFeedEventUtils;
import com.amazon.tv.oz.metrics.IMetricsReporter;
import com.amazon.tv.oz.metrics.Metric;
import com.amazon.tv.oz.metrics.ceviche.CevicheEventTracker;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import lombok.Data;
import lombok.RequiredArgsConstructor;

public class ChangeChannelDirectiveHandler extends DirectiveHandler {

    /**
     * Inclusive bounds applied only when the channel changer uses compound digits: 12 passes, 13
     * and 0 fail with INVALID_FOR_COMPOUND.
     */
    private static final int MAX_CHANNEL_NUMBER_JP = 12;
    private static final int MIN_CHANNEL_NUMBER_JP = 1;

    private static final String TAG = "ChangeChannelDirectiveHandler";
    /**
     * Accepts a run of digits, or two digit runs joined by at most one '.', '_' or '-', such as
     * "7", "704" or "4.1"; "4.1.2" and "A4" are rejected.
     */
    private static final Pattern CHANNEL_NUMBER_PATTERN = Pattern.compile("([0-9]*)||([0-9]+[._-]?[0-9]+)");

    /**
     * Both in milliseconds; the bias is the margin a device's power-on delay must exceed the
     * configured change delay by before the change is deferred.
     */
    private static final long NO_DELAY = 0;
    private static final long CHANNEL_DELAY_BIAS = 500;

    /**
     * Used as the post-activation wait for set-top boxes whose timings give no after-input-change
     * delay.
     */
    protected static final long DEFAULT_AFTER_TRY_ACTIVATE_OFFSET = 50; // ms

    /**
     * Chooses the activation method from the channel changer's device type; any type other than
     * STB or TV gets null from the map lookup.
     */
    private static final Map<Definitions.DeviceType, Map<DeviceTableOption, ActivationMethod>> ACTIVITY_TO_ACTIVATION_METHOD = ImmutableMap.of(
            Definitions.DeviceType.STB, ActivationMethod.ALL_SCENE_IMPL_STB_EXPLICIT,
            Definitions.DeviceType.TV, ActivationMethod.ALL_SEMI_IMPL_TV_EXPLICIT
    );

    /**
     * When the channel changer is a TV, only activities of these types are considered as its
     * activity.
     */
    private static final List<ActivityType> OTA_SUPPORTED_ACTIVITY_TYPES = ImmutableList.of(
            ActivityType.ANTENA,
            ActivityType.CABLE,
            ActivityType.SATELLITE
    );

    /**
     * Result of validating the transformed channel number; each invalid value maps to its own
     * metric in getDirectiveMetric.
     */
    private enum ChannelCheck {
        VALID,
        INVALID_NO_CHANNEL_NUMBER,
        INVALID_CHANNEL_NUMBER,
        INVALID_FOR_COMPOUND
    }

    /**
     * Bound to the main looper, so every delayed channel change runs on the main thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private final ActivityManager activityManager;
    private final DeviceManager deviceManager;
    private final DeviceControlHandler deviceControlHandler;
    private final ChannelOverrideRepository channelOverrideRepository;
    private final IBus feedBus;
    private final ChannelNumberTransformer channelNumberTransformer;
    protected final CevicheEventTracker cevicheEventTracker;

    public ChangeChannelDirectiveHandler(SimClientManager simClientManager, IMetricsReporter metricsReporter,
                                         ActivityManager activityManager, DeviceManager deviceManager,
                                         DeviceControlHandler deviceControlHandler,
                                         ChannelOverrideRepository channelOverrideRepository, IBus feedBus,
                                         ChannelNumberTransformer channelNumberTransformer,
                                         CevicheEventTracker cevicheEventTracker) {
        super(simClientManager, metricsReporter);
        this.activityManager = activityManager;
        this.deviceManager = deviceManager;
        this.deviceControlHandler = deviceControlHandler;
        this.channelOverrideRepository = channelOverrideRepository;
        this.feedBus = feedBus;
        this.channelNumberTransformer = channelNumberTransformer;
        this.cevicheEventTracker = cevicheEventTracker;
    }

    /**
     * Order matters: the number is transformed before validation, so the check and the sent
     * command both use the transformed value, while the feedback context rebuilds its value from
     * the payload and override.
     */
    @Override
    protected void doHandle(DirectiveHandlingRequest request) {
        Logger.i(TAG, "Handling change channel directive");

        Directive directive = request.getDirective();
        DirectiveResponseHandler directiveResponseHandler = request.getDirectiveResponseHandler();

        // Activity lookup has priority over device lookup, and the result also records the target
        // on the directive's padding.
        ChangeChannelSet changeChannelSet = getChangeChannelSet(directive);
        String uniqueDeviceId = changeChannelSet.getChannelChanger().getUniqueId();
        Context.ChannelValue channelValue = getChannelValue(directive, uniqueDeviceId);

        final String transformedChannelNumber = channelNumberTransformer.transform(
                ChannelNumberTransformer.ChannelChangeRequestContext.builder()
                        .requestedChannelNumber(channelValue.getNumber())
                        .associatedActivity(changeChannelSet.getActivity().getActivityType())
                        .build()
        );
        // Writes the transformed number back into the same ChannelValue that the check and the
        // runnable read.
        channelValue.setNumber(transformedChannelNumber);

        ChannelCheck doCheckPassed = checkChannelValue(channelValue, changeChannelSet.getChannelChanger().getConfiguration());

        if (doCheckPassed == ChannelCheck.VALID) {
            sendFeedbackSuccessAndReportMetrics(directive, uniqueDeviceId, directiveResponseHandler);

            ActivityType activityType = changeChannelSet.getActivity().getActivityType();
            boolean addQueryCompoundDigits = changeChannelSet.getChannelChanger().getConfiguration().isUseCompoundDigits();
            // The runnable captures the validated value and the compound-digits flag now, so later
            // configuration changes do not affect this request.
            Runnable channelChangeRunnable = getChannelChangeRunnable(channelValue, activityType, addQueryCompoundDigits);
            tryActivateAndChangeChannels(new ChangeChannelDirectiveData(changeChannelSet.getChannelChanger(), activityType, channelChangeRunnable));
        } else {
            sendFeedbackErrorAndReportMetrics(directive, doCheckPassed, directiveResponseHandler);
        }
    }

    /**
     * Success feedback goes out before any activation is attempted, so it does not wait for the
     * device to actually change channel.
     */
    private void sendFeedbackSuccessAndReportMetrics(Directive directive, String uniqueDeviceId, DirectiveResponseHandler directiveResponseHandler) {
        StateFeedEventUtils.post("UTTERANCE_SET_ECHO_IMPLICIT", feedBus);
        StateFeedEventUtils.post("ENABLE_DUCK_MODE", feedBus);
        reportEventBack(new AlexaResponseWrapper(getContext(directive, uniqueDeviceId)), directive, directiveResponseHandler);
        reportMetrics(CHANGE_CHANNEL);
        cevicheEventTracker.track(buildCevicheEvent(directive));
    }

    /**
     * Every failing check sends the same INVALID_DIRECTIVE error; only the metric and the tracked
     * event name distinguish the cause.
     */
    private void sendFeedbackErrorAndReportMetrics(Directive directive, ChannelCheck doCheckPassed, DirectiveResponseHandler directiveResponseHandler) {
        AlexaErrorResponseEventWrapper eventWrapper = new AlexaErrorResponseEventWrapper("INVALID_DIRECTIVE", "Not a valid channel number");
        reportEventBack(eventWrapper, directive, directiveResponseHandler);

        final Metric metric = getDirectiveMetric(doCheckPassed);
        reportMetrics(metric);
        cevicheEventTracker.track(buildCevicheErrorEvent(directive, metric.getMetricName()));
    }

    /**
     * VALID never reaches here, since only failed checks call this; INVALID_CHANNEL_NUMBER falls
     * to the default branch.
     */
    private Metric getDirectiveMetric(ChannelCheck doCheckPassed) {
        switch (doCheckPassed) {
            case INVALID_NO_CHANNEL_NUMBER:
                return CHANGE_CHANNEL_NO_NUMBER_ERROR;
            case INVALID_FOR_COMPOUND:
                return CHANGE_CHANNEL_INVALID_FOR_COMPOUND_DIGITS;
            default:
                return CHANGE_CHANNEL_INVALID_CHANNEL_NUMBER;
        }
    }

    /**
     * Checks run in order and the first failure wins: null number, pattern mismatch, then the
     * compound-digit range when that option is on.
     */
    private ChannelCheck checkChannelValue(Context.ChannelValue channelValue, ConfigurationContract.DeviceConfiguration deviceConfiguration) {
        if (channelValue.getNumber() == null) {
            return ChannelCheck.INVALID_NO_CHANNEL_NUMBER;
        } else if (!isValidChannelNumber(channelValue.getNumber())) {
            return ChannelCheck.INVALID_CHANNEL_NUMBER;
        } else if (deviceConfiguration.isUseCompoundDigits()) {
            // A pattern-valid value with a separator, such as "4.1", fails parseInt and is
            // reported as having no channel number rather than being out of range.
            try {
                final int channelNumberInt = Integer.parseInt(channelValue.getNumber());
                if (channelNumberInt > MAX_CHANNEL_NUMBER_JP || channelNumberInt < MIN_CHANNEL_NUMBER_JP) {
                    return ChannelCheck.INVALID_FOR_COMPOUND;
                }
            } catch (NumberFormatException e) {
                Logger.w(TAG, "Supplied channel number is not an integer");
                return ChannelCheck.INVALID_NO_CHANNEL_NUMBER;
            }
        }
        return ChannelCheck.VALID;
    }

    private boolean isValidChannelNumber(final String psChannelNumber) {
        return CHANNEL_NUMBER_PATTERN.matcher(psChannelNumber).matches();
    }

    /**
     * When an activity matches, the device becomes its channel changer; when only a device
     * matches, the activity is searched for among all activities.
     */
    private ChangeChannelSet getChangeChannelSet(Directive directive) {
        String deviceOrActivityId = directive.getDeviceOrActivityId();
        Activity activity = activityManager.getActivityById(deviceOrActivityId);
        Device device = deviceManager.getDeviceById(deviceOrActivityId);
        if (activity != null) {
            device = getChannelChangerDevice(activity);
            directive.getPadding().setTargetActivity(activity);
        } else if (device != null) {
            activity = getActivityWithChannelChanger(device);
            directive.getPadding().setTargetDevice(device);
        }

        return new ChangeChannelSet(device, activity);
    }

    /**
     * Returns the first activity, in activity manager order, that uses this device as its channel
     * changer and, for TVs, also has an over-the-air type.
     */
    private Activity getActivityWithChannelChanger(Device device) {
        return ListUtils.firstOrDefault(activityManager.getAllActivities(), new ListUtils.Condition<Activity>() {
            @Override
            public boolean test(final Activity activity) {
                boolean hasChannelChanger = activity.isChannelChanger(device);
                if (isTvDeviceType(device)) {
                    return hasChannelChanger & OTA_SUPPORTED_ACTIVITY_TYPES.contains(activity.getActivityType());
                } else {
                    return hasChannelChanger;
                }
            }
        });
    }

    private Device getChannelChangerDevice(Activity activity) {
        return (Device) activity.getChannelChanger();
    }

    private boolean isTvDeviceType(Device device) {
        return device.getDeviceType().equals(Definitions.DeviceType.TV);
    }

    /**
     * Activation is requested first; its callback later posts the channel change after the
     * after-input offset.
     */
    private void tryActivateAndChangeChannels(ChangeChannelDirectiveData changeChannelDirectiveData) {
        deviceControlHandler.tryActivateActivity(
                changeChannelDirectiveData.getTargetActivityType().getId(),
                getTryActivateCallback(changeChannelDirectiveData),
                ActivityOption.builder()
                        .channelChanging(true)
                        .activationMethod(ACTIVITY_TO_ACTIVATION_METHOD.get(changeChannelDirectiveData.getTargetDevice().getDeviceType()))
                        .build());

        // Set-top boxes also get a direct change attempt without waiting for the callback; the
        // run-once guard keeps only the first of the two attempts.
        if (changeChannelDirectiveData.getTargetDevice().getDeviceType() == Definitions.DeviceType.STB) {
            changeChannel(changeChannelDirectiveData.getChangeChannelRunnable());
        }
    }

    /**
     * Example: change delay 1000 ms and minimum power-on delay 2000 ms gives 2000 >= 1500, so the
     * change is posted after 1000 ms; with power-on delay 1200 ms it runs at once.
     */
    private void changeChannel(Runnable channelChange) {
        final int changeChannelDelayMillis = getChangeChannelDelay();
        final long powerOnDelay = getMinPowerOnDelay();

        // A zero delay, which is what getChangeChannelDelay returns when no STB activity or TV
        // timing exists, always runs immediately.
        if (changeChannelDelayMillis > NO_DELAY && powerOnDelay >= CHANNEL_DELAY_BIAS + changeChannelDelayMillis) {
            Logger.i(TAG, "Delay channel change after tryActivateActivity, min PowerOnDelay : " + powerOnDelay + ", delay [ms]: " + changeChannelDelayMillis);
            handler.postDelayed(channelChange, changeChannelDelayMillis);
        } else {
            Logger.i(TAG, "execute immediate, min PowerOnDelay : " + powerOnDelay + ", delay [ms]: " + changeChannelDelayMillis);
            channelChange.run();
        }
    }

    /**
     * Reads the change delay from the timings of the TV in the first activity containing a set-top
     * box; any missing link in that chain yields 0.
     */
    private int getChangeChannelDelay() {
        return activityManager.findActivityContainingStbDevice()
                .map(activity -> activity.findDevice(Definitions.DeviceType.TV))
                .map(Device::getConfiguration)
                .map(ConfigurationContract.DeviceConfiguration::getTimings)
                .map(ConfigurationContract.DeviceConfiguration.Timings::getChangeChannelDelayMillis)
                .orElse(0);
    }

    /**
     * Long.MAX_VALUE always satisfies the power-on condition, so the decision then rests on the
     * change delay alone.
     */
    private long getMinPowerOnDelay() {
        return activityManager.findActivityContainingStbDevice()
                .map(activity -> getMinPowerOnDelayExcludingStbDevice(activity))
                .orElse(Long.MAX_VALUE); // if no STB device is associated, value has no influence on the algorithm
    }

    /**
     * Smallest power-on delay among the non-STB devices; one device without a configured delay
     * forces 0 and stops the scan. Example: TV 3000 and receiver 1500 give 1500; an activity with
     * only STB devices gives Long.MAX_VALUE.
     */
    private static Long getMinPowerOnDelayExcludingStbDevice(Activity activity) {
        long res = Long.MAX_VALUE;
        for (Device device : activity.getDevices()) {
            if (Definitions.DeviceType.STB == device.getDeviceType()) {
                continue;
            }
            if (device.getConfiguration().getTimings() == null || device.getConfiguration().getTimings().getPowerOnDelay() == null) {
                res = 0;
                break;
            }
            Integer deviceDelay = device.getConfiguration().getTimings().getPowerOnDelay();
            if (deviceDelay.intValue() < res) {
                res = deviceDelay.intValue();
            }
        }
        return res;
    }

    /**
     * The command can be scheduled from both the activation callback and changeChannel, possibly
     * on different threads, so the runnable enforces a single execution.
     */
    private Runnable getChannelChangeRunnable(Context.ChannelValue channelValue,
                                              ActivityType activityType, boolean addQueryCompoundDigits) {
        return new Runnable() {
            private boolean alreadyExecuted = false;
            private final Object lock = new Object();

            @Override
            public void run() {
                // Only the flag test and set are locked; the command runs outside the lock, so a
                // second caller returns at once instead of waiting for it.
                synchronized (lock) {
                    if (alreadyExecuted) {
                        return;
                    } else {
                        alreadyExecuted = true;
                    }
                }
                invokeChangeChannel(channelValue, activityType, addQueryCompoundDigits);
            }
        };
    }

    /**
     * Failures are only counted as a metric; the success response was already sent and is not
     * withdrawn.
     */
    private void invokeChangeChannel(Context.ChannelValue channelValue, ActivityType activityType, boolean addQueryCompoundDigits) {
        Logger.i(TAG, "tryChangeChannel");
        deviceControlHandler.tryChangeChannel(new ICallback() {
            @Override
            public IBinder asBinder() {
                return null;
            }

            @Override
            public void onSuccess() throws RemoteException {
            }

            @Override
            public void onError(String s) throws RemoteException {
                reportMetrics(CHANGE_CHANNEL_FAILED);
            }
        }, getChannelNumber(channelValue, activityType, addQueryCompoundDigits));
    }

    /**
     * With compound digits the command payload is built from the number and activity type;
     * otherwise the number is sent unchanged.
     */
    private static String getChannelNumber(Context.ChannelValue channelValue, ActivityType activityType, boolean addQueryCompoundDigits) {
        if (addQueryCompoundDigits) {
            return ChannelCommand.createChannelNumberPayload(channelValue.getNumber(), activityType);
        } else {
            return channelValue.getNumber();
        }
    }

    /**
     * The reported value is read again from the directive and override, so it reflects the
     * override but not the transformer's output.
     */
    protected Context getContext(Directive directive, String uniqueDeviceId) {
        Context.ChannelValueProperty property = new Context.ChannelValueProperty();
        property.setNamespace(directive.getNamespace());
        property.setName("ChangeChannel");
        property.setTimeOfSample(DateTimeUtil.getUtcDateInFormat(DateTimeUtil.getIsoDateTimeFormat()));
        property.setUncertaintyInMilliseconds(0);
        property.setValue(getChannelValue(directive, uniqueDeviceId));

        return new Context(property);
    }

    /**
     * An override found for the call sign on this device replaces the payload number; a null
     * override keeps the payload number.
     */
    private Context.ChannelValue getChannelValue(Directive directive, String uniqueDeviceId) {
        final JsonObject channelData = directive.getPayload().getAsJsonObject("channel");
        String callSign = getStringFromField(channelData, "callSign");

        String defaultNumberValue = getStringFromField(channelData, "number");
        String overideNumberValue = channelOverrideRepository.getChannelOverrideValue(callSign, uniqueDeviceId);
        String numberValue = overideNumberValue == null ? defaultNumberValue : overideNumberValue;
        Logger.i(TAG, "override channel value:" + overideNumberValue + "\ndirective channel value:" + defaultNumberValue + "\nchannel value:" + numberValue);
        return Context.ChannelValue.builder()
                .number(numberValue)
                .callSign(callSign)
                .affiliateCallSign(getStringFromField(channelData, "affiliateCallSign"))
                .build();
    }

    /**
     * Returns null for an absent field, which later makes checkChannelValue report
     * INVALID_NO_CHANNEL_NUMBER when it is the number.
     */
    private String getStringFromField(JsonObject jsonObject, String fieldName) {
        return jsonObject.get(fieldName) != null ? jsonObject.get(fieldName).getAsString() : null;
    }

    /**
     * The offset is computed once when the callback is created, not when activation completes.
     */
    private ApiCallback getTryActivateCallback(final ChangeChannelDirectiveData changeChannelDirectiveData) {
        final long afterTryActivateOffset = getAfterInputChannelDelay(changeChannelDirectiveData);

        return new ApiCallbackAdapter() {
            @Override
            public void onSuccess() {
                runChannelChange();
            }

            // Activation failure still attempts the channel change, with the same delay as
            // success.
            @Override
            public void onError(final int errorCode) {
                runChannelChange();
            }

            private void runChannelChange() {
                Logger.i(TAG, "tryActivateActivity callback, run channelChange in [ms]: " + afterTryActivateOffset);
                handler.postDelayed(changeChannelDirectiveData.getChangeChannelRunnable(), afterTryActivateOffset);
            }
        };
    }

    /**
     * Example: a TV target gives 0 ms; an STB without timings gives 50 ms; an STB with an
     * after-input-change delay of 800 gives 800 ms.
     */
    private long getAfterInputChannelDelay(ChangeChannelDirectiveData changeChannelDirectiveData) {
        DeviceType targetDeviceType = changeChannelDirectiveData.getTargetDevice().getDeviceType();
        ConfigurationContract.DeviceConfiguration configuration = changeChannelDirectiveData.getTargetDevice().getConfiguration();

        if (!DeviceType.STB.equals(targetDeviceType)) {
            return 0L;
        }

        if (configuration.getTimings() == null || configuration.getTimings().getAfterInputChangeDelay() == null) {
            return DEFAULT_AFTER_TRY_ACTIVATE_OFFSET;
        }

        return configuration.getTimings().getAfterInputChangeDelay().intValue();
    }

    private Context.ChannelValue getChannelData(Directive directive) {
        final JsonObject channelData = directive.getPayload().getAsJsonObject("channel");
        final JsonObject metadataChannelData = directive.getPayload().getAsJsonObject("channelMetadata");
        return Context.ChannelValue.builder()
                .number(getStringFromField(channelData, "number"))
                .callSign(getStringFromField(channelData, "callSign"))
                .affiliateCallSign(getStringFromField(channelData, "affiliateCallSign"))
                .channelName(getStringFromField(metadataChannelData, "name"))
                .build();
    }

    /**
     * Pair returned by target resolution; either field can be null when the directive's id matches
     * nothing.
     */
    @Data
    @RequiredArgsConstructor
    private static class ChangeChannelSet {
        private final Device channelChanger;
        private final Activity activity;
    }

    /**
     * Bundles what activation and its callback need, so the same run-once runnable reaches both
     * change paths.
     */
    @Data
    @RequiredArgsConstructor
    private static class ChangeChannelDirectiveData {
        private final Device targetDevice;
        private final ActivityType targetActivityType;
        private final Runnable changeChannelRunnable;
    }
}
