/*
 * Fronts an IR cloud service contract and writes what comes back into local storage. Fetched IR
 * profiles go to IR storage, OOBE configurations are saved as defaults along with their profiles,
 * and refreshed cloud configurations are merged into registered devices through the device
 * manager. Most operations come in two forms: a blocking one that returns the service result, and
 * one that takes a NetworkCallback. When the callback form reaches the service, it passes a
 * ServiceIrCallback that wraps the caller's callback. Any persistence step runs inside that
 * wrapper before the caller's onSuccess, so storage is already updated when the caller is
 * notified.
 */
package com.amazon.tv.devicecontrol.ir;

import com.amazon.tv.devicecontrol.commons.ConfigurationContract.DeviceConfiguration;
import com.amazon.tv.devicecontrol.commons.ConfigurationContract.DeviceConfiguration.IrDsc;
import com.amazon.tv.devicecontrol.commons.ConfigurationContract.DeviceConfiguration.ProtocolDsc;
import com.amazon.tv.devicecontrol.commons.ConfigurationContract.OobeDeviceConfiguration;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.commons.DeviceControlApi.NetworkCallback;
import com.amazon.tv.devicecontrol.commons.Dtos;
import com.amazon.tv.devicecontrol.commons.Dtos.Cec;
import com.amazon.tv.devicecontrol.commons.Dtos.GroupSource;
import com.amazon.tv.devicecontrol.dagger.DependencyInitializer;
import com.amazon.tv.devicecontrol.dagger.DeviceControlComponent;
import com.amazon.tv.devicecontrol.device.Device;
import com.amazon.tv.devicecontrol.ir.ConfigurationUpdaters.BlastCountUpdater;
import com.amazon.tv.devicecontrol.ir.ConfigurationUpdaters.DutyCycleUpdater;
import com.amazon.tv.devicecontrol.ir.ConfigurationUpdaters.IrConfigurationUpdater;
import com.amazon.tv.devicecontrol.ir.ConfigurationUpdaters.PowerOffDelayUpdater;
import com.amazon.tv.devicecontrol.ir.ConfigurationUpdaters.PowerOnDelayUpdater;
import com.amazon.tv.devicecontrol.ir.ConfigurationUpdaters.SubmitSeparationUpdater;
import com.amazon.tv.devicecontrol.ir.ConfigurationUpdaters.VolumeIncrementUpdater;
import com.amazon.tv.devicecontrol.managers.DeviceManager;
import com.amazon.tv.devicecontrol.networking.services.IrServiceContract;
import com.amazon.tv.devicecontrol.persitence.DeviceStorage;
import com.amazon.tv.devicecontrol.persitence.IrStorageContract;
import com.amazon.tv.devicecontrol.util.ListUtils;
import com.amazon.tv.devicecontrol.util.ListUtils.Select;
import com.amazon.tv.devicecontrol.util.MapUtils;
import com.amazon.tv.devicecontrol.util.MapUtils.SelectKey;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static java.util.Arrays.asList;
import static java.util.Collections.emptyList;

/**
 * Facade class for IR related operations.
 * It takes care of the communication with the cloud side and of persisting
 * the received IR profiles and device configurations.
 */
public class IrManager {

    private final IrServiceContract service;
    private final IrStorageContract irStorage;
    private final DeviceManager deviceManager;
    private final DeviceStorage deviceStorage;

    /**
     * Applied in this list order by updateConfigurationFromProfile to every refreshed
     * configuration. asList gives a fixed-size list, so entries can be replaced but none can be
     * added or removed.
     */
    private final List<IrConfigurationUpdater> updaters = asList(new BlastCountUpdater(),
                                                                 new DutyCycleUpdater(),
                                                                 new SubmitSeparationUpdater(),
                                                                 new PowerOnDelayUpdater(),
                                                                 new PowerOffDelayUpdater(),
                                                                 new VolumeIncrementUpdater());

    /**
     * Main constructor for this class.
     *
     * @param service              Service Contract
     * @param irStorage            IR related operation storage contract
     * @param deviceManagerContext Device manager.
     * @param deviceStorage        Device storage.
     */
    public IrManager(final IrServiceContract service, final IrStorageContract irStorage,
                     final DeviceManager deviceManagerContext, final DeviceStorage deviceStorage) {

        this.service = service;
        this.irStorage = irStorage;
        this.deviceManager = deviceManagerContext;
        this.deviceStorage = deviceStorage;
    }


