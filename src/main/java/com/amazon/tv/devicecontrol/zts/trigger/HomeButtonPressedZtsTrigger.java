package com.amazon.tv.devicecontrol.zts.trigger;

import com.amazon.tv.devicecontrol.managers.HomeButtonPressCallbackManager;
import com.amazon.tv.devicecontrol.metrics.Metrics;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.devicecontrol.zts.ZtsTrigger;
import com.amazon.tv.oz.metrics.IMetricsReporter;

/**
 * An implementation of ZTS trigger that listens for a home-button press.
 *
 * In-depth details of Implementation:
 * This implementation registers a callback on the {@link HomeButtonPressCallbackManager}.
 * When a callback occurs, a metric is recorded and the trigger runnable is invoked.
 */
public class HomeButtonPressedZtsTrigger implements ZtsTrigger {
    private static final String TAG = "HomeButtonPressedZtsTrigger";

    private final HomeButtonPressCallbackManager homeButtonPressCallbackManager;
    private final IMetricsReporter metricsReporter;
    private HomeButtonPressCallbackManager.HomeButtonPressEvent homeButtonPressEvent;
    private boolean isEnabled = false;

    public HomeButtonPressedZtsTrigger(HomeButtonPressCallbackManager homeButtonPressCallbackManager, IMetricsReporter metricsReporter) {
        this.homeButtonPressCallbackManager = homeButtonPressCallbackManager;
        this.metricsReporter = metricsReporter;
    }


    /**
     * Enables this trigger
     */
    @Override
    public void enable(Runnable onTriggerRunnable) {
        // Only the first enable registers a callback; later calls are ignored, along with their
        // runnables, until disable runs.
        if (!isEnabled) {
            Logger.i(TAG, "Enabling trigger");
            isEnabled = true;
            // The wrapped callback is kept so that disable can unregister the same instance that
            // was registered.
            homeButtonPressEvent = metricate(onTriggerRunnable);
            homeButtonPressCallbackManager.registerCallback(homeButtonPressEvent);
        }
    }

    /**
     * Disables this trigger
     */
    @Override
    public void disable() {
        if (isEnabled) {
            Logger.i(TAG, "Disabling trigger");
            // The stored callback is not cleared here; the next enable replaces it.
            isEnabled = false;
            if (homeButtonPressEvent != null) {
                homeButtonPressCallbackManager.unRegisterCallback(homeButtonPressEvent);
            }
        }
    }

    /**
     * @return Metricate'd callback that records the metrics and then invokes the provided runnable
     */
    private HomeButtonPressCallbackManager.HomeButtonPressEvent metricate(Runnable onTriggerRunnable) {
        // The metric is counted before the runnable runs, so each press is counted even if the
        // runnable throws.
        return () -> {
            metricsReporter.recordCounterMetric(Metrics.Zts.TRIGGER_HOME_BUTTON);
            onTriggerRunnable.run();
        };
    }

}
