/*
 * Implements the TV input calls by finding, on each call, the activity that holds a set-top box
 * through ActivityManager, then passing the work to DeviceControlHandler. Nothing is cached, so
 * every call sees the current configuration. When no such activity exists, callbacks get
 * ACTIVITY_NOT_FOUND and device lookups give null. Releasing the channel changer is a straight
 * pass-through.
 */
package com.amazon.tv.devicecontrol.tvinput.playback;

import com.amazon.tv.devicecontrol.activity.Activity;
import com.amazon.tv.devicecontrol.activity.ActivityOption;
import com.amazon.tv.devicecontrol.api.DeviceControlHandler;
import com.amazon.tv.devicecontrol.commands.ApiCallback;
import com.amazon.tv.devicecontrol.commands.ApiCallbackAdapter;
import com.amazon.tv.devicecontrol.commands.CommandListener;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.device.Device;
import com.amazon.tv.devicecontrol.managers.ActivityManager;
import com.amazon.tv.devicecontrol.util.DeviceConfigurationUtils;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.devicecontrol.util.Optional;

/**
 * Serves a TV input session through {@link DeviceControlHandler}, on the cable or satellite
 * activity that holds the set-top box.
 */
public class DcsTvInputWrapperService implements DcsTvInputApiService {

    private static final String TAG = "DcsTvInputWrapperService";

    private final DeviceControlHandler deviceControlHandler;
    private final ActivityManager activityManager;

    public DcsTvInputWrapperService(DeviceControlHandler deviceControlHandler, ActivityManager activityManager) {
        this.deviceControlHandler = deviceControlHandler;
        this.activityManager = activityManager;
    }

    @Override
    public boolean isRemoteBlaster() {
        // True only when an activity holds a set-top box and that box's configuration yields a
        // remote protocol. Every other case, including no set-top box at all, gives false.
        final Device stb = findStbDevice();
        return stb != null && DeviceConfigurationUtils.findRemoteProtocol(stb.getConfiguration()) != null;
    }

    @Override
    public void activateStbActivity(ApiCallback callback) {
        // A null callback is swapped for one that only logs, so the steps below can report results
        // without null checks.
        final ApiCallback apiCallback = callback != null ? callback : new ApiCallbackAdapter() {
            @Override
            public void onSuccess() {
                Logger.i(TAG, "STB activity activated");
            }

            @Override
            public void onError(int code) {
                Logger.e(TAG, "STB activity activation failed, code: " + code);
            }
        };
        final Optional<Activity> stbActivity = activityManager.findActivityContainingStbDevice();
        if (!stbActivity.isPresent()) {
            Logger.e(TAG, "No activity with a set-top box to activate");
            apiCallback.onError(ApiCallback.ACTIVITY_NOT_FOUND);
            return;
        }
        // Activation uses options from an empty builder, so whatever defaults ActivityOption sets
        // apply.
        deviceControlHandler.tryActivateActivity(stbActivity.get().getId(), apiCallback, ActivityOption.builder().build());
    }

    @Override
    public void releaseChannelChanger() {
        deviceControlHandler.releaseChannelChanger();
    }

    @Override
    public void changeChannel(String channelNumber, ApiCallback callback) {
        // Unlike activateStbActivity, this method uses the callback as given, so callers pass a
        // non-null one.
        final Optional<Activity> stbActivity = activityManager.findActivityContainingStbDevice();
        if (!stbActivity.isPresent()) {
            Logger.e(TAG, "No activity with a set-top box to change the channel on");
            callback.onError(ApiCallback.ACTIVITY_NOT_FOUND);
            return;
        }
        deviceControlHandler.tryChangeChannel(callback, stbActivity.get().getId(), channelNumber);
    }

    /**
     * Sends the function to the set-top box; without one the listener gets onFail.
     */
    @Override
    public void executeDeviceFunction(Definitions.DeviceFunction deviceFunction, CommandListener listener) {
        // findStbDevice runs at send time, so the command targets whichever set-top box the
        // current configuration holds.
        deviceControlHandler.sendCommand(findStbDevice(), deviceFunction, null, listener, null, false, null);
    }

    private Device findStbDevice() {
        final Optional<Activity> stbActivity = activityManager.findActivityContainingStbDevice();
        // Gives null both when no activity holds a set-top box and when the activity found has no
        // device of type STB.
        return stbActivity.isPresent() ? stbActivity.get().findDevice(Definitions.DeviceType.STB) : null;
    }
}
