/*
 * Finds a TV on the HDMI CEC bus and acts on what it finds. If a configured TV is not using CEC,
 * that TV is marked as using it. Otherwise it builds activity configurations that include a
 * generated CEC TV. onActivityManagerInitialized stores the activity manager and registers a
 * device-list listener when no activity has a TV or the configured TV lacks CEC. The listener runs
 * processScanResults and starts a TV monitor scan when the list holds no valid TV. Generated
 * configurations wait in generatedCecActivities until OOBE is completed and either the home button
 * is pressed or OOBE completion was seen within five minutes; onReadyToPersistConfiguration then
 * hands them to the activity manager.
 */
package com.amazon.tv.devicecontrol.managers;

import com.amazon.tv.devicecontrol.activity.Activity;
import com.amazon.tv.devicecontrol.cecagent.Constants.CecMessageExecError;
import com.amazon.tv.devicecontrol.cecagent.HdmiDeviceInfo;
import com.amazon.tv.devicecontrol.commons.ConfigurationContract;
import com.amazon.tv.devicecontrol.commons.ConfigurationContract.ActivityConfiguration;
import com.amazon.tv.devicecontrol.commons.ConfigurationContract.ActivityDsc;
import com.amazon.tv.devicecontrol.commons.ConfigurationContract.DeviceConfiguration;
import com.amazon.tv.devicecontrol.commons.Definitions.ActivityType;
import com.amazon.tv.devicecontrol.commons.Definitions.DeviceFunction;
import com.amazon.tv.devicecontrol.commons.Definitions.DeviceType;
import com.amazon.tv.devicecontrol.commons.DiscoveryContract;
import com.amazon.tv.devicecontrol.csmintegration.capability.CapabilityTracker;
import com.amazon.tv.devicecontrol.device.Device;
import com.amazon.tv.devicecontrol.dualmode.util.ICurrentTimeProvider;
import com.amazon.tv.devicecontrol.hdmicec.CecDeviceMonitor;
import com.amazon.tv.devicecontrol.hdmicec.HdmiDeviceInfoMapper;
import com.amazon.tv.devicecontrol.hdmicec.HdmiDevicesUpdateCallback;
import com.amazon.tv.devicecontrol.managers.HomeButtonPressCallbackManager.HomeButtonPressEvent;
import com.amazon.tv.devicecontrol.metrics.Metrics.CecDevice;
import com.amazon.tv.devicecontrol.settings.GlobalSettings;
import com.amazon.tv.devicecontrol.util.ListUtils;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * Configures activities based on CEC devices found on the HDMI bus.
 */
public class DefaultActivityManagerConfigurator implements ActivityManagerConfigurator {
    private static final String TAG = "DefaultActivityManagerConfigurator";

    /**
     * Window after the OOBE completed event during which a scan result is persisted at once
     * instead of waiting for the home button; five minutes is 300,000 ms.
     */
    private static final long OOBE_COMPLETED_TIMEOUT = TimeUnit.MINUTES.toMillis(5);

    /**
     * Trigger passed to processScanResults for lists from the device listener; monitor results
     * carry their own trigger, and either one names the rescan failure metric.
     */
    private static final String DEFAULT_DCS_TRIGGER = "DCS_START_CEC_SCAN";

    /**
     * Written to the TV configuration's CEC detected field when an existing TV is upgraded after a
     * scan.
     */
    private static final String CEC_DETECTED_AUTOMATICALLY = "automatically";
    private static final String FTVE_BRAND_PLACEHOLDER = "";

    private final HdmiDeviceInfoMapper hdmiDeviceInfoMapper;
    private final CapabilityTracker capabilityTracker;
    private final CecDeviceMonitor cecDeviceMonitor;
    private final HomeButtonPressCallbackManager homeButtonPressCallbackManager;
    private final IMetricsReporter metricsReporter;
    private final GlobalSettings globalSettings;
    private final ICurrentTimeProvider currentTimeProvider;

    /**
     * Configurations built from a valid TV scan, held until persisted; while it is non-empty,
     * later scan results are not added, and hasActivitiesToPersist reports exactly this emptiness.
     */
    private final List<ConfigurationContract.ActivityConfiguration> generatedCecActivities = new ArrayList<>();
    private ActivityManager activityManager;
    private HdmiDevicesUpdateCallback devicesUpdateCallback;
    private HomeButtonPressEvent homeButtonCallback;
    private GlobalSettings.OobeCompleted oobeCompletedCallback;

