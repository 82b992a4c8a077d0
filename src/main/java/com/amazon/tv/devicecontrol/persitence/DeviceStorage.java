package com.amazon.tv.devicecontrol.persitence;

import com.amazon.tv.devicecontrol.commons.ConfigurationContract;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.commons.Dtos;

import java.util.Collection;
import java.util.List;

/**
 * Storage contract for devices
 */
public interface DeviceStorage {

    /**
     * Save devices
     * @param deviceConfigurationsToSave
     */
    void save(Collection<ConfigurationContract.DeviceConfiguration> deviceConfigurationsToSave);

    /**
     * Save device
     * @param deviceConfiguration
     */
    void save(ConfigurationContract.DeviceConfiguration deviceConfiguration);

    /**
     * Removes a saved device; the default-device methods below form a separate group looked up by
     * fourCc.
     */
    void removeDevice(ConfigurationContract.DeviceConfiguration deviceConfiguration);

    /**
     * Save default devices
     * @param defaultDeviceConfigurationsToSave
     */
    void saveDefault(Collection<ConfigurationContract.DeviceConfiguration> defaultDeviceConfigurationsToSave);

    /**
     * Save default device
     * @param defaultDeviceConfiguration
     */
    void saveDefault(ConfigurationContract.DeviceConfiguration defaultDeviceConfiguration);

    /**
     * Get defaut device configuration by fourCc
     * @param fourCc four cc for which requested default configuration
     * @return default device configuration
     */
    ConfigurationContract.DeviceConfiguration getDefault(long fourCc);

    /**
     * Get device configuration request by type
     * @param deviceType
     * @return requested type of configuration
     */
    Dtos.DeviceConfigurationRequest getDeviceConfigurationRequestByDeviceType(Definitions.DeviceType deviceType);

    /**
     * Saves the request under its device type, which is the key
     * getDeviceConfigurationRequestByDeviceType reads back.
     */
    void saveDeviceConfigurationRequest(Definitions.DeviceType deviceType, Dtos.DeviceConfigurationRequest deviceConfigurationRequest);

    /**
     * Get all stored device configurations
     * @return list of device configurations
     */
    List<ConfigurationContract.DeviceConfiguration> getDevices();

    /**
     * Get devices updated between startDate and endDate
     * @param startDate
     * @param endDate
     * @return device configurations
     */
    List<ConfigurationContract.DeviceConfiguration> getDevicesUpdatedBetween(long startDate, long endDate);

    /**
     * Returns a list of devices removed between startDate and endDate
     * @param startDate starting timestamp
     * @param endDate ending timestamp
     * @return removed devices
     */
    List<ConfigurationContract.DeviceConfiguration> getIdsOfDevicesRemovedBetween(long startDate, long endDate);

    /**
     * Remove devices from storage that were removed before startDate.
     * @param startDate
     */
    void removeIdsOfDevicesRemovedBefore(long startDate);
}
