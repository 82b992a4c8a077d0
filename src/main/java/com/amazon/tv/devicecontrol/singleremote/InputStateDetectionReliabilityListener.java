/*
 * One-method listener; implementations are added and removed through
 * InputStateDetectionReliabilityTracker, and the no-op tracker drops such registrations without
 * ever storing them.
 */
package com.amazon.tv.devicecontrol.singleremote;

import com.amazon.tv.devicecontrol.activity.Activity;
import com.amazon.tv.devicecontrol.remoteblaster.callback.FullSyncCallback;

import java.util.Collection;

/**
 * Told when the input detection reliability changes, with the activities the remote should now
 * support.
 */
public interface InputStateDetectionReliabilityListener {
    void onReliabilityChanged(InputDetectionReliabilityType reliabilityType, Collection<Activity> activities,
                              FullSyncCallback callback);
}
