/*
 * Base for repositories that read and write one SharedPreferences instance, given once at
 * construction and exposed to subclasses.
 */
package com.amazon.tv.devicecontrol.repository.preferences;

import android.content.SharedPreferences;

public abstract class SharedPreferencesRepository {
    protected final SharedPreferences sharedPreferences;

    public SharedPreferencesRepository(final SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }
}
