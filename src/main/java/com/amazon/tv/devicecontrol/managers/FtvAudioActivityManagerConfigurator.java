/*
 * Builds a default set of activities around a single soundbar device the first time the activity
 * manager comes up, then hands control to the parent configurator. When no STARK activity exists
 * yet, it fetches the current inputs from FtveInputManager. It describes one soundbar device
 * configuration that lists those inputs as passthrough inputs, creates one activity per input plus
 * one for INPUT_FIRE_TV, and passes the whole list to the activity manager. Every generated
 * activity uses the soundbar both as its device and as its volume changer. The class also narrows
 * the parent's rule for attaching a CEC TV to an activity.
 */
package com.amazon.tv.devicecontrol.managers;

import com.amazon.tv.devicecontrol.activity.Activity;
import com.amazon.tv.devicecontrol.commons.ConfigurationContract;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.commons.Dtos;
import com.amazon.tv.devicecontrol.csmintegration.capability.CapabilityTracker;
import com.amazon.tv.devicecontrol.dualmode.util.ICurrentTimeProvider;
import com.amazon.tv.devicecontrol.ftvehandler.FosInputActivityType;
import com.amazon.tv.devicecontrol.hdmicec.CecDeviceMonitor;
import com.amazon.tv.devicecontrol.hdmicec.HdmiDeviceInfoMapper;
import com.amazon.tv.devicecontrol.settings.GlobalSettings;
import com.amazon.tv.devicecontrol.util.ListUtils;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Reuses the parent's wiring and only overrides the readiness hook, the initialization hook and
 * the CEC TV rule.
 */
public class FtvAudioActivityManagerConfigurator extends DefaultActivityManagerConfigurator {

    /**
     * Volume step given to the generated soundbar configuration.
     */
    private static final int DEFAULT_VOLUME_INCREMENT = 5;
    /**
     * Brand written into the generated soundbar configuration; FtveActivityManagerConfigurator
     * uses the same string.
     */
    private static final String FTVE_BRAND_PLACEHOLDER = "FireTV";
    private static final String TAG = "FtvAudioActivityManagerConfigurator";

    /**
     * Supplies the input list that is read once for each initialization that finds no STARK
     * activity.
     */
    private final FtveInputManager ftveInputManager;

    public FtvAudioActivityManagerConfigurator(HdmiDeviceInfoMapper hdmiDeviceInfoMapper, CapabilityTracker capabilityTracker,
            CecDeviceMonitor cecDeviceMonitor, HomeButtonPressCallbackManager homeButtonPressCallbackManager, IMetricsReporter metricsReporter,
            GlobalSettings globalSettings, ICurrentTimeProvider currentTimeProvider, FtveInputManager ftveInputManager) {
        super(hdmiDeviceInfoMapper, capabilityTracker, cecDeviceMonitor, homeButtonPressCallbackManager, metricsReporter, globalSettings,
                currentTimeProvider);
        this.ftveInputManager = ftveInputManager;
    }

    /**
     * Does nothing here: all setup happens in onActivityManagerInitialized, so this class does not
     * wait for a device-ready signal as FtveActivityManagerConfigurator does.
     */
    @Override
    public void onFireTvDeviceReady() {

    }

    @Override
    public void onActivityManagerInitialized(ActivityManager activityManager) {
        // A missing STARK activity marks first-time setup; when one exists, generation is skipped
        // and only the parent hook runs.
        if (activityManager.getActivityByType(Definitions.ActivityType.STARK) == null) {
            Logger.i(TAG, "initialize Audio FireTV start");
            List<Dtos.InputDeviceFunction> inputs = ftveInputManager.getFreshInputs();
            // The same input list becomes both the device's passthrough inputs and the source of
            // the per-input activities.
            ConfigurationContract.DeviceConfiguration soundbar = getSoundbarDeviceConfiguration(inputs);
            List<ConfigurationContract.ActivityConfiguration> activities = createInputActivities(soundbar, inputs);
            // The Fire TV activity is appended after the per-input ones, and its type comes from
            // the FosInputActivityType mapping of INPUT_FIRE_TV rather than being STARK directly;
            // the list returned by createInputActivities must therefore accept add.
            activities.add(createInputActivity(soundbar, Definitions.DeviceFunction.INPUT_FIRE_TV));
            activityManager.addGeneratedActivityIfNoActivity(activities);
        }
        // Runs on every call, after any generated activities have been handed to the activity
        // manager.
        super.onActivityManagerInitialized(activityManager);
    }

