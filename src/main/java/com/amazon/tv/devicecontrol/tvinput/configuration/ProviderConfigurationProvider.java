/*
 * Builds a ProviderConfiguration from stored cable preferences and the current TV input setup,
 * returning null when any needed piece is missing. getDtoCableProvider walks preferences down to a
 * provider that has an id and a name. getPassthroughInputId finds the activity with the set-top
 * device, takes the TV device's first input and maps it to an input id through the cached input
 * functions. Both must succeed before the builder runs.
 */
package com.amazon.tv.devicecontrol.tvinput.configuration;

import com.amazon.tv.devicecontrol.activity.DeviceActivateDescriptor;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.commons.Dtos;
import com.amazon.tv.devicecontrol.managers.ActivityManager;
import com.amazon.tv.devicecontrol.managers.FtveInputManager;
import com.amazon.tv.devicecontrol.persitence.PreferencesStorage;
import com.amazon.tv.devicecontrol.util.Logger;

public class ProviderConfigurationProvider {
    private static final String TAG = "ProviderConfigAdapter";
    private final ActivityManager activityManager;
    private final PreferencesStorage preferencesStorage;
    private final FtveInputManager ftveInputManager;

    public ProviderConfigurationProvider(ActivityManager activityManager,
                                         PreferencesStorage preferencesStorage,
                                         FtveInputManager ftveInputManager) {
        this.activityManager = activityManager;
        this.preferencesStorage = preferencesStorage;
        this.ftveInputManager = ftveInputManager;
    }

    /**
     * Returns null in two cases: no usable cable provider, or no passthrough input id; callers
     * must handle null.
     */
    public ProviderConfiguration getProviderConfig() {
        Dtos.CableProvider cableProvider = getDtoCableProvider();

        if (cableProvider == null) {
            Logger.e(TAG, "Provider Configuration is empty");
            return null;
        }

        // Any type other than CABLE, including null, maps to the satellite lineup.
        String providerType = getProviderType(cableProvider.getType());

        final String passthroughInputId = getPassthroughInputId();
        if (passthroughInputId == null) {
            Logger.e(TAG, "Passthrough input id is null");
            return null;
        }
        Logger.i(TAG, String.format("PassthroughInputId: %s", passthroughInputId));

        return ProviderConfiguration.builder()
                .providerId(cableProvider.getId())
                .providerName(cableProvider.getName())
                .providerType(providerType)
                .isConnected(true) // set default value to true.
                .passthroughInputId(passthroughInputId)
                .build();
    }

    public String getPassthroughInputId() {
        // Each map step yields empty on a null result, so a missing activity, TV descriptor, first
        // input or matching input id all end in the orElseGet branch and a null return.
        return activityManager.findActivityContainingStbDevice()
                .map(activity -> activity.getDescriptorForDeviceType(Definitions.DeviceType.TV))
                .map(DeviceActivateDescriptor::getFirstInput)
                .map(this::getInputId)
                .orElseGet(() -> {
                    Logger.w(TAG, "Couldn't find passThroughInputId.");
                    return null;
                });
    }

    private String getInputId(Definitions.DeviceFunction deviceFunction) {
        // Linear scan of the cached inputs; the first function equal to the requested one wins, so
        // duplicates after it are ignored.
        for (Dtos.InputDeviceFunction inputFunction : ftveInputManager.getCachedInputs()) {
            if (inputFunction.getDeviceFunction() == deviceFunction) {
                return inputFunction.getInputId();
            }
        }
        // A null here empties the Optional in getPassthroughInputId.
        return null;
    }

    String getProviderType(Dtos.CableProviderType type) {
        Logger.i(TAG, "ProviderType: " + type);
        return (type == Dtos.CableProviderType.CABLE)
                ? ProviderConfiguration.LINEUP_TYPE_CABLE : ProviderConfiguration.LINEUP_TYPE_SATELLITE;
    }

    private Dtos.CableProvider getDtoCableProvider() {
        final Dtos.Preferences preferences = preferencesStorage.getPreferences();
        if (preferences == null) {
            Logger.e(TAG, "Preferences are empty");
            return null;
        }

        final Dtos.CablePreferences cablePreferences = preferences.getCablePreferences();
        if (cablePreferences == null) {
            Logger.e(TAG, "Cable preferences are empty");
            return null;
        }

        Dtos.CableProvider provider = cablePreferences.getProvider();
        // A provider without an id or name is treated the same as no provider, so later builder
        // calls never receive a null id or name.
        if ( provider == null || provider.getId() == null || provider.getName() == null) {
            Logger.e(TAG, "Cable Provider or Provider Id or Name is empty");
            return null;
        }
        return provider;
    }
}
