package com.amazon.tv.devicecontrol.dualmode.state;

public enum ModeState {
    FIRE_TV(0L),
    ECHO(1L);

    private final long value;

    public long getValue() {
        return value;
    }

    ModeState(long value) {
        this.value = value;
    }

    /**
     * Compares numeric codes rather than the constants themselves, so only a value of 0 yields 1.
     */
    public long startingFunction() {
        // Fire TV starts from function 1, any other mode from function 0
        return (this.getValue() == FIRE_TV.getValue()) ? 1 : 0;
    }

}
