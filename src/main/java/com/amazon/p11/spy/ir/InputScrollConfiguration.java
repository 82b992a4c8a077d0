/*
 * Bundles twelve settings: a change type, four Boolean switches, five Long values, an Integer
 * confidence and a direction type string. Nothing in the class assigns them, so any getter may
 * return null. Equality, hashing and toString run over all twelve fields in declaration order.
 */
package com.amazon.p11.spy.ir;

import java.util.Arrays;
import java.util.Objects;

public class InputScrollConfiguration {
    private String inputChangeType;
    /**
     * The four Boolean fields are wrappers: null, TRUE and FALSE are three distinct states for
     * equals, and unboxing a null one in a condition throws NullPointerException.
     */
    private Boolean confirmationCommand;
    private Boolean exitCommand;
    private Boolean startFromHome;
    /**
     * The pauses, separation and paddings are Long values with no range check here, so negative or
     * null values pass through unchanged.
     */
    private Long pauseAfterHome;
    private Long commandSeparation;
    private Long pauseBeforeOk;
    private Boolean sendInputEntryTwice;
    private Long inputListPaddingTop;
    private Long inputListPaddingBottom;
    /**
     * Held as Integer while the timing values are Long; equals between boxed values of different
     * classes is false even for the same number.
     */
    private Integer confidence;
    /**
     * A free String rather than an enum, so equality is exact and case-sensitive.
     */
    private String inputScrollCycleThroughDirectionType;

    private static final int classNameHashCode = internalHashCodeCompute("com.amazon.p11.spy.ir.InputScrollConfiguration");

    public String getInputChangeType() {
        return inputChangeType;
    }

    public Boolean isConfirmationCommand() {
        return confirmationCommand;
    }

    public Boolean isExitCommand() {
        return exitCommand;
    }

    public Boolean isStartFromHome() {
        return startFromHome;
    }

    public Long getPauseAfterHome() {
        return pauseAfterHome;
    }

    public Long getCommandSeparation() {
        return commandSeparation;
    }

    public Long getPauseBeforeOk() {
        return pauseBeforeOk;
    }

    public Boolean isSendInputEntryTwice() {
        return sendInputEntryTwice;
    }

    public Long getInputListPaddingTop() {
        return inputListPaddingTop;
    }

    public Long getInputListPaddingBottom() {
        return inputListPaddingBottom;
    }

    public Integer getConfidence() {
        return confidence;
    }

    public String getInputScrollCycleThroughDirectionType() {
        return inputScrollCycleThroughDirectionType;
    }

    @Override
    public int hashCode() {
        // Thirteen elements feed Arrays.hashCode, the seed and then the twelve fields in
        // declaration order; with every field null the result is (31 + seed) × 31 to the twelfth
        // power, wrapping on int overflow.
        return internalHashCodeCompute(classNameHashCode, getInputChangeType(), isConfirmationCommand(), isExitCommand(), isStartFromHome(), getPauseAfterHome(), getCommandSeparation(), getPauseBeforeOk(), isSendInputEntryTwice(), getInputListPaddingTop(), getInputListPaddingBottom(), getConfidence(), getInputScrollCycleThroughDirectionType());
    }

    @SuppressWarnings({
            "PMD.UseVarargs",
    })
    private static int internalHashCodeCompute(Object... objects) {
        return Arrays.hashCode(objects);
    }

    @Override
    public boolean equals(final Object o) {
        if (!(o instanceof InputScrollConfiguration)) {
            return false;
        }
        final InputScrollConfiguration objCast = (InputScrollConfiguration) o;
        // A null flag and FALSE, or a null Long and 0, count as different here, so a missing
        // setting never equals an explicit default.
        return (Objects.equals(this.getInputChangeType(), objCast.getInputChangeType()))
               && (Objects.equals(this.isConfirmationCommand(), objCast.isConfirmationCommand()))
               && (Objects.equals(this.isExitCommand(), objCast.isExitCommand()))
               && (Objects.equals(this.isStartFromHome(), objCast.isStartFromHome()))
               && (Objects.equals(this.getPauseAfterHome(), objCast.getPauseAfterHome()))
               && (Objects.equals(this.getCommandSeparation(), objCast.getCommandSeparation()))
               && (Objects.equals(this.getPauseBeforeOk(), objCast.getPauseBeforeOk()))
               && (Objects.equals(this.isSendInputEntryTwice(), objCast.isSendInputEntryTwice()))
               && (Objects.equals(this.getInputListPaddingTop(), objCast.getInputListPaddingTop()))
               && (Objects.equals(this.getInputListPaddingBottom(), objCast.getInputListPaddingBottom()))
               && (Objects.equals(this.getConfidence(), objCast.getConfidence()))
               && (Objects.equals(this.getInputScrollCycleThroughDirectionType(), objCast.getInputScrollCycleThroughDirectionType()));
    }

    @Override
    public String toString() {
        return "InputScrollConfiguration(inputChangeType=" + this.getInputChangeType() + ", confirmationCommand=" + this.isConfirmationCommand() + ", exitCommand=" + this.isExitCommand() + ", startFromHome=" + this.isStartFromHome() + ", pauseAfterHome=" + this.getPauseAfterHome() + ", commandSeparation=" + this.getCommandSeparation() + ", pauseBeforeOk=" + this.getPauseBeforeOk() + ", sendInputEntryTwice=" + this.isSendInputEntryTwice() + ", inputListPaddingTop=" + this.getInputListPaddingTop() + ", inputListPaddingBottom=" + this.getInputListPaddingBottom() + ", confidence=" + this.getConfidence() + ", inputScrollCycleThroughDirectionType=" + this.getInputScrollCycleThroughDirectionType() + ")";
    }
}
