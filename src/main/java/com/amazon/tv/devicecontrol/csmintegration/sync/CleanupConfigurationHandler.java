/*
 * Deletes the user's configuration in the cloud and, if that succeeds, removes the local sync
 * state so syncing starts over. The outcome is saved in PreferencesStorage as the
 * user-data-cleared flag and then passed to the caller's callback.
 */
package com.amazon.tv.devicecontrol.csmintegration.sync;

import com.amazon.tv.devicecontrol.commons.DeviceControlApi;
import com.amazon.tv.devicecontrol.networking.services.IrServiceContract;
import com.amazon.tv.devicecontrol.persitence.DataStoreRepository;
import com.amazon.tv.devicecontrol.persitence.PreferencesStorage;
import com.amazon.tv.devicecontrol.util.Logger;

public class CleanupConfigurationHandler {

    private static final String TAG = "CleanupConfigurationHandler";

    private final IrServiceContract backendService;
    private final DataStoreRepository<Object> dataStoreRepository;
    private final PreferencesStorage preferences;

    public CleanupConfigurationHandler(IrServiceContract backendService,
                                       DataStoreRepository dataStoreRepository,
                                       PreferencesStorage preferences) {
        this.backendService = backendService;
        this.dataStoreRepository = dataStoreRepository;
        this.preferences = preferences;
    }

    public void execute(final DeviceControlApi.OperationCallback<Boolean> callback) {
        Logger.i(TAG, "Executing cleanup configuration handler");
        backendService.delete(new DeviceControlApi.Callback() {
            @Override
            public void onSuccess() {
                Logger.i(TAG, "Data deleted from cloud, deleting sync data so it will start again");
                // The flag and the sync-state removal come before the callback, so the caller sees
                // cleared local state when onSuccess arrives.
                preferences.setUserDataCleared(true);
                dataStoreRepository.delete("SYNC_STATE");
                callback.onSuccess(true);
            }

            @Override
            public void onError(String message) {
                // The error message is dropped; the flag is set false and the caller learns of the
                // failure only through onFail.
                preferences.setUserDataCleared(false);
                callback.onFail();
            }
        });
    }
}
