/*
 * Turns smart cloud test intents into endpoint operations, with one branch per action and any
 * other action ignored. Registering the current activity goes through the activity manager's
 * add-or-update path. Deleting one endpoint sends a device-deleted event through the sim client,
 * and only when the intent carries an endpointId extra. Clearing sends one delete request per
 * Alexa-capable device and per activity. Registering sends every endpoint the discovery mapper
 * builds from all activities and devices in a single request.
 */
package com.amazon.tv.devicecontrol.test.intenthandlers;

import amazon.speech.simclient.event.EventResult;
import amazon.speech.simclient.event.EventStatusCallback;

import android.content.Intent;

import com.amazon.tv.devicecontrol.activity.Activity;
import com.amazon.tv.devicecontrol.capabilities.AlexaCapable;
import com.amazon.tv.devicecontrol.csmintegration.SimClientManager;
import com.amazon.tv.devicecontrol.csmintegration.SmartCloudRequestService;
import com.amazon.tv.devicecontrol.csmintegration.model.event.response.SmartCloudDeviceDeletedEventWrapper;
import com.amazon.tv.devicecontrol.device.Device;
import com.amazon.tv.devicecontrol.managers.ActivityManager;
import com.amazon.tv.devicecontrol.managers.DeviceManager;
import com.amazon.tv.devicecontrol.userdata.AlexaDiscoveryEndpointMapper;
import com.amazon.tv.devicecontrol.util.Logger;

/**
 * Class to handle Smart Cloud test intents that register or delete endpoints on smart cloud
 */
public class DeviceControlTestServiceSmartCloudIntentHandler {

    private static final String TAG = DeviceControlTestServiceOtaIntentHandler.class.getSimpleName();
    private static final String DELETE_ENDPOINT_FROM_SMART_CLOUD =
            "com.amazon.tv.devicecontrol.DELETE_ENDPOINT_FROM_SMART_CLOUD";
    private static final String REGISTER_CURRENT_ACTIVITY_ON_SMART_CLOUD =
            "com.amazon.tv.devicecontrol.REGISTER_CURRENT_ACTIVITY_ON_SMART_CLOUD";
    private static final String CLEAR_ENDPOINTS_FROM_SMART_CLOUD =
            "com.amazon.tv.devicecontrol.CLEAR_ENDPOINTS_FROM_SMART_CLOUD";
    private static final String REGISTER_ENDPOINTS_ON_SMART_CLOUD =
            "com.amazon.tv.devicecontrol.REGISTER_ENDPOINTS_ON_SMART_CLOUD";

    private final SimClientManager simClientManager;
    private final ActivityManager activityManager;
    private final SmartCloudRequestService smartCloudRequestService;
    private final DeviceManager deviceManager;
    private final AlexaDiscoveryEndpointMapper alexaDiscoveryEndpointMapper;

    /**
     * Constructs a new instance
     *
     * @param simClientManager         sends events to smart cloud
     * @param activityManager          responsible for reading activities
     * @param smartCloudRequestService responsible for sending requests to smart cloud
     * @param deviceManager           responsible for reading devices
     * @param alexaDiscoveryEndpointMapper maps devices and activities to endpoints
     */
    public DeviceControlTestServiceSmartCloudIntentHandler(final SimClientManager simClientManager,
                                                           final ActivityManager activityManager,
                                                           final SmartCloudRequestService smartCloudRequestService,
                                                           final DeviceManager deviceManager,
                                                           AlexaDiscoveryEndpointMapper alexaDiscoveryEndpointMapper) {
        this.simClientManager = simClientManager;
        this.activityManager = activityManager;
        this.smartCloudRequestService = smartCloudRequestService;
        this.deviceManager = deviceManager;
        this.alexaDiscoveryEndpointMapper = alexaDiscoveryEndpointMapper;
    }

    /**
     * Handle an incoming intent.
     *
     * @param intent  A smart cloud test intent
     */
    public void handle(Intent intent) {
        // The current activity is converted to a DTO and fed back through addOrUpdateActivity, so
        // it follows the same path as an edited activity.
        if (REGISTER_CURRENT_ACTIVITY_ON_SMART_CLOUD.equals(intent.getAction())) {
            // Add or update the current activity
            activityManager.addOrUpdateActivity(activityManager.getCurrentActivity().convertToDto());
        } else if (DELETE_ENDPOINT_FROM_SMART_CLOUD.equals(intent.getAction())) {
            // Validation only logs and returns, so an intent without an endpointId does nothing
            // and sends no event.
            if (isDeleteEndpointIntentValid(intent)) {
                final String endpointId = getEndPointId(intent);
                Logger.i(TAG, "Deleting activity from smart cloud " + endpointId);
                // The event names the endpoint and a fixed source string; the status callback only
                // logs the retryable flag and result name, and nothing is retried here.
                simClientManager
                        .sendEvent(new SmartCloudDeviceDeletedEventWrapper(endpointId, "DCSService"),
                                new EventStatusCallback() {
                                    @Override
                                    public void onResult(final EventResult result) {
                                        Logger.i(TAG, "Returned for sent event is: " + result.isRetryable() +
                                                " " + result.name());
                                    }
                                });
            }
        } else if (CLEAR_ENDPOINTS_FROM_SMART_CLOUD.equals(intent.getAction())) {
            Logger.i(TAG, "Deleting device endpoints from smart cloud");
            // Only devices that implement AlexaCapable are deleted, so other devices are skipped
            // because they were never endpoints.
            for (Device device : deviceManager.getAllDevices()) {
                if (device instanceof AlexaCapable) {
                    smartCloudRequestService.deleteEndpoint(device.getUniqueId(), null);
                }
            }
            Logger.i(TAG, "Deleting activity endpoints from smart cloud");
            // Unlike devices, every activity is deleted with no capability check; in both loops
            // the second argument to deleteEndpoint is null.
            for (final Activity activity: activityManager.getAllActivities()) {
                smartCloudRequestService.deleteEndpoint(activity.getId(), null);
            }
        } else if (REGISTER_ENDPOINTS_ON_SMART_CLOUD.equals(intent.getAction())) {
            Logger.d(TAG, "Registering devices and activities to smart cloud.");
            // Builds the endpoints from all activities and devices at call time and sends them as
            // one registration.
            smartCloudRequestService.registerEndpoints(alexaDiscoveryEndpointMapper.toEndpointsFromAllActivitiesAndDevices());
        }
    }

    /**
     * Reads the extra again through getEndPointId, so the caller fetches it a second time after
     * this check passes.
     */
    private boolean isDeleteEndpointIntentValid(Intent intent) {
        if (getEndPointId(intent) == null) {
            Logger.e(TAG, "Exiting - endpointId not provided");
            return false;
        }
        return true;
    }

    /**
     * Also returns null when extras exist but have no endpointId key.
     */
    private static String getEndPointId(Intent intent) {
        // Returns null when the intent carries no extras
        return intent.getStringExtra("endpointId");
    }
}
