package com.amazon.tv.devicecontrol.api.controller;

import com.amazon.tv.devicecontrol.commands.ApiCallback;

/**
 * Volume operations on the device that currently handles volume. Ducking temporarily dims the
 * volume and un-ducking restores it. The amount passed to volume up and down is a step count.
 */
public interface SpeakerController {

    /**
     * Issues command to increase volume level by supplied amount.
     *
     * @param amount Amount by which to raise volume by.
     * @param showVisualFeedback Whether to display the visual feedback to user or not.
     * @param callback {@link ApiCallback} notifies about success/failure of API call.
     */
    void tryVolumeUp(long amount, boolean showVisualFeedback, ApiCallback callback);

    /**
     * Issues command to decrease volume level by supplied amount.
     *
     * @param amount Amount by which to reduce volume by.
     * @param showVisualFeedback Whether to display the visual feedback to user or not.
     * @param callback {@link ApiCallback} notifies about success/failure of API call.
     */
    void tryVolumeDown(long amount, boolean showVisualFeedback, ApiCallback callback);

    /**
     * Issues command to dim the volume on the {@link com.amazon.tv.devicecontrol.device.Device}.
     *
     * @param callback {@link ApiCallback} notifies about success/failure of API call.
     */
    void tryDuck(ApiCallback callback);

    /**
     * Issues command to restore the volume on the {@link com.amazon.tv.devicecontrol.device.Device}.
     *
     * @param callback {@link ApiCallback} notifies about success/failure of API call.
     */
    void tryUnDuck(ApiCallback callback);
}
