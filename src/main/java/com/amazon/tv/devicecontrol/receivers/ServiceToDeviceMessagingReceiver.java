/*
 * Passes server-to-device messages to the down-channel processor: onReceive injects dependencies
 * from the context's graph, rebuilds the Message carried in the intent, decodes its payload bytes
 * as UTF-8, logs the text and hands it to DownChannelProcessor.processMessage.
 */
package com.amazon.tv.devicecontrol.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.amazon.dcp.messaging.Message;
import com.amazon.tv.devicecontrol.dagger.DependencyInitializer;
import com.amazon.tv.devicecontrol.downchannel.DownChannelProcessor;
import com.amazon.tv.devicecontrol.util.Logger;
import com.google.common.base.Charsets;

public class ServiceToDeviceMessagingReceiver extends BroadcastReceiver {
    private static final String TAG = "ServiceToDeviceMessagingReceiver";
    DownChannelProcessor downChannelProcessor;

    /**
     * Assigns the processor directly, without going through DependencyInitializer.
     */
    void setDownChannelProcessor(DownChannelProcessor downChannelProcessor) {
        this.downChannelProcessor = downChannelProcessor;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Injection runs on every broadcast, before the processor is used.
        DependencyInitializer.current(context).inject(this);
        String message = new String(Message.constructMessageFromIntent(intent).getPayload(), Charsets.UTF_8);
        Logger.i(TAG, "Received a message from S2DM: " + message);
        this.downChannelProcessor.processMessage(message);
    }
}
