/*
 * Cooks a command into an input-scroll step whose direction follows the device's configured
 * rotation type and the option's navigation direction, and whose repeat count is the option's
 * command multiplier. The base class drives the cooking through the hooks overridden here. This
 * variant runs on any not yet cooked command and, unlike the switch-to-device variant, ignores the
 * start-from-home position.
 */
package com.amazon.tv.devicecontrol.executionrules.recipes.impl;

import com.amazon.tv.devicecontrol.commands.Command;
import com.amazon.tv.devicecontrol.commons.ConfigurationContract;
import com.amazon.tv.devicecontrol.inputscroll.InputScrollOption;
import com.amazon.tv.devicecontrol.inputscroll.model.InputScrollDirectionType;
import com.amazon.tv.devicecontrol.inputscroll.model.InputScrollExecutionConfiguration;

public class InputScrollRecipe extends BaseInputScrollRecipe {

    /**
     * Supplies both the navigation direction and the multiplier each time a configuration is
     * built.
     */
    private InputScrollOption inputScrollOption;

    public InputScrollRecipe(ConfigurationContract.DeviceConfiguration.InputScrollConfiguration inputScrollConfiguration, InputScrollOption inputScrollOption) {
        super(inputScrollConfiguration);
        this.inputScrollOption = inputScrollOption;
    }

    @Override
    protected boolean avoidRecipe(Command command) {
        // Skips only commands already cooked; the command type is not checked.
        return isAlreadyCooked(command);
    }

    @Override
    protected InputScrollExecutionConfiguration getInputScrollExecutionConfiguration(Command command) {
        final InputScrollDirectionType directionType = getDirectionType();
        return InputScrollExecutionConfiguration.Factory.createExecutableConfiguration(directionType, inputScrollOption.getCommandMultiplier());
    }

    /**
     * Rotation types other than VERTICAL and HORIZONTAL leave the default, UNIDIRECTIONAL. For
     * example, VERTICAL with navigation "down" gives DOWN, and HORIZONTAL with no navigation
     * direction gives RIGHT.
     */
    private InputScrollDirectionType getDirectionType() {
        InputScrollDirectionType directionType = InputScrollDirectionType.UNIDIRECTIONAL;
        switch (inputScrollConfiguration.getInputScrollRotationType()) {
            case VERTICAL:
                directionType = getDirectionTypeForVerticalRotationType();
                break;
            case HORIZONTAL:
                directionType = getDirectionTypeForHorizontalRotationType();
                break;
        }
        return directionType;
    }

    @Override
    protected Class<? extends BaseInputScrollRecipe> getInputScrollRecipe() {
        return InputScrollRecipe.class;
    }

    private InputScrollDirectionType getDirectionTypeForVerticalRotationType() {
        InputScrollDirectionType directionType = InputScrollDirectionType.UP;
        if (isReverseDirection()) {
            directionType = InputScrollDirectionType.DOWN;
        }
        return directionType;
    }

    private InputScrollDirectionType getDirectionTypeForHorizontalRotationType() {
        InputScrollDirectionType directionType = InputScrollDirectionType.RIGHT;

        if (isReverseDirection()) {
            directionType = InputScrollDirectionType.LEFT;
        }
        return directionType;
    }

    /**
     * Case-insensitive, so "Down" and "left" also reverse; a null or any other value keeps the
     * forward direction.
     */
    private boolean isReverseDirection() {
        final String navigationDirection = inputScrollOption.getNavigationDirection();
        return (navigationDirection != null && (navigationDirection.equalsIgnoreCase("DOWN") || navigationDirection.equalsIgnoreCase("LEFT")));
    }

    @Override
    protected boolean ignoreStartFromHomePosition() {
        return true;
    }
}
