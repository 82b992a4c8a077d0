/*
 * Variant of the FTVE key handler in which a power key-down does nothing of its own. The parent's
 * onKeyPressed still runs in full and still routes channel keys, but its call to handlePower lands
 * on the empty override below, so pending try-activate requests are not cancelled.
 */
package com.amazon.tv.devicecontrol.remoteblaster.keyinterceptor;

import com.amazon.tv.devicecontrol.api.DeviceControlHandler;
import com.amazon.tv.devicecontrol.bus.EventBusWrapper;
import com.amazon.tv.devicecontrol.device.state.ActiveInputProvider;
import com.amazon.tv.devicecontrol.ftvehandler.ActivateExecutionRequestSync;
import com.amazon.tv.devicecontrol.ftvehandler.PhysicalInputProvider;
import com.amazon.tv.devicecontrol.managers.ActivityManager;
import com.amazon.tv.devicecontrol.persitence.PreferencesStorage;
import com.amazon.tv.devicecontrol.repository.statedetectionreliability.StateDetectionReliabilityRepository;
import com.amazon.tv.devicecontrol.util.DeviceInfo;
import com.amazon.tv.oz.metrics.IMetricsReporter;

public class AmbientFtveRemoteKeyPressHandler extends FtveRemoteKeyPressHandler {
    /**
     * Takes the same eleven dependencies as the parent and passes them through unchanged and in
     * the same order; this class keeps no state of its own.
     */
    public AmbientFtveRemoteKeyPressHandler(ActivityManager activityManager, RemoteKeyRelayedBlastRegistry remoteKeyRelayedBlastRegistry, EventBusWrapper bus,
                                            ActivateExecutionRequestSync activateExecutionRequestSync, DeviceControlHandler deviceControlHandler,
                                            PreferencesStorage preferencesStorage, IMetricsReporter metricsReporter, ActiveInputProvider activeInputProvider,
                                            DeviceInfo deviceInfo, StateDetectionReliabilityRepository stateDetectionReliabilityRepository, PhysicalInputProvider physicalInputProvider) {
        super(activityManager, remoteKeyRelayedBlastRegistry, bus, activateExecutionRequestSync, deviceControlHandler, preferencesStorage, metricsReporter,
                activeInputProvider, deviceInfo, stateDetectionReliabilityRepository, physicalInputProvider);
    }

    /**
     * Replaces the parent's cancelling of try-activate requests with a no-op; only the power case
     * of the parent's onKeyPressed switch is affected.
     */
    @Override
    protected void handlePower() {
        //ignore power button in ambient screen
    }
}
