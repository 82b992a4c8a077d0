/*
 * Speaker controller that sends volume and duck directives to the device from
 * ActivityManager.getImplicitVolumeChangerDevice, looked up again on every call. A
 * DuckStateTracker holds the ducked flag: volume changes and un-ducking clear it, ducking sets it,
 * and each update happens before the directive is executed. Duck and un-duck act only when the
 * flag says they would change something; otherwise they return without sending a directive or
 * calling the callback. A missing volume changer device is logged and reported to the callback as
 * an error.
 */
package com.amazon.tv.devicecontrol.api.controller.impl;

import com.amazon.tv.devicecontrol.api.controller.SpeakerController;
import com.amazon.tv.devicecontrol.commands.ApiCallback;
import com.amazon.tv.devicecontrol.dcc.DccDirectiveFactory;
import com.amazon.tv.devicecontrol.device.Device;
import com.amazon.tv.devicecontrol.managers.ActivityManager;
import com.amazon.tv.devicecontrol.synchronization.DuckStateTracker;
import com.amazon.tv.devicecontrol.util.Logger;

public class DccSpeakerController extends BaseDccFireTvController implements SpeakerController {

    private static final String TAG = "DccSpeakerController";

    private final ActivityManager activityManager;
    private final DuckStateTracker duckStateTracker;

    public DccSpeakerController(DccDirectiveExecutor dccDirectiveExecutor,
                                ActivityManager activityManager,
                                DuckStateTracker duckStateTracker) {
        super(dccDirectiveExecutor);
        this.activityManager = activityManager;
        this.duckStateTracker = duckStateTracker;
    }

    @Override
    public void tryVolumeUp(long steps, boolean showVisualFeedback, ApiCallback callback) {
        Device implicitVolumeChanger = activityManager.getImplicitVolumeChangerDevice();
        if (implicitVolumeChanger != null) {
            // Changing the volume leaves the output un-ducked, so the flag is cleared, and a later
            // tryUnDuck then sends nothing.
            duckStateTracker.setUnDucked();
            executeDirective(DccDirectiveFactory.createVolumeUpDirective(implicitVolumeChanger.getUniqueId(), steps, showVisualFeedback), callback);
        } else {
            Logger.wtf(TAG, "Failed to execute tryVolumeUp; volume changer device not found.");
            notifyNoVolumeChangerDeviceFound(callback);
        }
    }

    @Override
    public void tryVolumeDown(long steps, boolean showVisualFeedback, ApiCallback callback) {
        Device implicitVolumeChanger = activityManager.getImplicitVolumeChangerDevice();
        if (implicitVolumeChanger != null) {
            duckStateTracker.setUnDucked();
            executeDirective(DccDirectiveFactory.createVolumeDownDirective(implicitVolumeChanger.getUniqueId(), steps, showVisualFeedback), callback);
        } else {
            Logger.wtf(TAG, "Failed to execute tryVolumeDown; volume changer device not found.");
            notifyNoVolumeChangerDeviceFound(callback);
        }
    }

    @Override
    public void tryDuck(ApiCallback callback) {
        // When already ducked, no directive is sent and the callback is not called, so repeated
        // duck requests do not lower the volume twice.
        if (!duckStateTracker.isDucked()) {
            Device implicitVolumeChanger = activityManager.getImplicitVolumeChangerDevice();
            if (implicitVolumeChanger != null) {
                // The flag is set before the directive runs and is not reset through the callback,
                // so it stays ducked even if the directive reports an error.
                duckStateTracker.setDucked();
                executeDirective(DccDirectiveFactory.createDuckVolumeDirective(implicitVolumeChanger.getUniqueId()), callback);
            } else {
                Logger.wtf(TAG, "Failed to execute tryDuck; volume changer device not found.");
                notifyNoVolumeChangerDeviceFound(callback);
            }
        }
    }

    @Override
    public void tryUnDuck(ApiCallback callback) {
        // Mirrors tryDuck: it only acts when ducked, so un-ducking a speaker that is not ducked
        // silently does nothing.
        if (duckStateTracker.isDucked()) {
            Device implicitVolumeChanger = activityManager.getImplicitVolumeChangerDevice();
            if (implicitVolumeChanger != null) {
                duckStateTracker.setUnDucked();
                executeDirective(DccDirectiveFactory.createUnDuckVolumeDirective(implicitVolumeChanger.getUniqueId()), callback);
            } else {
                Logger.wtf(TAG, "Failed to execute tryUnDuck; volume changer device not found.");
                notifyNoVolumeChangerDeviceFound(callback);
            }
        }
    }

    /**
     * With a null callback, a missing device shows up only in the log entry written by the calling
     * method.
     */
    private void notifyNoVolumeChangerDeviceFound(ApiCallback callback) {
        if (callback != null) {
            // error code reported when no volume changer device is available
            callback.onError(4);
        }
    }

}
