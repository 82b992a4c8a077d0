/*
 * Converts stored Dtos.Preferences into the user-data Preferences. It copies the enabled and blast
 * flags, widens the power separation delays from Integer to Long, takes cable details only when
 * they are present, and adds the current locale as the language.
 */
package com.amazon.tv.devicecontrol.transformers;

import com.amazon.p11.spy.userdata.v2.Preferences;
import com.amazon.tv.devicecontrol.commons.Dtos;
import com.amazon.tv.devicecontrol.util.LocaleProvider;

import java.util.Locale;

/**
 * Maps the stored preferences, with the device's current language, to the user data preferences.
 */
public class PreferenceTransformer
{
    /**
     * Null preferences give null, not an empty Preferences object.
     */
    public Preferences transform(Dtos.Preferences input, LocaleProvider localeProvider)
    {
        if (input == null) return null;

        Preferences preferences = new Preferences();
        preferences.setIsDeviceControlEnabled(input.getIsEnabled());
        preferences.setBlastActivateCommands(input.getBlastActivateCommands());
        // The power separations are stored as Integer and sent as millisecond Longs; a null stays
        // null.
        preferences.setDelayBetweenDevicesStartMillis(toLong(input.getPowerSeparation()));
        preferences.setDefaultDelayBetweenDevicesStartMillis(toLong(input.getDefaultPowerSeparation()));

        // Without cable preferences the MSO, provider and zip stay unset.
        Dtos.CablePreferences cablePreferences = input.getCablePreferences();
        if (cablePreferences != null)
        {
            preferences.setCableMso(cablePreferences.getMsoId());
            // Provider and location are checked one by one, so one can be set without the other.
            if (cablePreferences.getProvider() != null)
            {
                preferences.setCableProvider(cablePreferences.getProvider().getName());
            }
            if (cablePreferences.getLocation() != null)
            {
                preferences.setCableZip(cablePreferences.getLocation().getZip());
            }
        }

        // The language is the locale at call time, not a stored value; for example, English US
        // gives "en_US" through Locale.toString.
        Locale locale = localeProvider.getCurrentLocale();
        preferences.setLanguage(locale == null ? null : locale.toString());
        return preferences;
    }

    private static Long toLong(Integer value)
    {
        // Unboxes and widens; for example, 1500 becomes 1500L.
        return value == null ? null : Long.valueOf(value);
    }
}
