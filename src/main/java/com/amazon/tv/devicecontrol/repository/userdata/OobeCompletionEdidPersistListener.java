/*
 * On setup completion, reads the raw EDID string from the HDMI-CEC API, adds it to preferences
 * storage, and then schedules the user-data sync job. The base listener, built with the given bus,
 * decides when onOobeCompleted runs. If InvalidEdidException is thrown, the rest of the try block
 * is skipped and only the message is logged. When the exception comes from the read, nothing is
 * stored and no sync is scheduled.
 */
package com.amazon.tv.devicecontrol.repository.userdata;

import com.amazon.tv.devicecontrol.bus.GeneralBusEvent;
import com.amazon.tv.devicecontrol.bus.IBus;
import com.amazon.tv.devicecontrol.cecagent.InvalidEdidException;
import com.amazon.tv.devicecontrol.hdmicec.HdmiCecApi;
import com.amazon.tv.devicecontrol.managers.feedback.listener.OobeCompletionListener;
import com.amazon.tv.devicecontrol.persitence.PreferencesStorage;
import com.amazon.tv.devicecontrol.userdata.UserDataSyncJobScheduler;
import com.amazon.tv.devicecontrol.util.Logger;

public class OobeCompletionEdidPersistListener extends OobeCompletionListener {
    private static final String TAG = "OobeCompletionPersistEdidListener";
    private final UserDataSyncJobScheduler userDataSyncJobScheduler;
    private final HdmiCecApi api;
    private final PreferencesStorage preferencesStorage;

    public OobeCompletionEdidPersistListener(UserDataSyncJobScheduler userDataSyncJobScheduler,
                                             PreferencesStorage preferencesStorage, IBus bus,
                                             HdmiCecApi api) {
        super(bus);
        this.api = api;
        this.userDataSyncJobScheduler = userDataSyncJobScheduler;
        this.preferencesStorage = preferencesStorage;
    }

    @Override
    protected void onOobeCompleted(GeneralBusEvent event) {
        try {
            preferencesStorage.addRawEdid(api.getRawEdidString());
            // Placed after the store, so a sync is requested only once an EDID has been added.
            userDataSyncJobScheduler.schedule();
        } catch (InvalidEdidException e) {
            Logger.i(TAG, e.getMessage());
        }
    }
}
