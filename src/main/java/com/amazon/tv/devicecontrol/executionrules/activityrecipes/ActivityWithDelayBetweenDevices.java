/*
 * Holds an activity and a delay in final fields. ActivateDelayRecipe reads both, adding 300 to the
 * delay before scaling it per device.
 */
package com.amazon.tv.devicecontrol.executionrules.activityrecipes;

import com.amazon.tv.devicecontrol.activity.Activity;

public class ActivityWithDelayBetweenDevices {

    private final Activity activity;
    private final long delay;

    public ActivityWithDelayBetweenDevices(Activity activity, long delay) {
        this.activity = activity;
        this.delay = delay;
    }

    public Activity getActivity() {
        return activity;
    }

    public long getDelay() {
        return delay;
    }
}