    /**
     * Time in ms of the first true OOBE completed event; it stays zero until one arrives, so
     * isOobeRecentlyCompleted measures from time zero before then.
     */
    private long oobeCompletedReceived = 0;

    public DefaultActivityManagerConfigurator(HdmiDeviceInfoMapper hdmiDeviceInfoMapper,
            CapabilityTracker capabilityTracker,
            CecDeviceMonitor cecDeviceMonitor,
            HomeButtonPressCallbackManager homeButtonPressCallbackManager,
            IMetricsReporter metricsReporter,
            GlobalSettings globalSettings,
            ICurrentTimeProvider currentTimeProvider) {
        this.hdmiDeviceInfoMapper = hdmiDeviceInfoMapper;
        this.capabilityTracker = capabilityTracker;
        this.cecDeviceMonitor = cecDeviceMonitor;
        this.homeButtonPressCallbackManager = homeButtonPressCallbackManager;
        this.metricsReporter = metricsReporter;
        this.globalSettings = globalSettings;
        this.currentTimeProvider = currentTimeProvider;
    }

    @Override
    public void onActivityManagerInitialized(ActivityManager activityManager) {
        this.activityManager = activityManager;

        final Collection<Activity> activities = activityManager.getAllActivities();
        // Example: one activity with a TV whose isUsingHdmiCec is false gives !true || true, so
        // listening starts; a TV already using CEC gives false || false, so nothing is registered.
        final boolean shouldListenCecBus = !hasActivityWithTv(activities) || hasTvWithoutCec(activities);

        Logger.i(TAG, "onActivityManagerInitialized - shouldListenCecBus: " + shouldListenCecBus);

        if (shouldListenCecBus) {
            registerOobeCompletedCallback();

            // Kept in a field so processScanResults can unregister this same callback once a valid
            // TV is found.
            devicesUpdateCallback = getInitialScanCallback();

            hdmiDeviceInfoMapper.registerHdmiDevicesListener(devicesUpdateCallback);
        }
    }

    static boolean hasActivityWithTv(Collection<Activity> activities) {
        return ListUtils.exits(activities, activity -> {
            Collection<Device> devices = activity.getDevices();
            return ListUtils.exits(devices, device -> DeviceType.TV.equals(device.getDeviceType()));
        });
    }

    /**
     * Only the first TV found across activities is checked; no TV gives a null configuration and
     * therefore false.
     */
    private boolean hasTvWithoutCec(Collection<Activity> activities) {
        DeviceConfiguration deviceConfiguration = extractTvConfigurationFromActivities(activities);
        return deviceConfiguration != null && !deviceConfiguration.getIsUsingHdmiCec();
    }

    /**
     * Returns the configuration of the first TV in the activities' iteration order, or null when
     * no activity holds a TV.
     */
    private DeviceConfiguration extractTvConfigurationFromActivities(Collection<Activity> activities) {
        for (Activity activity : activities) {
            Device tv = activity.findDevice(DeviceType.TV);
            if (tv != null) {
                return tv.getConfiguration();
            }
        }

        return null;
    }

    /**
     * Registers only while OOBE is not yet completed; when already completed,
     * oobeCompletedReceived stays zero.
     */
    private void registerOobeCompletedCallback() {
        if (!globalSettings.isOobeCompleted()) {
            Logger.i(TAG, "register oobe completed callback");
            // Stored so the same instance can be unregistered later; evaluating
            // this::oobeCompleted again would create a different object.
            oobeCompletedCallback = this::oobeCompleted;
            globalSettings.registerOobeCompletedListener(oobeCompletedCallback);
        }
    }

