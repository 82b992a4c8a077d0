/*
 * Implements the device control cloud API by forwarding every call to one of four collaborators.
 * IR data, device configurations, cable providers, Alexa skill enablements, appliance groups and
 * text-to-speech bundles go to the IR manager. Emitter listing and pairing go to the emitters
 * manager, and channel overrides go to the repository. Most operations come in pairs: a blocking
 * form that returns the result and a form that hands a NetworkCallback straight through. The only
 * added logic is in the out-of-box-experience configuration lookups, where the embedded device
 * manager is given the results too. The class keeps no state beyond the four references set in the
 * constructor.
 */
package com.amazon.tv.devicecontrol.cloud;

import com.amazon.tv.devicecontrol.commons.ConfigurationContract;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.commons.DeviceControlApi;
import com.amazon.tv.devicecontrol.commons.Dtos;
import com.amazon.tv.devicecontrol.emitters.EmittersManager;
import com.amazon.tv.devicecontrol.ftvembedded.FtvEmbeddedDeviceManager;
import com.amazon.tv.devicecontrol.ir.IrManager;
import com.amazon.tv.devicecontrol.ota.ChannelOverrideRepository;

import java.util.Collection;
import java.util.List;

public class CloudApiProxy implements DeviceControlApi.DcsCloudApi {

    private final IrManager irManager;
    private final EmittersManager emittersManager;
    private final FtvEmbeddedDeviceManager ftvEmbeddedDeviceManager;
    private final ChannelOverrideRepository channelOverrideRepository;

    /**
     * Stores the collaborators exactly as given, with no null checks. A null collaborator
     * therefore surfaces only as a NullPointerException when a method routed to it is first
     * called.
     */
    public CloudApiProxy(IrManager irManager, EmittersManager emittersManager, FtvEmbeddedDeviceManager ftvEmbeddedDeviceManager, ChannelOverrideRepository channelOverrideRepository) {
        this.irManager = irManager;
        this.emittersManager = emittersManager;
        this.ftvEmbeddedDeviceManager = ftvEmbeddedDeviceManager;
        this.channelOverrideRepository = channelOverrideRepository;
    }

    @Override
    public List<Definitions.DeviceType> getSupportedDeviceTypes() {
        return irManager.getSupportedDeviceTypes();
    }

    /**
     * Callback variants return immediately and pass the caller's callback to the collaborator
     * unchanged, so all threading and error reporting is decided by the collaborator.
     */
    @Override
    public void getSupportedDeviceTypes(DeviceControlApi.NetworkCallback<List<Definitions.DeviceType>> cb) {
        irManager.getSupportedDeviceTypes(cb);
    }

    @Override
    public List<Dtos.DeviceBrandDto> getIrSupportedBrands(Definitions.DeviceType deviceType) {
        return irManager.getIrSupportedBrands(deviceType);
    }

    @Override
    public void getIrSupportedBrands(Definitions.DeviceType deviceType, DeviceControlApi.NetworkCallback<List<Dtos.DeviceBrandDto>> cb) {
        irManager.getIrSupportedBrands(deviceType, cb);
    }

    @Override
    public Dtos.IrDeviceProfileList getIrDeviceProfiles(long brandId, Definitions.DeviceType deviceType) {
        return irManager.getIrDeviceProfiles(brandId, deviceType);
    }

    @Override
    public void getIrDeviceProfiles(long brandId, Definitions.DeviceType deviceType, DeviceControlApi.NetworkCallback<Dtos.IrDeviceProfileList> callback) {
        irManager.getIrDeviceProfiles(brandId, deviceType, callback);
    }

    @Override
    public Dtos.IrDeviceProfileList getIrDeviceProfilesForCodeSetIds(List<Long> list) {
        return irManager.getIrDeviceProfilesForCodeSetIds(list);
    }

    @Override
    public void getIrDeviceProfilesForCodeSetIds(List<Long> ids, DeviceControlApi.NetworkCallback<Dtos.IrDeviceProfileList> callback) {
        irManager.getIrDeviceProfilesForCodeSetIds(ids, callback);
    }

    /**
     * ResourceCurrentlyUnavailableException from the IR manager is not caught here; it propagates
     * to the caller of the proxy in both the blocking and callback forms.
     */
    @Override
    public boolean refreshIrDeviceProfiles(List<Long> ids) throws DeviceControlApi.ResourceCurrentlyUnavailableException {
        return irManager.refreshIrDeviceProfiles(ids);
    }

    @Override
    public void refreshIrDeviceProfiles(List<Long> ids, DeviceControlApi.NetworkCallback<Dtos.IrDeviceProfileList> callback) throws DeviceControlApi.ResourceCurrentlyUnavailableException {
        irManager.refreshIrDeviceProfiles(ids, callback);
    }

    @Override
    public boolean refreshDeviceConfiguration(Long propertyDeviceId) throws DeviceControlApi.ResourceCurrentlyUnavailableException {
        return irManager.refreshDeviceConfiguration(propertyDeviceId);
    }

    @Override
    public void refreshDeviceConfiguration(Long propertyDeviceId, DeviceControlApi.NetworkCallback<ConfigurationContract.DeviceConfiguration> callback) throws DeviceControlApi.ResourceCurrentlyUnavailableException {
        irManager.refreshDeviceConfiguration(propertyDeviceId, callback);
    }

