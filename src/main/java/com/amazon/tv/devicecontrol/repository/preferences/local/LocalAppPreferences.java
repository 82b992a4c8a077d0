/*
 * Contract for app settings: the service URL from getIrServiceUrl for a user's location, whether
 * to track metrics, four hold-TV-mode durations in seconds, and the long-press descriptor.
 */
package com.amazon.tv.devicecontrol.repository.preferences.local;

import com.amazon.tv.devicecontrol.remoteblaster.keyinterceptor.LongPressDescriptor;
import com.amazon.tv.devicecontrol.useraccount.UserLocation;

public interface LocalAppPreferences {

    String NAME = "local_preferences";

    String getIrServiceUrl(final UserLocation location);

    boolean shouldTrackMetrics();

    long getTimeToHoldTvModeAfterPdcInSeconds();

    long getTimeToHoldTvModeAfterRcInSeconds();

    long getTimeToHoldTvModeAfterAudioInSeconds();

    long getTimeToHoldTvModeAfterVideoInSeconds();

    LongPressDescriptor getLongPressDescriptor();
}
