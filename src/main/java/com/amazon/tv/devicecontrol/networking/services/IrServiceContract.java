/*
 * Higher-level IR service operations expressed in app types from Dtos, Definitions and
 * ConfigurationContract rather than wire types. Most operations come in two forms: a blocking one
 * that returns the result and one that takes a callback and returns nothing. getDeviceInfo and
 * getChannels have only the blocking form. Each callback is either a
 * DeviceControlApi.NetworkCallback or an IrManager.ServiceIrCallback, depending on the operation.
 */
package com.amazon.tv.devicecontrol.networking.services;

import com.amazon.p11.spy.ir.proxy.StoreUserDataRequest;
import com.amazon.p11.spy.userdata.v2.DeviceControlUserData;
import com.amazon.tv.devicecontrol.commons.ConfigurationContract;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.commons.DeviceControlApi;
import com.amazon.tv.devicecontrol.commons.Dtos;
import com.amazon.tv.devicecontrol.ir.IrManager;

import java.util.Collection;
import java.util.List;

/**
 * Interface to handle the web service calls to the ir service.
 */
public interface IrServiceContract {
    /**
     * The blocking form reports the outcome as a boolean, and the callback form carries a Boolean.
     */
    boolean store(StoreUserDataRequest request);

    void store(StoreUserDataRequest request, DeviceControlApi.NetworkCallback<Boolean> callback);

    DeviceControlUserData get();

    void get(DeviceControlApi.NetworkCallback<DeviceControlUserData> callback);

    /**
     * The blocking delete returns nothing, and its callback form takes a plain
     * DeviceControlApi.Callback with no result type.
     */
    void delete();

    void delete(DeviceControlApi.Callback callback);

    List<Dtos.DeviceBrandDto> getBrands(Definitions.DeviceType deviceType);

    void getBrands(Definitions.DeviceType deviceType, DeviceControlApi.NetworkCallback<List<Dtos.DeviceBrandDto>> callback);

    List<Definitions.DeviceType> getSupportedTypes();

    void getSupportedTypes(DeviceControlApi.NetworkCallback<List<Definitions.DeviceType>> callback);

    /**
     * Profiles are looked up either by a numeric device type id together with a
     * Definitions.DeviceType, or by a collection of code set ids below.
     */
    Dtos.IrDeviceProfileList getIrDeviceProfiles(long deviceTypeId, Definitions.DeviceType type);

    void getIrDeviceProfiles(long deviceTypeId, Definitions.DeviceType type,
                             IrManager.ServiceIrCallback<Dtos.IrDeviceProfileList> callback);

    Dtos.IrDeviceProfileList getIrDeviceProfiles(Collection<Long> codeSetIds);

    void getIrDeviceProfiles(Collection<Long> codeSetIds,
                             IrManager.ServiceIrCallback<Dtos.IrDeviceProfileList> callback);

    Dtos.DeviceInfo getDeviceInfo(Dtos.CecData cecData);

    List<Dtos.Channel> getChannels(String language, String zip);

    List<Dtos.CableMso> getCableMsosForZip(String zip);

    void getCableMsosForZip(String zip, IrManager.ServiceIrCallback<List<Dtos.CableMso>> callback);

    List<ConfigurationContract.OobeDeviceConfiguration> getDeviceConfigurationsForOobe(Dtos.DeviceConfigurationRequest request);

    void getDeviceConfigurationsForOobe(Dtos.DeviceConfigurationRequest request,
                                        IrManager.ServiceIrCallback<List<ConfigurationContract.OobeDeviceConfiguration>> callback);

    /**
     * Takes the id as a Long alongside the same request type used by the OOBE lookup above.
     */
    ConfigurationContract.DeviceConfiguration getDeviceConfigurationById(Long deviceConfigurationId, Dtos.DeviceConfigurationRequest request);

    void getDeviceConfigurationById(Long deviceConfigurationId, Dtos.DeviceConfigurationRequest request,
                                    IrManager.ServiceIrCallback<ConfigurationContract.DeviceConfiguration> callback);

    Dtos.AlexaSkillEnablement getSkillEnablements();

    void getSkillEnablements(DeviceControlApi.NetworkCallback<Dtos.AlexaSkillEnablement> callback);

    Dtos.TextToSpeechBundle getTextToSpeechBundle(String language, String version);

    void getTextToSpeechBundle(String language, String version, IrManager.ServiceIrCallback<Dtos.TextToSpeechBundle> callback);
}
