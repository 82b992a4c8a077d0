package com.amazon.tv.devicecontrol.remoteblaster;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

/**
 * Holds the changed state of a state update.
 */
@Data
class LuckyLStateUpdate {
    @SerializedName("StateChanged")
    private LuckyLState stateChanged;

    /**
     * Gson writes this as {"StateChanged": {...}} wrapping the given state.
     */
    LuckyLStateUpdate(LuckyLState state) {
        stateChanged = state;
    }
}
