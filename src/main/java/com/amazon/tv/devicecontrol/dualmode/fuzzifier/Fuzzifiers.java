package com.amazon.tv.devicecontrol.dualmode.fuzzifier;

/**
 * This class holds constants for all fuzzifier implementations in the system
 */
public class Fuzzifiers {
    private Fuzzifiers() {

    }

    /**
     * Each constant here is an array index in FuzzifierManager. Values start at 1 and must stay
     * below that array's length.
     */
    public static class Screen {
        public final static int SIMPLE_SCREEN_STATE = 1;
        // When adding more screen fuzzifier, increase the number of elements in array.
    }

    public static class Device {
        public final static int TOGGLE_DEVICE_STATE = 1;
        public final static int DISCRETE_DEVICE_STATE = 2;
        // When adding more device fuzzifier, increase the number of elements in array.
    }

}
