/*
 * Holds a repeat count for a navigation command and a direction string, created through a fluent
 * builder; the class only stores and returns the two values.
 */
package com.amazon.tv.devicecontrol.inputscroll;

public class InputScrollOption {
    /**
     * The constructor always overwrites this initializer, so an option built without calling
     * commandMultiplier carries 0, the builder's int default, and not 1.
     */
    private int commandMultiplier = 1;
    private String navigationDirection;

    InputScrollOption(int commandMultiplier, String navigationDirection) {
        this.commandMultiplier = commandMultiplier;
        this.navigationDirection = navigationDirection;
    }

    public static InputScrollOptionBuilder builder() {
        return new InputScrollOptionBuilder();
    }

    public int getCommandMultiplier() {
        return this.commandMultiplier;
    }

    public String getNavigationDirection() {
        return this.navigationDirection;
    }

    public static class InputScrollOptionBuilder {
        private int commandMultiplier;
        private String navigationDirection;

        InputScrollOptionBuilder() {
        }

        /**
         * Each call creates a new option from the builder's current values, so one builder can
         * produce several options.
         */
        public InputScrollOption build() {
            return new InputScrollOption(this.commandMultiplier, this.navigationDirection);
        }

        public InputScrollOptionBuilder commandMultiplier(int commandMultiplier) {
            this.commandMultiplier = commandMultiplier;
            return this;
        }

        public InputScrollOptionBuilder navigationDirection(String navigationDirection) {
            this.navigationDirection = navigationDirection;
            return this;
        }

        @Override
        public String toString() {
            return "InputScrollOption.InputScrollOptionBuilder(commandMultiplier=" + this.commandMultiplier + ", navigationDirection=" + this.navigationDirection + ")";
        }
    }
}
