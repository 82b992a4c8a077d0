/*
 * Reacts to CEC active-source changes: the physical address becomes a TV input and the first
 * matching activity is picked. When that activity differs from the last detection, the remote gets
 * the activity's IR table, listeners are notified and a metric is counted.
 * detectedActiveActivityType is the shared state: mapActiveInputToActivityType writes it and
 * updateTableOnRemote reads it. Subclasses hook in through registerListeners,
 * setGlobalSettingsIrRemoteControl and getActivityManager.
 */
package com.amazon.tv.devicecontrol.singleremote;

import com.amazon.tv.devicecontrol.activity.Activity;
import com.amazon.tv.devicecontrol.cecagent.HdmiDeviceInfo;
import com.amazon.tv.devicecontrol.cecagent.IActiveSourceListener;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.hdmicec.HdmiCecApi;
import com.amazon.tv.devicecontrol.managers.ActivityManager;
import com.amazon.tv.devicecontrol.metrics.Metrics;
import com.amazon.tv.devicecontrol.remoteblaster.RemoteBlasterSync;
import com.amazon.tv.devicecontrol.remoteblaster.callback.StateUpdateCallback;
import com.amazon.tv.devicecontrol.settings.GlobalSettings;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.devicecontrol.util.PhysicalAddressMapper;
import com.amazon.tv.devicecontrol.util.RemoteBlasterUtils;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import dagger.Lazy;

/**
 * Follows which activity is active from the TV input that the CEC active source sits on, and
 * switches the remote to that activity's IR table.
 */
public class SmpActiveActivityChangeTracker implements ActiveActivityChangeTracker, IActiveSourceListener {

    private static final String TAG = "SmpActiveActivityChangeTracker";

    private final RemoteBlasterSync remoteBlasterSync;
    private final ActiveIrTableCalculator activeIrTableCalculator;
    protected final ActiveActivityChangeNotifier activeActivityChangeNotifier;
    /**
     * Lazy, so the ActivityManager is first created when a detection calls getActivityManager, not
     * when the tracker is built.
     */
    private final Lazy<ActivityManager> activityManager;
    private final HdmiCecApi hdmiCecApi;
    private final GlobalSettings globalSettings;
    protected final IMetricsReporter metricsReporter;

    /**
     * Null until the first detection, so that one always updates the remote.
     */
    protected Definitions.ActivityType detectedActiveActivityType;

    public SmpActiveActivityChangeTracker(RemoteBlasterSync remoteBlasterSync,
                                          ActiveIrTableCalculator activeIrTableCalculator,
                                          ActiveActivityChangeNotifier activeActivityChangeNotifier,
                                          Lazy<ActivityManager> activityManager,
                                          HdmiCecApi hdmiCecApi,
                                          GlobalSettings globalSettings,
                                          IMetricsReporter metricsReporter) {
        this.remoteBlasterSync = remoteBlasterSync;
        this.activeIrTableCalculator = activeIrTableCalculator;
        this.activeActivityChangeNotifier = activeActivityChangeNotifier;
        this.activityManager = activityManager;
        this.hdmiCecApi = hdmiCecApi;
        this.globalSettings = globalSettings;
        this.metricsReporter = metricsReporter;
        // Last, because events may arrive as soon as this is registered.
        registerListeners();
    }

    /**
     * Runs from the constructor, before a subclass's own fields are set.
     */
    protected void registerListeners() {
        hdmiCecApi.registerActiveSourceChangeListener(this);
    }

    @Override
    public void onChange(HdmiDeviceInfo.PhysicalAddress physicalAddress) {
        Logger.i(TAG, "Active source changed to " + physicalAddress);
        // Every change runs the full lookup, even when the address lands on the same input; the
        // change check in mapActiveInputToActivityType stops repeats from re-sending the table.
        mapActiveInputToActivityType(mapToTvInput(physicalAddress));
    }

