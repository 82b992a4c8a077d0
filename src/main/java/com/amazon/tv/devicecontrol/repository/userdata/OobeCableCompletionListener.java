/*
 * Listens on the feed bus for the "OOBE_CABLE_END" key. When the device info reports STB live
 * support enabled, it schedules the TIF channel sync job with the stored context. Any other key,
 * or a disabled flag, leaves it doing nothing.
 */
package com.amazon.tv.devicecontrol.repository.userdata;

import android.content.Context;

import com.amazon.tv.devicecontrol.bus.IBus;
import com.amazon.tv.devicecontrol.dualmode.event.provider.FeedEvent;
import com.amazon.tv.devicecontrol.tvinput.channel.TifChannelsJob;
import com.amazon.tv.devicecontrol.util.DeviceInfo;
import com.amazon.tv.devicecontrol.util.Logger;

import org.greenrobot.eventbus.Subscribe;

public class OobeCableCompletionListener {
    private static final String TAG = "OobeCableCompletionListener";
    private Context context;
    private DeviceInfo deviceInfo;

    public OobeCableCompletionListener(IBus feedBus, Context context, DeviceInfo deviceInfo) {
        feedBus.register(this);
        this.context = context;
        this.deviceInfo = deviceInfo;
    }

    @Subscribe
    public final void onMessageEvent(FeedEvent feedEvent) {
        // The literal is on the left, so a null key does not throw. The support flag is read again
        // for every end event instead of being cached at construction.
        if ("OOBE_CABLE_END".equals(feedEvent.getKey())) {
            if (this.deviceInfo.isStbLiveSupportEnabled()) {
                Logger.i(TAG, "Handling CABLE_END case, doing STB channel sync");
                TifChannelsJob.scheduleSyncJob(context);
            }
        }
    }
}
