/*
 * Serves LocalAppPreferences with fixed values and no SharedPreferences: the prod environment for
 * the service URL, metrics always on, the default long-press delay, and hold-time durations taken
 * straight from the remote dual-mode configuration.
 */
package com.amazon.tv.devicecontrol.repository.preferences.local;

import com.amazon.tv.devicecontrol.arcus.ArcusConfiguration;
import com.amazon.tv.devicecontrol.arcus.IRemoteConfigurationRepositoryReader;
import com.amazon.tv.devicecontrol.commons.account.AmazonMarketplace;
import com.amazon.tv.devicecontrol.dagger.DependencyInitializer;
import com.amazon.tv.devicecontrol.remoteblaster.keyinterceptor.LongPressDescriptor;
import com.amazon.tv.devicecontrol.resources.DeviceControlResources;
import com.amazon.tv.devicecontrol.useraccount.UserLocation;

public class LocalAppPreferencesProduction implements LocalAppPreferences {

    private final DeviceControlResources resources;

    public LocalAppPreferencesProduction(final DeviceControlResources resources) {
        this.resources = resources;
    }

    @Override
    public String getIrServiceUrl(final UserLocation userLocation) {
        AmazonMarketplace.Region region = AmazonMarketplace.getById(userLocation.getPreferredMarketplace()).getRegion();
        // The stage is always Constants.Defaults.ENVIRONMENT, so only the region of the user's
        // preferred marketplace changes the endpoint.
        return this.resources.getIdcServiceEndpoint(Constants.Defaults.ENVIRONMENT, region);
    }

    @Override
    public boolean shouldTrackMetrics() {
        // Unlike the debug implementation, there is no stored flag that can turn metrics off.
        return true;
    }

    @Override
    public long getTimeToHoldTvModeAfterPdcInSeconds() {
        // No local override exists here, so this is exactly the value the debug implementation
        // returns when its key is unset.
        return this.getDualModeConfiguration().getPdcHoldTvMode();
    }

    @Override
    public long getTimeToHoldTvModeAfterRcInSeconds() {
        return this.getDualModeConfiguration().getRcHoldTvMode();
    }

    @Override
    public long getTimeToHoldTvModeAfterAudioInSeconds() {
        return this.getDualModeConfiguration().getAudioHoldTvMode();
    }

    @Override
    public long getTimeToHoldTvModeAfterVideoInSeconds() {
        return this.getDualModeConfiguration().getVideoHoldTvMode();
    }

    @Override
    public LongPressDescriptor getLongPressDescriptor() {
        // Always uses the default delay of 400, the same value the debug implementation seeds on
        // first construction.
        return new LongPressDescriptor(Constants.Defaults.LONG_PRESS_DETECTION_DELAY);
    }

    private ArcusConfiguration.DualModeConfiguration getDualModeConfiguration() {
        // Fetched through DependencyInitializer.current() on every call; nothing is cached in this
        // class.
        return this.getRemoteConfigurationRepository().getConfiguration().getDualModeConfiguration();
    }

    private IRemoteConfigurationRepositoryReader getRemoteConfigurationRepository() {
        return DependencyInitializer.current().getRemoteConfigurationManager().getRepository();
    }
}
