/*
 * Adds input-shortcut activities for the first TV. updateUserData takes the first TV-type device.
 * For each of the five input functions in INPUT_SHORTCUT_MAP that the TV supports, it builds a new
 * activity configuration that activates that function on the TV and saves it through
 * ActivityManager. shouldExecuteUserDataSync gates the work to the FR, IT or ES marketplace
 * combined with deviceInfo.isFireTvCube(). The user data sync scheduler is handed to the
 * BaseUserDataSyncPatch superclass.
 */
package com.amazon.tv.devicecontrol.patch;

import android.content.SharedPreferences;

import com.amazon.tv.devicecontrol.commons.ConfigurationContract;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.commons.account.AmazonMarketplace;
import com.amazon.tv.devicecontrol.device.Device;
import com.amazon.tv.devicecontrol.device.impl.Tv;
import com.amazon.tv.devicecontrol.managers.ActivityManager;
import com.amazon.tv.devicecontrol.managers.DeviceManager;
import com.amazon.tv.devicecontrol.useraccount.UserLocationManager;
import com.amazon.tv.devicecontrol.userdata.UserDataSyncJobScheduler;
import com.amazon.tv.devicecontrol.util.DeviceInfo;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.oz.metrics.IMetricsReporter;
import com.google.common.collect.ImmutableMap;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * This patches adds missing activities for Frites marketplaces.
 */

public class PatchForVersion17 extends BaseUserDataSyncPatch {
    private static final int VERSION = 17;
    private static final String TAG = "PatchForVersion17";

    /**
     * ImmutableMap.of keeps insertion order, so the functions are checked HDMI_1 through HDMI_4,
     * then INPUT_ANTENNA. Each value is the activity type written into the activity created for
     * its key.
     */
    private static final Map<Definitions.DeviceFunction, Definitions.ActivityType> INPUT_SHORTCUT_MAP = ImmutableMap.of(
            Definitions.DeviceFunction.HDMI_1, Definitions.ActivityType.HDMI_1,
            Definitions.DeviceFunction.HDMI_2, Definitions.ActivityType.HDMI_2,
            Definitions.DeviceFunction.HDMI_3, Definitions.ActivityType.HDMI_3,
            Definitions.DeviceFunction.HDMI_4, Definitions.ActivityType.HDMI_4,
            Definitions.DeviceFunction.INPUT_ANTENNA, Definitions.ActivityType.ANTENA
    );

    private final ActivityManager activityManager;
    private final DeviceManager deviceManager;
    private final UserLocationManager userLocationManager;
	private final DeviceInfo deviceInfo;

    public PatchForVersion17(SharedPreferences sharedPreferences, IMetricsReporter metricsReporter, ActivityManager activityManager, DeviceManager deviceManager, UserLocationManager userLocationManager, DeviceInfo deviceInfo, UserDataSyncJobScheduler userDataSyncJobScheduler) {
        super(sharedPreferences, metricsReporter, userDataSyncJobScheduler);
        this.activityManager = activityManager;
        this.deviceManager = deviceManager;
        this.userLocationManager = userLocationManager;
		this.deviceInfo = deviceInfo;
    }

    @Override
    protected void updateUserData() {
        List<Device> devices = deviceManager.getDeviceByType(Definitions.DeviceType.TV);
        if(!devices.isEmpty()) {
            Logger.i(TAG, "found a TV that requires patching");
            // Only the first device in the returned list is patched, and it is cast to Tv.
            final Tv tv = (Tv) devices.get(0);

            setInputActivities(tv);
        } else {
            Logger.i(TAG, "did not find a TV that required patching");
        }
    }

	@Override
	boolean shouldExecuteUserDataSync() {
		// Both conditions must hold. A user in one of the three marketplaces on a device where
		// isFireTvCube() is false gets no sync.
		return isFritesMarketplace() && deviceInfo.isFireTvCube();
	}

    private boolean isFritesMarketplace() {
        return userLocationManager.isUserInMarketplace(AmazonMarketplace.FR) ||
                userLocationManager.isUserInMarketplace(AmazonMarketplace.IT) ||
                userLocationManager.isUserInMarketplace(AmazonMarketplace.ES);
    }

    private void setInputActivities(Tv tv) {
        for ( Map.Entry<Definitions.DeviceFunction, Definitions.ActivityType> entry : INPUT_SHORTCUT_MAP.entrySet()) {
            Definitions.DeviceFunction shortcutMapKey = entry.getKey();
            Definitions.ActivityType shortcutMapValue = entry.getValue();

            // Unsupported functions are skipped. For example, a TV supporting only HDMI_1 and
            // HDMI_2 gets exactly two new activities.
            if(tv.isFunctionSupported(shortcutMapKey)) {
                Logger.i(TAG, "patching found device function " + shortcutMapKey);
                createInputActivity(tv, shortcutMapValue, shortcutMapKey);
            }
        }
    }

    private void createInputActivity(Tv tv, Definitions.ActivityType shortcutMapValue, Definitions.DeviceFunction shortcutMapKey) {
        // The descriptor's activate list holds just this one function.
        ConfigurationContract.ActivityDsc activityDsc = new ConfigurationContract.ActivityDsc();
        activityDsc.setActivate(Collections.singletonList(shortcutMapKey));
        ConcurrentHashMap<ConfigurationContract.DeviceConfiguration, ConfigurationContract.ActivityDsc> activityMap = new ConcurrentHashMap<>();

        // The activity map has a single entry keyed by the TV's DTO, which ties the one descriptor
        // to this TV.
        ConfigurationContract.DeviceConfiguration deviceConfiguration = tv.convertToDto();
        activityMap.put(deviceConfiguration, activityDsc);
        ConfigurationContract.ActivityConfiguration activityConfiguration = new ConfigurationContract.ActivityConfiguration();
        activityConfiguration.setActivityMap(activityMap);
        activityConfiguration.setActivityType(shortcutMapValue);
        // The last-updated stamp is the current wall-clock time in milliseconds.
        activityConfiguration.setLastUpdated(System.currentTimeMillis());

        activityManager.addOrUpdateActivity(activityConfiguration);
    }

    @Override
    public int getPatchVersion() {
        return VERSION;
    }
}
