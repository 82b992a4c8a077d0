package com.amazon.tv.devicecontrol.device.state;

// Defines the state requirements for TV & HT, and its derivatives.
public interface IDeviceState {
    String getStateInfo();

    void setPower(BoolState boolState);

    BoolState getPower();

    /**
     * Input is kept as a plain name, while power, duck and mute use BoolState.
     */
    void setInput(String input);

    String getInput();

    void setDuck(BoolState boolState);

    BoolState getDuck();

    void setMute(BoolState boolState);

    BoolState getMute();
}