    /**
     * Overload taking both a string and a long device identifier; both are forwarded together, and
     * any choice between them is left to the IR manager.
     */
    @Override
    public boolean refreshDeviceConfiguration(String propertyDeviceId, Long propertyDeviceIdLong) throws DeviceControlApi.ResourceCurrentlyUnavailableException {
        return irManager.refreshDeviceConfiguration(propertyDeviceId, propertyDeviceIdLong);
    }

    @Override
    public void refreshDeviceConfiguration(String propertyDeviceId, Long propertyDeviceIdLong, DeviceControlApi.NetworkCallback<ConfigurationContract.DeviceConfiguration> callback) throws DeviceControlApi.ResourceCurrentlyUnavailableException {
        irManager.refreshDeviceConfiguration(propertyDeviceId, propertyDeviceIdLong, callback);
    }

    @Override
    public List<ConfigurationContract.DeviceConfiguration> getDeviceConfigurations(Dtos.DeviceConfigurationRequest request) {
        return irManager.getDeviceConfigurations(request);
    }

    @Override
    public void getDeviceConfigurations(Dtos.DeviceConfigurationRequest request, DeviceControlApi.NetworkCallback<List<ConfigurationContract.DeviceConfiguration>> callback) {
        irManager.getDeviceConfigurations(request, callback);
    }

    @Override
    public List<Dtos.CableMso> getCableMsosForZip(String zipCode) {
        return irManager.getCableMsosForZip(zipCode);
    }

    @Override
    public void getCableMsosForZip(String zipCode, DeviceControlApi.NetworkCallback<List<Dtos.CableMso>> callback) {
        irManager.getCableMsosForZip(zipCode, callback);
    }

    /**
     * The embedded device manager must see the OOBE configurations before they reach the caller,
     * so this differs from the plain getDeviceConfigurations delegate.
     */
    @Override
    public List<ConfigurationContract.OobeDeviceConfiguration> getDeviceConfigurationsForOobe(Dtos.DeviceConfigurationRequest request) {
        final List<ConfigurationContract.OobeDeviceConfiguration> result = irManager.getDeviceConfigurationsForOobe(request);
        // Runs after the fetch and before the return, and the same list object is handed on. If
        // this call throws, the caller receives the exception instead of the list.
        ftvEmbeddedDeviceManager.updateOobeConfigurations(result);
        return result;
    }

    @Override
    public void getDeviceConfigurationsForOobe(Dtos.DeviceConfigurationRequest request, DeviceControlApi.NetworkCallback<List<ConfigurationContract.OobeDeviceConfiguration>> callback) {
        // The parameter is overwritten with the callback the embedded device manager returns, so
        // the IR manager delivers results to that object rather than directly to the caller's
        // callback. This gives the embedded manager the same chance to see the results as in the
        // blocking form.
        callback = ftvEmbeddedDeviceManager.getOobeConfigUpdateNetworkCallback(callback);
        irManager.getDeviceConfigurationsForOobe(request, callback);
    }

    @Override
    public Dtos.AlexaSkillEnablement getSkillEnablements(Collection<Dtos.AlexaSkill> skills) {
        return irManager.getSkillEnablements(skills);
    }

    @Override
    public void getSkillEnablements(Collection<Dtos.AlexaSkill> skills, DeviceControlApi.NetworkCallback<Dtos.AlexaSkillEnablement> callback) {
        irManager.getSkillEnablements(skills, callback);
    }

    @Override
    public Dtos.AlexaSkillEnablement getSkillEnablements() {
        return irManager.getSkillEnablements();
    }

    @Override
    public void getSkillEnablements(DeviceControlApi.NetworkCallback<Dtos.AlexaSkillEnablement> callback) {
        irManager.getSkillEnablements(callback);
    }

    /**
     * Only a blocking form exists for appliance groups, so callers must not call this on a thread
     * that cannot wait for the IR manager.
     */
    @Override
    public List<Dtos.ApplianceGroup> getApplianceGroups() {
        return irManager.getApplianceGroups();
    }

    @Override
    public void getTextToSpeechBundle(String locale, String fileHash, final DeviceControlApi.NetworkCallback<Dtos.TextToSpeechBundle> callback) {
        irManager.getTextToSpeechBundle(locale, fileHash, callback);
    }

    @Override
    public Dtos.TextToSpeechBundle getTextToSpeechBundle(String locale, String fileHash) {
        return irManager.getTextToSpeechBundle(locale, fileHash);
    }

    @Override
    public List<Dtos.Emitter> getEmitters() {
        return emittersManager.getEmitters();
    }

    @Override
    public void getEmitters(DeviceControlApi.NetworkCallback<List<Dtos.Emitter>> callback) {
        emittersManager.getEmitters(callback);
    }

    /**
     * Only the emitter's id is passed on, and the rest of the DTO is ignored. A null emitter
     * throws NullPointerException here before the emitters manager is reached.
     */
    @Override
    public void pair(Dtos.Emitter emitter, DeviceControlApi.Callback cb) {
        emittersManager.pair(emitter.getId(), cb);
    }

    /**
     * Channel overrides go to the channel override repository rather than the IR manager, and
     * neither operation has a callback form.
     */
    @Override
    public void saveCustomChannelOverride(Dtos.ChannelChangeRequest request) {
        channelOverrideRepository.saveCustomChannelOverride(request);
    }

    @Override
    public List<Dtos.Channel> getOtaChannelOverrides(String tvInputId) {
        return channelOverrideRepository.getOtaChannelOverrides(tvInputId);
    }
}