    /**
     * @return {@link List} of {@link com.amazon.tv.devicecontrol.commons.Definitions.DeviceType} objects
     */
    public List<Definitions.DeviceType> getSupportedDeviceTypes() {

        return service.getSupportedTypes();
    }


    /**
     * Same lookup as the blocking overload. The caller's callback is wrapped, so a null callback
     * is skipped on success, failure and response error instead of being dereferenced.
     */
    public void getSupportedDeviceTypes(final NetworkCallback<List<Definitions.DeviceType>> callback) {

        final NetworkCallback<List<Definitions.DeviceType>> serviceCallback = asCallback(callback);
        service.getSupportedTypes(serviceCallback);
    }


    /**
     * @param deviceType {@link com.amazon.tv.devicecontrol.commons.Definitions.DeviceType} predicate
     * @return {@link List} of {@link Dtos.DeviceBrandDto} objects
     */
    public List<Dtos.DeviceBrandDto> getIrSupportedBrands(final Definitions.DeviceType deviceType) {

        return service.getBrands(deviceType);
    }


    public void getIrSupportedBrands(final Definitions.DeviceType deviceType,
                                     final NetworkCallback<List<Dtos.DeviceBrandDto>> callback) {

        final NetworkCallback<List<Dtos.DeviceBrandDto>> serviceCallback = asCallback(callback);
        service.getBrands(deviceType, serviceCallback);
    }


    /**
     * @param brandId brand id predicate
     * @param deviceType {@link com.amazon.tv.devicecontrol.commons.Definitions.DeviceType} predicate
     * @return {@link com.amazon.tv.devicecontrol.commons.Dtos.IrDeviceProfileList} data transfer object
     */
    public Dtos.IrDeviceProfileList getIrDeviceProfiles(final long brandId,
                                                        final Definitions.DeviceType deviceType) {

        // Profiles are written to IR storage before the response is returned, so storage holds
        // them even if the caller ignores the result.
        final Dtos.IrDeviceProfileList response = service.getIrDeviceProfiles(brandId, deviceType);
        persistProfiles(response.getProfiles());
        return response;
    }


    public void getIrDeviceProfiles(final long brandId, final Definitions.DeviceType deviceType,
                                    final NetworkCallback<Dtos.IrDeviceProfileList> callback) {

        service.getIrDeviceProfiles(brandId, deviceType, new ServiceIrCallback<Dtos.IrDeviceProfileList>(callback) {
            @Override
            public void onSuccess(final Dtos.IrDeviceProfileList response) {
                // Persist first, then super.onSuccess, which runs the empty hook and forwards to
                // the caller. Without the super call the caller would never be notified.
                persistProfiles(response.getProfiles());
                super.onSuccess(response);
            }
        });
    }


    /**
     * @param codeSetIds code set id prediates list
     * @return {@link com.amazon.tv.devicecontrol.commons.Dtos.IrDeviceProfileList} data transfer object
     */
    public Dtos.IrDeviceProfileList getIrDeviceProfilesForCodeSetIds(final List<Long> codeSetIds) {

        // Same persistence as the brand lookup, but the profiles are selected by explicit code-set
        // ids.
        final Dtos.IrDeviceProfileList response = service.getIrDeviceProfiles(codeSetIds);
        persistProfiles(response.getProfiles());
        return response;
    }


    public void getIrDeviceProfilesForCodeSetIds(final List<Long> codeSetIds,
                                                 final NetworkCallback<Dtos.IrDeviceProfileList> callback) {

        service.getIrDeviceProfiles(codeSetIds, new ServiceIrCallback<Dtos.IrDeviceProfileList>(callback) {
            @Override
            public void onSuccess(Dtos.IrDeviceProfileList response) {
                persistProfiles(response.getProfiles());
                super.onSuccess(response);
            }
        });
    }


