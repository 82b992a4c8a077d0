/*
 * Holds a new state id and a toggle-bit register, which Gson writes as NewStateID and
 * ToggleBitRegister.
 */
package com.amazon.tv.devicecontrol.remoteblaster;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

/**
 * Wrapper that holds the state part of a LuckyLStateUpdate.
 */
@Data
class LuckyLState {
    @SerializedName("NewStateID")
    private String newStateId;

    @SerializedName("ToggleBitRegister")
    private Byte toggleBitRegister;

    /**
     * Starts the register at zero rather than null, so Gson still writes it to the JSON.
     */
    LuckyLState(String newState) {
        newStateId = newState;
        toggleBitRegister = (byte) 0;
    }

    LuckyLState(String newState, Byte toggleBitRegister) {
        newStateId = newState;
        this.toggleBitRegister = toggleBitRegister;
    }
}
