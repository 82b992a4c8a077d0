/*
 * Sets brand-specific command timings on the stored configuration of the first TV device.
 * performPatchingWork gets the TV configuration and makes sure it has a Timings object. It asks
 * the two brand lookups for an after-input-change delay and a wait-between value, writes both into
 * the configuration, then hands that same mutated object to the user data synchronizer and the
 * device manager. It returns false only when no TV device exists.
 */
package com.amazon.tv.devicecontrol.patch;

import android.content.SharedPreferences;

import com.amazon.tv.devicecontrol.commons.ConfigurationContract;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.device.Device;
import com.amazon.tv.devicecontrol.managers.DeviceManager;
import com.amazon.tv.devicecontrol.userdata.UserDataSynchronizer;
import com.amazon.tv.oz.metrics.IMetricsReporter;

/**
 * Adds properties to Device Configuration:
 * after input change delay
 * wait between (between buffer tx commands)
 *
 */

public class PatchForVersion15 extends BaseVersionPatch {
    static final int VERSION = 15;

    //---- brand ids to differentiate the timings
    static final Long SAMSUNG_BRAND_ID = 868L;
    static final Long SONY_BRAND_ID = 929L;
    //---- delay timings for different brands
    static final Integer SAMSUNG_AFTER_INPUT_CHANGE_DELAY_MILLIS = 2500;
    static final Integer SONY_AFTER_INPUT_CHANGE_DELAY_MILLIS = 450;
    static final Integer DEFAULT_AFTER_INPUT_CHANGE_DELAY_MILLIS = 500;
    static final Long DEFAULT_WAIT_BETWEEN_MILLIS = 100L;
    static final Long SAMSUNG_WAIT_BETWEEN_MILLIS = 350L;
    private final DeviceManager deviceManager;
    private final UserDataSynchronizer userDataSynchronizer;

    public PatchForVersion15(SharedPreferences sharedPreferences, DeviceManager deviceManager, IMetricsReporter metricsReporter, UserDataSynchronizer userDataSynchronizer) {
        super(sharedPreferences, metricsReporter);
        this.deviceManager = deviceManager;
        this.userDataSynchronizer = userDataSynchronizer;
    }

    @Override
    protected boolean performPatchingWork() {
        Device tv = deviceManager.getFirstDeviceOfType(Definitions.DeviceType.TV);
        if (tv != null) {
            ConfigurationContract.DeviceConfiguration tvConfig = tv.getConfiguration();
            if (tvConfig != null) {
                // Creates an empty Timings object when none is stored, so the
                // setAfterInputChangeDelay call below never runs on null.
                if (tvConfig.getTimings() == null) {
                    tvConfig.setTimings(new ConfigurationContract.DeviceConfiguration.Timings());
                }
                Long brandId = tvConfig.getBrandId();
                // For example, brand 929 (SONY_BRAND_ID) gives 450 ms, brand 868 gives 2500 ms,
                // and a null or unknown brand gives 500 ms.
                Integer afterInputInputChangeDelay = getAfterInputChangeDelay(tvConfig.getBrandId());
                tvConfig.getTimings().setAfterInputChangeDelay(afterInputInputChangeDelay);
                //wait between commands
                Long waitBetweenMillis = getWaitBetweenMillis(brandId);
                tvConfig.setWaitBetween(waitBetweenMillis);
                //store locally and update the device
                userDataSynchronizer.storeLocally(tvConfig);
                deviceManager.addOrUpdateDevice(tvConfig);
            }
            // A TV whose configuration is null is left untouched, yet still counts as success.
            return true;
        }
        return false;
    }

    private Integer getAfterInputChangeDelay(Long brandId) {
        // The nested conditional checks SAMSUNG_BRAND_ID first, then SONY_BRAND_ID, and otherwise
        // returns the default.
        return SAMSUNG_BRAND_ID.equals(brandId)
                ? SAMSUNG_AFTER_INPUT_CHANGE_DELAY_MILLIS
                : SONY_BRAND_ID.equals(brandId)
                        ? SONY_AFTER_INPUT_CHANGE_DELAY_MILLIS
                        : DEFAULT_AFTER_INPUT_CHANGE_DELAY_MILLIS;
    }

    private Long getWaitBetweenMillis(Long brandId) {
        return SAMSUNG_BRAND_ID.equals(brandId)
                ? SAMSUNG_WAIT_BETWEEN_MILLIS
                : DEFAULT_WAIT_BETWEEN_MILLIS;
    }

    @Override
    public int getPatchVersion() {
        return VERSION;
    }
}
