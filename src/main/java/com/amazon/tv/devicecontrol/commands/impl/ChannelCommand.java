/*
 * Holds a channel-change macro that accepts a JSON payload with a channel number and an activity
 * type id, passes only the channel number on to the base Macro, and keeps the id in its own field.
 * createChannelNumberPayload builds the JSON form that setPayload reads back, and a payload that
 * is not such JSON is passed through as the channel number.
 */
package com.amazon.tv.devicecontrol.commands.impl;

import com.amazon.tv.devicecontrol.commands.CommandListener;
import com.amazon.tv.devicecontrol.commands.function.Function;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.executionrules.macrorecipes.Macro;
import com.amazon.tv.devicecontrol.protocols.descriptors.ProtocolDescriptor;
import com.amazon.tv.devicecontrol.util.Logger;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Represents a channel command that can be executed by the Device Control.
 *
 */
public class ChannelCommand extends Macro {
    private static final String TAG = "ChannelCommand";
    private static final String CHANNEL_NUMBER = "channelNumber";
    private static final String ACTIVITY_TYPE_ID = "activityTypeId";
    /**
     * Stays 0 until a payload holding an integer activityTypeId is parsed; a later payload without
     * one leaves the previous value.
     */
    private int activityTypeId;

    /**
     * Constructor.
     * @param protocolDescriptor the protocol descriptor to be used for extracting the protocol.
     * @param functions the functions.
     * @param commandListener the command listener.
     * @param recipeRequestTimeoutInMillis the request's timeout in milliseconds.
     */
    public ChannelCommand(Class<? extends ProtocolDescriptor> protocolDescriptor, List<Function> functions, CommandListener commandListener,
                          long recipeRequestTimeoutInMillis) {
        super(protocolDescriptor, functions, commandListener, recipeRequestTimeoutInMillis);
    }

    /**
     * Set payload - parse string input
     */
    @Override
    public void setPayload(String payload) {
        // A null or empty payload skips parsing, so the base Macro receives "".
        String channelNumber = "";
        if(StringUtils.isNotEmpty(payload)) {
            JSONObject json;
            try {
                json = new JSONObject(payload);
                channelNumber = json.getString(CHANNEL_NUMBER);
                // If this key is missing, the channel number read just before is kept and only the
                // exception is logged.
                activityTypeId = json.getInt(ACTIVITY_TYPE_ID);
            } catch (JSONException e) {
                // Reached when the payload is not a JSON object or lacks channelNumber, so the raw
                // text is used, e.g. "42" becomes channel "42".
                if(StringUtils.isEmpty(channelNumber)){
                    channelNumber = payload;
                }
                Logger.d(TAG, e.getMessage());
            }
        }
        super.setPayload(channelNumber);
    }

    /**
     * Makes json String from input parameters
     */
    public static String createChannelNumberPayload(String channelNumber, Definitions.ActivityType type){
        // For channel "7" and a type whose id is 3 this gives a JSON object with channelNumber "7"
        // and activityTypeId 3.
        JSONObject json = new JSONObject();
        try {
            json.put(CHANNEL_NUMBER, channelNumber);
            json.put(ACTIVITY_TYPE_ID, type.getId());
        } catch (JSONException e) {
            Logger.d(TAG, e.getMessage());
        }
        return json.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Any two ChannelCommand instances count as equal whatever their payloads.
        return o != null && o instanceof ChannelCommand;
    }

    @Override
    public int hashCode() {
        // A constant hash keeps equal instances in the same bucket, as equals requires.
        return 0;
    }

    public int getActivityTypeId() {
        return activityTypeId;
    }
}
