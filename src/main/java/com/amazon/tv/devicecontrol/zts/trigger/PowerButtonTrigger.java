package com.amazon.tv.devicecontrol.zts.trigger;

import android.view.KeyEvent;

import com.amazon.tv.devicecontrol.commons.ConfigurationContract;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.device.Device;
import com.amazon.tv.devicecontrol.managers.DeviceManager;
import com.amazon.tv.devicecontrol.managers.KeyPressEventManager;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.devicecontrol.util.Optional;
import com.amazon.tv.devicecontrol.zts.ZtsTrigger;
import com.amazon.tv.oz.metrics.IMetricsReporter;
import com.amazon.tv.oz.metrics.Metric;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Base ZTS trigger that listens for a power-button on-press.
 *
 * In-depth details of Implementation:
 * This implementation registers a callback for power-button-press event on the {@link KeyPressEventManager}.
 * Upon receiving a power-button-press event, the subclass-specific screen state listener is registered
 * and is removed again after the TV's power-on delay.
 */
abstract class PowerButtonTrigger implements ZtsTrigger {

    private static final String TAG = "PowerButtonTrigger";

    private final KeyPressEventManager keyPressEventManager;
    private final DeviceManager deviceManager;
    private final IMetricsReporter metricsReporter;
    private final ScheduledExecutorService executorService;

    /**
     * isEnabled guards against double registration. The second flag allows at most one
     * screen-state listener per power-on window, so repeated presses add none.
     */
    private final AtomicBoolean isEnabled = new AtomicBoolean(false);
    private final AtomicBoolean isScreenStateListenerRegistered = new AtomicBoolean(false);

    private KeyPressEventManager.KeyPressEvent keyPressEvent;
    /**
     * Replaced on every window; disable cancels only the most recent timeout.
     */
    private ScheduledFuture<?> sdWaitFuture;

    public PowerButtonTrigger(final KeyPressEventManager keyPressEventManager,
                              final DeviceManager deviceManager,
                              final IMetricsReporter metricsReporter,
                              final ScheduledExecutorService executorService) {
        this.keyPressEventManager = keyPressEventManager;
        this.deviceManager = deviceManager;
        this.metricsReporter = metricsReporter;
        this.executorService = executorService;
    }

    /**
     * Enables this trigger
     */
    @Override
    public void enable(final Runnable onTriggerRunnable) {
        // compareAndSet makes concurrent or repeated enables register only once; later runnables
        // are ignored.
        if (isEnabled.compareAndSet(false, true)) {
            Logger.i(TAG, "Enabling trigger");
            listenForPowerButtonPressAndExecute(metricate(onTriggerRunnable));
        }
    }

    /**
     * Listen for power-button-press on {@link KeyPressEventManager}.
     * Once received, we wait for the screen to turn on, then invoke the {@code onTriggerRunnable}.
     */
    private void listenForPowerButtonPressAndExecute(Runnable onTriggerRunnable) {
        // Receives every key event. Auto-repeat also arrives as ACTION_DOWN; the registration flag
        // keeps those from adding listeners.
        this.keyPressEvent = event -> Optional.of(event)
                .filter(e -> e.getKeyCode() == KeyEvent.KEYCODE_POWER)
                // Ignore any additional key press events (e.g. key up)
                .filter(e -> e.getAction() == KeyEvent.ACTION_DOWN)

                .peek(e -> Logger.i(TAG, "Power button pressed; waiting for screen ON event"))

                .ifPresent(e -> listenForScreenOnListenerAndExecute(onTriggerRunnable));

        keyPressEventManager.registerCallback(this.keyPressEvent);
    }

    private void listenForScreenOnListenerAndExecute(Runnable onTriggerRunnable) {
        // Only the first press in a window registers; presses before the timeout fires do nothing.
        if (isScreenStateListenerRegistered.compareAndSet(false, true)) {
            registerScreenStateListenerAndExecute(onTriggerRunnable);

            // Remove the listener again once the TV's power-on delay has passed.
            Optional.ofNullable(deviceManager.getFirstDeviceOfType(Definitions.DeviceType.TV))
                    .map(Device::getConfiguration)
                    .map(ConfigurationContract.DeviceConfiguration::getTimings)
                    .map(ConfigurationContract.DeviceConfiguration.Timings::getPowerOnDelay)
                    .peek(maxWaitTime -> Logger.i(TAG, "Max wait time " + String.valueOf(maxWaitTime)))
                    .ifPresent(maxWaitTime -> {
                        this.sdWaitFuture = executorService.schedule(() -> {
                            // Cleared before unregistering, so the next power press can open a new
                            // window.
                            isScreenStateListenerRegistered.set(false);
                            unregisterScreenStateListenerAfter();
                        }, maxWaitTime.intValue(), TimeUnit.MILLISECONDS);
                    })
            ;
        }
    }

    @Override
    public void disable() {
        if (isEnabled.compareAndSet(true, false)) {
            Logger.i(TAG, "Disabling trigger");
            // Reset so that a later enable starts with no window open.
            isScreenStateListenerRegistered.set(false);

            if (sdWaitFuture != null) {
                // cancel(false) does not interrupt a removal already running; removal tolerates
                // being called twice.
                sdWaitFuture.cancel(false);
            }

            unregisterPowerButtonListener();
            // Called even when no window is open, so subclasses must handle having nothing
            // registered.
            unregisterScreenStateListenerAfter();
        }
    }

    private void unregisterPowerButtonListener() {
        if (this.keyPressEvent != null) {
            keyPressEventManager.unRegisterCallback(this.keyPressEvent);
            this.keyPressEvent = null;
        }
    }

    /**
     * @return Metricate'd runnable that records the metrics and then invokes the provided runnable
     */
    private Runnable metricate(Runnable onTriggerRunnable) {
        // Counted before the runnable, so every screen-on trigger is recorded even if the runnable
        // throws.
        return () -> {
            metricsReporter.recordCounterMetric(getOnTriggeredMetric());
            onTriggerRunnable.run();
        };
    }

    protected abstract Metric getOnTriggeredMetric();

    /**
     * Must register the listener and run the runnable when the subclass's condition is met.
     */
    protected abstract void registerScreenStateListenerAndExecute(Runnable onTriggerRunnable);

    /**
     * May run on the executor thread at timeout or on the caller's thread at disable. It must
     * tolerate repeated calls and calls with nothing registered.
     */
    protected abstract void unregisterScreenStateListenerAfter();

}
