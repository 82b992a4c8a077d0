/*
 * Controls the music-stream volume and mute state through the platform AudioManager. Muting works
 * only when the injected manager is the extended AmazonAudioManager subclass. The caller's
 * isSetVolumeSupported flag picks one of two volume paths. With it set, a single absolute level is
 * computed from the current level and set on the caller's thread. Otherwise a run of single
 * relative steps is posted to the executor, with a configured sleep between steps.
 */
package com.amazon.tv.devicecontrol.ftvapi;

import amazon.media.AmazonAudioManager;

import android.media.AudioManager;

import com.amazon.tv.devicecontrol.arcus.ArcusConfiguration;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.util.Logger;

import dagger.Lazy;

import java.util.concurrent.ExecutorService;

public class FosApiVolumeExecutor {

    private static final String TAG = "FosApiVolumeExecutor";

    /**
     * Equal to AudioManager.ADJUST_LOWER, so the same value works as the sign of an absolute
     * offset and as an adjustStreamVolume direction.
     */
    private static final int DIRECTION_DOWN = -1;

    /**
     * Equal to AudioManager.ADJUST_RAISE, for the same two uses as DIRECTION_DOWN.
     */
    private static final int DIRECTION_UP = 1;

    private final AudioManager audioManager;

    private final ExecutorService executorService;

    /**
     * Read through a dagger Lazy, so the configuration is first obtained on the first stepped
     * adjustment, not at construction.
     */
    private final Lazy<ArcusConfiguration> arcusConfiguration;

    public FosApiVolumeExecutor(AudioManager audioManager, ExecutorService executorService,
                                Lazy<ArcusConfiguration> arcusConfiguration) {
        this.audioManager = audioManager;
        this.executorService = executorService;
        this.arcusConfiguration = arcusConfiguration;
    }

    public void mute() {
        setMute(true);
    }

    public void unMute() {
        setMute(false);
    }

    /**
     * Set the volume mute state
     * @param mute requested state of mute
     */
    private void setMute(boolean mute) {
        Logger.i(TAG, "setMute: " + mute);
        // Any other AudioManager leaves the mute state untouched, and the call only logs.
        if (audioManager instanceof AmazonAudioManager) {
            AmazonAudioManager amazonAudioManager = (AmazonAudioManager)audioManager;
            amazonAudioManager.setAudioMute(mute);
        } else {
            Logger.i(TAG,"No AmazonAudioManager available. Skipping mute.");
        }
    }

    public void adjustVolumeDown(int volumeSteps, Definitions.DeviceType deviceType, boolean isSetVolumeSupported) {
        adjustVolumeBy(volumeSteps, DIRECTION_DOWN, DIRECTION_DOWN, deviceType, isSetVolumeSupported);
    }

    public void adjustVolumeUp(int volumeSteps, Definitions.DeviceType deviceType, boolean isSetVolumeSupported) {
        adjustVolumeBy(volumeSteps, DIRECTION_UP, DIRECTION_UP, deviceType, isSetVolumeSupported);
    }

    private void adjustVolumeBy(int volumeSteps, int volumeDirection, int adjustDirection,
            Definitions.DeviceType deviceType, boolean isSetVolumeSupported) {

        Logger.i(TAG, "adjustVolumeBy, steps " + volumeSteps + ", direction: " + volumeDirection + ", "
                + deviceType + ", setVolumeSupported: " + isSetVolumeSupported);
        // The absolute path uses volumeDirection as the sign of the offset, and the stepped path
        // sends adjustDirection as the adjust command; both public callers pass the same constant
        // for each.
        if (isSetVolumeSupported) {
            setVolumeBy(volumeSteps, volumeDirection);
        } else {
            adjustVolumeStepByStep(volumeSteps, adjustDirection);
        }
    }

    private void adjustVolumeStepByStep(final int volumeSteps, final int adjustDirection) {
        // Posted so the per-step sleeps block an executor thread instead of the caller; this
        // method returns before any step is applied.
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                adjustVolumeStepByStepOnExecutor(volumeSteps, adjustDirection);
            }
        });
    }

    private void adjustVolumeStepByStepOnExecutor(int volumeSteps, int adjustDirection) {
        Logger.i(TAG, "Current volume level: " + audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        // Zero or negative volumeSteps makes no adjustment. Each step sleeps after adjusting, the
        // last one too, so 4 steps at a 150 ms separation take about 600 ms plus call time.
        for (int i = 0; i < volumeSteps; i++){
            Logger.d(TAG, "Adjust volume, direction: " + adjustDirection);
            audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, adjustDirection, AudioManager.FLAG_SHOW_UI);
            separateVolumeIncrement();
        }
    }

    private void separateVolumeIncrement(){
        try {
            // The separation is re-read from the configuration on every step. An interrupt only
            // ends the current wait; it is logged and the loop goes on with the next step.
            Thread.sleep(getSeparationOffset());
        } catch (InterruptedException e) {
            Logger.e(TAG, e.getMessage(), e);
        }
    }

    private long getSeparationOffset() {
        return arcusConfiguration.get().getCecTimings().getVolumeCecFtveSeparationTimeMs();
    }

    private void setVolumeBy(int volumeSteps, int direction) {
        int currentVolumeLevel = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        Logger.i(TAG, "Current volume level: " + currentVolumeLevel);
        // Example: current level 10 and 3 steps down give 10 + 3 * -1 = 7. The sum is passed on as
        // it is, without bounding it to the stream's range here.
        int newVolume = currentVolumeLevel + (volumeSteps * direction);
        setVolume(newVolume);
    }

    public void setVolume(int newVolume) {
        Logger.i(TAG, "Setting volume to: " + newVolume);
        // FLAG_SHOW_UI makes the system show its volume panel for this change.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, newVolume, AudioManager.FLAG_SHOW_UI);
    }
}
