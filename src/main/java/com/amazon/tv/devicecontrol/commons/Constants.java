/*
 * Holds string constants in nested static classes: key names for set-top-box setup values, power
 * recipe names, and one action string for ZTS.
 */
package com.amazon.tv.devicecontrol.commons;

public class Constants {
	
    public static class StbSetup {
    	
        public static final String PROVIDER_ID = "providerId";
        public static final String PROVIDER_NAME = "providerName";
        public static final String PROVIDER_TYPE = "providerType";
        public static final String STB_INPUT_ID = "stbInputId";
    }

    /**
     * These lowercase values differ in case from DeviceFunction.WAKE and SAFE_WAKE, so passing
     * them to the case-sensitive DeviceFunction.getValueForName returns null.
     */
    public static class Recipe {
    	
        public static final String NO_POWER = "no_power";
        public static final String TOGGLE = "toggle";
        public static final String POWER_ON_TWICE = "power_on_twice";
        public static final String POWER_OFF_TWICE = "power_off_twice";
        public static final String WAKE = "wake";
        public static final String SAFE_WAKE = "safe_wake";

    }

    public static class Zts {
    	
    	public static final String ACTION_TRIGGER_ZTS = "com.amazon.tv.devicecontrol.TRIGGER_ZTS";
    }

}
