/*
 * Describes a mode provider action: an action name, time and delay values, a target mode and two
 * string arrays. Code outside the package builds it only through ModeProviderStateBuilder, since
 * the constructor is package-private. Neither builder nor constructor copies the arrays and the
 * getters return them directly, so callers share them; copy makes a new instance with duplicated
 * arrays.
 */
package com.amazon.tv.devicecontrol.dualmode.state;

import java.util.Arrays;

public class ModeProviderState implements State {

    private String action;
    private int time;
    private int delay;
    private String toMode;
    private String[] inMode;
    private String[] ifNotProvider;

    /**
     * Arrays are stored as given, so the caller and this object share them.
     */
    ModeProviderState(String action, int time, int delay, String toMode, String[] inMode, String[] ifNotProvider) {
        this.action = action;
        this.time = time;
        this.delay = delay;
        this.toMode = toMode;
        this.inMode = inMode;
        this.ifNotProvider = ifNotProvider;
    }

    public static ModeProviderStateBuilder builder() {
        return new ModeProviderStateBuilder();
    }

    @Override
    public String toString() {
        // deepToString prints array contents, and "null" for an absent array.
        return "ModeProviderState(action=" + getAction() + ", time=" + getTime() + ", delay=" + getDelay()
                + ", toMode=" + getToMode() + ", inMode=" + Arrays.deepToString(getInMode())
                + ", ifNotProvider=" + Arrays.deepToString(getIfNotProvider()) + ")";
    }

    public String getAction() {
        return action;
    }

    public int getTime() {
        return time;
    }

    public int getDelay() {
        return delay;
    }

    public String getToMode() {
        return toMode;
    }

    public String[] getInMode() {
        return inMode;
    }

    public String[] getIfNotProvider() {
        return ifNotProvider;
    }

    /**
     * The copy's arrays are new, so changing elements in one object doesn't reach the other; the
     * strings themselves are shared.
     */
    public ModeProviderState copy() {
        return builder().action(getAction()).time(getTime()).delay(getDelay()).toMode(getToMode())
                .inMode(copy(getInMode())).ifNotProvider(copy(getIfNotProvider()))
                .build();
    }

    private static String[] copy(String[] value) {
        // null stays null; otherwise a same-length shallow copy.
        return (value == null) ? null : Arrays.copyOf(value, value.length);
    }

    /**
     * Unset fields default to 0 or null; each build call passes the builder's current arrays, so
     * several built objects can share one array.
     */
    public static class ModeProviderStateBuilder {
        private String action;
        private int delay;
        private String[] ifNotProvider;
        private String[] inMode;
        private int time;
        private String toMode;

        ModeProviderStateBuilder() {
        }

        public ModeProviderStateBuilder action(String action) {
            this.action = action;
            return this;
        }

        public ModeProviderState build() {
            return new ModeProviderState(action, time, delay, toMode, inMode, ifNotProvider);
        }

        public ModeProviderStateBuilder delay(int delay) {
            this.delay = delay;
            return this;
        }

        public ModeProviderStateBuilder ifNotProvider(String[] ifNotProvider) {
            this.ifNotProvider = ifNotProvider;
            return this;
        }

        /**
         * Calling inMode() with no arguments stores an empty array, not null; passing an array
         * stores that array itself.
         */
        public ModeProviderStateBuilder inMode(String... inMode) {
            this.inMode = inMode;
            return this;
        }

        public ModeProviderStateBuilder time(int time) {
            this.time = time;
            return this;
        }

        public ModeProviderStateBuilder toMode(String toMode) {
            this.toMode = toMode;
            return this;
        }

        @Override
        public String toString() {
            return "ModeProviderState.ModeProviderStateBuilder(action=" + action + ", time=" + time
                    + ", delay=" + delay + ", toMode=" + toMode + ", inMode=" + Arrays.deepToString(inMode)
                    + ", ifNotProvider=" + Arrays.deepToString(ifNotProvider) + ")";
        }
    }
}
