/*
 * Relays IR extender plug and unplug broadcasts to an IrExtenderStateUpdater, reading the plugged
 * flag from the boolean extra named by EXTRA_IR_BLASTER_PLUGGED_STATE.
 */
package com.amazon.tv.devicecontrol.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.amazon.tv.devicecontrol.dagger.DependencyInitializer;
import com.amazon.tv.devicecontrol.util.Logger;

import javax.inject.Inject;

/**
 * This receiver will notify when IR Extender goes plugged in or unplugged.
 */
public class TyStateReceiver extends BroadcastReceiver {
    private static final String TAG = "TyStateReceiver";
    @Inject
    IrExtenderStateUpdater irExtenderStateUpdater;
    static final String EXTRA_IR_BLASTER_PLUGGED_STATE = "state";


    /**
     * Obtains its dependencies from the current dependency graph.
     */
    public TyStateReceiver() {
        DependencyInitializer.current().inject(this);
    }

    /**
     * Package-private constructor that takes the updater directly and skips DependencyInitializer
     * entirely.
     */
    TyStateReceiver(IrExtenderStateUpdater irExtenderStateUpdater) {
        this.irExtenderStateUpdater = irExtenderStateUpdater;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        // A missing extra reads as false, so an intent without "state" is reported as unplugged.
        boolean pluggedIn = intent.getBooleanExtra(EXTRA_IR_BLASTER_PLUGGED_STATE, false);
        Logger.i(TAG, "DCS " + intent.toString() + " received, with state " + pluggedIn);

        // The updater is called on every broadcast, even when the state repeats, because no
        // previous value is kept here.
        irExtenderStateUpdater.onStateChanged(pluggedIn);
    }
}
