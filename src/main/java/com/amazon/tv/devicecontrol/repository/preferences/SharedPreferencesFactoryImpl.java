/*
 * Opens named SharedPreferences files through the Android Context it was built with.
 */
package com.amazon.tv.devicecontrol.repository.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.amazon.tv.devicecontrol.persitence.SharedPreferencesFactory;

public class SharedPreferencesFactoryImpl implements SharedPreferencesFactory {
    private final Context context;

    public SharedPreferencesFactoryImpl(final Context context) {
        this.context = context;
    }

    @Override
    public SharedPreferences getSharedPreferences(final String name) {
        // MODE_PRIVATE limits the file to the calling app, and each name maps to its own file, so
        // distinct names never share keys.
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
