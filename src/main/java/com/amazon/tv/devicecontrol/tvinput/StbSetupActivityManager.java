/*
 * Switches the set-top box TV input service on or off according to the device's STB live support
 * flag, so that the system shows that input, and its setup, only where it is supported.
 */
package com.amazon.tv.devicecontrol.tvinput;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

import com.amazon.tv.devicecontrol.tvinput.playback.StbTvInputService;
import com.amazon.tv.devicecontrol.util.DeviceInfo;
import com.amazon.tv.devicecontrol.util.Logger;

/**
 * Offers the set-top box TV input, and so its setup, only on devices with STB live support.
 */
public class StbSetupActivityManager {

    private static final String TAG = "StbSetupActivityManager";

    private final Context context;
    private final DeviceInfo deviceInfo;

    public StbSetupActivityManager(Context context, DeviceInfo deviceInfo) {
        this.context = context;
        this.deviceInfo = deviceInfo;
    }

    /**
     * Enables {@link StbTvInputService} when STB live is supported and disables it otherwise. The
     * app keeps running either way.
     */
    public void updateComponent() {
        // Read on each call, so calling again after the flag changes updates the component.
        final boolean enabled = deviceInfo.isStbLiveSupportEnabled();
        Logger.i(TAG, "STB TV input enabled: " + enabled);
        // The package manager keeps this setting across restarts, and setting the state it already
        // has leaves it unchanged.
        context.getPackageManager().setComponentEnabledSetting(
                new ComponentName(context, StbTvInputService.class),
                enabled ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);
    }
}
