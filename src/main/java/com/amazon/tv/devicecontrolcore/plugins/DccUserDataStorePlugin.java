package com.amazon.tv.devicecontrolcore.plugins;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.amazon.tv.devicecontrolcore.models.DccActivity;
import com.amazon.tv.devicecontrolcore.models.DccDevice;
import com.amazon.tv.devicecontrolcore.models.wraps.DccMetadata;

import java.util.List;

/**
 * Methods to get user data.
 *
 * @see DccDevice
 * @see DccActivity
 * @see TransformerPlugin
 */
public interface DccUserDataStorePlugin extends TransformerPlugin {

    /**
     * Returns list of activities of a certain user and/or device. Prune by user and/or device level.
     * @param userId Can be null.
     * @param deviceId Can be null.
     * @return Activities.
     */
    @NonNull List<DccActivity> getActivities(@Nullable String userId, @Nullable String deviceId);

    /**
     * Returns an activity by a user.
     * @param userId User.
     * @param id Activity.
     * @return Activity.
     */
    @NonNull DccActivity getActivity(@NonNull String userId, @NonNull String id);

    /**
     * Returns a device of a certain user. Prune by a user.
     * @param userId User.
     * @param deviceId The unique string of a particular device.
     * @return Device.
     */
    @NonNull DccDevice getDevice(@NonNull String userId, @NonNull String deviceId);

    /**
     * Returns the devices of a user.
     * @param userId User.
     * @param deviceIds A list of the deviceIds of selected devices.
     * @return Device(s).
     */
    @NonNull List<DccDevice> getDevices(@NonNull String userId, @NonNull String... deviceIds);

    /**
     * Returns the metadata information stored for a device.
     *
     * @param deviceId Identification of the device.
     * @param metadata Metadata to be retrieved.
     * @return The requested metadata.
     */
    @NonNull DccMetadata getMetadata(@NonNull String deviceId, @NonNull String metadata);
}
