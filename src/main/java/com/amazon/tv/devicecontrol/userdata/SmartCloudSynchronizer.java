/*
 * Registers changed device and activity endpoints with smartCloudService and then removes
 * endpoints for deleted devices and activities. performSyncFor(timestamp, force) builds a
 * SyncUserDataRequest and passes it to the public overload, which needs a device serial number
 * before sendRegistrationRequestsAndWaitForResponsesFor runs. That method maps activities and
 * devices to Endpoint objects through alexaDiscoveryEndpointMapper. Device endpoints whose hash
 * already matches the one stored in dataStoreRepository under SYNC_STATE_TYPE are skipped, and
 * every sent endpoint is hashed and stored after a successful registration, so a later run resends
 * only what changed. The last-sync time lives in sharedPreferences under LAST_SYNC_TIMESTAMP_KEY.
 */
package com.amazon.tv.devicecontrol.userdata;

import android.content.SharedPreferences;

import com.amazon.p11.spy.userdata.v2.Activity;
import com.amazon.tv.devicecontrol.activity.AlexaCapableActivity;
import com.amazon.tv.devicecontrol.commons.ConfigurationContract.ActivityConfiguration;
import com.amazon.tv.devicecontrol.commons.ConfigurationContract.DeviceConfiguration;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.csmintegration.SmartCloudRequestService;
import com.amazon.tv.devicecontrol.csmintegration.model.event.AlexaDiscoveryResponseEventPayload.Endpoint;
import com.amazon.tv.devicecontrol.device.Device;
import com.amazon.tv.devicecontrol.managers.ActivityManager;
import com.amazon.tv.devicecontrol.managers.DeviceManager;
import com.amazon.tv.devicecontrol.networking.authentication.AuthenticationProvider;
import com.amazon.tv.devicecontrol.persitence.ActivityStorage;
import com.amazon.tv.devicecontrol.persitence.DataStoreRepository;
import com.amazon.tv.devicecontrol.persitence.DeviceStorage;
import com.amazon.tv.devicecontrol.persitence.PreferencesStorage;
import com.amazon.tv.devicecontrol.repository.cecdeviceinfo.CecDeviceInfoStore;
import com.amazon.tv.devicecontrol.settings.GlobalSettings;
import com.amazon.tv.devicecontrol.util.AlexaEndpointHashingHelper;
import com.amazon.tv.devicecontrol.util.CollectionUtils;
import com.amazon.tv.devicecontrol.util.EndpointUtils;
import com.amazon.tv.devicecontrol.util.ListUtils;
import com.amazon.tv.devicecontrol.util.Logger;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang.StringUtils;

/**
 * Uses the storages and sharedPreferences held by BaseSynchronizer; this subclass supplies the
 * last-sync time, the extra cable devices and the network step.
 */
public class SmartCloudSynchronizer extends BaseSynchronizer {

    private static final String TAG = "SmartCloudSynchronizer";

    /**
     * Tag passed with every save and getRaw on dataStoreRepository; saveSentEndpoint and
     * isSavedEndpoint must use the same tag or a saved hash is never found again.
     */
    public static final String SYNC_STATE_TYPE = "SYNC_STATE_SMART_CLOUD";
    /**
     * Read with a default of 0, so before the first write the last sync counts as time 0.
     */
    public static final String LAST_SYNC_TIMESTAMP_KEY = "SMART_CLOUD_LAST_SYNC_TIMESTAMP";

    private final SmartCloudRequestService smartCloudService;
    private final AuthenticationProvider authenticationProvider;
    private final ActivityManager activityManager;
    private final DeviceManager deviceManager;
    /**
     * Holds one hash per sent endpoint, keyed by a key derived from the endpoint id.
     */
    private final DataStoreRepository<Object> dataStoreRepository;
    /**
     * Must report isReady before any endpoint is built; it converts both activities and devices.
     */
    private final AlexaDiscoveryEndpointMapper alexaDiscoveryEndpointMapper;

