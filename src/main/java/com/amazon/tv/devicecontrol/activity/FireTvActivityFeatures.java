/*
 * Static helper that returns the volume changers of the STARK activity, fetching the
 * ActivityManager from DependencyInitializer.current() on every call rather than caching it.
 */
package com.amazon.tv.devicecontrol.activity;

import com.amazon.tv.devicecontrol.capabilities.VolumeCapable;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.dagger.DependencyInitializer;
import com.amazon.tv.devicecontrol.managers.ActivityManager;

import java.util.ArrayList;
import java.util.List;

class FireTvActivityFeatures {

    private FireTvActivityFeatures() {

    }

    static List<VolumeCapable> getVolumeChangers() {
        Activity activity = getActivityManager().getActivityByType(Definitions.ActivityType.STARK);
        // With no STARK activity, callers get a new empty ArrayList instead of null.
        if (activity == null) {
            return new ArrayList<>();
        }
        return activity.getVolumeChangers();
    }

    private static ActivityManager getActivityManager() {
        return DependencyInitializer.current().getActivityManager();
    }
}
