/*
 * Adds and removes remote devices through the device manager. Adding first clears the remote's
 * stored cloud sync hash, keyed by an endpoint key derived from the device id, and only then adds
 * or updates the device.
 */
package com.amazon.tv.devicecontrol.remotepair;

import com.amazon.tv.devicecontrol.commons.ConfigurationContract;
import com.amazon.tv.devicecontrol.managers.DeviceManager;
import com.amazon.tv.devicecontrol.persitence.DataStoreRepository;
import com.amazon.tv.devicecontrol.util.AlexaEndpointHashingHelper;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.devicecontrol.wholevaluemodel.RemoteId;

public class RemoteConfigurator
{
    private static final String TAG = "RemoteConfigurator";
    private static final String EMPTY_HASH_VALUE = "";

    private final DeviceManager deviceManager;
    private final DataStoreRepository dataStoreRepository;

    public RemoteConfigurator(DeviceManager deviceManager, DataStoreRepository dataStoreRepository)
    {
        this.deviceManager = deviceManager;
        this.dataStoreRepository = dataStoreRepository;
    }

    public void addRemote(ConfigurationContract.DeviceConfiguration deviceConfiguration)
    {
        // The hash is cleared before the device manager call, so the empty hash is already stored
        // when the device is added or updated.
        enableSyncToChr(deviceConfiguration);
        deviceManager.addOrUpdateDevice(deviceConfiguration);
    }

    public void removeRemote(RemoteId remoteId)
    {
        // The flag is passed as false, so removal is not asked to prevent teardown, and the remote
        // id is passed in its string form.
        boolean preventTearDown = false;
        deviceManager.removeDevice(remoteId.toString(), preventTearDown);
    }

    private void enableSyncToChr(ConfigurationContract.DeviceConfiguration deviceConfiguration)
    {
        // Clear the current hash value in DataStore for the device endpoint to trigger a sync to CHR.
        String endpointKey = AlexaEndpointHashingHelper.getEndpointKey(deviceConfiguration.getId());
        Logger.i(TAG, "clear CHR hash for: " + endpointKey);

        // Overwrites whatever hash is stored for this endpoint under the smart-cloud sync-state
        // key.
        dataStoreRepository.update("SYNC_STATE_SMART_CLOUD", EMPTY_HASH_VALUE, endpointKey);
    }
}
