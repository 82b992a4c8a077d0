/*
 * Variant of the Alexa discovery endpoint mapper that builds per-device input schemas with
 * DeviceInputMapper. It feeds that mapper the activity manager's activities and the TV inputs from
 * an FtveInputNamesProvider. Activity descriptions are looked up with the MSO id from the stored
 * cable preferences, and description replacement is switched off for every activity type.
 */
package com.amazon.tv.devicecontrol.userdata;

import com.amazon.tv.devicecontrol.activity.Activity;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.csmintegration.model.event.AlexaDiscoveryResponseEventPayload;
import com.amazon.tv.devicecontrol.ftvehandler.FtveInputNamesProvider;
import com.amazon.tv.devicecontrol.managers.ActivityManager;
import com.amazon.tv.devicecontrol.managers.DeviceManager;
import com.amazon.tv.devicecontrol.networking.authentication.AuthenticationProvider;
import com.amazon.tv.devicecontrol.persitence.PreferencesStorage;
import com.amazon.tv.devicecontrol.resources.DeviceControlResources;
import com.amazon.tv.devicecontrol.useraccount.UserLocationApi;
import com.amazon.tv.devicecontrol.util.FireTvDeviceInfo;
import com.amazon.tv.devicecontrol.weblab.WeblabClient;

import java.util.Collection;
import java.util.List;
import java.util.Map;

public class FtvAudioAlexaDiscoveryEndpointMapper extends AlexaDiscoveryEndpointMapper {
    private final FtveInputNamesProvider inputNamesProvider;

    public FtvAudioAlexaDiscoveryEndpointMapper(DeviceManager deviceManager,
                                                ActivityManager activityManager,
                                                AuthenticationProvider authenticationProvider,
                                                PreferencesStorage preferencesStorage,
                                                UserLocationApi userLocationApi,
                                                FireTvDeviceInfo deviceInfo,
                                                DeviceControlResources resources,
                                                FtveInputNamesProvider ftveInputNamesProvider,
                                                WeblabClient weblabClient) {
        // Every shared dependency goes to the parent; only the input names provider is kept in
        // this class.
        super(deviceManager, activityManager, authenticationProvider, preferencesStorage,
                userLocationApi, deviceInfo, resources, weblabClient, null);
        this.inputNamesProvider = ftveInputNamesProvider;
    }

    /**
     * Reads the MSO id once per call and creates a new DeviceInputMapper each time, so the result
     * reflects the activities and TV inputs current at that moment. The lambda reuses that single
     * MSO id for every activity.
     */
    @Override
    protected Map<String, List<AlexaDiscoveryResponseEventPayload.InputSchema>> toDeviceInputSchemasByDeviceUid() {
        String msoId = preferencesStorage.getPreferences().getCablePreferences().getMsoId();
        Collection<Activity> allActivities = activityManager.getAllActivities();

        DeviceInputMapper deviceInputMapper = new DeviceInputMapper(allActivities, inputNamesProvider.getTvInputs(),
                activity -> getActivityTypeDescriptions(activity, msoId));
        return deviceInputMapper.getInputsPerDevice();
    }

    /**
     * Returns false for any activity type and any description.
     */
    @Override
    boolean shouldReplaceActivityTypeDescription(Definitions.ActivityType activityType, String description) {
        return false;
    }
}
