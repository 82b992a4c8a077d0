/*
 * Holds one sync's payload: the user data plus the configurations of deleted devices and
 * activities, built through the nested builder. SmartCloudSynchronizer reads the three getters,
 * and convertToUdsRequest turns the same data into a StoreUserDataRequest that carries only the
 * ids of deleted items. The lists are stored as given, not copied.
 */
package com.amazon.tv.devicecontrol.userdata;

import com.amazon.p11.spy.ir.proxy.StoreUserDataRequest;
import com.amazon.p11.spy.userdata.v2.DeviceControlUserData;
import com.amazon.tv.devicecontrol.commons.ConfigurationContract;
import com.amazon.tv.devicecontrol.util.ListUtils;

import java.util.List;

public class SyncUserDataRequest {
    private final DeviceControlUserData userData;
    private final List<ConfigurationContract.DeviceConfiguration> deletedDevices;
    private final List<ConfigurationContract.ActivityConfiguration> deletedActivities;

    /**
     * Package-private, so code outside the package goes through builder(); builder fields that
     * were never set arrive here as null, and SmartCloudSynchronizer iterates both deleted lists
     * directly.
     */
    SyncUserDataRequest(final DeviceControlUserData userData, final List<ConfigurationContract.DeviceConfiguration> deletedDevices,
                               final List<ConfigurationContract.ActivityConfiguration> deletedActivities) {
        this.userData = userData;
        this.deletedDevices = deletedDevices;
        this.deletedActivities = deletedActivities;
    }

    public static SyncUserDataRequestBuilder builder() {
        return new SyncUserDataRequestBuilder();
    }

    public DeviceControlUserData getUserData() {
        return userData;
    }

    public List<ConfigurationContract.DeviceConfiguration> getDeletedDevices() {
        return deletedDevices;
    }

    public List<ConfigurationContract.ActivityConfiguration> getDeletedActivities() {
        return deletedActivities;
    }

    /**
     * Maps each deleted configuration to its getId value, so the request holds ids rather than
     * full configurations, and always sets cloud registration to false.
     */
    public StoreUserDataRequest convertToUdsRequest() {
        return StoreUserDataRequest.builder()
                .withUserData(userData)
                .withDeletedActivityIds(ListUtils.toList(deletedActivities, ConfigurationContract.ActivityConfiguration::getId))
                .withDeletedDeviceIds(ListUtils.toList(deletedDevices, ConfigurationContract.DeviceConfiguration::getId))
                .withCloudRegistration(false)
                .build();
    }

    /**
     * Setters can be called in any order and repeatedly, with the last value winning; build does
     * no validation.
     */
    public static class SyncUserDataRequestBuilder {
        private DeviceControlUserData userData;
        private List<ConfigurationContract.DeviceConfiguration> deletedDevices;
        private List<ConfigurationContract.ActivityConfiguration> deletedActivities;

        SyncUserDataRequestBuilder() {
        }

        public SyncUserDataRequest build() {
            return new SyncUserDataRequest(this.userData, this.deletedDevices, this.deletedActivities);
        }

        public SyncUserDataRequestBuilder deletedActivities(List<ConfigurationContract.ActivityConfiguration> deletedActivities) {
            this.deletedActivities = deletedActivities;
            return this;
        }

        public SyncUserDataRequestBuilder deletedDevices(List<ConfigurationContract.DeviceConfiguration> deletedDevices) {
            this.deletedDevices = deletedDevices;
            return this;
        }

        /**
         * Prints the builder's pending values, not a built request.
         */
        @Override
        public String toString() {
            return "SyncUserDataRequest.SyncUserDataRequestBuilder(userData=" + this.userData + ", deletedDevices=" + this.deletedDevices + ", deletedActivities=" + this.deletedActivities + ")";
        }

        public SyncUserDataRequestBuilder userData(DeviceControlUserData userData) {
            this.userData = userData;
            return this;
        }
    }
}
