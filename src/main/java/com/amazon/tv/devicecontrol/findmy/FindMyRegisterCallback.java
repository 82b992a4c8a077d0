package com.amazon.tv.devicecontrol.findmy;

/**
 * Called under FindMyConnection's lock once client registration finishes.
 */
public interface FindMyRegisterCallback {

    /**
     * Callback when attempt to register a client ends.
     *
     * @param success true if registration was successful, false otherwise.
     */
    void onRegisterClient(boolean success);
}
