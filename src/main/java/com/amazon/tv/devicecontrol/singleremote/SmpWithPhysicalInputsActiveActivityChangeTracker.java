/*
 * Active-activity tracker that learns the current input from device configuration state updates
 * for the STARK device type. The constructor runs the superclass setup and then registers with the
 * DeviceListenerManager. registerListeners is overridden to do nothing, so whatever the superclass
 * would do there is skipped for this class. Each state update takes the highest-confidence input
 * and hands it to the inherited mapActiveInputToActivityType.
 */
package com.amazon.tv.devicecontrol.singleremote;

import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.dualmode.state.ConfDeviceState;
import com.amazon.tv.devicecontrol.hdmicec.HdmiCecApi;
import com.amazon.tv.devicecontrol.managers.ActivityManager;
import com.amazon.tv.devicecontrol.managers.DeviceListenerManager;
import com.amazon.tv.devicecontrol.managers.listener.DeviceConfStateListener;
import com.amazon.tv.devicecontrol.remoteblaster.RemoteBlasterSync;
import com.amazon.tv.devicecontrol.settings.GlobalSettings;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import dagger.Lazy;

import java.util.Collections;
import java.util.HashSet;

public class SmpWithPhysicalInputsActiveActivityChangeTracker extends SmpActiveActivityChangeTracker implements DeviceConfStateListener {

    private static final String TAG = "SmpWithPhysicalInputsActiveActivityChangeTracker";

    /**
     * Device-type filter passed at registration, so only STARK state changes are delivered to
     * onDeviceStateChanged.
     */
    private static final HashSet<Definitions.DeviceType> STARK_DEVICE_TYPE_FILTER = new HashSet<>(Collections.singletonList(Definitions.DeviceType.STARK));

    public SmpWithPhysicalInputsActiveActivityChangeTracker(RemoteBlasterSync remoteBlasterSync,
                                                            ActiveIrTableCalculator activeIrTableCalculator,
                                                            ActiveActivityChangeNotifier activeActivityChangeNotifier,
                                                            Lazy<ActivityManager> activityManager,
                                                            HdmiCecApi hdmiCecApi,
                                                            GlobalSettings globalSettings,
                                                            IMetricsReporter metricsReporter,
                                                            DeviceListenerManager deviceListenerManager) {
        super(remoteBlasterSync, activeIrTableCalculator, activeActivityChangeNotifier,
                activityManager, hdmiCecApi, globalSettings, metricsReporter);

        Logger.i(TAG, "registered device state listener");
        // Registration happens after super returns, so the superclass fields are set before any
        // state callback can arrive.
        deviceListenerManager.registerListener(this, null, STARK_DEVICE_TYPE_FILTER);
    }

    @Override
    protected void registerListeners() {
        // no-op, standalone device conf listener registered in the constructor
    }

    @Override
    public void onDeviceStateChanged(Definitions.DeviceType device, ConfDeviceState state) {
        Definitions.DeviceFunction currentInput = state.getMaxConfidenceInput();
        Logger.i(TAG, "onDeviceStateChanged, current input: " + currentInput);
        // A state without a max-confidence input is passed on as INPUT_UNKNOWN, so the mapper
        // never receives null.
        mapActiveInputToActivityType(currentInput == null ? Definitions.DeviceFunction.INPUT_UNKNOWN : currentInput);
    }
}
