/*
 * Specialises the power-button trigger so that, after a power-key press, the ZTS action runs once
 * a screen listener reports the ON state. The base class registers the listener through
 * registerScreenStateListenerAndExecute on a power-key press. It removes the listener through
 * unregisterScreenStateListenerAfter when the TV power-on delay elapses or on disable.
 */
package com.amazon.tv.devicecontrol.zts.trigger;

import com.amazon.tv.devicecontrol.commons.DeviceControlApi;
import com.amazon.tv.devicecontrol.commons.Dtos;
import com.amazon.tv.devicecontrol.managers.DeviceManager;
import com.amazon.tv.devicecontrol.managers.KeyPressEventManager;
import com.amazon.tv.devicecontrol.managers.ScreenListenerManager;
import com.amazon.tv.devicecontrol.metrics.Metrics;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.oz.metrics.IMetricsReporter;
import com.amazon.tv.oz.metrics.Metric;

import java.util.concurrent.ScheduledExecutorService;

/**
 * An implementation of ZTS trigger that listens for a power-button on-press.
 *
 * In-depth details of Implementation:
 * This implementation registers a callback for power-button-press event on the {@link KeyPressEventManager}.
 * Upon receiving a power-button-press event the trigger waits for the screen state to become ON
 * before invoking the ZTS process.
 */
public class PowerButtonStateDetectionZtsTrigger extends PowerButtonTrigger {

    private static final String TAG = "RemoteTurnedOnTvSDZtsTrigger";

    private final ScreenListenerManager screenListenerManager;
    private final ScheduledExecutorService executorService;

    /**
     * Keeps the registered listener so that the same object can be unregistered; null while none
     * is registered.
     */
    private DeviceControlApi.ScreenStateListener screenStateListener;

    public PowerButtonStateDetectionZtsTrigger(
            final KeyPressEventManager keyPressEventManager,
            final DeviceManager deviceManager,
            final IMetricsReporter metricsReporter,
            final ScreenListenerManager screenListenerManager,
            ScheduledExecutorService executorService) {
        super(keyPressEventManager, deviceManager, metricsReporter, executorService);
        this.screenListenerManager = screenListenerManager;
        this.executorService = executorService;
    }

    @Override
    protected void registerScreenStateListenerAndExecute(Runnable onTriggerRunnable) {
        screenStateListener = screenState -> {
            // Only ON runs the trigger. Each ON report received while the listener is still
            // registered runs the runnable again, and the base class's wrapper records the
            // state-detection metric every time.
            if (screenState.equals(Dtos.ScreenState.ON)) {
                Logger.i(TAG, "Screen state is ON; invoking trigger");
                onTriggerRunnable.run();
            }
        };

        Logger.i(TAG, "Registering screen state listener");
        screenListenerManager.registerListener(screenStateListener, null);
    }

    @Override
    protected void unregisterScreenStateListenerAfter() {
        // The null check and the reset make repeat calls harmless, because the scheduled timeout
        // and disable can both call this.
        if (screenStateListener != null) {
            screenListenerManager.unregisterListener(screenStateListener);
            screenStateListener = null;
        }
    }

    @Override
    protected Metric getOnTriggeredMetric() {
        return Metrics.Zts.TRIGGER_POWER_BUTTON_SD;
    }
}