    private HdmiDevicesUpdateCallback getInitialScanCallback() {
        // Runs for each device list the mapper reports while registered; a list without a valid TV
        // starts a DEVICE_TV monitor scan, whose success result goes through processScanResults
        // again with the monitor's trigger.
        return devices -> {
            if (!processScanResults(devices, DEFAULT_DCS_TRIGGER)) {

                cecDeviceMonitor.startMonitoring(HdmiDeviceInfo.DeviceType.DEVICE_TV,
                        new CecDeviceMonitor.ICecDeviceMonitorCallback() {
                            @Override
                            public void onSuccess(List<HdmiDeviceInfo> devices, String trigger) {
                                Logger.i(TAG, "TV Scan results");
                                processScanResults(devices, trigger);
                            }

                            @Override
                            public void onError(CecMessageExecError message) {
                                // A failed monitor scan is only logged; the device listener is
                                // still registered, so a later device list can still succeed.
                                Logger.i(TAG, "TV Scan failed:" + message);
                            }
                        });
            }
        };
    }

    /**
     * Process scan results, save generated ActivityConfigurations depending on results and OOBE status
     *
     * @param devices The list of CEC HDMI devices reported.
     * @return True if CEC DEVICE_TV was successfully reported, false otherwise.
     */
    final boolean processScanResults(List<HdmiDeviceInfo> devices, String trigger) {
        // Only a TV with a valid physical address is looked for.
        final HdmiDeviceInfo cecDevice = ListUtils.firstOrDefault(devices, it ->
                it.getType().equals(HdmiDeviceInfo.DeviceType.DEVICE_TV) &&
                        isValidPhysicalAddress(it.getPhysicalAddress()));
        // Example: a list with a TV whose physical address is null and no other TV yields null
        // here, so the scan counts as failed.
        final boolean scanSuccessful = cecDevice != null;

        Logger.i(TAG, "scan success, found CecTV: " + scanSuccessful);
        if (scanSuccessful) {
            // Stops further device lists; monitor scans already started are not stopped here and
            // can still call this method.
            hdmiDeviceInfoMapper.unRegisterHdmiDevicesListener(devicesUpdateCallback);

            // An existing TV without CEC is upgraded in place, and no activities are generated on
            // this path.
            if (hasTvWithoutCec(activityManager.getAllActivities())) {
                updateExistingTvConfiguration();
            } else {
                // Results fill the pending list only when nothing is pending. It is cleared only
                // after a successful persist.
                if (!hasActivitiesToPersist()) {
                    generatedCecActivities.addAll(createOrUpdateActivitiesWithCecTv(activityManager, cecDevice));
                    persistConfigurationOnUserAction();
                }
            }
        } else if (hasTvWithoutCec(activityManager.getAllActivities())) {
            Logger.i(TAG, "HDMI bus scan returned invalid TV device");
            metricsReporter.recordCounterMetric(CecDevice.INVALID_TV_ON_RESCAN);
            Logger.i(TAG, "Recording rescan failure metrics with trigger : " + trigger);
            metricsReporter.recordCounterMetric(
                    CecDevice.getRescanCecMessageNameMetric(trigger));
        }
        // The initial scan callback starts a monitor scan when this is false.
        return scanSuccessful;
    }

    private void persistConfigurationOnUserAction() {
        // Persists at once when OOBE completed within the window; otherwise it waits for a home
        // press, and oobeCompleted also persists a pending list when its event arrives.
        if (isOobeRecentlyCompleted()) {
            Logger.i(TAG, "Create TV, oobe recently completed");
            metricsReporter.recordCounterMetric(CecDevice.CREATE_TV_OOBE_RECENTLY_COMPLETED);
            onReadyToPersistConfiguration();
        } else {
            Logger.i(TAG, "Wait for Home Button or Oobe complete");
            metricsReporter.recordCounterMetric(CecDevice.WAIT_HOME);
            // Stored so onReadyToPersistConfiguration can unregister this same instance.
            homeButtonCallback = () -> {
                metricsReporter.recordCounterMetric(CecDevice.CREATE_TV_ON_HOME_BUTTON);
                onReadyToPersistConfiguration();
            };
            homeButtonPressCallbackManager.registerCallback(homeButtonCallback);
        }
    }

    private void updateExistingTvConfiguration() {
        // Changes the first TV's configuration and passes it back to the activity manager through
        // addOrUpdateDevice.
        DeviceConfiguration config = extractTvConfigurationFromActivities(activityManager.getAllActivities());

        if (config != null) {
            Logger.i(TAG, "Updating existing TV with CEC capabilities");
            metricsReporter.recordCounterMetric(CecDevice.DETECTED_TV_ON_RESCAN);
            config.setIsUsingHdmiCec(true);
            config.setCecDetected(CEC_DETECTED_AUTOMATICALLY);

            activityManager.addOrUpdateDevice(config);
        }
    }

