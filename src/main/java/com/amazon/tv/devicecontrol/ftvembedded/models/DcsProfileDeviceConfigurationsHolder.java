/*
 * Gson model in which the JSON key TV fills the TV device configuration; the field stays null when
 * that key is absent.
 */
package com.amazon.tv.devicecontrol.ftvembedded.models;

import com.google.gson.annotations.SerializedName;

public class DcsProfileDeviceConfigurationsHolder {
    @SerializedName("TV")
    private DcsProfileDeviceConfiguration tvConfiguration;

    public DcsProfileDeviceConfiguration getTvConfiguration() {
        return tvConfiguration;
    }
}
