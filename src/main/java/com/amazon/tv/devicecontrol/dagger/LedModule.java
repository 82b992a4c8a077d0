/*
 * Binds LedManager to StarkLedManager, built from the supplied Context, with a new manager made on
 * each call.
 */
package com.amazon.tv.devicecontrol.dagger;

import android.content.Context;

import com.amazon.tv.devicecontrol.led.LedManager;
import com.amazon.tv.devicecontrol.led.StarkLedManager;

public class LedModule {
    public LedManager providesLedManager(Context context) {
        return new StarkLedManager(context);
    }
}