    /**
     * @param codeSetIds a code set id list
     * @return always true.
     */
    public boolean refreshIrDeviceProfiles(final List<Long> codeSetIds) {

        // Only code-set ids owned by an already registered IR device survive. For example, devices
        // keyed 10, 20 and 30 with a request of [20, 40] leave a map holding only 20, so 40 is
        // never sent to the service.
        final Map<Long, Device> devicesByCodeSetId =
                                        toDevicesByTheirCodeSetIdFrom(deviceManager.getAllDevices(), codeSetIds);

        final Dtos.IrDeviceProfileList response = service.getIrDeviceProfiles(devicesByCodeSetId.keySet());
        // Each returned profile is merged into its device's configuration and stored. The method
        // reports true however many profiles came back.
        updateConfigurationsAndPersistProfiles(response.getProfiles(), devicesByCodeSetId);

        return true;
    }


    public void refreshIrDeviceProfiles(final List<Long> codeSetIds,
                                        final NetworkCallback<Dtos.IrDeviceProfileList> callback) {

        final Map<Long, Device> devicesByCodeSetId =
                                        toDevicesByTheirCodeSetIdFrom(deviceManager.getAllDevices(), codeSetIds);

        // The device map is computed once, before the call, and captured by the callback, so a
        // device registered while the request is in flight is not matched.
        service.getIrDeviceProfiles(devicesByCodeSetId.keySet(),
                                    new ServiceIrCallback<Dtos.IrDeviceProfileList>(callback) {

            @Override
            protected void onSuccessStart(final Dtos.IrDeviceProfileList irDeviceProfileList) {

                final List<Dtos.IrDeviceProfile> profiles = irDeviceProfileList.getProfiles();
                // Runs in the onSuccessStart hook, so configurations and storage are updated
                // before the inherited onSuccess notifies the caller.
                updateConfigurationsAndPersistProfiles(profiles, devicesByCodeSetId);
            }
        });
    }


    /**
     * @param deviceCid Unique cloud identifier
     * @return true when the refresh operation is successful, false otherwise.
     */
    public boolean refreshDeviceConfiguration(final Long deviceCid) {

        // The device is resolved locally by cloud id, and the same cloud id is then used to query
        // the service.
        final Device masterDevice = deviceManager.getDeviceByCloudId(deviceCid);
        return refreshDeviceConfiguration(masterDevice, deviceCid);
    }


    public void refreshDeviceConfiguration(final Long deviceCid,
                                           final NetworkCallback<DeviceConfiguration> callback) {

        final Device masterDevice = deviceManager.getDeviceByCloudId(deviceCid);
        refreshDeviceConfiguration(masterDevice, deviceCid, callback);
    }


    /**
     * @param deviceId device unique local identifier
     * @param deviceCid device unique cloud identifier
     * @return true when the refresh operation is successful, false otherwise.
     */
    public boolean refreshDeviceConfiguration(final String deviceId, final Long deviceCid) {

        // The device is found by its local id, while the cloud id passed in is what the service is
        // queried with.
        final Device masterDevice = deviceManager.getDeviceById(deviceId);
        return refreshDeviceConfiguration(masterDevice, deviceCid);
    }


    public void refreshDeviceConfiguration(final String deviceId, final Long deviceCid,
                                           final NetworkCallback<DeviceConfiguration> callback) {

        final Device masterDevice = deviceManager.getDeviceById(deviceId);
        refreshDeviceConfiguration(masterDevice, deviceCid, callback);
    }


    /**
     * Fetches the device configuration from the cloud and updates the local one.
     *
     * @param masterDevice master device
     * @param deviceCid device unique cloud identifier
     * @return true when the refresh operation is successful, false otherwise.
     */
    private boolean refreshDeviceConfiguration(final Device masterDevice, final Long deviceCid) {

        // Stays false when no local device matches, when the service returns null, or when the
        // merge reports no change.
        boolean updated = false;
        if (masterDevice != null) {

            // The request reflects the device's current cached configuration, not its default one.
            final Dtos.DeviceConfigurationRequest request = createRequest(masterDevice.getConfiguration());
            final DeviceConfiguration storedConfig =
                                        service.getDeviceConfigurationById(deviceCid, request);
            if (storedConfig != null) {
                updated = updateAndSaveConfiguration(masterDevice, storedConfig);
            }
        }

        return updated;
    }