    public SmartCloudSynchronizer(final SmartCloudRequestService smartCloudService,
            final AuthenticationProvider authenticationProvider,
            final ActivityManager activityManager, final DeviceManager deviceManager,
            final ActivityStorage activityStorage, final DeviceStorage deviceStorage,
            final PreferencesStorage preferencesStorage, final CecDeviceInfoStore cecDeviceInfoStore,
            final SharedPreferences sharedPreferences,
            final DataStoreRepository dataDataStoreRepository, final GlobalSettings globalSettings,
            final AlexaDiscoveryEndpointMapper alexaDiscoveryEndpointMapper) {
        super(activityStorage, deviceStorage, preferencesStorage, cecDeviceInfoStore,
                sharedPreferences, globalSettings);
        this.smartCloudService = smartCloudService;
        this.authenticationProvider = authenticationProvider;
        this.activityManager = activityManager;
        this.deviceManager = deviceManager;
        this.dataStoreRepository = dataDataStoreRepository;
        this.alexaDiscoveryEndpointMapper = alexaDiscoveryEndpointMapper;
    }

    @Override
    protected long getLastSyncTimestamp() {
        return sharedPreferences.getLong(LAST_SYNC_TIMESTAMP_KEY, 0L);
    }

    // If the cable was updated since the last sync, all cable devices not yet listed are added as updated.
    @Override
    protected List<DeviceConfiguration> getUpdatedDevicesFor(final long timestamp) {
        // The base list is extended in place with addAll below, so it must be mutable.
        final List<DeviceConfiguration> updatedDeviceConfigurations = super.getUpdatedDevicesFor(timestamp);

        // Example: last sync at 1000 and cable update at 1500 appends every STB device not yet
        // listed; a cable update at 900 returns the base list unchanged.
        if (cableWasUpdatedSinceLastSync()) {
            final List<Device> cableDevices = deviceManager.getDeviceByType(Definitions.DeviceType.STB);

            if (CollectionUtils.isNotEmpty(cableDevices)) {
                updatedDeviceConfigurations.addAll(cableConfigurationsNotAlreadyListedAsUpdated(configurationsOf(cableDevices), updatedDeviceConfigurations));
            }
        }

        return updatedDeviceConfigurations;
    }

    private boolean cableWasUpdatedSinceLastSync() {
        // The last-sync time is also the argument to getCableUpdateTimestamp, and the test is
        // strict, so a returned value equal to the last sync counts as no update.
        return preferencesStorage.getCableUpdateTimestamp(getLastSyncTimestamp()) > getLastSyncTimestamp();
    }

    private List<DeviceConfiguration> configurationsOf(final List<Device> cableDevices) {
        return ListUtils.toListNotNull(cableDevices, new ListUtils.Select<Device, DeviceConfiguration>() {
            @Override
            public DeviceConfiguration select(Device device) {
                return device.getConfiguration();
            }
        });
    }

    private List<DeviceConfiguration> cableConfigurationsNotAlreadyListedAsUpdated(final List<DeviceConfiguration> cableConfigurations,
                                                                                   final List<DeviceConfiguration> updatedDeviceConfigurations) {
        // Keeps a cable configuration only if no listed configuration has the same id. Example:
        // listed ids A and B, cable ids B and C, only C is appended, so B is not listed twice.
        return ListUtils.toList(cableConfigurations, new ListUtils.Condition<DeviceConfiguration>() {
            @Override
            public boolean test(final DeviceConfiguration cableDeviceConfig) {
                for (final DeviceConfiguration updatedDeviceConfig : updatedDeviceConfigurations) {
                    if (updatedDeviceConfig.getId().equals(cableDeviceConfig.getId())) {
                        return false;
                    }
                }
                return true;
            }
        });
    }

