/*
 * Publishes "set tv" updates stamped with the last key press time, so key activity keeps TV mode
 * held for the configured PDC hold time. It switches between two states. In the first, a next-key
 * listener waits for the first press. In the second, an idle-time listener and a self-rescheduling
 * monitor run on the main-looper handler. When the idle callback fires, it publishes once more,
 * stops the monitor and returns to waiting for the next key. Key wake-ups go straight to the
 * active state; other wake-ups and a switch to echo re-arm the next-key listener.
 */
package com.amazon.tv.devicecontrol.dualmode.provider.mode.impl;

import android.os.Handler;

import com.amazon.android.hardware.input.KeyEventIdleCallback;
import com.amazon.android.hardware.input.KeyEventNextCallback;
import com.amazon.tv.devicecontrol.dualmode.annotations.AvailableInBucket;
import com.amazon.tv.devicecontrol.dualmode.annotations.CacheMetaData;
import com.amazon.tv.devicecontrol.dualmode.annotations.Feed;
import com.amazon.tv.devicecontrol.dualmode.annotations.Name;
import com.amazon.tv.devicecontrol.dualmode.dto.StateProviderDto;
import com.amazon.tv.devicecontrol.dualmode.event.provider.FeedEvent;
import com.amazon.tv.devicecontrol.dualmode.provider.ModeUtil;
import com.amazon.tv.devicecontrol.dualmode.provider.mode.ModeStateProvider;
import com.amazon.tv.devicecontrol.dualmode.state.ModeProviderState;
import com.amazon.tv.devicecontrol.dualmode.util.Constants;
import com.amazon.tv.devicecontrol.fos.InputManagerApi;
import com.amazon.tv.devicecontrol.fos.PowerManagerApi;
import com.amazon.tv.devicecontrol.util.DcsThreadFactory;
import com.amazon.tv.devicecontrol.util.HandlerFactory;
import com.android.server.power.WakeUpCallback;

