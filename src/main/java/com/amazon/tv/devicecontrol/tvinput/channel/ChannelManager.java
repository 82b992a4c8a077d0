/*
 * Describes the channel store behind the TV input framework: publishing a list, clearing one
 * input's channels and reading channels back by URI or number.
 */
package com.amazon.tv.devicecontrol.tvinput.channel;

import android.net.Uri;

import com.amazon.tv.devicecontrol.exceptions.TifChannelPublishFailedException;

import java.util.List;

/**
 * Stores channels where the TV input framework reads them, and looks them up again.
 */
public interface ChannelManager {
    void publish(List<Channel> channels) throws TifChannelPublishFailedException;

    /**
     * Removes the channels of the given input only.
     */
    void clearAll(String inputId);

    Channel getChannel(Uri channelUri);

    /**
     * Gives the TIF row id of the channel with this number, looked up under the given URI.
     */
    String getTifIdForChannelNumber(Uri uri, String channelNumber);
}
