/*
 * Declares the calls a TV input session makes to drive its set-top box. These cover checking how
 * the box is reached, activating its activity, changing channels, sending device functions and
 * handing channel control back.
 */
package com.amazon.tv.devicecontrol.tvinput.playback;

import com.amazon.tv.devicecontrol.commands.ApiCallback;
import com.amazon.tv.devicecontrol.commands.CommandListener;
import com.amazon.tv.devicecontrol.commons.Definitions;

/**
 * What a TV input session asks of Device Control to drive the set-top box behind it.
 */
public interface DcsTvInputApiService {

    /**
     * @return true when the set-top box is reached through the remote's IR blaster
     */
    boolean isRemoteBlaster();

    /**
     * Activates the activity that holds the set-top box. The callback may be null.
     */
    void activateStbActivity(ApiCallback callback);

    /**
     * Hands channel changing back to Fire TV.
     */
    void releaseChannelChanger();

    /**
     * Tunes the box to the given channel number, with the outcome reported through the callback.
     */
    void changeChannel(String channelNumber, ApiCallback callback);

    void executeDeviceFunction(Definitions.DeviceFunction deviceFunction, CommandListener listener);
}
