/*
 * Publishes "echo" mode updates when HDMI turns off, debounced against flapping with a 12 s
 * threshold. Only transitions count: OFF while recorded on, ON while recorded off. An OFF that
 * follows at least 12 s of HDMI on publishes at once. A shorter on period defers the publish by 12
 * s on a main-looper handler, and any later transition cancels that pending publish. If HDMI comes
 * back on within 12 s of the last echo publish, echo is republished at hdmiOffSettledAt. The
 * starting on/off state comes from the HDCP version at init.
 */
package com.amazon.tv.devicecontrol.dualmode.provider.mode.impl;

import android.os.Handler;
import android.os.Looper;

import com.amazon.tv.devicecontrol.dagger.DependencyInitializer;
import com.amazon.tv.devicecontrol.dualmode.algorithm.time.ConstantTimeFunction;
import com.amazon.tv.devicecontrol.dualmode.annotations.AvailableInBucket;
import com.amazon.tv.devicecontrol.dualmode.annotations.CacheMetaData;
import com.amazon.tv.devicecontrol.dualmode.annotations.Debounce;
import com.amazon.tv.devicecontrol.dualmode.annotations.Feed;
import com.amazon.tv.devicecontrol.dualmode.annotations.Name;
import com.amazon.tv.devicecontrol.dualmode.annotations.TimeFunction;
import com.amazon.tv.devicecontrol.dualmode.dto.StateProviderDto;
import com.amazon.tv.devicecontrol.dualmode.event.provider.FeedEvent;
import com.amazon.tv.devicecontrol.dualmode.provider.mode.ModeStateProvider;
import com.amazon.tv.devicecontrol.dualmode.state.ModeProviderState;
import com.amazon.tv.devicecontrol.dualmode.util.Constants;

@Name(name = HdmiSetEchoProvider.NAME)
@Feed({"DUAL_MODE_HDMI_ON", "DUAL_MODE_HDMI_OFF"})
@Debounce(debounceRateMillis = 0L, enable = false)
@CacheMetaData(true)
@TimeFunction(function = ConstantTimeFunction.class)
@AvailableInBucket({Constants.Bucket.Known, Constants.Bucket.Unknown})
public class HdmiSetEchoProvider extends ModeStateProvider {

    // Doubles as the OFF feed key compared in onMessageImpl and recordNewHdmiState.
    static final String NAME = "DUAL_MODE_HDMI_OFF";
    static final long DEBOUNCE_THRESHOLD_MS = 12000L;

    private final Handler debounceHandler = new Handler(Looper.getMainLooper());
    // Stamps the publish with the time the task runs, so a deferred publish carries a time 12 s
    // after the OFF event, not the OFF time itself.
    private final Runnable publishModeUpdateTask = new Runnable() {
        @Override
        public void run() {
            publishModeUpdateAt(getNow());
        }
    };

    private boolean hdmiReportedOn = false;
    private long hdmiReportedOnAt = 0L;
    // Time of the latest echo publish, including republishes at an older settled time.
    private long lastEchoModeReportedAt = 0L;
    // Latest echo publish time that was already at least 12 s old when HDMI was next reported on.
    private long hdmiOffSettledAt = 0L;

    @Override
    protected void onMessageImpl(FeedEvent event) {
        // Repeated keys (OFF while off, ON while on) match neither branch and are ignored.
        if (NAME.equals(event.getKey()) && hdmiReportedOn()) {
            cancelScheduledModeUpdate();
            processHdmiOffModeEvent();
            // State is recorded after processing because the process methods read the previous
            // state and hdmiReportedOnAt.
            recordNewHdmiState(NAME);
        } else if ("DUAL_MODE_HDMI_ON".equals(event.getKey()) && hdmiReportedOff()) {
            cancelScheduledModeUpdate();
            processHdmiOnModeEvent();
            recordNewHdmiState("DUAL_MODE_HDMI_ON");
        }
    }

    private void processHdmiOffModeEvent() {
        if (hdmiSettledToOn()) {
            publishModeUpdateTask.run();
        } else {
            // HDMI has not been on long enough; defer the echo mode update.
            scheduleModeToEchoUpdate();
        }
    }

    private void processHdmiOnModeEvent() {
        // The caller only reaches this while HDMI is recorded off, so the outcome rests on the age
        // of the last echo publish. Example: echo at 100000, ON at 105000: 5000 < 12000, so echo
        // is republished at hdmiOffSettledAt.
        if (hdmiReportedOff() && !lastReportedEchoModeSettled()) {
            /*
             * HDMI came back on before the last echo mode update settled, so the echo mode is
             * published again at the last settled time.
             */
            publishModeUpdateAt(hdmiOffSettledAt);
        }
    }

    private void publishModeUpdateAt(long timestamp) {
        publishModeUpdate(timestamp);
        // Republishing at hdmiOffSettledAt rolls this back to that older time, so the next settled
        // check measures from it.
        lastEchoModeReportedAt = timestamp;
    }

    private boolean lastReportedEchoModeSettled() {
        return (getNow() - lastEchoModeReportedAt) >= DEBOUNCE_THRESHOLD_MS;
    }

    private boolean hdmiSettledToOn() {
        return hdmiReportedOn() && ((getNow() - hdmiReportedOnAt) >= DEBOUNCE_THRESHOLD_MS);
    }

    private boolean hdmiReportedOff() {
        return !hdmiReportedOn();
    }

    private boolean hdmiReportedOn() {
        return hdmiReportedOn;
    }

    private void recordNewHdmiState(String key) {
        if (NAME.equals(key)) {
            hdmiReportedOn = false;
        } else if ("DUAL_MODE_HDMI_ON".equals(key)) {
            // Record the time HDMI_ON was reported.
            hdmiReportedOn = true;
            hdmiReportedOnAt = getNow();
            // Example: echo at 100000, ON at 115000: 15000 >= 12000, so hdmiOffSettledAt becomes
            // 100000.
            if (lastReportedEchoModeSettled()) {
                hdmiOffSettledAt = lastEchoModeReportedAt;
            }
        }
    }

    private void cancelScheduledModeUpdate() {
        // Removes only pending posts of this runnable; if none is queued it does nothing.
        debounceHandler.removeCallbacks(publishModeUpdateTask);
    }

    private synchronized void scheduleModeToEchoUpdate() {
        debounceHandler.postDelayed(publishModeUpdateTask, DEBOUNCE_THRESHOLD_MS);
    }

    @Override
    protected void initImpl(StateProviderDto dto) {
        // Same HDCP check as a re-init.
        reInitImpl();
    }

    @Override
    protected void reInitImpl() {
        initializeCurrentHdmiState();
    }

    @Override
    protected ModeProviderState getMetaDataImpl() {
        return ModeProviderState.builder()
                .toMode("echo")
                .action("set")
                .inMode("tv", "echo")
                .build();
    }

    private void initializeCurrentHdmiState() {
        // The presence of a hdcp version, concludes an hdmi connection is established.
        hdmiReportedOn = DependencyInitializer.current()
                .getHdmiCecApi().getCurrentHdcpVersion() > 0;
        if (hdmiReportedOn) {
            // If HDMI is on at start, its on time starts at init, so an OFF within 12 s of init is
            // deferred.
            hdmiReportedOnAt = getNow();
        }
    }

}
