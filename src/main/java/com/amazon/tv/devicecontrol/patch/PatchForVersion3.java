/*
 * Patch 3 re-hashes the stored sync entry of each known device's Alexa endpoint. It reads every
 * device from the device manager and maps them to Alexa discovery endpoints. For each endpoint it
 * derives the storage key from the endpoint ID and computes the value under both the old and the
 * current hashing scheme. It then passes the key and both values to the data store repository's
 * checkAndUpdate under the smart-cloud sync-state name.
 */
package com.amazon.tv.devicecontrol.patch;

import android.content.SharedPreferences;

import com.amazon.tv.devicecontrol.csmintegration.model.event.AlexaDiscoveryResponseEventPayload;
import com.amazon.tv.devicecontrol.device.Device;
import com.amazon.tv.devicecontrol.managers.DeviceManager;
import com.amazon.tv.devicecontrol.persitence.DataStoreRepository;
import com.amazon.tv.devicecontrol.userdata.AlexaDiscoveryEndpointMapper;
import com.amazon.tv.devicecontrol.util.AlexaEndpointHashingHelper;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import java.util.List;

/**
 * Rehashes the stored endpoint values of all devices in the data store.
 */

public class PatchForVersion3 extends BaseVersionPatch {
    private static final int VERSION = 3;

    private final DataStoreRepository<Object> dataStoreRepository;
    private final AlexaDiscoveryEndpointMapper alexaDiscoveryEndpointMapper;
    private final DeviceManager deviceManager;

    /**
     * The repository parameter is untyped while the field is typed with Object; the assignment
     * works either way.
     */
    public PatchForVersion3(SharedPreferences sharedPreferences,
                            DataStoreRepository dataStoreRepository,
                            DeviceManager deviceManager,
                            AlexaDiscoveryEndpointMapper alexaDiscoveryEndpointMapper,
                            IMetricsReporter iMetricsReporter) {
        super(sharedPreferences, iMetricsReporter);
        this.dataStoreRepository = dataStoreRepository;
        this.deviceManager = deviceManager;
        this.alexaDiscoveryEndpointMapper = alexaDiscoveryEndpointMapper;
    }

    @Override
    protected boolean performPatchingWork() {

        List<Device> allDevices = deviceManager.getAllDevices();

        // The mapper decides which endpoints come out of the device list; the loop below sees only
        // its output.
        List<AlexaDiscoveryResponseEventPayload.Endpoint> allEndpoints = alexaDiscoveryEndpointMapper.toDeviceEndpointsFor(allDevices);

        // An empty device or endpoint list skips the loop, and the patch still returns true.
        for (AlexaDiscoveryResponseEventPayload.Endpoint deviceEndpoint : allEndpoints) {
            // The key depends only on the endpoint ID, so both the old and the new hashed values
            // refer to the same stored entry.
            String key = AlexaEndpointHashingHelper.getEndpointKey(deviceEndpoint.getEndpointId());
            String oldValue = AlexaEndpointHashingHelper.getHashedEndpointValueOld(deviceEndpoint);
            String newValue = AlexaEndpointHashingHelper.getHashedEndpointValue(deviceEndpoint);

            // Whether the entry is rewritten from the old hash to the new one is left to
            // checkAndUpdate, which receives both values for that key.
            dataStoreRepository.checkAndUpdate(key, newValue, oldValue, "SYNC_STATE_SMART_CLOUD");
        }
        // Returns true whatever checkAndUpdate did for each endpoint.
        return true;
    }

    @Override
    public int getPatchVersion() {
        return VERSION;
    }
}
