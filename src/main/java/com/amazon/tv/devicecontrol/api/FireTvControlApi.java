/*
 * Facade that implements the power, speaker and channel interfaces by passing each call to the
 * matching controller given to the constructor. Before any power or channel call it first un-ducks
 * through its own tryUnDuck with a null callback, so the caller's callback reports only the
 * delegated operation. Volume up and down are passed straight through without un-ducking. Ducking
 * and un-ducking are gated by DuckModeManager.shouldDuck: when that returns false, the speaker
 * controller is not called and the callback is told of success at once.
 */
package com.amazon.tv.devicecontrol.api;

import com.amazon.tv.devicecontrol.api.controller.ChannelController;
import com.amazon.tv.devicecontrol.api.controller.PowerController;
import com.amazon.tv.devicecontrol.api.controller.SpeakerController;
import com.amazon.tv.devicecontrol.commands.ApiCallback;
import com.amazon.tv.devicecontrol.managers.DuckModeManager;
import com.amazon.tv.devicecontrol.util.Logger;

public class FireTvControlApi implements PowerController, SpeakerController, ChannelController {

    private static final String TAG = "FireTvControlApi";

    private final PowerController powerController;
    private final SpeakerController speakerController;
    private final ChannelController channelController;
    private final DuckModeManager duckModeManager;

    public FireTvControlApi(
            PowerController powerController,
            SpeakerController speakerController,
            ChannelController channelController,
            DuckModeManager duckModeManager) {
        this.powerController = powerController;
        this.speakerController = speakerController;
        this.channelController = channelController;
        this.duckModeManager = duckModeManager;
    }

    @Override
    public void tryActivateImplicit(ApiCallback callback) {
        // The un-duck goes through the shouldDuck gate below, and with a null callback its result
        // is never observed; the power request is issued right after it.
        tryUnDuck(null);
        powerController.tryActivateImplicit(callback);
    }

    @Override
    public void tryActivateExplicit(ApiCallback callback) {
        tryUnDuck(null);
        powerController.tryActivateExplicit(callback);
    }

    @Override
    public void tryDeactivateExplicit(ApiCallback callback) {
        tryUnDuck(null);
        powerController.tryDeactivateExplicit(callback);
    }

    @Override
    public void turnOnDevice(String uniqueId, ApiCallback callback) {
        tryUnDuck(null);
        powerController.turnOnDevice(uniqueId, callback);
    }

    @Override
    public void turnOffDevice(String uniqueId, ApiCallback callback) {
        tryUnDuck(null);
        powerController.turnOffDevice(uniqueId, callback);
    }

    @Override
    public void tryVolumeUp(long steps, boolean showVisualFeedback, ApiCallback callback) {
        speakerController.tryVolumeUp(steps, showVisualFeedback, callback);
    }

    @Override
    public void tryVolumeDown(long steps, boolean showVisualFeedback, ApiCallback callback) {
        speakerController.tryVolumeDown(steps, showVisualFeedback, callback);
    }

    @Override
    public void tryDuck(ApiCallback callback) {
        // With ducking disabled the request still counts as success, so callers waiting on the
        // callback go on as if the volume had been lowered.
        if (duckModeManager.shouldDuck()) {
            speakerController.tryDuck(callback);
        } else {
            Logger.i(TAG, "Skipping duck as it's currently disabled.");
            if (callback != null) {
                callback.onSuccess();
            }
        }
    }

    @Override
    public void tryUnDuck(ApiCallback callback) {
        // Uses the same shouldDuck gate as tryDuck, so with ducking disabled no un-duck is sent,
        // not even for the internal calls made before power and channel requests.
        if (duckModeManager.shouldDuck()) {
            speakerController.tryUnDuck(callback);
        } else {
            Logger.i(TAG, "Skipping unDuck as it's currently disabled.");
            if (callback != null) {
                callback.onSuccess();
            }
        }
    }

    @Override
    public void tryChangeChannel(String activityId, String deviceId, ApiCallback callback) {
        tryUnDuck(null);
        channelController.tryChangeChannel(activityId, deviceId, callback);
    }
}
