/*
 * Holds one profile setting, kept as a string, for whether volume should be tested.
 */
package com.amazon.tv.devicecontrol.ftvembedded.models;

public class DcsProfileDeviceConfiguration {
    private String shouldVolumeBeTested;

    public String getShouldVolumeBeTested() {
        return shouldVolumeBeTested;
    }
}
