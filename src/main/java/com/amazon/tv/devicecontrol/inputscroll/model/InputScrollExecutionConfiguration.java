/*
 * Mutable holder of three values: an executable flag, an InputScrollDirectionType and an integer
 * command multiplier. The constructor is private, so instances come only from the nested Factory.
 * The public setters let callers change any field after creation.
 */
package com.amazon.tv.devicecontrol.inputscroll.model;

public class InputScrollExecutionConfiguration {

    private boolean configurationExecutable;
    private InputScrollDirectionType directionType;
    private int commandMultiplier;

    public void setCommandMultiplier(int commandMultiplier) {
        this.commandMultiplier = commandMultiplier;
    }

    public void setConfigurationExecutable(boolean configurationExecutable) {
        this.configurationExecutable = configurationExecutable;
    }

    public void setDirectionType(InputScrollDirectionType directionType) {
        this.directionType = directionType;
    }

    /**
     * Private so that the two Factory methods are the only way to set the initial field
     * combination.
     */
    private InputScrollExecutionConfiguration(boolean configurationExecutable, InputScrollDirectionType directionType, int commandMultiplier) {
        this.configurationExecutable = configurationExecutable;
        this.directionType = directionType;
        this.commandMultiplier = commandMultiplier;
    }

    public boolean isConfigurationExecutable() {
        return configurationExecutable;
    }

    public InputScrollDirectionType getDirectionType() {
        return directionType;
    }

    public int getCommandMultiplier() {
        return commandMultiplier;
    }

    public static class Factory {

        /**
         * A non-executable configuration has a null direction and multiplier 0, so
         * getDirectionType returns null for it unless setDirectionType is called afterwards.
         */
        public static InputScrollExecutionConfiguration createNonExecutableConfiguration() {
            return new InputScrollExecutionConfiguration(false, null, 0);
        }

        /**
         * Marks the result executable and stores both arguments unchecked, so a null direction or
         * a zero or negative multiplier passes through as given.
         */
        public static InputScrollExecutionConfiguration createExecutableConfiguration(InputScrollDirectionType directionType, int commandMultiplier) {
            return new InputScrollExecutionConfiguration(true, directionType, commandMultiplier);
        }

    }

}
