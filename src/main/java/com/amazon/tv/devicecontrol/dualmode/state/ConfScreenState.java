/*
 * Holds one StateValueConf for the physical screen state behind a getter that never returns null.
 * equals and hashCode go through that getter, so they see the same substituted value callers do.
 */
package com.amazon.tv.devicecontrol.dualmode.state;

import com.amazon.tv.devicecontrol.dualmode.annotations.AvailableKeys;

@AvailableKeys("physical_screen_state")
public class ConfScreenState implements State {
    private StateValueConf physicalScreenState;

    public ConfScreenState() {
    }

    /**
     * Reading through the getter means copying an unset state stores a fresh empty StateValueConf,
     * so the copy prints "{screenState=…}" while the source prints "{}"; a set value is shared by
     * reference.
     */
    public ConfScreenState(ConfScreenState that) {
        this.physicalScreenState = that.getPhysicalScreenState();
    }

    // Never returns null: an unset state is reported as an empty StateValueConf
    public StateValueConf getPhysicalScreenState() {
        // A new instance is made on each call while unset, so changes made to it are not kept.
        return (physicalScreenState == null) ? new StateValueConf() : physicalScreenState;
    }

    public ConfScreenState setPhysicalScreenState(StateValueConf physicalScreenState) {
        this.physicalScreenState = physicalScreenState;
        return this;
    }

    @Override
    public String toString() {
        return "{" +
                ((physicalScreenState != null) ? "screenState=" + physicalScreenState : "") +
                "}";
    }

    /**
     * equals asks the other object too, so a subclass overriding this can refuse equality in both
     * directions.
     */
    protected boolean canEqual(Object other) {
        return other instanceof ConfScreenState;
    }

    @SuppressWarnings("CheckStyle")
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ConfScreenState)) return false;
        final ConfScreenState other = (ConfScreenState) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$physicalScreenState = this.getPhysicalScreenState();
        final Object other$physicalScreenState = other.getPhysicalScreenState();
        if (this$physicalScreenState == null
                ? other$physicalScreenState != null
                : !this$physicalScreenState.equals(other$physicalScreenState)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // With one field the result is 59 * 1 plus the field's hash.
        final int PRIME = 59;
        int result = 1;
        final Object $physicalScreenState = this.getPhysicalScreenState();
        result = result * PRIME + ($physicalScreenState == null ? 43 : $physicalScreenState.hashCode());
        return result;
    }
}