    private boolean isOobeRecentlyCompleted() {
        // Example: completion at 1,000,000 ms and now 1,200,000 ms gives 200,000 < 300,000, so it
        // is recent; before any event the base is zero.
        return currentTimeProvider.getCurrentTimestampMillis() - oobeCompletedReceived < OOBE_COMPLETED_TIMEOUT;
    }

    @Override
    public void onFireTvDeviceReady() {
        //no-op
    }

    private void oobeCompleted(Boolean oobeCompleted) {
        Logger.i(TAG, "Oobe completed event: " + oobeCompleted);
        // A null or false event is ignored and the listener stays registered.
        if (!Boolean.TRUE.equals(oobeCompleted)) {
            return;
        }

        globalSettings.unRegisterOobeCompletedListener(oobeCompletedCallback);
        // Recorded once, since the listener is removed on the first true event.
        oobeCompletedReceived = currentTimeProvider.getCurrentTimestampMillis();
        // Persists only if a scan has already queued configurations; a later scan instead sees the
        // recent completion through isOobeRecentlyCompleted.
        if (hasActivitiesToPersist()) {
            metricsReporter.recordCounterMetric(CecDevice.CREATE_TV_ON_OOBE_COMPLETED);
            onReadyToPersistConfiguration();
        }
    }

    /**
     * Called when activities are ready to be persisted.
     * Persists them only once OOBE has completed.
     */
    private synchronized void onReadyToPersistConfiguration() {
        // A home press before OOBE completion returns here and the home callback stays registered,
        // so a later press or the OOBE event retries.
        if (!globalSettings.isOobeCompleted()) {
            Logger.i(TAG, "wait until oobe completes");
            return;
        }
        // This method is synchronized on the instance, so home and OOBE callbacks run it one after
        // the other, and the second sees a list the first has cleared.
        if (!hasActivitiesToPersist()) {
            Logger.i(TAG, "no activity to persist");
            return;
        }

        Logger.i(TAG, "Persist activities with CEC TV");
        metricsReporter.recordCounterMetric(CecDevice.CREATE_TV);
        // Both callbacks are removed before the hand-over, so neither starts another persist
        // attempt.
        homeButtonPressCallbackManager.unRegisterCallback(homeButtonCallback);
        globalSettings.unRegisterOobeCompletedListener(oobeCompletedCallback);

        // An empty result is logged as the generated activities being discarded; the pending list
        // is then kept, so later scan results are not queued.
        if (activityManager.addGeneratedActivityIfNoActivity(generatedCecActivities).isEmpty()) {
            Logger.i(TAG, "Generated activities with TV discarded because user setup equipment");
            metricsReporter.recordCounterMetric(CecDevice.GENERATED_TV_DISCARDED);
        } else {
            // Capabilities are refreshed only after activities were added; clearing the list lets
            // a later scan queue new configurations.
            capabilityTracker.updateCapabilities();
            generatedCecActivities.clear();
        }
    }

    private boolean hasActivitiesToPersist() {
        return !generatedCecActivities.isEmpty();
    }

    /**
     * A null address counts as invalid and is not dereferenced.
     */
    private boolean isValidPhysicalAddress(HdmiDeviceInfo.PhysicalAddress physicalAddress) {
        return physicalAddress != null && physicalAddress.isValid();
    }

