/*
 * Turns a requested volume step count into a bounded, unsigned amount and logs each input with its
 * result; the DIRECTION constants are not used by either method here.
 */
package com.amazon.tv.devicecontrol.util;

public class VolumeStepsUtil {

    public static final int DIRECTION_UP = 1;
    public static final int DIRECTION_DOWN = -1;

    private static final String TAG = "VolumeStepsUtil";

    static final int VOLUME_STEPS_MAX = 25;

    private VolumeStepsUtil() {
    }

    /**
     * A default request returns -1 whatever steps holds; otherwise the sign is dropped and the
     * size capped, e.g. steps -40 gives min(40, 25) = 25 and steps 3 gives 3.
     */
    public static long ceilVolumeSteps(long steps, boolean isDefault) {
        long result = isDefault ? -1L : Math.min(Math.abs(steps), VOLUME_STEPS_MAX);
        Logger.i(TAG, "Received volume steps: " + steps + ". Is default = " + isDefault + ". Returning: " + result);
        return result;
    }

    /**
     * A default request returns volumeIncrement as is; otherwise the capped count is multiplied by
     * it in long arithmetic, e.g. steps 30 with increment 2 gives min(30, 25) * 2 = 50.
     */
    public static long ceilVolumeStepsForDcc(long steps, boolean isDefault, int volumeIncrement) {
        if (isDefault) {
            // Steps will be read from settings
            Logger.i(TAG, "Received volume steps: " + steps + " by default. Returning: " + volumeIncrement
                    + ". Volume steps will be read from volume increment setting.");
            return volumeIncrement;
        }

        long result = Math.min(Math.abs(steps), VOLUME_STEPS_MAX);
        long valueToReturn = volumeIncrement * result;

        Logger.i(TAG, "Received volume steps: " + steps + ". Ceil value to: " +
                volumeIncrement * VOLUME_STEPS_MAX + ". Returning: " + valueToReturn);

        return valueToReturn;
    }

}