    @Override
    boolean performSyncFor(long timestamp, boolean force) {
        // Only logs duplicates among the stored devices; the sync result does not depend on it.
        logDuplicateDevices(deviceStorage.getDevices());
        return performSyncFor(storeUserDataRequestFor(timestamp));
    }

    public boolean performSyncFor(final SyncUserDataRequest syncUserDataRequest) {
        // && short-circuits, so without a serial number nothing is registered or removed and false
        // is returned; the endpoint ids built below also use the serial number.
        return authenticationProvider.getDeviceSerialNumber() != null
                && sendRegistrationRequestsAndWaitForResponsesFor(syncUserDataRequest);
    }

    /**
     * Returns on the first RSE endpoint whose friendly name is null or empty; endpoints that are
     * not RSE never count, and an empty set gives false.
     */
    boolean checkHasRseEndpointEmptyFriendlyName(final Set<Endpoint> deviceEndpoints) {
        for (Endpoint deviceEndpoint : deviceEndpoints) {
            if (deviceEndpoint.isRseEndpoint() && StringUtils.isEmpty(deviceEndpoint.getFriendlyName())) {
                return true;
            }
        }
        return false;
    }

    private boolean sendRegistrationRequestsAndWaitForResponsesFor(SyncUserDataRequest syncUserDataRequest) {
        // Returning here leaves both the remote endpoints and the stored hashes untouched.
        if (!alexaDiscoveryEndpointMapper.isReady()) {
            Logger.i(TAG, "Alexa Mapper is not ready");
            return false;
        }

        // A failed prepare does not stop the sync; endpoints are still sent, but the final result
        // is false.
        boolean isEndpointCapabilityReady = alexaDiscoveryEndpointMapper.prepare();
        if (!isEndpointCapabilityReady) {
            Logger.i(TAG, "Not all capabilities are prepared");
        }

        List<Endpoint> endpointsToSend = new ArrayList<>();

        // Activity endpoints are not checked against stored hashes, so they are sent on every run;
        // device endpoints are filtered to those that changed.
        endpointsToSend.addAll(toActivityEndpointsFor(syncUserDataRequest));

        // Convert the user data to Smart Cloud format so we can register and delete smart cloud endpoints
        Set<Endpoint> deviceEndpoints = toDeviceEndpointsFor(syncUserDataRequest);
        endpointsToSend.addAll(deviceEndpoints);

        // This check comes before any network call, so neither registration nor removal happens;
        // only device endpoints are checked.
        if (checkHasRseEndpointEmptyFriendlyName(deviceEndpoints)) {
            Logger.w(TAG, "Failing Smart Cloud sync deliberately: Endpoints to be registered contain an endpoint with empty friendly name due to missing Network/User Account.");
            return false;
        }

        // Hashes are stored only on success, so after a failed call the same device endpoints
        // count as changed next time.
        boolean syncSuccessful = smartCloudService.registerEndpoints(endpointsToSend);
        if (syncSuccessful) {
            for (Endpoint endpointToSend : endpointsToSend) {
                saveSentEndpoint(endpointToSend);
            }
        }
        Logger.i(TAG, "Synced all endpoints. Success: " + syncSuccessful);

        // Ids of everything sent in this run; a deleted item whose endpoint id was also sent now
        // is kept. This list is built even when registration failed.
        List<String> endpointIdsToKeep = ListUtils.select(endpointsToSend, endpointToSend -> endpointToSend.getEndpointId());

        List<String> endpointIdsToDelete = new ArrayList<>();
        endpointIdsToDelete.addAll(toRemovedActivityEndpointIds(syncUserDataRequest, endpointIdsToKeep));
        endpointIdsToDelete.addAll(toRemovedDeviceEndpointIds(syncUserDataRequest, endpointIdsToKeep));

        // Removal runs whatever the registration result was.
        boolean removeSuccessful = smartCloudService.removeEndpoints(endpointIdsToDelete);
        Logger.i(TAG, "Removed all endpoints. Success: " + removeSuccessful);

        // All three must hold: registration ok, removal ok and prepare false still gives false.
        return syncSuccessful && removeSuccessful && isEndpointCapabilityReady;
    }

