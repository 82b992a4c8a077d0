/*
 * Stores per-device channel overrides in Android SharedPreferences, with one preferences file per
 * device whose name is a fixed prefix followed by the device id. Saving writes one
 * channel-id-to-value entry into that file. The two readers either list every entry or look up one
 * channel, so all three methods must build the file name the same way.
 */
package com.amazon.tv.devicecontrol.ota;

import android.content.Context;
import android.content.SharedPreferences;

import com.amazon.tv.devicecontrol.commons.Dtos;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class ChannelOverrideRepository {

    /**
     * With device id "abc", the file used is this prefix followed directly by "abc", with no
     * separator added.
     */
    protected static final String SHARED_PREFS_PREFIX = "com.amazon.tv.devicecontrol.ota.channeloverride.";

    private final Context context;

    public ChannelOverrideRepository(Context context) {
        this.context = context;
    }

    public void saveCustomChannelOverride(Dtos.ChannelChangeRequest request) {
        SharedPreferences.Editor prefsEditor = context.getSharedPreferences(SHARED_PREFS_PREFIX + request.getDeviceId(), Context.MODE_PRIVATE).edit();
        prefsEditor.putString(request.getChannelId(), request.getNewChannelOverrideValue());
        // apply() updates the in-memory preferences at once and writes to disk asynchronously, so
        // a read right after sees the new value.
        prefsEditor.apply();
    }

    public List<Dtos.Channel> getOtaChannelOverrides(String deviceId) {

        SharedPreferences preferences = context.getSharedPreferences(SHARED_PREFS_PREFIX + deviceId, Context.MODE_PRIVATE);
        Map<String, ?> allSharedPrefs = preferences.getAll();
        List<Dtos.Channel> customOverrides = new LinkedList<>();

        for (Map.Entry<String, ?> entry : allSharedPrefs.entrySet()) {
            Dtos.Channel channel = new Dtos.Channel();
            channel.setChannelUri(entry.getKey());
            // Any non-String value in this file would throw ClassCastException here, but the save
            // method only ever writes strings.
            channel.setNumber((String) entry.getValue());
            customOverrides.add(channel);
        }

        return customOverrides;
    }

    public String getChannelOverrideValue(String channelUri, String deviceId) {
        SharedPreferences preferences = context.getSharedPreferences(SHARED_PREFS_PREFIX + deviceId, Context.MODE_PRIVATE);
        // Returns null when no override has been saved for this channel on this device.
        return preferences.getString(channelUri, null);
    }
}