    private void refreshDeviceConfiguration(final Device masterDevice, final Long deviceCid,
                                            final NetworkCallback<DeviceConfiguration> callback) {

        // With no local device the service is never contacted, and the caller gets onFail
        // directly.
        if (masterDevice != null) {

            final Dtos.DeviceConfigurationRequest request = createRequest(masterDevice.getConfiguration());
            service.getDeviceConfigurationById(deviceCid, request,
                                               new ServiceIrCallback<DeviceConfiguration>(callback) {

                       @Override
                       protected void onSuccessStart(final DeviceConfiguration configuration) {
                           // The merge result is ignored here. The caller's onSuccess receives the
                           // cloud configuration whether or not anything changed locally.
                           updateAndSaveConfiguration(masterDevice, configuration);
                       }
                   });

        } else {
            callback.onFail();
        }
    }


    /**
     * @param deviceConfiguration input device configuration object
     * @return {@link com.amazon.tv.devicecontrol.commons.Dtos.DeviceConfigurationRequest} dto object
     */
    private Dtos.DeviceConfigurationRequest createRequest(final DeviceConfiguration deviceConfiguration) {

        // Global settings are read from the current dependency component on every call, so a
        // changed HDMI control setting affects the next request.
        final DeviceControlComponent dependency = DependencyInitializer.current();
        final boolean isHdmiControlEnable = dependency.getGlobalSettings().isHdmiControlEnabled();

        final Cec cec = new Cec();
        // CEC is reported only when both flags hold. For example, a device using HDMI CEC while
        // global HDMI control is off yields false.
        cec.setIsEnabled(deviceConfiguration.getIsUsingHdmiCec() && isHdmiControlEnable);

        final Dtos.DeviceConfigurationRequest request = new Dtos.DeviceConfigurationRequest();
        request.setDeviceType(deviceConfiguration.getType());
        request.setCec(cec);

        return request;
    }


    /**
     * @param masterDevice master device instance
     * @param storedConfig device configuration received from the cloud
     * @return true when the configuration have been updated. False otherwise.
     */
    private boolean updateAndSaveConfiguration(final Device masterDevice, final DeviceConfiguration storedConfig) {

        boolean configurationUpdated = false;
        // The default configuration is the baseline for the merge, and the cached configuration is
        // the one registered with the device manager.
        final DeviceConfiguration defaultConfiguration = masterDevice.getDefaultConfiguration();
        final DeviceConfiguration cachedConfiguration = masterDevice.getConfiguration();

        // Without a default configuration nothing is merged or saved, and the result stays false.
        if (defaultConfiguration != null) {

            final boolean isConfigurationUpdated =
                                        updateDeviceConfiguration(defaultConfiguration, cachedConfiguration,
                                                                  storedConfig);

            if (isConfigurationUpdated) {

                configurationUpdated = true;
                // On a change, the cloud configuration becomes the stored default together with
                // its IR profile. The cached configuration object handed to the updater is then
                // re-registered with the device manager.
                saveDefaultConfiguration(storedConfig);
                deviceManager.addOrUpdateDevice(cachedConfiguration);
            }
        }

        return configurationUpdated;
    }


    private boolean updateDeviceConfiguration(final DeviceConfiguration defaultConfiguration,
                                              final DeviceConfiguration cachedConfiguration,
                                              final DeviceConfiguration storedConfig) {

        // The boolean from DeviceConfigurationUpdater.update alone decides whether
        // updateAndSaveConfiguration saves anything.
        return DeviceConfigurationUpdater.update(defaultConfiguration, cachedConfiguration,
                                                 storedConfig);
    }


    private void saveDefaultConfiguration(final DeviceConfiguration configuration) {

        deviceStorage.saveDefault(configuration);
        // The profile is stored next to its default configuration so IR storage holds the profile
        // for every saved default.
        irStorage.add(configuration.getIrDeviceProfile());
    }


    private void saveDefaultConfigurations(final Collection<DeviceConfiguration> configurations) {

        deviceStorage.saveDefault(configurations);
        // Batch counterpart of saveDefaultConfiguration. The profiles are pulled from the same
        // configurations in the same order.
        irStorage.addAll(toDeviceProfileList(configurations));
    }