    private List<String> toRemovedActivityEndpointIds(SyncUserDataRequest syncUserDataRequest, List<String> endpointIdsToKeep) {
        List<String> endpointIdsToDelete = new ArrayList<>();

        for (ActivityConfiguration activityConfiguration : syncUserDataRequest.getDeletedActivities()) {
            // The id is built only from the directed id, serial number and activity type, so
            // activities of one type share an id; the keep check stops removing an endpoint that a
            // remaining activity of that type just sent.
            if (AlexaCapableActivity.supportsEndpointDeletion(activityConfiguration)) {
                String activityEndpointIdToDelete = EndpointUtils.getActivityEndpointId(authenticationProvider.getDirectedId(),
                        authenticationProvider.getDeviceSerialNumber(), activityConfiguration.getActivityType());
                if (!endpointIdsToKeep.contains(activityEndpointIdToDelete)) {
                    endpointIdsToDelete.add(activityEndpointIdToDelete);
                }
            }
        }

        return endpointIdsToDelete;
    }

    private List<String> toRemovedDeviceEndpointIds(SyncUserDataRequest syncUserDataRequest, List<String> endpointIdsToKeep) {
        List<String> endpointIdsToDelete = new ArrayList<>();

        for (DeviceConfiguration deviceConfiguration : syncUserDataRequest.getDeletedDevices()) {
            String deviceEndpointIdToDelete = getDeviceEndpointIdToDelete(deviceConfiguration);
            // A null id means the configuration gives no endpoint, so there is nothing to remove.
            if (deviceEndpointIdToDelete == null || endpointIdsToKeep.contains(deviceEndpointIdToDelete)) {
                continue;
            }
            endpointIdsToDelete.add(deviceEndpointIdToDelete);
        }

        return endpointIdsToDelete;
    }

    private String getDeviceEndpointIdToDelete(DeviceConfiguration deviceConfiguration) {
        return EndpointUtils.getDeviceEndpointId(authenticationProvider.getDirectedId(), authenticationProvider.getDeviceSerialNumber(), deviceConfiguration);
    }

    private List<Endpoint> toActivityEndpointsFor(SyncUserDataRequest syncUserDataRequest) {
        // Looks up each activity from the user data in activityManager by id, so the mapper works
        // on local Activity objects.
        final List<com.amazon.tv.devicecontrol.activity.Activity> activities = ListUtils.transform(
                syncUserDataRequest.getUserData().getActivities(),
                new ListUtils.ElementMapper<Activity, com.amazon.tv.devicecontrol.activity.Activity>() {
                    @Override
                    public com.amazon.tv.devicecontrol.activity.Activity apply(Activity activity) {
                        return activityManager.getActivityById(activity.getId());
                    }
                }
        );

        return alexaDiscoveryEndpointMapper.toActivityEndpointsFor(activities);
    }

    private Set<Endpoint> toDeviceEndpointsFor(SyncUserDataRequest syncUserDataRequest) {
        return toDeviceEndpointsFor(getDevicesForSyncFor(syncUserDataRequest));
    }

    /**
     * Returns only endpoints whose current hash differs from the stored one; the HashSet drops
     * duplicates by Endpoint equality and does not keep the mapper's order.
     */
    Set<Endpoint> toDeviceEndpointsFor(final List<Device> devices) {
        final List<Endpoint> alexaEndpoints = alexaDiscoveryEndpointMapper.toDeviceEndpointsFor(devices);
        final Set<Endpoint> deltaEndpoints = new HashSet<>();

        for (Endpoint alexaEndpoint : alexaEndpoints) {
            if (isSavedEndpoint(alexaEndpoint)) {
                Logger.i(TAG, "Endpoint with friendly name " + alexaEndpoint.getFriendlyNameForLogging() + " WAS ALREADY registered");
                continue;
            }

            Logger.i(TAG, "Endpoint with friendly name " + alexaEndpoint.getFriendlyNameForLogging() + " added to registration");

            // The "added to registration" line above is logged before this check, so a duplicate
            // shows up as added and then as a wtf entry.
            if (deltaEndpoints.contains(alexaEndpoint)) {
                Logger.wtf(TAG, "A duplicate endpoint was created: " + alexaEndpoint);
                continue;
            }

            deltaEndpoints.add(alexaEndpoint);
        }

        return deltaEndpoints;
    }