@Name(name = KeyEventProvider.NAME)
@Feed("DUAL_MODE_CHANGED_TO_ECHO")
@CacheMetaData(false)
@AvailableInBucket({Constants.Bucket.Known, Constants.Bucket.Unknown})
public class KeyEventProvider extends ModeStateProvider implements KeyEventIdleCallback,
        KeyEventNextCallback, WakeUpCallback {

    private static final String TAG = "KeyEventProvider";
    // Added after the idle delay, so the monitor fires half a second after the idle listener is
    // due.
    private static final int IDLE_MONITOR_DIFF_MS = 500;
    // Shortens the idle timeout to 500 ms below the hold time.
    private static final int ECHO_IDLE_DIFF_MS = 500;
    static final String NAME = "KEY_EVENT_PROVIDER";
    private final Handler keyEventMonitorHandler = HandlerFactory.provideHandlerWithMainLooper();
    private final InputManagerApi inputManager;
    private PowerManagerApi powerManager;
    // Only key times newer than this are published, so each press is published at most once.
    private long lastPublishedKeyEventTimestamp = 0;
    // Refreshes the idle listener against the latest key time, queues the next run and publishes
    // any newer key time; it repeats until cancelled.
    private final Runnable keyEventMonitor = new Runnable() {
        @Override
        public void run() {
            reRegisterKeyEventIdleListener();
            scheduleKeyEventMonitor();
            publishModeUpdateOnLastKeyPressTimestamp();
        }
    };

    public KeyEventProvider(InputManagerApi inputManager, PowerManagerApi powerManager) {
        this.inputManager = inputManager;
        this.powerManager = powerManager;
    }

    @Override
    protected void onMessageImpl(FeedEvent event) {
        if ("DUAL_MODE_CHANGED_TO_ECHO".equals(event.getKey())) {
            reRegisterNextEventListener();
        }
    }

    @Override
    protected void initImpl(StateProviderDto dto) {
        // Starts in the waiting state, listening for the next key.
        registerNextKeyEventListener();
        powerManager.registerWakeUpEventListener(this);
        reInitImpl();
    }

    @Override
    protected void reInitImpl() {
    }

    @Override
    public void onNextKeyEvent() {
        // Runs on a new thread, so the input callback returns at once.
        DcsThreadFactory.create("KeyEventProvider_onNextKeyEvent", () -> {
            log("onNextKeyEvent post start");
            // While the idle listener and monitor are active, the next-key listener is removed.
            unregisterNextKeyEventListener();
            reRegisterKeyEventIdleListener();
            scheduleKeyEventMonitor();
            publishModeUpdateOnLastKeyPressTimestamp();
        }).start();
    }

    @Override
    public void onIdleKeyEvent() {
        DcsThreadFactory.create("KeyEventProvider_onIdleKeyEvent", () -> {
            log("idle key event detected (" + Thread.currentThread().getName() + ":" + Thread.currentThread().getId() + ")");
            publishModeUpdateOnLastKeyPressTimestamp();
            cancelKeyEventMonitor();
            registerNextKeyEventListener();
        }).start();
    }

    @Override
    public void onWakeUpEvent(String reason) {
        // A wake-up caused by a key is handled like a key press; any other reason returns to
        // waiting for the next key.
        if ("android.policy:KEY".equals(reason)) {
            publishModeUpdateOnLastKeyPressTimestamp();
            reRegisterKeyEventIdleListener();
            scheduleKeyEventMonitor();
        } else {
            reRegisterNextEventListener();
        }
    }

    @Override
    protected ModeProviderState getMetaDataImpl() {
        return ModeProviderState.builder()
                .action("set")
                .toMode("tv")
                .time((int) getTimeToHoldTvModeInMillis())
                .inMode("tv", "echo")
                .build();
    }

    private void scheduleKeyEventMonitor() {
        cancelKeyEventMonitor();
        // Example: hold 30000, idle timeout 29500, last key 10000 ms ago: idle delay 19500, so the
        // monitor runs in 20000 ms.
        long idleDiff = IDLE_MONITOR_DIFF_MS + getIdleDelay(getIdleTimeout());
        keyEventMonitorHandler.postDelayed(keyEventMonitor, idleDiff);
    }

    private long getIdleTimeout() {
        return getTimeToHoldTvModeInMillis() - ECHO_IDLE_DIFF_MS;
    }

    private void cancelKeyEventMonitor() {
        // A null token clears every callback and message on this handler; here only the monitor is
        // posted to it.
        keyEventMonitorHandler.removeCallbacksAndMessages(null);
    }

    private long getTimeToHoldTvModeInMillis() {
        return getLocalAppPreferences().getTimeToHoldTvModeAfterPdcInSeconds() * 1000L;
    }

    private void publishModeUpdateOnLastKeyPressTimestamp() {
        long lastKeyEventTime = inputManager.getLastKeyEventTime();
        // Example: key times 5000 then 5000 again: the second check fails, so the same press is
        // not published twice.
        if (lastKeyEventTime > lastPublishedKeyEventTimestamp) {
            lastPublishedKeyEventTimestamp = lastKeyEventTime;
            publishModeUpdate(lastPublishedKeyEventTimestamp);
        }
    }

    private void reRegisterKeyEventIdleListener() {
        unregisterKeyEventIdleTimeListener();
        registerKeyEventIdleListener();
    }

    private void registerKeyEventIdleListener() {
        long idleDelay = getIdleDelay(getIdleTimeout());
        inputManager.registerKeyEventIdleTimeListener(this, idleDelay, ModeUtil.BUTTON_IGNORE_LIST);
    }

    private long getIdleDelay(long idleTimeout) {
        long lastKeyEventTime = inputManager.getLastKeyEventTime();
        long difference = idleTimeout - (System.currentTimeMillis() - lastKeyEventTime);
        // Example: timeout 29500, last key 40000 ms ago: difference is -10500, so the full 29500
        // is used.
        return difference >= 0 ? difference : idleTimeout;
    }

    private void unregisterKeyEventIdleTimeListener() {
        inputManager.unRegisterKeyEventIdleTimeListener();
    }

    private void reRegisterNextEventListener() {
        unregisterNextKeyEventListener();
        registerNextKeyEventListener();
    }

    private void registerNextKeyEventListener() {
        inputManager.registerNextKeyEventListener(this, ModeUtil.BUTTON_IGNORE_LIST);
    }

    private void unregisterNextKeyEventListener() {
        inputManager.unRegisterNextKeyEventListener();
    }

}
