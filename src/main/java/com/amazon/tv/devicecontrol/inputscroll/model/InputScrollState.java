/*
 * Describes where an input scroll stands: at home, on an input at a given position, or in an
 * unknown state. The State enum maps each state to an integer code and back. The nested Factory
 * builds instances, and home always uses HOME_POSITION.
 */
package com.amazon.tv.devicecontrol.inputscroll.model;

public class InputScrollState {

    public static final int HOME_POSITION = 0;
    private State state;

    public State getState() {
        return state;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    /**
     * Left at the int default 0 when built through createUnknownState, so an unknown state reports
     * the same position as home.
     */
    private int currentPosition;

    public enum State {
        HOME(0),
        ON_INPUT(1),
        UNKNOWN(2);

        private int value;

        public int getValue() {
            return value;
        }

        State(int value) {
            this.value = value;
        }

        /**
         * Linear scan over the three values; any integer without a match, such as 7 or -1, yields
         * UNKNOWN rather than an exception.
         */
        public static State getState(int value) {
            for (State state : State.values()) {
                if (value == state.getValue()) {
                    return state;
                }
            }
            return UNKNOWN;
        }
    }

    private InputScrollState(State state) {
        this.state = state;
    }

    private InputScrollState(State state, int currentPosition) {
        this.state = state;
        this.currentPosition = currentPosition;
    }


    public static class Factory {

        public static InputScrollState createHomeState() {
            return createState(State.HOME, HOME_POSITION);
        }

        public static InputScrollState createOnInputState(int position) {
            return createState(State.ON_INPUT, position);
        }

        public static InputScrollState createUnknownState() {
            return new InputScrollState(State.UNKNOWN);
        }

        /**
         * Accepts any state and position pair; createHomeState and createOnInputState both
         * delegate here with HOME_POSITION or the caller's position.
         */
        public static InputScrollState createState(State state, int position) {
            return new InputScrollState(state, position);
        }

    }

}
