/*
 * Patch step 34 resets the stored CHR sync hash of every remote device. shouldExecuteUserDataSync
 * lets the run go ahead only when DeviceManager reports at least one REMOTE device. updateUserData
 * then walks those remotes. For each one it turns the configuration id into an endpoint key with
 * AlexaEndpointHashingHelper. It writes EMPTY_HASH_VALUE for that key through DataStoreRepository
 * under SYNC_STATE_SMART_CLOUD. getPatchVersion reports 34.
 */
package com.amazon.tv.devicecontrol.patch;

import android.content.SharedPreferences;

import com.amazon.tv.devicecontrol.commons.ConfigurationContract;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.device.Device;
import com.amazon.tv.devicecontrol.managers.DeviceManager;
import com.amazon.tv.devicecontrol.persitence.DataStoreRepository;
import com.amazon.tv.devicecontrol.userdata.UserDataSyncJobScheduler;
import com.amazon.tv.devicecontrol.util.AlexaEndpointHashingHelper;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import java.util.List;

public class PatchForVersion34 extends BaseUserDataSyncPatch {
    private static final String TAG = "PatchForVersion34";
    private static final int VERSION = 34;
    /**
     * Value stored in place of each remote's existing CHR hash.
     */
    private static final String EMPTY_HASH_VALUE = "";

    private final DeviceManager deviceManager;
    private final DataStoreRepository dataStoreRepository;

    public PatchForVersion34(
            SharedPreferences sharedPreferences,
            IMetricsReporter metricsReporter,
            UserDataSyncJobScheduler userDataSyncJobScheduler,
            DeviceManager deviceManager,
            DataStoreRepository dataStoreRepository) {

        super(sharedPreferences, metricsReporter, userDataSyncJobScheduler);
        this.deviceManager = deviceManager;
        this.dataStoreRepository = dataStoreRepository;
    }

    @Override
    protected void updateUserData() {
        Logger.i(TAG, "Running patch version 34, update CHR endpoints for each Remote");

        // The remote list is fetched again here rather than reused from shouldExecuteUserDataSync,
        // so it reflects the devices known at update time.
        List<Device> remotes = this.deviceManager.getDeviceByType(Definitions.DeviceType.REMOTE);
        for (Device remote : remotes) {
            enableSyncToChr(remote.getConfiguration());
        }
    }

    @Override
    boolean shouldExecuteUserDataSync() {
        List<Device> remotes = this.deviceManager.getDeviceByType(Definitions.DeviceType.REMOTE);

        // Returns false for both a null list and an empty one. For example, a device with zero
        // remotes skips the sync entirely.
        return remotes != null && !remotes.isEmpty();
    }

    private void enableSyncToChr(ConfigurationContract.DeviceConfiguration deviceConfiguration) {
        // The hashed endpoint key, not the raw configuration id, identifies the remote in both the
        // data store update and the log line.
        String hashedRemote = AlexaEndpointHashingHelper.getEndpointKey(deviceConfiguration.getId());
        Logger.i(TAG, "clear CHR hash for remote: " + hashedRemote);

        dataStoreRepository.update(
                "SYNC_STATE_SMART_CLOUD",
                EMPTY_HASH_VALUE,
                hashedRemote);
    }

    @Override
    public int getPatchVersion() {
        return VERSION;
    }

}
