/*
 * Callback that receives the newly detected activity type after the active activity changes.
 */
package com.amazon.tv.devicecontrol.singleremote;

import com.amazon.tv.devicecontrol.commons.Definitions;

public interface ActiveActivityChangeListener {
    void onActiveActivityChanged(Definitions.ActivityType activityType);
}
