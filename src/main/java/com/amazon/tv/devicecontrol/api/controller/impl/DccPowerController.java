/*
 * Power controller that turns devices on and off by building DCC directives with
 * DccDirectiveFactory and running them through the inherited executeDirective. Implicit and
 * explicit activation both go through activateFireTvDevices. That method dispatches a try-activate
 * started event, makes STARK the current activity without activating it, and wraps the callback so
 * an ended event follows the result. Explicit activation and deactivation target the first TV
 * known to DeviceManager. A request for a missing TV or device is logged and dropped without
 * calling the callback. Turning on a TV by id is routed through explicit activation.
 */
package com.amazon.tv.devicecontrol.api.controller.impl;

import com.amazon.tv.devicecontrol.api.controller.PowerController;
import com.amazon.tv.devicecontrol.api.event.TryActivateEventDispatcher;
import com.amazon.tv.devicecontrol.commands.ApiCallback;
import com.amazon.tv.devicecontrol.commands.ApiCallbackAdapter;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.dcc.DccDirectiveFactory;
import com.amazon.tv.devicecontrol.device.Device;
import com.amazon.tv.devicecontrol.managers.ActivityManager;
import com.amazon.tv.devicecontrol.managers.DeviceManager;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.devicecontrolcore.models.DccDirective;

public class DccPowerController extends BaseDccFireTvController implements PowerController {

    private static final String TAG = "DccPowerController";

    private final DeviceManager deviceManager;
    private final ActivityManager activityManager;
    private final TryActivateEventDispatcher tryActivateEventDispatcher;

    public DccPowerController(DccDirectiveExecutor dccDirectiveExecutor,
                              DeviceManager deviceManager,
                              ActivityManager activityManager,
                              TryActivateEventDispatcher tryActivateEventDispatcher) {
        super(dccDirectiveExecutor);
        this.deviceManager = deviceManager;
        this.activityManager = activityManager;
        this.tryActivateEventDispatcher = tryActivateEventDispatcher;
    }

    @Override
    public void tryActivateImplicit(ApiCallback callback) {
        // Implicit activation needs no device lookup: it runs the directive from
        // createPdcDirective, so it proceeds even when no TV is present.
        activateFireTvDevices(DccDirectiveFactory.createPdcDirective(), callback);
    }

    @Override
    public void tryActivateExplicit(ApiCallback callback) {
        Device tvDevice = deviceManager.getFirstDeviceOfType(Definitions.DeviceType.TV);
        if (tvDevice != null) {
            activateFireTvDevices(DccDirectiveFactory.createTurnOnDeviceDirective(tvDevice.getUniqueId()), callback);
        } else {
            // On this path no started event is dispatched and the callback is never invoked.
            Logger.wtf(TAG, "Failed to execute tryActivateExplicit; TV not present.");
        }
    }

    /**
     * The started event is dispatched before the directive runs, and the ended event fires only
     * from the wrapped callback, so listeners see started before ended.
     */
    private void activateFireTvDevices(DccDirective directive, ApiCallback callback) {
        tryActivateEventDispatcher.dispatchTryActivateStartedEvent();
        activityManager.setCurrentActivityByTypeWithoutActivating(Definitions.ActivityType.STARK);
        executeDirective(directive, decorateWithTryActivateEndedEvent(callback));
    }

    @Override
    public void tryDeactivateExplicit(ApiCallback callback) {
        Device tvDevice = deviceManager.getFirstDeviceOfType(Definitions.DeviceType.TV);
        if (tvDevice != null) {
            // Deactivation sends a plain turn-off directive with the caller's callback, with no
            // try-activate events and no change of activity.
            executeDirective(DccDirectiveFactory.createTurnOffDeviceDirective(tvDevice.getUniqueId()), callback);
        } else {
            Logger.wtf(TAG, "Failed to execute tryDeactivateExplicit; TV not present.");
        }
    }

    @Override
    public void turnOnDevice(String uniqueId, ApiCallback callback) {
        Device device = deviceManager.getDeviceById(uniqueId);
        if (device != null) {
            // A TV power-on becomes tryActivateExplicit, which targets the first TV from
            // getFirstDeviceOfType and adds the activation events and the STARK activity; any
            // other device gets a direct turn-on directive for uniqueId.
            if (Definitions.DeviceType.TV.equals(device.getDeviceType())) {
                tryActivateExplicit(callback);
            } else {
                executeDirective(DccDirectiveFactory.createTurnOnDeviceDirective(uniqueId), callback);
            }
        } else {
            Logger.wtf(TAG, "Failed to execute turnOnDevice; Device with id: " + uniqueId + " is not present.");
        }
    }

    @Override
    public void turnOffDevice(String uniqueId, ApiCallback callback) {
        if (deviceManager.getDeviceById(uniqueId) != null) {
            executeDirective(DccDirectiveFactory.createTurnOffDeviceDirective(uniqueId), callback);
        } else {
            Logger.wtf(TAG, "Failed to execute turnOffDevice; Device with id: " + uniqueId + " is not present.");
        }
    }

    /**
     * The adapter first forwards the result to the caller, when one was given, and then dispatches
     * the matching ended event, so a null callback still produces the event.
     */
    private ApiCallback decorateWithTryActivateEndedEvent(ApiCallback callback) {
        return new ApiCallbackAdapter() {
            @Override
            public void onSuccess() {
                if (callback != null) {
                    callback.onSuccess();
                }
                tryActivateEventDispatcher.dispatchTryActivateEndedSuccessfullyEvent();
            }

            @Override
            public void onError(int errorCode) {
                if (callback != null) {
                    callback.onError(errorCode);
                }
                tryActivateEventDispatcher.dispatchTryActivateEndedWithErrorEvent(errorCode);
            }
        };
    }
}
