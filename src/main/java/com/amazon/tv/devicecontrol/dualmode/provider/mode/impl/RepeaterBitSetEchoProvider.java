/*
 * Requests "echo" mode once the HDMI repeater bit has stayed off for five seconds. An
 * HDMI_REPEATER_OFF event schedules a publish on the main-looper Handler after that delay, first
 * clearing anything already pending. HDMI_REPEATER_ON clears the pending publish and resets
 * repeaterBitOff. The Handler and the single reusable Runnable are created in an instance
 * initializer, so every provider instance has its own pair. The metadata is fixed: set "echo" from
 * "tv" or "echo", with no hold time.
 */
package com.amazon.tv.devicecontrol.dualmode.provider.mode.impl;

import android.os.Handler;
import android.os.Looper;

import com.amazon.tv.devicecontrol.dualmode.annotations.AvailableInBucket;
import com.amazon.tv.devicecontrol.dualmode.annotations.CacheMetaData;
import com.amazon.tv.devicecontrol.dualmode.annotations.Debounce;
import com.amazon.tv.devicecontrol.dualmode.annotations.Feed;
import com.amazon.tv.devicecontrol.dualmode.annotations.Name;
import com.amazon.tv.devicecontrol.dualmode.dto.StateProviderDto;
import com.amazon.tv.devicecontrol.dualmode.event.provider.FeedEvent;
import com.amazon.tv.devicecontrol.dualmode.provider.mode.ModeStateProvider;
import com.amazon.tv.devicecontrol.dualmode.state.ModeProviderState;
import com.amazon.tv.devicecontrol.dualmode.util.Constants;
import com.amazon.tv.devicecontrol.util.Logger;

import java.util.concurrent.TimeUnit;

@AvailableInBucket({ Constants.Bucket.Known, Constants.Bucket.Unknown })
@CacheMetaData(true)
@Debounce(enable = false, debounceRateMillis = 0)
@Feed(value = { "HDMI_REPEATER_OFF",
                "HDMI_REPEATER_ON" })
@Name(name = RepeaterBitSetEchoProvider.NAME)
public class RepeaterBitSetEchoProvider extends ModeStateProvider {

    public static final String NAME = "RepeaterBitSetEchoProvider";

    private static final String TAG = "RepeaterBitSetEchoProvider";

    // Delay before publishing after the repeater bit goes off.
    static final Long DEBOUNCE_5_SECONDS_IN_MILIS = TimeUnit.MILLISECONDS.convert(5L, TimeUnit.SECONDS);

    // Set to true only after a delayed publish has run, and back to false on HDMI_REPEATER_ON. It
    // is volatile because it is written from the main-looper runnable and possibly from the thread
    // delivering events.
    private volatile boolean repeaterBitOff = false;

    Handler postingTask;
    Runnable runnableTask;

    {
        // Bound to the main looper, so the runnable executes on the main thread whatever thread
        // posted it.
        postingTask = new Handler(Looper.getMainLooper());
        // A single Runnable instance is reused for every post, which lets one
        // removeCallbacksAndMessages call clear every pending copy.
        runnableTask = new Runnable() {
            @Override
            public void run() {
                Logger.i(TAG, "Publishing mode update.");
                publishModeUpdate();
                repeaterBitOff = true;
            }
        };
    }

    @Override
    protected void onMessageImpl(FeedEvent event) {
        if("HDMI_REPEATER_OFF".equals(event.getKey())) {
            // Clearing first restarts the window on repeated OFF events. With OFF at t=0 s and
            // again at t=3 s, only one publish happens, at t=8 s.
            postingTask.removeCallbacksAndMessages(null);
            // This task should be performed in MainUI thread
            postingTask.postDelayed(runnableTask, DEBOUNCE_5_SECONDS_IN_MILIS);
        } else if("HDMI_REPEATER_ON".equals(event.getKey())) {
            // An ON event inside the five-second window cancels the publish, so a brief dropout of
            // the repeater bit changes nothing.
            postingTask.removeCallbacksAndMessages(null);
            repeaterBitOff = false;
        }
    }

    @Override
    protected void initImpl(StateProviderDto stateProviderDto) {
    }

    @Override
    protected void reInitImpl() {
    }

    @Override
    protected ModeProviderState getMetaDataImpl() {
        // No time is set, unlike the PDC providers that attach a hold duration.
        return ModeProviderState.builder()
                .toMode("echo")
                .action("set")
                .inMode(new String[]{"tv", "echo"})
                .build();
    }
}
