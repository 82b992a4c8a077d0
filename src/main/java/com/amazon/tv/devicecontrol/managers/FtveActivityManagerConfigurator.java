/*
 * Configures the activities of the FTVE device once two signals have arrived, in either order:
 * onFireTvDeviceReady and onActivityManagerInitialized. After both have been seen, it posts
 * initConfiguration on a main-thread handler with a 10-second delay, and that method asks
 * FtveInputManager for the current inputs through a callback. On first setup, meaning no STARK
 * activity exists, it may switch the remote to BLE and builds a TV device configuration with API
 * and IR protocols. It then creates one activity per recognised input plus a STARK activity,
 * records metrics and runs a full remote-blaster sync. Otherwise it only checks that every input
 * has an activity. Both paths end by notifying listeners of activity changes.
 */
package com.amazon.tv.devicecontrol.managers;

import android.os.Handler;

import com.amazon.tv.devicecontrol.commons.ConfigurationContract;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.commons.Dtos;
import com.amazon.tv.devicecontrol.commons.android.AndroidFactory;
import com.amazon.tv.devicecontrol.ftvehandler.FosInputActivityType;
import com.amazon.tv.devicecontrol.metrics.Metrics;
import com.amazon.tv.devicecontrol.persitence.PreferencesStorage;
import com.amazon.tv.devicecontrol.remoteblaster.RemoteBlasterSync;
import com.amazon.tv.devicecontrol.util.DeviceInfo;
import com.amazon.tv.devicecontrol.util.ListUtils;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.devicecontrol.util.RemoteBlasterUtils;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import dagger.Lazy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class FtveActivityManagerConfigurator implements ActivityManagerConfigurator {

    private static final String TAG = "FtveActivityManagerConfigurator";
    private static final String FTVE_BRAND_PLACEHOLDER = "FireTV";
    private static final int DEFAULT_VOLUME_INCREMENT = 5;
    /**
     * 10 seconds, i.e. 10000 ms, between both signals being present and the start of
     * initConfiguration.
     */
    private static final long INIT_DELAY_MS = TimeUnit.SECONDS.toMillis(10);

    private final FtveInputManager ftveInputManager;
    private final DeviceInfo deviceInfo;
    private final IMetricsReporter metricsReporter;
    /**
     * Resolved only when performFullSync first calls get, which happens only on the first-time
     * configuration path.
     */
    private final Lazy<RemoteBlasterSync> remoteBlasterSync;

    /**
     * Created on the main thread in the constructor; every delayed initConfiguration run is posted
     * through it.
     */
    private Handler handler;
    /**
     * Stays null until onActivityManagerInitialized, and that null blocks initialization;
     * initConfiguration and checkInputs read this field rather than a parameter.
     */
    private ActivityManager activityManager;
    /**
     * Set to true only by onFireTvDeviceReady and never reset.
     */
    private boolean isReady;

    public FtveActivityManagerConfigurator(FtveInputManager ftveInputManager,
                                           DeviceInfo deviceInfo,
                                           AndroidFactory androidFactory,
                                           IMetricsReporter metricsReporter,
                                           Lazy<RemoteBlasterSync> remoteBlasterSync) {
        this.ftveInputManager = ftveInputManager;
        this.deviceInfo = deviceInfo;
        this.metricsReporter = metricsReporter;
        this.remoteBlasterSync = remoteBlasterSync;
        this.handler = androidFactory.createHandlerOnMainThread();
    }

    @Override
    public void onFireTvDeviceReady() {
        isReady = true;
        initializeWhenReady();
    }

    @Override
    public void onActivityManagerInitialized(ActivityManager activityManager) {
        this.activityManager = activityManager;
        initializeWhenReady();
    }

    private void initializeWhenReady() {
        // Both conditions are required; once they hold, each further call to either hook posts
        // another delayed initConfiguration.
        if (isReady && activityManager != null) {
            handler.postDelayed(this::initConfiguration, INIT_DELAY_MS);
        }
    }

    private void initConfiguration() {
        // The rest of the work runs in the input callback, so the STARK check reflects the
        // activity manager's state at callback time, not at posting time.
        ftveInputManager.getFreshInputs(inputs -> {
            boolean isFirstTimeConfiguration = activityManager.getActivityByType(Definitions.ActivityType.STARK) == null;
            if (isFirstTimeConfiguration) {
                // On RSE devices the remote is switched to BLE before any activities are
                // generated.
                if (deviceInfo.isRse()) {
                    setRemoteAsBleOnly();
                }
                Logger.i(TAG, "Initializing FTVE device");
                // The two IR toggle codes from DeviceInfo become the TV's learned POWER_TOGGLE, or
                // nothing if both are null.
                ConfigurationContract.DeviceConfiguration tv = getTvConfiguration(inputs,
                        deviceInfo.getIrToggleProntoCode1(), deviceInfo.getIrToggleProntoCode2());
                List<ConfigurationContract.ActivityConfiguration> activities = createInputActivities(tv, inputs);
                // The STARK activity is appended after the per-input activities.
                activities.add(createFireTvActivity(tv));
                activityManager.addGeneratedActivityIfNoActivity(activities);
                // FTVE_CONFIGURED is recorded even when the input list is empty; in that case
                // INPUTS_LIST_EMPTY_DURING_CONFIGURATION is recorded as well.
                metricsReporter.recordCounterMetric(Metrics.FtveConfig.FTVE_CONFIGURED);
                if (inputs.isEmpty()) {
                    metricsReporter.recordCounterMetric(Metrics.FtveConfig.INPUTS_LIST_EMPTY_DURING_CONFIGURATION);
                }
                // The full sync happens only on first-time configuration.
                performFullSync(activityManager);
            } else {
                Logger.i(TAG, "Activity already configured. FTVE Inputs refreshed and check after boot completed");
                checkInputs(inputs);
                if (inputs.isEmpty()) {
                    metricsReporter.recordCounterMetric(Metrics.FtveConfig.INPUTS_LIST_EMPTY);
                }
            }
            // Runs in both branches, after any activities were added.
            activityManager.notifyActivitiesChange();
        });
    }

    private void performFullSync(ActivityManager activityManager) {
        Logger.i(TAG, "perform full sync to remote");
        // Sends every activity held by the manager, not only the newly generated ones.
        remoteBlasterSync.get().performFullSync(activityManager.getAllActivities(), RemoteBlasterUtils.getDefaultFullSyncCallback(), false);
    }

    private void checkInputs(List<Dtos.InputDeviceFunction> inputs) {
        // Keeps the inputs whose mapped activity type has no activity in the manager.
        List<Dtos.InputDeviceFunction> inputsMissingActivity = ListUtils.filter(inputs,
                input -> activityManager.getActivityByType(FosInputActivityType.getActivityType(input.getDeviceFunction())) == null);
        if (!inputsMissingActivity.isEmpty()) {
            metricsReporter.recordCounterMetric(Metrics.FtveConfig.MISSING_INPUTS);
            // Logs only the device functions of the inputs that have no activity.
            Logger.wtf(TAG, "Missing activities for FTVE inputs: " + ListUtils.select(inputsMissingActivity, x -> x.getDeviceFunction()));
        } else {
            Logger.i(TAG, "Activities check passed: there is an activity for every input");
        }
    }

    private void setRemoteAsBleOnly() {
        // Reads, modifies and saves the stored preferences.
        PreferencesStorage preferencesStorage = activityManager.getPreferencesStorage();
        Dtos.Preferences preferences = preferencesStorage.getPreferences();
        preferences.setIsRemoteIrSource(false); // force BLE
        preferencesStorage.save(preferences);
    }

    public static ConfigurationContract.DeviceConfiguration getTvConfiguration(List<Dtos.InputDeviceFunction> passthroughInputs,
                                                                               String prontoCode1, String prontoCode2) {
        ConfigurationContract.DeviceConfiguration config = new ConfigurationContract.DeviceConfiguration();
        config.setBrand(FTVE_BRAND_PLACEHOLDER);
        config.setType(Definitions.DeviceType.TV);
        config.setIsPowerToggle(false);
        // The API protocol is listed before the IR protocol.
        config.setProtocols(Arrays.<ConfigurationContract.DeviceConfiguration.ProtocolDsc>asList(prepareApiProtocol(), prepareIrProtocol()));
        config.setVolumeIncrement(DEFAULT_VOLUME_INCREMENT);
        config.setLearnedIrFunctions(getLearnedIrFunctions(prontoCode1, prontoCode2));
        config.setPassthroughInputs(passthroughInputs);
        return config;
    }

    public static List<ConfigurationContract.ActivityConfiguration> createInputActivities(ConfigurationContract.DeviceConfiguration tv,
                                                                                          List<Dtos.InputDeviceFunction> inputs) {
        List<ConfigurationContract.ActivityConfiguration> activities = new ArrayList<>();
        // Inputs whose type maps to UNKNOWN return null and are skipped, so the result can be
        // shorter than the input list; with no inputs it is empty but still accepts add.
        for (Dtos.InputDeviceFunction input : inputs) {
            ConfigurationContract.ActivityConfiguration activity = createInputActivity(tv, input.getDeviceFunction());
            if (activity != null) {
                activities.add(activity);
            }
        }
        return activities;
    }

    /**
     * Package-visible builder for the STARK activity, which drives INPUT_FIRE_TV on the given TV
     * configuration and uses the TV as its volume changer.
     */
    static ConfigurationContract.ActivityConfiguration createFireTvActivity(ConfigurationContract.DeviceConfiguration tv) {
        ConfigurationContract.ActivityConfiguration activity = new ConfigurationContract.ActivityConfiguration();
        activity.setActivityType(Definitions.ActivityType.STARK);
        activity.putDevice(tv, Definitions.DeviceFunction.INPUT_FIRE_TV);
        activity.setVolumeChanger(Definitions.DeviceType.TV);
        return activity;
    }

    private static ConfigurationContract.ActivityConfiguration createInputActivity(ConfigurationContract.DeviceConfiguration tv,
                                                                                   Definitions.DeviceFunction input) {
        Definitions.ActivityType activityType = FosInputActivityType.getActivityType(input);
        // Inputs of UNKNOWN type get no activity; a wtf log is written and null is returned.
        if (!Definitions.ActivityType.UNKNOWN.equals(activityType)) {
            ConfigurationContract.ActivityConfiguration activity = new ConfigurationContract.ActivityConfiguration();
            activity.setActivityType(activityType);
            activity.putDevice(tv, input);
            activity.setVolumeChanger(Definitions.DeviceType.TV);
            Logger.i(TAG, "Created activity " + activityType + " for input " + input);
            return activity;
        } else {
            Logger.wtf(TAG, "activity configuration unknown:" + input);
        }
        return null;
    }

    private static ConfigurationContract.DeviceConfiguration.ProtocolDsc prepareApiProtocol() {
        ConfigurationContract.DeviceConfiguration.FtveApiDsc protocol = new ConfigurationContract.DeviceConfiguration.FtveApiDsc();
        protocol.setSubmitSeparation(0);
        protocol.setSetVolumeSupported(Boolean.TRUE);
        ArrayList<Definitions.DeviceFunction> functions = new ArrayList<>();
        protocol.setFunctions(functions);
        functions.add(Definitions.DeviceFunction.POWER_ON);
        functions.add(Definitions.DeviceFunction.POWER_OFF);
        functions.add(Definitions.DeviceFunction.VOLUME_UP);
        functions.add(Definitions.DeviceFunction.VOLUME_DOWN);
        functions.add(Definitions.DeviceFunction.MUTE);
        functions.add(Definitions.DeviceFunction.UN_MUTE);
        functions.add(Definitions.DeviceFunction.SET_VOLUME);
        functions.add(Definitions.DeviceFunction.INPUT_FIRE_TV);
        functions.add(Definitions.DeviceFunction.NOT_IN_USE);
        // After the fixed core functions, every input function listed by FosInputActivityType is
        // appended.
        functions.addAll(FosInputActivityType.getInputFunctions());
        return protocol;
    }

    private static ConfigurationContract.DeviceConfiguration.ProtocolDsc prepareIrProtocol() {
        ConfigurationContract.DeviceConfiguration.IrDsc protocol = new ConfigurationContract.DeviceConfiguration.IrDsc();
        protocol.setSubmitSeparation(0);
        // One IR blast per command, not sent through the remote blaster.
        protocol.setBlastCount(1);
        protocol.setDutyCycle(33);
        protocol.setIsRemoteBlaster(false);
        return protocol;
    }

    private static List<Dtos.LearnedIrFunction> getLearnedIrFunctions(String prontoCode1, String prontoCode2) {
        // When both codes are null the list is empty; otherwise it holds exactly one POWER_TOGGLE
        // entry.
        return (prontoCode1 == null && prontoCode2 == null)
                ? new ArrayList<>()
                : Collections.singletonList(getLearnedPowerToggle(prontoCode1, prontoCode2));
    }

    private static Dtos.LearnedIrFunction getLearnedPowerToggle(String prontoCode1, String prontoCode2) {
        Dtos.LearnedIrFunction output = new Dtos.LearnedIrFunction();
        // Moves a lone second code into the first slot: (null, B) becomes code1 B and code2 null,
        // while (A, null) stays as it is.
        if (prontoCode1 == null) {
            prontoCode1 = prontoCode2;
            prontoCode2 = null;
        }
        output.setCode1(prontoCode1);
        output.setCode2(prontoCode2);
        output.setDeviceFunction(Definitions.DeviceFunction.POWER_TOGGLE);
        return output;
    }
}
