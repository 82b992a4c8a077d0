/*
 * Declares a source of Android SharedPreferences chosen by a string mode.
 */
package com.amazon.tv.devicecontrol.persitence;

import android.content.SharedPreferences;

public interface SharedPreferencesFactory {

    SharedPreferences getSharedPreferences (String mode);
}
