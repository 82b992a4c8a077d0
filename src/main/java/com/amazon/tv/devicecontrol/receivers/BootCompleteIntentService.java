/*
 * Runs the device-control start-up work once the system reports that boot has completed. Intents
 * are handled on the IntentService worker thread, and only a BOOT_COMPLETED action triggers the
 * sequence: start DeviceControlApiService, notify the activity configurator, mark boot as
 * completed, record a metric, check connected remotes, sync the remote blaster, register the IR
 * listeners and finally tell the activity listener. The dependencies are injected in onCreate,
 * which Android runs before onHandleIntent, so every field is filled by the time the sequence
 * reads it.
 */
package com.amazon.tv.devicecontrol.receivers;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.amazon.tv.devicecontrol.api.DeviceControlApiService;
import com.amazon.tv.devicecontrol.connectivity.ConnectivityManagerApi;
import com.amazon.tv.devicecontrol.dagger.DependencyInitializer;
import com.amazon.tv.devicecontrol.ir.ConsumerIrTransmitter;
import com.amazon.tv.devicecontrol.managers.ActivityManagerConfigurator;
import com.amazon.tv.devicecontrol.managers.BootCompleteTracker;
import com.amazon.tv.devicecontrol.managers.listener.ActivityChangeListener;
import com.amazon.tv.devicecontrol.metrics.Metrics;
import com.amazon.tv.devicecontrol.remoteblaster.RemoteBlasterAfterBootSync;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import dagger.Lazy;

import javax.inject.Inject;

/**
 * This is the BOOT_COMPLETED initialization service.
 * On boot complete, the Device Control API service is started, the injected
 * components are notified and a boot complete is sent to the ActivityManager.
 */
public class BootCompleteIntentService extends IntentService {
    /**
     * Also used as the worker thread name passed to the IntentService superclass.
     */
    private static final String TAG = "BootCompleteIntentService";

    @Inject
    ActivityManagerConfigurator listener;

    @Inject
    IMetricsReporter metricsReporter;

    @Inject
    BootCompleteTracker bootCompleteTracker;

    @Inject
    ConnectivityManagerApi connectivityManagerApi;

    /**
     * Held as a Lazy so the after-boot sync object is built only when updateFireTvRemote first
     * asks for it.
     */
    @Inject
    Lazy<RemoteBlasterAfterBootSync> remoteBlasterAfterBootSyncLazy;

    @Inject
    ConsumerIrTransmitter consumerIrTransmitter;

    @Inject
    IrExtenderConnectionStateListener irExtenderConnectionStateListener;

    @Inject
    ActivityChangeListener activityChangeListener;

    public BootCompleteIntentService() {
        super(TAG);
    }

    /**
     * Fills the fields directly instead of through injection; it still calls this() so the
     * superclass receives the worker name.
     */
    BootCompleteIntentService(ActivityManagerConfigurator listener,
                              IMetricsReporter metricsReporter,
                              BootCompleteTracker bootCompleteTracker,
                              ConnectivityManagerApi connectivityManagerApi,
                              Lazy<RemoteBlasterAfterBootSync> remoteBlasterAfterBootSync,
                              ConsumerIrTransmitter consumerIrTransmitter,
                              IrExtenderConnectionStateListener irExtenderConnectionStateListener,
                              ActivityChangeListener activityChangeListener) {
        this();
        this.listener = listener;
        this.metricsReporter = metricsReporter;
        this.bootCompleteTracker = bootCompleteTracker;
        this.connectivityManagerApi = connectivityManagerApi;
        this.remoteBlasterAfterBootSyncLazy = remoteBlasterAfterBootSync;
        this.consumerIrTransmitter = consumerIrTransmitter;
        this.irExtenderConnectionStateListener = irExtenderConnectionStateListener;
        this.activityChangeListener = activityChangeListener;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Without this step, a service that the system creates through the no-argument constructor
        // would reach onHandleIntent with every field null.
        DependencyInitializer.current(getApplicationContext()).inject(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A null intent or any other action is ignored, so stray intents do nothing.
        if (intent != null && Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            Logger.i(TAG, "DCS On boot complete");
            Context context = getApplicationContext();
            Intent startServiceIntent = new Intent(context, DeviceControlApiService.class);
            context.startService(startServiceIntent);

            listener.onFireTvDeviceReady();
            // Marked after the configurator is told the device is ready and before the remote and
            // IR steps run.
            bootCompleteTracker.setBootCompleted();
            metricsReporter.recordCounterMetric(Metrics.System.BOOT_COMPLETED);

            Logger.i(TAG, "Check connected remotes");
            connectivityManagerApi.checkConnectedRemotes();

            updateFireTvRemote();

            consumerIrTransmitter.register();
            irExtenderConnectionStateListener.register();

            // Runs last, after the IR transmitter and the extender listener have been registered.
            activityChangeListener.onBootCompleted();
        }
    }

    private void updateFireTvRemote() {
        RemoteBlasterAfterBootSync remoteBlasterAfterBootSync = remoteBlasterAfterBootSyncLazy.get();
        remoteBlasterAfterBootSync.sync();
    }
}
