/*
 * Builds the DeviceControlUserData object sent in a sync. toUserData reads the full preferences
 * once from PreferencesStorage. It fills the four parts of the DTO: metadata from the devices,
 * preferences, global settings and storage; activities; devices; and preferences with the locale.
 * Each part comes from its own injected transformer. The device list is used twice, for the
 * metadata and for the devices section. Every call returns a new DTO.
 */
package com.amazon.tv.devicecontrol.userdata;

import com.amazon.p11.spy.userdata.v2.DeviceControlUserData;
import com.amazon.tv.devicecontrol.commons.ConfigurationContract.ActivityConfiguration;
import com.amazon.tv.devicecontrol.commons.ConfigurationContract.DeviceConfiguration;
import com.amazon.tv.devicecontrol.commons.Dtos.Preferences;
import com.amazon.tv.devicecontrol.persitence.PreferencesStorage;
import com.amazon.tv.devicecontrol.settings.GlobalSettings;
import com.amazon.tv.devicecontrol.transformers.ActivityTransformer;
import com.amazon.tv.devicecontrol.transformers.DeviceTransformer;
import com.amazon.tv.devicecontrol.transformers.MetadataTransformer;
import com.amazon.tv.devicecontrol.transformers.PreferenceTransformer;
import com.amazon.tv.devicecontrol.util.LocaleProvider;

import java.util.List;

/**
 * Maps activities, devices and preferences to the user data DTO by using the injected transformers.
 */
public class UserDataServiceDtoMapper {
    /**
     * These fields are set only in the constructor and never reassigned, so one mapper always uses
     * the same transformers.
     */
    private MetadataTransformer metadataTransformer;
    private ActivityTransformer activityTransformer;
    private DeviceTransformer deviceTransformer;
    private PreferenceTransformer preferenceTransformer;

    public UserDataServiceDtoMapper(MetadataTransformer metadataTransformer,
                                    ActivityTransformer activityTransformer,
                                    DeviceTransformer deviceTransformer,
                                    PreferenceTransformer preferenceTransformer) {

        this.metadataTransformer = metadataTransformer;
        this.activityTransformer = activityTransformer;
        this.deviceTransformer = deviceTransformer;
        this.preferenceTransformer = preferenceTransformer;
    }

    /**
     * Package-private. The inputs are passed straight to the transformers, so null handling
     * depends on each transformer. preferencesStorage is used twice, once here for
     * getPreferencesFull and once as an argument to the metadata transformer.
     */
    DeviceControlUserData toUserData(List<ActivityConfiguration> activityConfigurations, List<DeviceConfiguration> deviceConfigurations, PreferencesStorage preferencesStorage, GlobalSettings globalSettings, LocaleProvider localeProvider) {
        final DeviceControlUserData deviceControlUserData = new DeviceControlUserData();

        // Reading the preferences once and passing the same object to both the metadata and
        // preference transformers means both parts of the DTO come from one snapshot.
        final Preferences preferences = preferencesStorage.getPreferencesFull();

        deviceControlUserData.setMetadata(metadataTransformer.transform(deviceConfigurations, preferences, globalSettings, preferencesStorage));
        deviceControlUserData.setActivities(activityTransformer.transform(activityConfigurations));
        deviceControlUserData.setDevices(deviceTransformer.transform(deviceConfigurations));
        deviceControlUserData.setPreferences(preferenceTransformer.transform(preferences, localeProvider));

        return deviceControlUserData;
    }
}
