package com.amazon.tv.devicecontrol.settings.tvtweak;

/**
 * Receives IR extender state. On unsupported devices, or when the connection is skipped, these
 * calls are made directly rather than from TvTweak events.
 */
public interface IrBlasterStateUpdateCallback {

    /**
     * To be called when IR extender inserted or removed
     *
     * @param isInserted IR extender's inserted state
     */
    void onIrExtenderInsertedStateUpdate(boolean isInserted);

    /**
     * To be called when headphone jack mode is set to IR
     */
    void onHeadphoneJackModeChangedToIr();

    /**
     * To be called when headphone jack mode is set to audio
     */
    void onHeadphoneJackModeChangedToAudio();
}
