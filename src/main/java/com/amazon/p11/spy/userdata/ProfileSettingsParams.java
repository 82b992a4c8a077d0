/*
 * Carries the same six boxed values as ProfileSettings, two Boolean flags and four Integers, as a
 * separate type with its own value equality and hashing in the same field order.
 */
package com.amazon.p11.spy.userdata;

import java.util.Arrays;
import java.util.Objects;

import lombok.NoArgsConstructor;

@NoArgsConstructor
public class ProfileSettingsParams {
    /**
     * Differs from the ProfileSettings seed because it hashes a different class name, so identical
     * values in the two types hash differently whenever the two name hashes differ.
     */
    private static final int classNameHashCode = internalHashCodeCompute("com.amazon.p11.spy.userdata.ProfileSettingsParams");
    private Boolean powerToggle;
    private Boolean powerControl;
    private Integer volumeIncrement;
    private Integer powerOnDelay;
    private Integer timeBetweenIrBlastsMillis;
    private Integer blastCount;

    /**
     * Boxed Boolean that may be null; null, true and false are three distinct states for equals
     * and hash to 0, 1231 and 1237.
     */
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
        return internalHashCodeCompute(classNameHashCode, isPowerToggle(), isPowerControl(), getVolumeIncrement(),
                getPowerOnDelay(), getTimeBetweenIrBlastsMillis(), getBlastCount());
    }

    private static int internalHashCodeCompute(Object... values) {
        return Arrays.hashCode(values);
    }

    @Override
    public boolean equals(Object o) {
        // Rejects ProfileSettings and null alike, so comparing across the two types always yields
        // false.
        if (!(o instanceof ProfileSettingsParams)) {
            return false;
        }
        ProfileSettingsParams other = (ProfileSettingsParams) o;
        return Objects.equals(isPowerToggle(), other.isPowerToggle())
                && Objects.equals(isPowerControl(), other.isPowerControl())
                && Objects.equals(getVolumeIncrement(), other.getVolumeIncrement())
                && Objects.equals(getPowerOnDelay(), other.getPowerOnDelay())
                && Objects.equals(getTimeBetweenIrBlastsMillis(), other.getTimeBetweenIrBlastsMillis())
                && Objects.equals(getBlastCount(), other.getBlastCount());
    }

    @Override
    public String toString() {
        // Reads the fields directly; a null value prints as the text null.
        return "ProfileSettingsParams(powerToggle=" + powerToggle + ", powerControl=" + powerControl
                + ", volumeIncrement=" + volumeIncrement + ", powerOnDelay=" + powerOnDelay
                + ", timeBetweenIrBlastsMillis=" + timeBetweenIrBlastsMillis + ", blastCount=" + blastCount + ")";
    }
}
