/*
 * Assembles one Metadata object from the device configurations, preferences, global settings and
 * stored values. The device metadata and OOBE details come from the two configuration
 * transformers, CEC info from its own transformer, and the remote part from the tracker, keyed by
 * the last remote address in storage. Preference-based fields stay unset when there are no
 * preferences. The global flags end up as strings in a custom map.
 */
package com.amazon.tv.devicecontrol.transformers;

import com.amazon.p11.spy.userdata.v2.Metadata;
import com.amazon.p11.spy.userdata.v2.RemoteMetadata;
import com.amazon.tv.devicecontrol.commons.ConfigurationContract.DeviceConfiguration;
import com.amazon.tv.devicecontrol.commons.Dtos.Preferences;
import com.amazon.tv.devicecontrol.persitence.PreferencesStorage;
import com.amazon.tv.devicecontrol.remoteblaster.remotestatus.RemoteStatusTracker;
import com.amazon.tv.devicecontrol.settings.GlobalSettings;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds the user data metadata: per-device metadata and OOBE details, CEC device info, the
 * remote's last full sync, EDIDs, OOBE steps and the global settings.
 */
public class MetadataTransformer
{
    /**
     * The four collaborators are given at construction and reused on every transform call.
     */
    private DeviceConfigurationToMetadataTransformer deviceConfigurationToMetadataTransformer;
    private DeviceConfigurationToOobeDetailsTransformer deviceConfigurationToOobeDetailsTransformer;
    private CecDeviceInfoTransformer cecDeviceInfoTransformer;
    private RemoteStatusTracker remoteStatusTracker;

    public MetadataTransformer(DeviceConfigurationToMetadataTransformer deviceConfigurationToMetadataTransformer,
            DeviceConfigurationToOobeDetailsTransformer deviceConfigurationToOobeDetailsTransformer,
            CecDeviceInfoTransformer cecDeviceInfoTransformer, RemoteStatusTracker remoteStatusTracker)
    {
        this.deviceConfigurationToMetadataTransformer = deviceConfigurationToMetadataTransformer;
        this.deviceConfigurationToOobeDetailsTransformer = deviceConfigurationToOobeDetailsTransformer;
        this.cecDeviceInfoTransformer = cecDeviceInfoTransformer;
        this.remoteStatusTracker = remoteStatusTracker;
    }

    public Metadata transform(List<DeviceConfiguration> deviceConfigurations, Preferences preferences,
            GlobalSettings globalSettings, PreferencesStorage preferencesStorage)
    {
        // A new Metadata is built on each call, so results from separate calls share no state.
        Metadata metadata = new Metadata();
        metadata.setDeviceMetadata(deviceConfigurationToMetadataTransformer.transform(deviceConfigurations));
        metadata.setOobeDetails(deviceConfigurationToOobeDetailsTransformer.transform(deviceConfigurations));
        metadata.setCecDeviceInfo(cecDeviceInfoTransformer.transform());
        // The remote address is the last MAC address stored in preferencesStorage; without one the
        // remote metadata is null.
        metadata.setRemoteMetadata(getRemoteMetadata(preferencesStorage.getRemoteLastMacAddress()));
        // Taken from storage, not from the live device.
        metadata.setFirmwareVersionSetup(preferencesStorage.getSetupFirmwareVersion());
        // Without preferences, the raw EDIDs and the performed OOBE steps stay unset, and the
        // other fields are filled anyway.
        if (preferences != null)
        {
            metadata.setRawEDID(preferences.getRawEdidStrings());
            metadata.setOobeFlowScreens(preferences.getPerformedOobeSteps());
        }
        // globalSettings is read directly, so it must not be null.
        metadata.setCustomMetadata(getCustomMetadata(globalSettings));
        return metadata;
    }

    /**
     * Only a remote the tracker already follows has a last full sync to report; asking the
     * tracker about another address would start tracking it.
     */
    private RemoteMetadata getRemoteMetadata(String remoteAddress)
    {
        // The null check comes first because isTracking is never asked about a missing address.
        if (remoteAddress == null || !remoteStatusTracker.isTracking(remoteAddress))
        {
            return null;
        }
        RemoteMetadata remoteMetadata = new RemoteMetadata();
        remoteMetadata.setLastFullSyncPayload(remoteStatusTracker.getFullSyncFootprint(remoteAddress));
        return remoteMetadata;
    }

    private static Map<String, String> getCustomMetadata(GlobalSettings globalSettings)
    {
        // Built fresh for each call; the keys are fixed names that the reader of the metadata
        // looks up.
        Map<String, String> customMetadata = new HashMap<>();
        // String.valueOf turns each flag into its text form, so the map holds only strings.
        customMetadata.put("isHdmiControlEnabled", String.valueOf(globalSettings.isHdmiControlEnabled()));
        customMetadata.put("isOobeCompleted", String.valueOf(globalSettings.isOobeCompleted()));
        customMetadata.put("isDualModeBehaviorManual", String.valueOf(globalSettings.isDualModeBehaviorManual()));
        customMetadata.put("duckTvVolumeOnWakeWord", String.valueOf(globalSettings.duckTvVolumeOnWakeWord()));
        customMetadata.put("isTurnOnTvInputs", String.valueOf(globalSettings.isTurnOnTvInputs()));
        customMetadata.put("isLuckyLPaired", String.valueOf(globalSettings.isLuckyLPaired()));
        return customMetadata;
    }
}
