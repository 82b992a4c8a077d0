/*
 * Listens for TV device state changes and turns the TV's most confident input into an activity
 * type. The input is matched against the activity that holds an STB device; a match gives that
 * activity's type, and anything else gives STARK. When the result differs from the last detected
 * type, the remote's table is updated, registered listeners are notified and a metric is counted.
 * The global IR remote setting is applied on every call.
 */
package com.amazon.tv.devicecontrol.singleremote;

import com.amazon.tv.devicecontrol.activity.Activity;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.dualmode.state.ConfDeviceState;
import com.amazon.tv.devicecontrol.hdmicec.HdmiCecApi;
import com.amazon.tv.devicecontrol.managers.ActivityManager;
import com.amazon.tv.devicecontrol.managers.DeviceListenerManager;
import com.amazon.tv.devicecontrol.managers.listener.DeviceConfStateListener;
import com.amazon.tv.devicecontrol.metrics.Metrics;
import com.amazon.tv.devicecontrol.remoteblaster.RemoteBlasterSync;
import com.amazon.tv.devicecontrol.settings.GlobalSettings;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.devicecontrol.util.Optional;
import com.amazon.tv.devicecontrol.util.RemoteBlasterUtils;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import dagger.Lazy;

import java.util.Collections;
import java.util.HashSet;

public class FtveActiveActivityChangeTracker extends SmpActiveActivityChangeTracker implements DeviceConfStateListener {

    private static final String TAG = "FtveActiveActivityChangeTracker";

    /**
     * Filter passed at registration so that only TV-type device state changes reach this listener.
     */
    private static final HashSet<Definitions.DeviceType> TV_DEVICE_TYPE_FILTER = new HashSet<>(Collections.singletonList(Definitions.DeviceType.TV));

    private final DeviceListenerManager deviceListenerManager;
    private final Lazy<ActivityManager> activityManager;

    public FtveActiveActivityChangeTracker(RemoteBlasterSync remoteBlasterSync,
                                           ActiveIrTableCalculator activeIrTableCalculator,
                                           ActiveActivityChangeNotifier activeActivityChangeNotifier,
                                           Lazy<ActivityManager> activityManager,
                                           HdmiCecApi hdmiCecApi,
                                           GlobalSettings globalSettings,
                                           IMetricsReporter metricsReporter,
                                           DeviceListenerManager deviceListenerManager) {
        super(remoteBlasterSync, activeIrTableCalculator, activeActivityChangeNotifier, activityManager, hdmiCecApi, globalSettings, metricsReporter);
        this.deviceListenerManager = deviceListenerManager;
        this.activityManager = activityManager;

        // Registration happens in the constructor, so callbacks may arrive as soon as the object
        // is built; null is passed as the other filter argument.
        deviceListenerManager.registerListener(this, null, TV_DEVICE_TYPE_FILTER);
    }

    @Override
    public Definitions.ActivityType mapActiveInputToActivityType(final Definitions.DeviceFunction inputName) {
        // Default result when no STB activity is found or when its TV input descriptor does not
        // match.
        Definitions.ActivityType currentlyDetectedActivityType = Definitions.ActivityType.STARK;

        // Empty when no activity contains an STB, or when that activity has no TV activation
        // descriptor for this input.
        final Optional<Activity> activeActivity =
                getActivityManager().findActivityContainingStbDevice()
                        .filter(activity -> activity.hasInputActivationDescriptor(Definitions.DeviceType.TV, inputName));

        if (activeActivity.isPresent()) {
            currentlyDetectedActivityType = activeActivity.get().getActivityType();
            Logger.i(TAG, "Found activity containing STB device with activity type: "
                    + currentlyDetectedActivityType);
        }

        // Comparing against the last detected type stops repeated reports of the same input from
        // resending the table or notifying again; for example STARK followed by STARK triggers
        // nothing here.
        if (!currentlyDetectedActivityType.equals(detectedActiveActivityType)) {
            detectedActiveActivityType = currentlyDetectedActivityType;
            updateTableOnRemote(null, null, RemoteBlasterUtils.getDefaultStateUpdateCallback());
            activeActivityChangeNotifier.notifyActiveActivityChanged(detectedActiveActivityType);
            metricsReporter.recordCounterMetric(Metrics.SingleRemote.activeActivityChanged(currentlyDetectedActivityType));
        }

        // Applied on every call, including calls where the type did not change.
        setGlobalSettingsIrRemoteControl(currentlyDetectedActivityType);
        return currentlyDetectedActivityType;
    }

    @Override
    public void onDeviceStateChanged(Definitions.DeviceType deviceType, ConfDeviceState deviceState) {
        final Definitions.DeviceFunction maxConfidenceInput = deviceState.getMaxConfidenceInput();
        // A state with no most-confident input is treated as INPUT_UNKNOWN, which then maps to
        // STARK unless an STB activity has a descriptor for it.
        final Definitions.DeviceFunction inputName = (maxConfidenceInput == null) ? Definitions.DeviceFunction.INPUT_UNKNOWN : maxConfidenceInput;

        mapActiveInputToActivityType(inputName);
    }
}
