/*
 * Holds two Boolean flags and four Integer values, all boxed so each can be null. Equals compares
 * the six values with Objects.equals and hashCode folds them in the same order after a per-class
 * seed.
 */
package com.amazon.p11.spy.userdata;

import java.util.Arrays;
import java.util.Objects;

import lombok.NoArgsConstructor;

@NoArgsConstructor
public class ProfileSettings {
    private static final int classNameHashCode = internalHashCodeCompute("com.amazon.p11.spy.userdata.ProfileSettings");
    private Boolean powerToggle;
    private Boolean powerControl;
    private Integer volumeIncrement;
    private Integer powerOnDelay;
    /**
     * Named as milliseconds, but the class applies no unit, range or sign check to this or to any
     * other number it holds.
     */
    private Integer timeBetweenIrBlastsMillis;
    private Integer blastCount;

    public Boolean isPowerToggle() {
        return powerToggle;
    }

    public Boolean isPowerControl() {
        return powerControl;
    }

    public Integer getVolumeIncrement() {
        return volumeIncrement;
    }

    public Integer getPowerOnDelay() {
        return powerOnDelay;
    }

    public Integer getTimeBetweenIrBlastsMillis() {
        return timeBetweenIrBlastsMillis;
    }

    public Integer getBlastCount() {
        return blastCount;
    }

    @Override
    public int hashCode() {
        // An Integer contributes its own value, so volumeIncrement 2 ends up contributing 2 times
        // 31 cubed, since three elements follow it in the array.
        return internalHashCodeCompute(classNameHashCode, isPowerToggle(), isPowerControl(), getVolumeIncrement(),
                getPowerOnDelay(), getTimeBetweenIrBlastsMillis(), getBlastCount());
    }

    private static int internalHashCodeCompute(Object... values) {
        return Arrays.hashCode(values);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ProfileSettings)) {
            return false;
        }
        ProfileSettings other = (ProfileSettings) o;
        // A ProfileSettingsParams with the same six values is never equal, since the instanceof
        // check requires this type or a subclass.
        return Objects.equals(isPowerToggle(), other.isPowerToggle())
                && Objects.equals(isPowerControl(), other.isPowerControl())
                && Objects.equals(getVolumeIncrement(), other.getVolumeIncrement())
                && Objects.equals(getPowerOnDelay(), other.getPowerOnDelay())
                && Objects.equals(getTimeBetweenIrBlastsMillis(), other.getTimeBetweenIrBlastsMillis())
                && Objects.equals(getBlastCount(), other.getBlastCount());
    }

    @Override
    public String toString() {
        return "ProfileSettings(powerToggle=" + powerToggle + ", powerControl=" + powerControl + ", volumeIncrement="
                + volumeIncrement + ", powerOnDelay=" + powerOnDelay + ", timeBetweenIrBlastsMillis="
                + timeBetweenIrBlastsMillis + ", blastCount=" + blastCount + ")";
    }
}