    private static ConfigurationContract.DeviceConfiguration getSoundbarDeviceConfiguration(List<Dtos.InputDeviceFunction> passthroughInputs) {
        ConfigurationContract.DeviceConfiguration config = new ConfigurationContract.DeviceConfiguration();
        config.setBrand(FTVE_BRAND_PLACEHOLDER);
        config.setType(Definitions.DeviceType.SOUNDBAR);
        config.setIsPowerToggle(false);
        // Only the API protocol is listed; no IR protocol or learned IR functions are configured
        // for the soundbar.
        config.setProtocols(Arrays.asList(prepareApiProtocol()));
        config.setVolumeIncrement(DEFAULT_VOLUME_INCREMENT);
        config.setPassthroughInputs(passthroughInputs);
        return config;
    }

    private static List<ConfigurationContract.ActivityConfiguration> createInputActivities(ConfigurationContract.DeviceConfiguration tv,
            List<Dtos.InputDeviceFunction> inputs) {
        // Maps each input one to one through createInputActivity, using that input's device
        // function.
        return ListUtils.select(inputs, input -> createInputActivity(tv, input.getDeviceFunction()));
    }

    private static ConfigurationContract.ActivityConfiguration createInputActivity(ConfigurationContract.DeviceConfiguration tv,
            Definitions.DeviceFunction inputDeviceFunction) {
        ConfigurationContract.ActivityConfiguration activity = new ConfigurationContract.ActivityConfiguration();
        // The activity type is taken from the FosInputActivityType mapping of the device function.
        Definitions.ActivityType activityType = FosInputActivityType.getActivityType(inputDeviceFunction);
        activity.setActivityType(activityType);
        activity.putDevice(tv, inputDeviceFunction);
        activity.setVolumeChanger(Definitions.DeviceType.SOUNDBAR);
        return activity;
    }

    private static ConfigurationContract.DeviceConfiguration.ProtocolDsc prepareApiProtocol() {
        ConfigurationContract.DeviceConfiguration.FtveApiDsc protocol = new ConfigurationContract.DeviceConfiguration.FtveApiDsc();
        protocol.setSubmitSeparation(0);
        protocol.setSetVolumeSupported(Boolean.TRUE);
        // The fixed function set covers power on and off, volume and mute, SET_VOLUME, HDMI_1 to
        // HDMI_7, media player, optical, Bluetooth, Fire TV input and NOT_IN_USE.
        ArrayList<Definitions.DeviceFunction> functions = new ArrayList<>();
        protocol.setFunctions(functions);
        functions.add(Definitions.DeviceFunction.POWER_ON);
        functions.add(Definitions.DeviceFunction.POWER_OFF);
        functions.add(Definitions.DeviceFunction.VOLUME_UP);
        functions.add(Definitions.DeviceFunction.VOLUME_DOWN);
        functions.add(Definitions.DeviceFunction.MUTE);
        functions.add(Definitions.DeviceFunction.UN_MUTE);
        functions.add(Definitions.DeviceFunction.SET_VOLUME);
        functions.add(Definitions.DeviceFunction.HDMI_1);
        functions.add(Definitions.DeviceFunction.HDMI_2);
        functions.add(Definitions.DeviceFunction.HDMI_3);
        functions.add(Definitions.DeviceFunction.HDMI_4);
        functions.add(Definitions.DeviceFunction.HDMI_5);
        functions.add(Definitions.DeviceFunction.HDMI_6);
        functions.add(Definitions.DeviceFunction.HDMI_7);
        functions.add(Definitions.DeviceFunction.INPUT_MEDIA_PLAYER);
        functions.add(Definitions.DeviceFunction.INPUT_OPTICAL);
        functions.add(Definitions.DeviceFunction.INPUT_BLUETOOTH);
        functions.add(Definitions.DeviceFunction.INPUT_FIRE_TV);
        functions.add(Definitions.DeviceFunction.NOT_IN_USE);
        return protocol;
    }

    @Override
    protected boolean shouldAddCecTvToActivity(Activity activity) {
        // A CEC TV is added only when the parent allows it and the activity type is neither
        // OPTICAL nor BLUETOOTH.
        return super.shouldAddCecTvToActivity(activity) &&
                activity.getActivityType() != Definitions.ActivityType.OPTICAL &&
                activity.getActivityType() != Definitions.ActivityType.BLUETOOTH;
    }
}
