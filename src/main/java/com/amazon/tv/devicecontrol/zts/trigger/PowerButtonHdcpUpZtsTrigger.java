/*
 * Specialises the power-button trigger so that, after a power-key press, the ZTS action waits for
 * the HDCP signal to report up. The base class calls registerScreenStateListenerAndExecute on a
 * power-key press and unregisterScreenStateListenerAfter when the TV power-on delay elapses or on
 * disable. This class fills those hooks with an HDCP callback whose firing goes through the
 * debouncer under one fixed key.
 */
package com.amazon.tv.devicecontrol.zts.trigger;

import com.amazon.tv.devicecontrol.managers.DeviceManager;
import com.amazon.tv.devicecontrol.managers.HdcpSignalManager;
import com.amazon.tv.devicecontrol.managers.KeyPressEventManager;
import com.amazon.tv.devicecontrol.metrics.Metrics;
import com.amazon.tv.devicecontrol.util.Debouncer;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.oz.metrics.IMetricsReporter;
import com.amazon.tv.oz.metrics.Metric;

import java.util.concurrent.ScheduledExecutorService;

/**
 * An implementation of ZTS trigger that listens for a power-button on-press.
 *
 * In-depth details of Implementation:
 * This implementation registers a callback for power-button-press event on the {@link KeyPressEventManager}.
 * Upon receiving a power-button-press event the trigger waits for HDCP to become up
 * before invoking the ZTS process.
 */
public class PowerButtonHdcpUpZtsTrigger extends PowerButtonTrigger {
    private static final String TAG = "RemoteTurnedOnTvZtsTrigger";

    private final HdcpSignalManager hdcpSignalManager;
    private final Debouncer debouncer;
    private final Config config;

    /**
     * Keeps the registered HDCP callback so that the same instance can be unregistered; null while
     * none is registered.
     */
    private HdcpSignalManager.HdcpChange hdcpChangeEvent;
    /**
     * The single key links every debounce call to the cancel in
     * unregisterScreenStateListenerAfter.
     */
    private static final String HDCP_DEBOUNCE_KEY = TAG + ".debounceHdcp";

    public PowerButtonHdcpUpZtsTrigger(
            final KeyPressEventManager keyPressEventManager,
            final HdcpSignalManager hdcpSignalManager,
            final Debouncer debouncer,
            final Config config,
            final IMetricsReporter metricsReporter,
            final DeviceManager deviceManager,
            final ScheduledExecutorService executorService) {
        super(keyPressEventManager, deviceManager, metricsReporter, executorService);
        this.hdcpSignalManager = hdcpSignalManager;
        this.debouncer = debouncer;
        this.config = config;
    }

    @Override
    protected void registerScreenStateListenerAndExecute(Runnable onTriggerRunnable) {
        // The runnable from the base class already records the power-button HDCP metric before it
        // runs the ZTS action; a down report (false) does nothing here.
        hdcpChangeEvent = isUp -> {
            if (isUp) {
                Logger.i(TAG, "hdcp is up; invoking trigger");

                // Debounce the trigger to give hdcp time to settle.
                debouncer.debounce(onTriggerRunnable, config.getWaitTimeForHdcpToSettleMs(), HDCP_DEBOUNCE_KEY);
            }
        };

        Logger.i(TAG, "Registering HDCP listener");
        hdcpSignalManager.registerCallback(hdcpChangeEvent);
    }

    @Override
    protected void unregisterScreenStateListenerAfter() {
        // Cancels any debounce still pending under the shared key before the listener is removed.
        debouncer.cancel(HDCP_DEBOUNCE_KEY);
        // The null check and the reset make repeat calls harmless, because the base class can call
        // this both from its scheduled timeout and from disable.
        if (hdcpChangeEvent != null) {
            hdcpSignalManager.unRegisterCallback(hdcpChangeEvent);
            hdcpChangeEvent = null;
        }
    }

    @Override
    protected Metric getOnTriggeredMetric() {
        return Metrics.Zts.TRIGGER_POWER_BUTTON_HDCP;
    }

    /**
     * Holds the delay in milliseconds that is passed to the debouncer each time HDCP reports up.
     */
    public static class Config {
        private final long waitTimeForHdcpToSettleMs;

        public long getWaitTimeForHdcpToSettleMs() {
            return waitTimeForHdcpToSettleMs;
        }

        public Config(long waitTimeForHdcpToSettleMs) {
            this.waitTimeForHdcpToSettleMs = waitTimeForHdcpToSettleMs;
        }
    }

}
