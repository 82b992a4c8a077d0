/*
 * Fills in every unset field of an input-scroll device configuration so that later step counting
 * can read concrete values. The public entry point delegates to a private routine that builds a
 * fresh configuration. It copies each set field from the source and puts a fixed default in place
 * of each null one. A null source gives an object made entirely of defaults, and the caller's
 * object is only read.
 */
package com.amazon.tv.devicecontrol.inputscroll;

import com.amazon.tv.devicecontrol.commons.ConfigurationContract;
import com.amazon.tv.devicecontrol.commons.Definitions;

/**
 * Static-only utility; the private constructor blocks instantiation.
 */
public final class InputScrollConfigurationTransformer {
    /**
     * Millisecond defaults used when the matching timing field is null; the pause after the home
     * command is four times the other two (1000 vs 250).
     */
    private static final long DEFAULT_PAUSE_BEFORE_CONFIRM_COMMAND_MS = 250;

    private static final long DEFAULT_INPUT_SCROLL_SEPARATION_MS = 250;

    private static final long DEFAULT_PAUSE_AFTER_HOME_COMMAND_MS = 1000;

    private InputScrollConfigurationTransformer() {
    }

    /**
     * Always returns a new object, never the argument itself, even when every field is already
     * set.
     */
    public static ConfigurationContract.DeviceConfiguration.InputScrollConfiguration initializeInputScrollConfiguration(ConfigurationContract.DeviceConfiguration.InputScrollConfiguration inputScrollConfiguration) {
        return InputScrollConfigurationTransformer.initializeDefaults(inputScrollConfiguration);
    }

    // Copies the given configuration, filling every unset value with its default
    private static ConfigurationContract.DeviceConfiguration.InputScrollConfiguration
    initializeDefaults(ConfigurationContract.DeviceConfiguration.InputScrollConfiguration configuration) {
        // Any field not set by a branch below keeps whatever the blank object starts with, so a
        // new configuration field needs a branch here and a line in the null case.
        ConfigurationContract.DeviceConfiguration.InputScrollConfiguration ret = new ConfigurationContract.DeviceConfiguration.InputScrollConfiguration();
        // Each field is checked on its own, so partial input keeps its set values; for example, a
        // source with only separation 400 yields VERTICAL, 400 ms separation, 1000 ms after home
        // and 250 ms before confirmation.
        if (configuration != null) {
            if (configuration.getInputScrollRotationType() == null) {
                ret.setInputScrollRotationType(Definitions.InputScrollRotationType.VERTICAL);
            } else {
                ret.setInputScrollRotationType(configuration.getInputScrollRotationType());
            }
            // All four boolean flags default to false, so an unset flag never turns an optional
            // command on.
            if (configuration.getSendConfirmationCommand() == null) {
                ret.setSendConfirmationCommand(false);
            } else {
                ret.setSendConfirmationCommand(configuration.getSendConfirmationCommand());
            }
            if (configuration.getSendExitCommand() == null) {
                ret.setSendExitCommand(false);
            } else {
                ret.setSendExitCommand(configuration.getSendExitCommand());
            }
            if (configuration.getStartFromHomePosition() == null) {
                ret.setStartFromHomePosition(false);
            } else {
                ret.setStartFromHomePosition(configuration.getStartFromHomePosition());
            }
            if (configuration.getPauseAfterHomeCommandMs() == null) {
                ret.setPauseAfterHomeCommandMs(DEFAULT_PAUSE_AFTER_HOME_COMMAND_MS);
            } else {
                ret.setPauseAfterHomeCommandMs(configuration.getPauseAfterHomeCommandMs());
            }
            if (configuration.getInputScrollSeparationMs() == null) {
                ret.setInputScrollSeparationMs(DEFAULT_INPUT_SCROLL_SEPARATION_MS);
            } else {
                ret.setInputScrollSeparationMs(configuration.getInputScrollSeparationMs());
            }
            if (configuration.getPauseBeforeConfirmationCommandMs() == null) {
                ret.setPauseBeforeConfirmationCommandMs(DEFAULT_PAUSE_BEFORE_CONFIRM_COMMAND_MS);
            } else {
                ret.setPauseBeforeConfirmationCommandMs(configuration.getPauseBeforeConfirmationCommandMs());
            }
            if (configuration.getSendEntryInputTwice() == null) {
                ret.setSendEntryInputTwice(false);
            } else {
                ret.setSendEntryInputTwice(configuration.getSendEntryInputTwice());
            }
            // Zero padding means the cycle-through wrap distance adds no extra steps beyond the
            // list itself.
            if (configuration.getInputListPaddingTop() == null) {
                ret.setInputListPaddingTop(0);
            } else {
                ret.setInputListPaddingTop(configuration.getInputListPaddingTop());
            }
            if (configuration.getInputListPaddingBottom() == null) {
                ret.setInputListPaddingBottom(0);
            } else {
                ret.setInputListPaddingBottom(configuration.getInputListPaddingBottom());
            }
            if (configuration.getLevelOfConfidence() == null) {
                ret.setLevelOfConfidence(0);
            } else {
                ret.setLevelOfConfidence(configuration.getLevelOfConfidence());
            }
            if (configuration.getInputScrollCycleThroughDirectionType() == null) {
                ret.setInputScrollCycleThroughDirectionType(Definitions.InputScrollCycleThroughDirectionType.TOP);
            } else {
                ret.setInputScrollCycleThroughDirectionType(configuration.getInputScrollCycleThroughDirectionType());
            }
        } else {
            ret.setInputScrollRotationType(Definitions.InputScrollRotationType.VERTICAL);
            ret.setSendConfirmationCommand(false);
            ret.setSendExitCommand(false);
            ret.setStartFromHomePosition(false);
            ret.setPauseAfterHomeCommandMs(DEFAULT_PAUSE_AFTER_HOME_COMMAND_MS);
            ret.setInputScrollSeparationMs(DEFAULT_INPUT_SCROLL_SEPARATION_MS);
            ret.setPauseBeforeConfirmationCommandMs(DEFAULT_PAUSE_BEFORE_CONFIRM_COMMAND_MS);
            ret.setSendEntryInputTwice(false);
            ret.setInputListPaddingTop(0);
            ret.setInputListPaddingBottom(0);
            ret.setLevelOfConfidence(0);
            ret.setInputScrollCycleThroughDirectionType(Definitions.InputScrollCycleThroughDirectionType.TOP);
        }

        return ret;
    }
}
