package com.amazon.tv.devicecontrol.api.controller;

import com.amazon.tv.devicecontrol.commands.ApiCallback;

/**
 * Changes the channel within a given activity, identified by its id.
 */
public interface ChannelController {

    /**
     * Issues command to change channel.
     *
     * @param activityId id of the activity to switch to.
     * @param channel channel to change to.
     * @param callback {@link ApiCallback} notifies about success/failure of API call.
     *
     */
    void tryChangeChannel(String activityId, String channel, ApiCallback callback);

}
