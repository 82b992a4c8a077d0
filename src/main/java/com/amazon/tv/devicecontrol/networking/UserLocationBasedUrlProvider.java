/*
 * Picks the IR service URL from local preferences, keyed by the user's location, which is looked
 * up again on each call.
 */
package com.amazon.tv.devicecontrol.networking;

import com.amazon.tv.devicecontrol.repository.preferences.local.LocalAppPreferences;
import com.amazon.tv.devicecontrol.useraccount.UserLocation;
import com.amazon.tv.devicecontrol.useraccount.UserLocationApi;

public class UserLocationBasedUrlProvider implements UrlProvider {

    private final LocalAppPreferences localAppPreferences;
    private final UserLocationApi userLocationApi;

    /**
     * Main constructor.
     * @param localAppPreferences LocalAppPreferences
     * @param userLocationApi UserLocationApi
     */
    public UserLocationBasedUrlProvider(LocalAppPreferences localAppPreferences, UserLocationApi userLocationApi) {
        this.localAppPreferences = localAppPreferences;
        this.userLocationApi = userLocationApi;
    }

    @Override
    public String getUrl() {
        // Nothing is cached here, so every getUrl call, and so every request routed through it,
        // repeats both the location lookup and the preference read.
        UserLocation userLocation = userLocationApi.getUserLocationOrDefault();

        return localAppPreferences.getIrServiceUrl(userLocation);
    }
}