    List<ConfigurationContract.ActivityConfiguration> createOrUpdateActivitiesWithCecTv(
            ActivityManager activityManager,
            HdmiDeviceInfo cecDevice) {
        Logger.i(TAG, "initialize CEC TV started");

        final Collection<Activity> activities = activityManager.getAllActivities();

        // An empty result queues nothing, so a later persist attempt returns at the
        // nothing-to-persist check.
        if (hasActivityWithTv(activities)) {
            Logger.i(TAG, "TV already configured");
            return new ArrayList<>();
        }

        final DeviceConfiguration cecTvConfiguration = createCecGeneratedTv(cecDevice);

        // Example: a single activity of type UNKNOWN, or no activities at all, gives one new STARK
        // activity holding only the generated TV.
        if (activities.isEmpty() ||
                (activities.size() == 1 && activities.iterator().next().getActivityType() == ActivityType.UNKNOWN)) {
            final ActivityConfiguration activity = createFireTvActivityConfiguration();
            activity.getActivityMap().put(cecTvConfiguration, prepareActivityDsc());
            return Collections.singletonList(activity);
        }

        // Otherwise each existing activity is converted to a configuration, and the single
        // generated TV configuration is put into those that pass shouldAddCecTvToActivity.
        return ListUtils.select(activities, it -> {
            final ActivityConfiguration activity = it.convertToDto();
            if (shouldAddCecTvToActivity(it)) {
                activity.getActivityMap().put(cecTvConfiguration, prepareActivityDsc());
            }
            return activity;
        });
    }

    /**
     * Override to filter which activities to add generated CEC TV.
     *
     * @param activity - activity cumulated from these equipments.
     * @return true if CEC TV generated configuration can be added.
     */
    protected boolean shouldAddCecTvToActivity(Activity activity) {
        // By default only UNKNOWN activities are left without the generated TV; subclasses can
        // change the filter.
        return activity.getActivityType() != ActivityType.UNKNOWN;
    }

    /**
     * Builds a new descriptor on each call, with ONE_TOUCH_PLAY as the only activate function.
     */
    private static ActivityDsc prepareActivityDsc() {
        ActivityDsc dsc = new ActivityDsc();

        final List<DeviceFunction> activate = new ArrayList<>();
        activate.add(DeviceFunction.ONE_TOUCH_PLAY);
        dsc.setActivate(activate);

        return dsc;
    }

    /**
     * Only the type is set here; the caller puts the generated TV into the activity map.
     */
    private static ActivityConfiguration createFireTvActivityConfiguration() {
        final ActivityConfiguration dto = new ActivityConfiguration();
        dto.setActivityType(ActivityType.STARK);
        return dto;
    }

    /**
     * Copies the reported device's vendor id, physical address, OSD name, logical address and CEC
     * version. The address is read without a null check, which processScanResults guarantees by
     * passing only devices with a valid address.
     */
    private static DeviceConfiguration createCecGeneratedTv(HdmiDeviceInfo cecDevice) {
        DeviceConfiguration device = new DeviceConfiguration();
        device.setBrand(FTVE_BRAND_PLACEHOLDER);
        device.setType(DeviceType.TV);
        device.setIsPowerToggle(false);
        device.setIsUsingHdmiCec(true);
        device.setGeneratedCecDevice(true);
        // Arrays.asList yields a fixed-size list with the single CEC protocol.
        device.setProtocols(Arrays.asList(prepareCecProtocol()));
        device.setCecBrandId(cecDevice.getCecVendorId());
        final HdmiDeviceInfo.PhysicalAddress physicalAddress = cecDevice.getPhysicalAddress();
        device.setPhysicalAddress(new DiscoveryContract.PhysicalAddress(physicalAddress.segmentA, physicalAddress.segmentB,
                physicalAddress.segmentC, physicalAddress.segmentD));
        device.setCecOsd(cecDevice.getOsdName());
        device.setLogicalAddress(cecDevice.getLogicalAddress());
        // Objects.toString with a null default keeps a missing CEC version null rather than the
        // text "null".
        device.setCecVersion(Objects.toString(cecDevice.getCecVersion(), null));
        return device;
    }

    /**
     * Describes the generated TV's CEC protocol as supporting ONE_TOUCH_PLAY and POWER_OFF.
     */
    private static ConfigurationContract.DeviceConfiguration.ProtocolDsc prepareCecProtocol() {
        final ConfigurationContract.DeviceConfiguration.HdmiCecDsc protocol = new ConfigurationContract.DeviceConfiguration.HdmiCecDsc();

        List<DeviceFunction> functions = new ArrayList<>();
        protocol.setFunctions(functions);
        functions.add(DeviceFunction.ONE_TOUCH_PLAY);
        functions.add(DeviceFunction.POWER_OFF);

        return protocol;
    }
}
