/*
 * Exposes the device's current locale.
 */
package com.amazon.tv.devicecontrol.commons.android;

import java.util.Locale;

public interface DeviceConfiguration {
    Locale getLocale();
}
