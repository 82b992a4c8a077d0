/*
 * Declares storing a battery level per id, removing an entry, and reading a minimum level.
 */
package com.amazon.tv.devicecontrol.dart;

public interface RemoteBatteryLevelStore {
    void removeEntry(String batteryLevelId);

    void storeBatteryLevel(String batteryLevelId, int batteryLevel);

    int getMinBatteryLevel();
}