    /**
     * @param request {@link com.amazon.tv.devicecontrol.commons.Dtos.DeviceConfigurationRequest} dto object
     * @return {@link List} of {@link DeviceConfiguration} object.
     */
    public List<DeviceConfiguration> getDeviceConfigurations(
                                                final Dtos.DeviceConfigurationRequest request) {

        // A null result returns null without touching storage. An empty result saves empty
        // collections and returns an empty list.
        final List<OobeDeviceConfiguration> result = service.getDeviceConfigurationsForOobe(request);
        if (result != null) {
            final List<DeviceConfiguration> configurations = toDeviceConfiguration(result);
            saveDefaultConfigurations(configurations);

            return configurations;
        }

        return null;
    }


    public void getDeviceConfigurations(final Dtos.DeviceConfigurationRequest request,
                                        final NetworkCallback<List<DeviceConfiguration>> networkCallback) {

        // An anonymous adapter converts the OOBE list before notifying the caller. Unlike the
        // blocking form, a null result on success becomes an empty list, which is saved and
        // delivered.
        service.getDeviceConfigurationsForOobe(request, new ServiceIrCallback<>(
                                           new NetworkCallback<List<OobeDeviceConfiguration>>() {

                @Override
                public void onResponseError() {
                    networkCallback.onResponseError();
                }


                @Override
                public void onSuccess(final List<OobeDeviceConfiguration> result) {

                    final List<DeviceConfiguration> configurations = toDeviceConfiguration(result);
                    saveDefaultConfigurations(configurations);
                    networkCallback.onSuccess(configurations);
                }


                @Override
                public void onFail() {
                    networkCallback.onFail();
                }
            }));
    }


    /**
     * @param zipCode a valid zip code
     * @return {@link List} of {@link Dtos.CableMso} dto object
     */
    public List<Dtos.CableMso> getCableMsosForZip(final String zipCode) {

        return service.getCableMsosForZip(zipCode);
    }


    public void getCableMsosForZip(final String zipCode,
                                   final NetworkCallback<List<Dtos.CableMso>> callback) {

        service.getCableMsosForZip(zipCode, new ServiceIrCallback<>(callback));
    }


    /**
     * @param msoId MSO id predicate
     * @param zipCode a valid zip code
     * @return a {@link List} of {@link com.amazon.tv.devicecontrol.commons.Dtos.Channel} objects
     */
    public List<Dtos.Channel> getChannels(final String msoId, final String zipCode) {

        return service.getChannels(msoId, zipCode);
    }


    /**
     * @param request {@link com.amazon.tv.devicecontrol.commons.Dtos.DeviceConfigurationRequest} dto object
     * @return a {@link List} of {@link com.amazon.tv.devicecontrol.commons.ConfigurationContract.OobeDeviceConfiguration} objects
     */
    public List<OobeDeviceConfiguration> getDeviceConfigurationsForOobe(final Dtos.DeviceConfigurationRequest request) {

        // There is no null check: toDeviceConfiguration maps a null result to an empty list. The
        // service's OOBE list is returned unconverted, while only the extracted configurations are
        // saved.
        final List<OobeDeviceConfiguration> configurations = service.getDeviceConfigurationsForOobe(request);
        final List<DeviceConfiguration> deConfigurations = toDeviceConfiguration(configurations);
        saveDefaultConfigurations(deConfigurations);

        return configurations;
    }


    /**
     * @param request {@link com.amazon.tv.devicecontrol.commons.Dtos.DeviceConfigurationRequest} dto object
     * @param networkCallback callback receiving the OOBE device configurations
     */
    public void getDeviceConfigurationsForOobe(final Dtos.DeviceConfigurationRequest request,
                                               final NetworkCallback<List<OobeDeviceConfiguration>> networkCallback) {

        service.getDeviceConfigurationsForOobe(request,
                new ServiceIrCallback<List<OobeDeviceConfiguration>>(networkCallback) {

            @Override
            public void onSuccess(final List<OobeDeviceConfiguration> response) {

                // Conversion and saving happen before super.onSuccess hands the original OOBE list
                // to the caller.
                saveDefaultConfigurations(toDeviceConfiguration(response));
                super.onSuccess(response);
            }
        });
    }


