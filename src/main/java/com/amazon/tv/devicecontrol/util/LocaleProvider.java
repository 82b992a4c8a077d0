/*
 * Exposes the locale that DeviceConfigurationImpl reports for the given context, under a single
 * getter.
 */
package com.amazon.tv.devicecontrol.util;

import android.content.Context;

import com.amazon.tv.devicecontrol.commons.android.DeviceConfigurationImpl;

import java.util.Locale;

/**
 * The device's current locale, read from the context's configuration on every call.
 */
public class LocaleProvider extends DeviceConfigurationImpl {

    public LocaleProvider(Context context) {
        super(context);
    }

    public Locale getCurrentLocale() {
        return getLocale();
    }
}
