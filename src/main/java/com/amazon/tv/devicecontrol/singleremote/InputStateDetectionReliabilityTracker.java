/*
 * Contract for reliability trackers: callers report the active activity type through it and read
 * back the detection level and the activity-to-button mapping, and the no-op implementation
 * returns fixed values.
 */
package com.amazon.tv.devicecontrol.singleremote;

import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.remoteblaster.RemoteButtonMappingInfo;

/**
 * Tracks how reliably the active input is detected, and which activities and buttons the remote
 * can therefore serve.
 */
public interface InputStateDetectionReliabilityTracker {
    RemoteButtonMappingInfo getSupportedActivitiesToButtonsMapInfo();

    void learnInputStateAndCalculateReliability(Definitions.ActivityType activeActivityType);

    InputDetectionReliabilityType getInputStateDetectionReliabilityType();

    void registerReliabilityListener(InputStateDetectionReliabilityListener listener);

    void unregisterReliabilityListener(InputStateDetectionReliabilityListener listener);
}
