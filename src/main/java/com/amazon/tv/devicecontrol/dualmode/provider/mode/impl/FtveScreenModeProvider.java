/*
 * Publishes a mode update each time the screen turns on or off: screen on asks for "tv" and screen
 * off asks for "echo". Screen broadcasts arriving through the feed set screenState in
 * onMessageImpl. publishInitialState seeds screenState from the PowerManager's interactive flag
 * and publishes once, so a state exists before any broadcast arrives. Metadata is built from
 * whatever screenState holds at that moment.
 */
package com.amazon.tv.devicecontrol.dualmode.provider.mode.impl;

import android.content.Intent;
import android.os.PowerManager;

import com.amazon.tv.devicecontrol.dualmode.algorithm.time.ConstantTimeFunction;
import com.amazon.tv.devicecontrol.dualmode.annotations.AvailableInBucket;
import com.amazon.tv.devicecontrol.dualmode.annotations.CacheMetaData;
import com.amazon.tv.devicecontrol.dualmode.annotations.CacheState;
import com.amazon.tv.devicecontrol.dualmode.annotations.Debounce;
import com.amazon.tv.devicecontrol.dualmode.annotations.Feed;
import com.amazon.tv.devicecontrol.dualmode.annotations.Name;
import com.amazon.tv.devicecontrol.dualmode.annotations.TimeFunction;
import com.amazon.tv.devicecontrol.dualmode.dto.StateProviderDto;
import com.amazon.tv.devicecontrol.dualmode.event.provider.FeedEvent;
import com.amazon.tv.devicecontrol.dualmode.provider.mode.ModeStateProvider;
import com.amazon.tv.devicecontrol.dualmode.state.ModeProviderState;
import com.amazon.tv.devicecontrol.dualmode.util.Constants;

@Name(name = FtveScreenModeProvider.NAME)
@Feed({Intent.ACTION_SCREEN_ON, Intent.ACTION_SCREEN_OFF})
@Debounce(debounceRateMillis = 0L, enable = false)
@CacheState(true)
@CacheMetaData(false)
@TimeFunction(function = ConstantTimeFunction.class)
@AvailableInBucket({Constants.Bucket.Known, Constants.Bucket.Unknown})
public class FtveScreenModeProvider extends ModeStateProvider {

    public static final String NAME = "FTVE_SCREEN_MODE";
    private PowerManager powerManager;
    // Defaults to false, which maps to "echo", until publishInitialState or a screen broadcast
    // sets it.
    private boolean screenState;

    public FtveScreenModeProvider(PowerManager powerManager) {
        this.powerManager = powerManager;
    }

    @Override
    protected void onMessageImpl(FeedEvent event) {
        String action = event.getKey();
        // Any other key leaves screenState unchanged and publishes nothing.
        if (Intent.ACTION_SCREEN_ON.equals(action)) {
            screenState = true;
            publishModeUpdate();
        } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
            screenState = false;
            publishModeUpdate();
        }
    }

    @Override
    protected void initImpl(StateProviderDto dto) {
    }

    @Override
    public void publishInitialState() {
        // isInteractive is true while the device is awake for user interaction; here that counts
        // as screen on.
        screenState = powerManager.isInteractive();
        publishModeUpdate();
    }

    @Override
    protected ModeProviderState getMetaDataImpl() {
        return ModeProviderState.builder()
                .toMode(Boolean.TRUE.equals(screenState) ? "tv" : "echo")
                .action("set")
                .inMode("echo", "tv")
                .build();
    }

    @Override
    protected void reInitImpl() {
        // A NOOP implementation is required.
    }

}
