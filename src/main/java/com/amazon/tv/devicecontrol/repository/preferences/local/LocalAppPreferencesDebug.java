/*
 * Serves LocalAppPreferences from a SharedPreferences file so values can be changed on the device,
 * falling back to remote configuration or fixed defaults. Construction seeds the environment, the
 * metrics flag and the long-press delay when they are absent. The four hold-time keys are left
 * unset, so each of those getters returns the remote dual-mode value until a long is written under
 * its key.
 */
package com.amazon.tv.devicecontrol.repository.preferences.local;

import android.content.SharedPreferences;

import com.amazon.tv.devicecontrol.arcus.ArcusConfiguration;
import com.amazon.tv.devicecontrol.arcus.IRemoteConfigurationRepositoryReader;
import com.amazon.tv.devicecontrol.commons.account.AmazonMarketplace;
import com.amazon.tv.devicecontrol.dagger.DependencyInitializer;
import com.amazon.tv.devicecontrol.remoteblaster.keyinterceptor.LongPressDescriptor;
import com.amazon.tv.devicecontrol.repository.preferences.SharedPreferencesRepository;
import com.amazon.tv.devicecontrol.resources.DeviceControlResources;
import com.amazon.tv.devicecontrol.useraccount.UserLocation;

/**
 * Allows to change some properties locally for the app, for debugging.
 */
public class LocalAppPreferencesDebug extends SharedPreferencesRepository implements LocalAppPreferences {

    private final DeviceControlResources resources;

    public LocalAppPreferencesDebug(final SharedPreferences sharedPreferences, final DeviceControlResources resources) {
        super(sharedPreferences);
        this.resources = resources;
        // Seeding at construction makes the stored values appear in the preferences file from
        // first launch, ready to be edited; reads still pass the same defaults as fallbacks.
        this.initWithDefaults();
    }

    private void initWithDefaults() {
        // Each key is checked with contains, so a value already changed for debugging is never
        // overwritten; apply updates memory at once and writes to disk asynchronously.
        if (!this.sharedPreferences.contains(Constants.ENVIRONMENT)) {
            this.sharedPreferences.edit().putString(Constants.ENVIRONMENT, Constants.Defaults.ENVIRONMENT).apply();
        }
        if (!this.sharedPreferences.contains(Constants.USE_METRICS)) {
            this.sharedPreferences.edit().putBoolean(Constants.USE_METRICS, Constants.Defaults.USE_METRICS).apply();
        }
        if (!this.sharedPreferences.contains(Constants.LONG_PRESS_DETECTION_DELAY)) {
            this.sharedPreferences.edit().putLong(Constants.LONG_PRESS_DETECTION_DELAY, Constants.Defaults.LONG_PRESS_DETECTION_DELAY).apply();
        }
    }

    @Override
    public String getIrServiceUrl(final UserLocation userLocation) {
        // Example: with "beta" stored under environment, the endpoint is looked up for stage beta
        // and the region of the user's preferred marketplace; with nothing stored it uses prod.
        String stage = this.sharedPreferences.getString(Constants.ENVIRONMENT, Constants.Defaults.ENVIRONMENT);
        AmazonMarketplace.Region region = AmazonMarketplace.getById(userLocation.getPreferredMarketplace()).getRegion();
        return this.resources.getIdcServiceEndpoint(stage, region);
    }

    @Override
    public boolean shouldTrackMetrics() {
        return this.sharedPreferences.getBoolean(Constants.USE_METRICS, Constants.Defaults.USE_METRICS);
    }

    @Override
    public long getTimeToHoldTvModeAfterPdcInSeconds() {
        // The fallback argument is evaluated before getLong runs, so the remote configuration is
        // fetched on every call even when a local override exists; a value stored under this key
        // as another type makes getLong throw ClassCastException.
        return this.sharedPreferences.getLong(Constants.HOLD_TV_MODE_AFTER_PDC, this.getDualModeConfiguration().getPdcHoldTvMode());
    }

    @Override
    public long getTimeToHoldTvModeAfterRcInSeconds() {
        return this.sharedPreferences.getLong(Constants.HOLD_TV_MODE_AFTER_RC, this.getDualModeConfiguration().getRcHoldTvMode());
    }

    @Override
    public long getTimeToHoldTvModeAfterAudioInSeconds() {
        return this.sharedPreferences.getLong(Constants.HOLD_TV_MODE_AFTER_AUDIO, this.getDualModeConfiguration().getAudioHoldTvMode());
    }

    @Override
    public long getTimeToHoldTvModeAfterVideoInSeconds() {
        return this.sharedPreferences.getLong(Constants.HOLD_TV_MODE_AFTER_VIDEO, this.getDualModeConfiguration().getVideoHoldTvMode());
    }

    @Override
    public LongPressDescriptor getLongPressDescriptor() {
        return new LongPressDescriptor(
                this.sharedPreferences.getLong(
                        Constants.LONG_PRESS_DETECTION_DELAY,
                        Constants.Defaults.LONG_PRESS_DETECTION_DELAY));
    }

    /**
     * Nothing is cached here: each call goes through DependencyInitializer.current() to the remote
     * configuration repository.
     */
    private ArcusConfiguration.DualModeConfiguration getDualModeConfiguration() {
        return this.getRemoteConfigurationRepository().getConfiguration().getDualModeConfiguration();
    }

    private IRemoteConfigurationRepositoryReader getRemoteConfigurationRepository() {
        return DependencyInitializer.current().getRemoteConfigurationManager().getRepository();
    }
}
