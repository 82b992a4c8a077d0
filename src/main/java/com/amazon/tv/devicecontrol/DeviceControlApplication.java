/*
 * Runs start-up work once per process. It builds the dependency graph, injects this object's
 * fields, installs a custom WorkManager, forces several secure settings into their start-up state,
 * wraps the default uncaught-exception handler, and refreshes equipment-control visibility and the
 * set-top-box setup component. A static flag lets only the first onCreate in the process run the
 * sequence. Injection must finish before the later steps, because they read the injected worker
 * factory, metrics reporter and managers.
 */
package com.amazon.tv.devicecontrol;

import android.app.Application;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.amazon.tv.devicecontrol.dagger.DependencyInitializer;
import com.amazon.tv.devicecontrol.dcworkmanager.DcWorkerFactory;
import com.amazon.tv.devicecontrol.metrics.Metrics;
import com.amazon.tv.devicecontrol.metrics.UnhandledExceptionMetricsHandler;
import com.amazon.tv.devicecontrol.settings.EquipmentControlVisibilityManager;
import com.amazon.tv.devicecontrol.settings.SecureSettings;
import com.amazon.tv.devicecontrol.tvinput.StbSetupActivityManager;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.devicecontrol.util.Utils;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

/*
 * Main entry point for the application. Typically used to initialize objects at app start.
 */
public class DeviceControlApplication extends Application {

    private static final String TAG = "DeviceControlApplication";

    /**
     * Static, so it covers every Application instance in the process; getAndSet checks and claims
     * the flag in one atomic step.
     */
    private static final AtomicBoolean IS_INITIALISED = new AtomicBoolean(false);

    @Inject
    DcWorkerFactory workerFactory;

    @Inject
    IMetricsReporter metricsReporter;

    @Inject
    StbSetupActivityManager stbSetupActivityManager;

    @Inject
    EquipmentControlVisibilityManager equipmentControlVisibilityManager;

    @Override
    public void onCreate() {
        super.onCreate();
        initializeDeviceControl();
    }

    private void initializeDeviceControl() {
        // The first caller sets the flag and continues; any later call returns before touching
        // dependencies or settings again.
        if (IS_INITIALISED.getAndSet(true)) {
            Logger.i(TAG, "Skipping application onCreate() as it's already completed before");
            return;
        }
        // The component is created from the application context first; inject(this) then fills the
        // @Inject fields that the later steps dereference.
        DependencyInitializer.initializeComponent(getApplicationContext());
        DependencyInitializer.init();
        DependencyInitializer.current().inject(this);

        Logger.i(TAG, "DCS version " +  Utils.getAppVersion(this));

        initializeWorkManager();
        resetOnboardingFlags();
        registerUncaughtExceptionHandler();
        enableEquipmentControl();
        stbSetupActivityManager.updateComponent();
    }

    private void initializeWorkManager() {
        Logger.i(TAG, "Initializing Custom WorkManager.");
        try {
            // WorkManager.initialize throws IllegalStateException when WorkManager is already
            // initialized; that case is logged and counted as a metric rather than crashing
            // start-up.
            WorkManager.initialize(getApplicationContext(), createWorkManagerConfiguration());
        } catch (IllegalStateException ex) {
            Logger.w(TAG, "Custom WorkManager was initialized already. Nothing to worry about.");
            metricsReporter.recordCounterMetric(Metrics.WorkManagerMetrics.WORK_MANAGER_INITIALIZED_MORE_THAN_ONCE);
        }
    }

    private Configuration createWorkManagerConfiguration() {
        Logger.i(TAG, "WorkerFactory = " + workerFactory.toString());
        // Makes WorkManager create its workers through the injected factory.
        return new Configuration.Builder()
                .setWorkerFactory(workerFactory)
                .build();
    }

    private void registerUncaughtExceptionHandler() {
        // The current default handler is passed into the new one, which then becomes the default.
        Thread.setDefaultUncaughtExceptionHandler(
                new UnhandledExceptionMetricsHandler(Thread.getDefaultUncaughtExceptionHandler()));
    }

    /**
     * After OOBE completion the Alexa wake word is always enabled, with an error logged first if
     * it was off. CEC standby is enabled, and DC notification and DC flow are deactivated, each
     * only when not already in that state and each with an error log.
     */
    private void resetOnboardingFlags() {
        SecureSettings secureSettings = DependencyInitializer.current().getSecureSettings();
        if (DependencyInitializer.current().getGlobalSettings().isOobeCompleted()) {
            if (!secureSettings.isAlexaWakeWordEnabled()) {
                Logger.e(TAG, "Alexa WW disabled detected after OOBE completed !!!");
            }
            secureSettings.enableAlexaWakeWord();
            Logger.i(TAG, "Alexa wake word is enabled");
        }
        if (!secureSettings.isCecStandByEnabled()) {
            secureSettings.enableCecStandBy();
            Logger.e(TAG, "CEC standby_block detected on DCS start - enabling it !!!");
        }
        if (!secureSettings.isDcNotificationDeActivated()) {
            secureSettings.deActivateDcNotification();
            Logger.e(TAG, "DC Notification active detected on DCS start - deactivating it !!!");
        }
        if (secureSettings.isDcFlowActive()) {
            secureSettings.deActivateDcFlowActive();
            Logger.e(TAG, "DC flow active detected on DCS start - deactivating it !!!");
        }
    }

    private void enableEquipmentControl() {
        equipmentControlVisibilityManager.updateEquipmentControlVisibility();
    }
}