    public Dtos.AlexaSkillEnablement getSkillEnablements() {

        return service.getSkillEnablements();
    }


    public void getSkillEnablements(final NetworkCallback<Dtos.AlexaSkillEnablement> callback) {

        service.getSkillEnablements(new ServiceIrCallback<>(callback));
    }


    public Dtos.AlexaSkillEnablement getSkillEnablements(final Collection<Dtos.AlexaSkill> skills) {

        return service.getSkillEnablements();
    }


    public void getSkillEnablements(final Collection<Dtos.AlexaSkill> skills,
                                    final NetworkCallback<Dtos.AlexaSkillEnablement> callback) {

        service.getSkillEnablements(new ServiceIrCallback<>(callback));
    }


    public List<Dtos.ApplianceGroup> getApplianceGroups() {

        // Built locally without contacting the service: a single proxy-sourced group labelled
        // "STATIC" with no members.
        return asList(new Dtos.ApplianceGroup(GroupSource.PROXY, null, "STATIC", emptyList()));
    }


    /**
     * @param locale locale string
     * @param message message to be spoken
     * @param callback callback receiving the {@link com.amazon.tv.devicecontrol.commons.Dtos.TextToSpeechBundle}
     */
    public void getTextToSpeechBundle(final String locale, final String message,
                                      final NetworkCallback<Dtos.TextToSpeechBundle> callback) {

        service.getTextToSpeechBundle(locale, message, new ServiceIrCallback<>(callback));
    }


    /**
     * @param locale locale string
     * @param message message to be spoken
     * @return {@link com.amazon.tv.devicecontrol.commons.Dtos.TextToSpeechBundle} dto object
     */
    public Dtos.TextToSpeechBundle getTextToSpeechBundle(final String locale, final String message) {

        return service.getTextToSpeechBundle(locale, message);
    }


    private void updateConfigurationsAndPersistProfiles(final List<Dtos.IrDeviceProfile> profiles,
                                                        final Map<Long, Device> devicesByCodeSetId) {

        for (final Dtos.IrDeviceProfile profile : profiles) {

            // The code-set id of each profile is looked up in the map built from the same ids that
            // were sent to the service.
            final Device device = devicesByCodeSetId.get(profile.getCodeSet().getId());

            final DeviceConfiguration configuration = device.getConfiguration();
            updateConfigurationFromProfile(profile, configuration);

            // The profile is stored only after updateConfigurationFromProfile has read the
            // previously cached copy for the same code set.
            irStorage.add(profile);
            deviceManager.addOrUpdateDevice(configuration);
        }
    }


    private void updateConfigurationFromProfile(final Dtos.IrDeviceProfile profile,
                                                final DeviceConfiguration configuration) {

        // This read must come before irStorage.add in the caller. Otherwise the cached profile
        // would already equal the new one, and the updaters would see no previous value.
        final Dtos.IrDeviceProfile cachedProfile = irStorage.get(profile.getCodeSet().getId());

        // The configuration already carries the new profile when the updaters run.
        configuration.setIrDeviceProfile(profile);

        for (final IrConfigurationUpdater updater : updaters) {

            // Each updater receives the configuration, the fresh profile and the prior cached
            // profile, which may be null if none was stored.
            updater.updateIrConfigurationSettingFor(configuration, profile, cachedProfile);
        }
    }


    private void persistProfiles(final List<Dtos.IrDeviceProfile> profiles) {

        irStorage.addAll(profiles);
    }


    private static Map<Long, Device> toDevicesByTheirCodeSetIdFrom(final List<Device> devices,
                                                                   final List<Long> codeSetIds) {

        // Maps every device to its IR code-set id, then drops the entries the caller did not ask
        // for. At most one device is kept per code-set id.
        final Map<Long, Device> mappedDevices = toDevicesByTheirCodeSetIdFrom(devices);
        removeDevicesWhoseCodeSetIdIsNotInSelection(mappedDevices, codeSetIds);

        return mappedDevices;
    }


