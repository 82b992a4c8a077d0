/*
 * Gives each job kind a fixed integer id: the single jobs run from 1 to 11, and
 * LOCATION_REPORT_BASE holds 1000. getId returns the value given to each constant.
 */
package com.amazon.tv.devicecontrol.util;

public enum DeviceControlJobInfo {
    USER_DATA(1),
    PATCH_MANAGER(2),
    TIF_CHANNEL_ONETIME_SYNC(3),
    TIF_CHANNELL_PERIODIC_SYNC(4),
    TIF_CHANNEL_CLEANUP(5),
    TIF_CHANNEL_FORCE_SYNC(6),
    CEC_DEVICE_USER_DATA_FORCE_SYNC(7),
    LINEUP_AUTO_CONFIGURATION(8),
    FTVE_INPUTS_RECOVERY(9),
    DART_BATTERY_LEVEL_PUBLISH_PERIODICAL(10),
    DART_BATTERY_LEVEL_PUBLISH_IMMEDIATE(11),
    LOCATION_REPORT_BASE(1000);  // base id for location report jobs

    private final int id;
    DeviceControlJobInfo(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
