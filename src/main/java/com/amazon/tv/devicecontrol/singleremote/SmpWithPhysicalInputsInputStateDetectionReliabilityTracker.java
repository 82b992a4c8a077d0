/*
 * Tracker subclass that keeps the reliability logic of SmpInputStateDetectionReliabilityTracker
 * and changes only the activity-to-button map it reports. CABLE and SATELLITE are wrapped in
 * PhysicalInputMappableActivityToTable, while STARK stays always mappable with the default
 * buttons. It differs from the Ftve tracker only in that wrapper type.
 */
package com.amazon.tv.devicecontrol.singleremote;

import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.hdmicec.HdmiCecApi;
import com.amazon.tv.devicecontrol.managers.ActivityManager;
import com.amazon.tv.devicecontrol.remoteblaster.RemoteButtonMappingInfo;
import com.amazon.tv.devicecontrol.remoteblaster.mapping.ActivityToTableMapping;
import com.amazon.tv.devicecontrol.remoteblaster.mapping.AlwaysMappableActivityToTable;
import com.amazon.tv.devicecontrol.remoteblaster.mapping.PhysicalInputMappableActivityToTable;
import com.amazon.tv.devicecontrol.repository.statedetectionreliability.StateDetectionReliabilityRepository;
import com.amazon.tv.devicecontrol.util.FireTvDeviceFeaturesInfo;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import dagger.Lazy;

import java.util.HashMap;
import java.util.Map;

/**
 * The device knows which of its own inputs is active, so the cable and satellite activities are served when they have a channel changer and sit on its HDMI input.
 */
public class SmpWithPhysicalInputsInputStateDetectionReliabilityTracker extends SmpInputStateDetectionReliabilityTracker {

    /**
     * Passes every dependency to the superclass unchanged and in the same order; no fields are
     * added here.
     */
    public SmpWithPhysicalInputsInputStateDetectionReliabilityTracker(HdmiCecApi hdmiCecApi,
            StateDetectionReliabilityRepository repository,
            Lazy<ActivityManager> activityManager,
            ActiveActivityChangeNotifier activeActivityChangeNotifier,
            IMetricsReporter metricsReporter,
            FireTvDeviceFeaturesInfo fireTvDeviceFeaturesInfo) {
        super(hdmiCecApi, repository, activityManager, activeActivityChangeNotifier, metricsReporter, fireTvDeviceFeaturesInfo);
    }

    @Override
    public RemoteButtonMappingInfo getSupportedActivitiesToButtonsMapInfo() {
        // A fresh HashMap on every call; nothing is cached, so each caller gets its own map.
        Map<Definitions.ActivityType, ActivityToTableMapping> activityToButtonInfoMap = new HashMap<>();
        activityToButtonInfoMap.put(Definitions.ActivityType.STARK, new AlwaysMappableActivityToTable(getDefaultButtons()));
        // CABLE and SATELLITE each get their own mapping object from a separate
        // getSingleRemoteSupportedButtons call.
        activityToButtonInfoMap.put(Definitions.ActivityType.CABLE, new PhysicalInputMappableActivityToTable(getSingleRemoteSupportedButtons()));
        activityToButtonInfoMap.put(Definitions.ActivityType.SATELLITE, new PhysicalInputMappableActivityToTable(getSingleRemoteSupportedButtons()));
        // fireTvDeviceFeaturesInfo is inherited from the superclass, which got it from the
        // constructor.
        return new RemoteButtonMappingInfo(activityToButtonInfoMap, fireTvDeviceFeaturesInfo);
    }
}
