/*
 * Contract for pushing an IR table choice to the remote and for mapping the TV's active input to
 * an activity type.
 */
package com.amazon.tv.devicecontrol.singleremote;

import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.remoteblaster.callback.StateUpdateCallback;

public interface ActiveActivityChangeTracker {
    void updateTableOnRemote(String tableId, String deviceId, StateUpdateCallback callback);

    Definitions.ActivityType mapActiveInputToActivityType(Definitions.DeviceFunction inputName);
}