    private List<Device> getDevicesForSyncFor(SyncUserDataRequest syncUserDataRequest) {
        // Any deleted device, deleted activity or activity in the user data maps every device
        // again; otherwise only devices named in the request are mapped.
        if (devicesWereDeletedOrActivitiesChangedIn(syncUserDataRequest)) {
            return deviceManager.getAllDevices();
        }

        return deviceManager.getDevicesByIds(getIdsFromDevicesIn(syncUserDataRequest));
    }

    private boolean devicesWereDeletedOrActivitiesChangedIn(SyncUserDataRequest syncUserDataRequest) {
        // An activity anywhere in the user data counts here, changed or not; getUserData must not
        // be null.
        return CollectionUtils.isNotEmpty(syncUserDataRequest.getDeletedDevices())
                || CollectionUtils.isNotEmpty(syncUserDataRequest.getDeletedActivities())
                || CollectionUtils.isNotEmpty(syncUserDataRequest.getUserData().getActivities());
    }

    private Set<String> getIdsFromDevicesIn(SyncUserDataRequest syncUserDataRequest) {
        // LinkedHashSet keeps the order of the user data and drops repeated ids; with no devices
        // the set stays empty.
        final Set<String> deviceIds = new LinkedHashSet<String>();

        if (CollectionUtils.isNotEmpty(syncUserDataRequest.getUserData().getDevices())) {
            for (com.amazon.p11.spy.userdata.v2.Device device : syncUserDataRequest.getUserData().getDevices()) {
                deviceIds.add(device.getId());
            }
        }

        return deviceIds;
    }

    private void saveSentEndpoint(Endpoint endpoint) {
        // The key comes from the endpoint id and the value from the whole endpoint, so any change
        // to the hashed fields makes isSavedEndpoint false and the endpoint is sent again.
        dataStoreRepository.save(
                AlexaEndpointHashingHelper.getEndpointKey(endpoint.getEndpointId()),
                AlexaEndpointHashingHelper.getHashedEndpointValue(endpoint),
                SYNC_STATE_TYPE);
    }

    private boolean isSavedEndpoint(Endpoint endpoint) {
        Logger.i(TAG, "Saved value for endpoint " +
                endpoint.getFriendlyNameForLogging() +
                " is: " + dataStoreRepository.getRaw(AlexaEndpointHashingHelper.getEndpointKey(endpoint.getEndpointId()), SYNC_STATE_TYPE));
        // The computed hash is on the left of equals, so a missing stored value just yields false.
        return AlexaEndpointHashingHelper.getHashedEndpointValue(endpoint).equals(
                dataStoreRepository.getRaw(AlexaEndpointHashingHelper.getEndpointKey(endpoint.getEndpointId()), SYNC_STATE_TYPE));
    }

    @Override
    public void updateLastSyncTimestampTo(long timestamp) {
        // Delegates to the static form so callers that hold only the SharedPreferences can set the
        // same key.
        updateLastSyncTimestampTo(sharedPreferences, timestamp);
    }

    public static void updateLastSyncTimestampTo(SharedPreferences sharedPreferences, long timestamp) {
        Logger.i(TAG, "reset CHR sync timestamp: " + timestamp);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // getLastSyncTimestamp sees the new value right away.
        sharedPreferences.edit().putLong(LAST_SYNC_TIMESTAMP_KEY, timestamp).apply();
    }

}
