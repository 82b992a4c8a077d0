/*
 * Reads the locale from the Android context's current resource configuration.
 */
package com.amazon.tv.devicecontrol.commons.android;

import android.content.Context;

import java.util.Locale;

public class DeviceConfigurationImpl implements DeviceConfiguration {
    private final Context context;

    public DeviceConfigurationImpl(Context context) {
        this.context = context;
    }

    @Override
    public Locale getLocale() {
        // Reads the configuration on every call, so a locale change is seen by later calls.
        return context.getResources().getConfiguration().locale;
    }
}
