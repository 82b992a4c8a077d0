package com.amazon.tv.devicecontrol.ftvapi;

import amazon.media.AmazonAudioManager;

import android.media.AudioManager;

import com.amazon.tv.devicecontrol.arcus.ArcusConfiguration;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.util.Logger;

import dagger.Lazy;

import java.util.concurrent.ExecutorService;

/**
 * This class is in charge of volume, mute and unMute on FTVE devices.
 */
public class FtveApiVolumeExecutor {
    private static final String TAG = FtveApiVolumeExecutor.class.getSimpleName();
    private static final int DIRECTION_DOWN = -1;
    private static final int DIRECTION_UP = 1;
    private final AudioManager audioManager;
    private final ExecutorService executorService;
    private final Lazy<ArcusConfiguration> arcusConfiguration;
    /**
     * Defaults to false, so relative volume changes run step by step until this flag is enabled.
     */
    private boolean setVolumeSupported = false;

    public FtveApiVolumeExecutor(AudioManager audioManager, ExecutorService executorService, Lazy<ArcusConfiguration> configuration) {
        this.audioManager = audioManager;
        this.executorService = executorService;
        arcusConfiguration = configuration;
    }

    public void setSetVolumeSupported(boolean isSetVolumeSupported) {
        setVolumeSupported = isSetVolumeSupported;
    }

    public boolean isSetVolumeSupported() {
        return setVolumeSupported;
    }


    /**
     * Mutes the audio through the audio manager
     */
    public void mute() {
        setMute(true);
    }

    /**
     * Unmutes the audio through the audio manager
     */
    public void unMute() {
        setMute(false);
    }

    private void setMute(boolean mute) {
        Logger.i(TAG, "setMute: " + mute);
        // The Object casts allow the instanceof check and cast between the declared AudioManager
        // type and AmazonAudioManager. Without AmazonAudioManager, mute and unmute only log.
        if ((Object) audioManager instanceof AmazonAudioManager) {
            ((AmazonAudioManager) (Object) audioManager).setAudioMute(mute);
        } else {
            Logger.i(TAG, "No AmazonAudioManager available. Skipping mute.");
        }
    }

    /**
     * Volume down -> adjust volume with direction -1
     *
     * @param stepsNum   How many steps should be done
     * @param deviceType Device type
     */
    public void adjustVolumeDown(int stepsNum, Definitions.DeviceType deviceType) {
        // Both directions get the same value. Only the path chosen in adjustVolumeBy decides which
        // one is used.
        adjustVolumeBy(stepsNum, DIRECTION_DOWN, DIRECTION_DOWN, deviceType);
    }

    /**
     * Volume up -> adjust volume with direction 1
     *
     * @param stepsNum   How many steps should be done
     * @param deviceType Device type
     */
    public void adjustVolumeUp(int stepsNum, Definitions.DeviceType deviceType) {
        adjustVolumeBy(stepsNum, DIRECTION_UP, DIRECTION_UP, deviceType);
    }

    /**
     * The method chooses how to do the steps either step by step or setVolume
     *
     * @param stepsNum     : How many steps should be done
     * @param volumeDir    : Used only if setVolume is supported, so the volume moves by the steps in the right direction
     * @param stepsDir     : Used only for step by step adjusting (1 if we want to increment by 1 on each step or -1 if we want to decrement by 1)
     * @param deviceType   : Device type
     */
    private void adjustVolumeBy(int stepsNum, final int volumeDir, final int stepsDir, Definitions.DeviceType deviceType) {
        Logger.i(TAG, "adjustVolumeBy, steps " + stepsNum + ", direction: " + volumeDir + ", " + deviceType);
        // If absolute set is supported, the change is one set computed from the current level.
        // Otherwise single steps run asynchronously on the executor.
        if (isSetVolumeSupported()) {
            setVolumeBy(stepsNum, volumeDir);
        } else {
            adjustVolumeStepByStep(stepsNum, stepsDir);
        }
    }

    /**
     * Volume steps on diff thread
     *
     * @param volumeSteps     : How many steps we should execute
     * @param adjustDirection : What is the direction (1 if we want to increment by 1 on each step or -1 if we want to decrement by 1)
     */
    private void adjustVolumeStepByStep(final int volumeSteps, final int adjustDirection) {
        // Each step sleeps for the separation time, so stepping runs off the caller's thread. This
        // method returns before any volume change.
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                adjustVolumeStepByStepOnExecutor(volumeSteps, adjustDirection);
            }
        });
    }

    private void adjustVolumeStepByStepOnExecutor(final int volumeSteps, final int adjustDirection) {
        // Zero or negative step counts change nothing.
        for (int i = 0; i < volumeSteps; i++) {
            Logger.d(TAG, "Adjust volume, direction: " + adjustDirection);
            audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, adjustDirection, AudioManager.FLAG_SHOW_UI);
            // The pause follows every step, the last one included.
            separateVolumeIncrement();
        }
    }
    
    private void separateVolumeIncrement() {
        try {
            Thread.sleep(getSeparationOffset());
        } catch (InterruptedException e) {
            Logger.e(TAG, e.getMessage(), e);
        }
    }
    /**
     * Read through the Lazy on every step, so the configuration is first needed only when stepwise
     * adjustment runs.
     */
    private long getSeparationOffset() {
        return arcusConfiguration.get().getCecTimings().getVolumeCecFtveSeparationTimeMs();
    }

    /**
     * @param stepsNum     : How many steps should be done
     * @param volumeDir    : What is the direction (1 if we want to increment by 1 on each step or -1 if we want to decrement by 1)
     */
    private void setVolumeBy(int stepsNum, int volumeDir) {
        // For example, a current level of 10 with 3 steps down sets 7. The sum is not clamped here
        // before it reaches setStreamVolume.
        setVolume(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) + (stepsNum * volumeDir));
    }

    /**
     * @param volumeVal New volume level
     */
    public void setVolume(int volumeVal) {
        Logger.d(TAG, "Setting volume to: " + volumeVal);
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volumeVal, AudioManager.FLAG_SHOW_UI);
    }
}
