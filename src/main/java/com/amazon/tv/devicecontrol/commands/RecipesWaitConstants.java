/*
 * Holds the string keys that name configurable wait points in recipes: channel changes, the steps
 * around audio ducking and unducking, and input switching.
 */
package com.amazon.tv.devicecontrol.commands;

public class RecipesWaitConstants {

    public static final String CHANGE_CHANNEL_DELAY = "CHANGE_CHANNEL_DELAY";

    // Audio duck related timing constants
    public static final String IN_BETWEEN_UNDUCK = "IN_BETWEEN_UNDUCK";
    public static final String IN_BETWEEN_DUCK = "IN_BETWEEN_DUCK";
    public static final String AFTER_UNDUCK = "AFTER_UNDUCK";
    public static final String BEFORE_UNDUCK = "BEFORE_UNDUCK";
    public static final String AFTER_DUCK = "AFTER_DUCK";
    public static final String BEFORE_DUCK = "BEFORE_DUCK";

    // Switching inputs related timing constants
    public static final String BEFORE_INPUT = "BEFORE_INPUT";
    public static final String AFTER_INPUT = "AFTER_INPUT";

    /**
     * Private so the class serves only as a holder of constants and is never instantiated.
     */
    private RecipesWaitConstants() { }
}