    private static Map<Long, Device> toDevicesByTheirCodeSetIdFrom(final List<Device> devices) {

        return MapUtils.toMapWithoutNullKeys(devices, new SelectKey<Long, Device>() {

            @Override
            public Long selectKey(final Device device) {

                // The first IrDsc protocol decides the key. A device without any IR protocol
                // yields a null key.
                for (final ProtocolDsc protocol : device.getConfiguration().getProtocols()) {
                    if (protocol instanceof IrDsc) {
                        return ((IrDsc) protocol).getCodeSetId();
                    }
                }

                return null;
            }
        });
    }


    private static void removeDevicesWhoseCodeSetIdIsNotInSelection(final Map<Long, Device> source,
                                                                    final List<Long> codeSetIds) {

        // A HashSet gives constant-time membership checks, and duplicate ids in the request
        // collapse into one.
        final Set<Long> codeSetIdSet = new HashSet<>(codeSetIds);
        // Removing through the key-set iterator deletes the map entry and avoids a
        // ConcurrentModificationException during iteration.
        for (final Iterator<Long> iterator = source.keySet().iterator(); iterator.hasNext(); ) {
            if (!codeSetIdSet.contains(iterator.next())) {
                iterator.remove();
            }
        }
    }


    private static <T> NetworkCallback<T> asCallback(final NetworkCallback<T> callback) {

        // Shared wrapper for plain pass-through calls that have no persistence step.
        return new ServiceIrCallback<>(callback);
    }


    private static List<DeviceConfiguration>
                                toDeviceConfiguration(final List<OobeDeviceConfiguration> configurations) {

        // Null or empty input gives an empty list, so callers still save, with nothing in it,
        // instead of failing.
        if (configurations != null && !configurations.isEmpty()) {

            return ListUtils.toList(configurations,
                                    new Select<OobeDeviceConfiguration, DeviceConfiguration>() {

                        @Override
                        public DeviceConfiguration select(final OobeDeviceConfiguration configuration) {
                            return configuration.getDeviceConfiguration();
                        }
                    });
        }

        return Collections.<DeviceConfiguration>emptyList();
    }


    private static List<Dtos.IrDeviceProfile>
                                toDeviceProfileList(final Collection<DeviceConfiguration> configurations) {

        // Same null and empty handling as toDeviceConfiguration, which keeps
        // saveDefaultConfigurations working on empty input.
        if (configurations != null && !configurations.isEmpty()) {

            return ListUtils.toList(configurations,
                                    new Select<DeviceConfiguration, Dtos.IrDeviceProfile>() {

                        @Override
                        public Dtos.IrDeviceProfile select(final DeviceConfiguration configuration) {
                            return configuration.getIrDeviceProfile();
                        }
                    });
        }

        return Collections.<Dtos.IrDeviceProfile>emptyList();
    }


    /**
     * This class is responsible to wrap and propagate callback events
     * to the NetworkCallback instance. Default implementation only propagate
     * the events to the real instance of {@link NetworkCallback} delegates.
     *
     * @param <T> Template object type
     */
    public static class ServiceIrCallback<T> implements NetworkCallback<T> {

        /**
         * NetworkCallback delegate instance.
         */
        NetworkCallback<T> callback;


        /**
         * Callback decorator that encapsulate the protocol specific logic
         * when applicable.
         *
         * @param callback the NetworkCallback instance.
         */
        public ServiceIrCallback(final NetworkCallback<T> callback) {

            // A null delegate is allowed. Every event method checks for it before forwarding.
            this.callback = callback;
        }


        @Override
        public void onSuccess(final T response) {

            // The hook runs first. If it throws, the delegate's onSuccess is not reached.
            onSuccessStart(response);
            if (callback != null) {
                callback.onSuccess(response);
            }
        }


        /**
         * Override this method to implement protocol specific logic
         * before the delegate {@link NetworkCallback#onSuccess(Object)}
         * method execution.
         *
         * @param response Network response
         */
        protected void onSuccessStart(final T response) { }


        /**
         * Failures bypass the hook, so nothing is persisted when the request fails.
         */
        @Override
        public void onFail() {

            if (callback != null) {
                callback.onFail();
            }
        }


        /**
         * Response errors are forwarded the same way as failures, with no persistence step.
         */
        @Override
        public void onResponseError() {

            if (callback != null) {
                callback.onResponseError();
            }
        }
    }
}
