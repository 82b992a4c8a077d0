/*
 * On setup completion, records the version that Utils.getAppVersion returns for the stored context
 * as the OOBE DCS version. It then records the setup firmware version and schedules the user-data
 * sync job. The base listener, built with the given bus, decides when onOobeCompleted is called.
 * The three calls run in sequence with no error handling, so an exception from either record call
 * stops the sync from being scheduled.
 */
package com.amazon.tv.devicecontrol.repository.userdata;

import android.content.Context;

import com.amazon.tv.devicecontrol.bus.GeneralBusEvent;
import com.amazon.tv.devicecontrol.bus.IBus;
import com.amazon.tv.devicecontrol.managers.feedback.listener.OobeCompletionListener;
import com.amazon.tv.devicecontrol.persitence.PreferencesStorage;
import com.amazon.tv.devicecontrol.userdata.UserDataSyncJobScheduler;
import com.amazon.tv.devicecontrol.util.Utils;

public class OobeCompletionVersionsPersistListener extends OobeCompletionListener {
    private static final String TAG = "OobeCompletionVersionsPersistListener";
    private final Context context;
    private final UserDataSyncJobScheduler userDataSyncJobScheduler;
    private final PreferencesStorage preferencesStorage;

    public OobeCompletionVersionsPersistListener(Context context,
                                                 IBus bus,
                                                 PreferencesStorage preferencesStorage,
                                                 UserDataSyncJobScheduler userDataSyncJobScheduler) {
        super(bus);
        this.preferencesStorage = preferencesStorage;
        this.context = context;
        this.userDataSyncJobScheduler = userDataSyncJobScheduler;
    }

    @Override
    protected void onOobeCompleted(GeneralBusEvent event) {
        preferencesStorage.recordOobeDcsVersion(Utils.getAppVersion(context));
        preferencesStorage.recordSetupFirmwareVersion();
        // Last, so the sync is requested only after both versions have been recorded.
        userDataSyncJobScheduler.schedule();
    }
}
