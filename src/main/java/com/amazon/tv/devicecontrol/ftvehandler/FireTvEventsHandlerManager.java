/*
 * Registers and unregisters the event sources for this device type. register initialises the
 * wake-up display API, then registers the physical input observer. unregister calls only the
 * observer's unregister.
 */
package com.amazon.tv.devicecontrol.ftvehandler;

import com.amazon.tv.devicecontrol.cec.wakeupdisplay.WakeUpDisplayApi;
import com.amazon.tv.devicecontrol.util.Logger;

/**
 * The class handles intents and events for Fire TV devices
 */
public class FireTvEventsHandlerManager implements EventsHandlerManager {

    private static final String TAG = "FireTvEventsHandlerManager";

    private final WakeUpDisplayApi wakeUpDisplayApi;

    private final PhysicalInputObserver physicalInputObserver;

    public FireTvEventsHandlerManager(WakeUpDisplayApi wakeUpDisplayApi, PhysicalInputObserver physicalInputObserver){
        this.wakeUpDisplayApi = wakeUpDisplayApi;
        this.physicalInputObserver = physicalInputObserver;
    }

    @Override
    public void register(){
        Logger.i(TAG, "register");
        wakeUpDisplayApi.init();
        physicalInputObserver.register();
    }

    @Override
    public void unregister() {
        Logger.i(TAG, "unregister");
        physicalInputObserver.unregister();
    }
}
