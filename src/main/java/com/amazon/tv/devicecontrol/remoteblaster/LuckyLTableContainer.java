package com.amazon.tv.devicecontrol.remoteblaster;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

import lombok.Data;

/**
 * Outer JSON object of a table update: a map from unique keys to LuckyLActivityContainer entries.
 */
@Data
public class LuckyLTableContainer {
    /**
     * Stays null when the JSON has no TableUpdate key. Map keys are the unique keys of the table.
     */
    @SerializedName("TableUpdate")
    Map<String, LuckyLActivityContainer> tableUpdate;
}