    /**
     * Segment A of the address is the TV input the source hangs on.
     */
    private static Definitions.DeviceFunction mapToTvInput(HdmiDeviceInfo.PhysicalAddress physicalAddress) {
        // A null address is treated like an unmappable one, so the lookup falls back to STARK
        // unless some non-STARK activity is bound to INPUT_UNKNOWN.
        if (physicalAddress == null) {
            return Definitions.DeviceFunction.INPUT_UNKNOWN;
        }
        try {
            return PhysicalAddressMapper.mapInput(physicalAddress.segmentA);
        } catch (PhysicalAddressMapper.InvalidHdmiAddressSegmentException e) {
            Logger.w(TAG, e.getMessage());
            return Definitions.DeviceFunction.INPUT_UNKNOWN;
        }
    }

    /**
     * With no table id the table of the detected activity is sent; with no remote address the
     * remote last set on the sync is used. A table id given by a full sync is sent even if the
     * remote holds it already.
     */
    @Override
    public void updateTableOnRemote(String remoteAddress, String tableId, StateUpdateCallback callback) {
        // Example: a null tableId before any detection gives the calculator's id for STARK; any
        // non-null tableId skips the calculator.
        final String activityId = tableId != null ? tableId
                : activeIrTableCalculator.calculateActiveActivityId(
                        detectedActiveActivityType != null ? detectedActiveActivityType : Definitions.ActivityType.STARK);
        Logger.i(TAG, "Updating table on remote to activity " + activityId);
        if (remoteAddress == null) {
            remoteBlasterSync.sendCurrentTableId(activityId, callback);
        } else {
            // The force flag comes from the tableId argument, not from activityId, because
            // activityId is filled in from the calculator when tableId is null.
            remoteBlasterSync.sendCurrentTableId(activityId, remoteAddress, callback, tableId != null);
        }
    }

    /**
     * The first activity other than STARK whose TV input is the given one; STARK if there is none.
     */
    @Override
    public Definitions.ActivityType mapActiveInputToActivityType(Definitions.DeviceFunction inputName) {
        Definitions.ActivityType currentlyDetectedActivityType = Definitions.ActivityType.STARK;
        // When several activities sit on the same TV input, the order of getAllActivities decides
        // which wins; STARK activities are skipped even if they claim the input.
        for (Activity activity : getActivityManager().getAllActivities()) {
            if (activity.getActivityType() != Definitions.ActivityType.STARK
                    && activity.hasInputActivationDescriptor(Definitions.DeviceType.TV, inputName)) {
                currentlyDetectedActivityType = activity.getActivityType();
                break;
            }
        }

        // equals is called on the fresh non-null value, so the null first-run state needs no
        // check: the first call sends a table even for STARK, and a repeat of the same type sends
        // nothing.
        if (!currentlyDetectedActivityType.equals(detectedActiveActivityType)) {
            // Set before updateTableOnRemote, which reads this field to choose the table; swapping
            // the two lines would send the previous activity's table.
            detectedActiveActivityType = currentlyDetectedActivityType;
            updateTableOnRemote(null, null, RemoteBlasterUtils.getDefaultStateUpdateCallback());
            activeActivityChangeNotifier.notifyActiveActivityChanged(detectedActiveActivityType);
            metricsReporter.recordCounterMetric(Metrics.SingleRemote.activeActivityChanged(currentlyDetectedActivityType));
        }

        // Outside the change check, so the IR setting is written on every detection, including
        // repeats of the same type.
        setGlobalSettingsIrRemoteControl(currentlyDetectedActivityType);
        return currentlyDetectedActivityType;
    }

    /**
     * The remote works by IR whenever an activity other than Fire TV is active.
     */
    protected void setGlobalSettingsIrRemoteControl(Definitions.ActivityType activityType) {
        globalSettings.setIrRemoteControl(activityType != Definitions.ActivityType.STARK);
    }

    protected ActivityManager getActivityManager() {
        // After the first call the Lazy returns the same ActivityManager each time.
        return activityManager.get();
    }
}
