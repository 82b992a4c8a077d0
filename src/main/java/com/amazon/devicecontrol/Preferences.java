/*
 * Holds a user's device-control settings: on/off flags, two power separation values, cable
 * preferences, and lists of performed OOBE steps and raw EDID strings. Every field is a boxed or
 * reference type, so each setting can be null when unset. equals, hashCode and toString each walk
 * all twelve fields.
 */
package com.amazon.devicecontrol;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class Preferences {
    // Mixed into hashCode so that equal field values in different types hash differently
    private static final int classNameHashCode = internalHashCodeCompute("com.amazon.devicecontrol.Preferences");
    /**
     * The flags are boxed Booleans, so null is distinct from false, and equals treats null and
     * false as different values.
     */
    private Boolean isEnabled;
    /**
     * The field is an Integer rather than an int, so an unset separation stays null instead of
     * reading as 0.
     */
    private Integer powerSeparation;
    private Integer defaultPowerSeparation;
    private Boolean isBlastingIrOnTryActivate;
    private Boolean blastActivateCommands;
    private CablePreferences cablePreferences;
    private List<String> performedOobeSteps;
    private List<String> rawEdidStrings;
    private Boolean isRemoteIrSource;
    private Boolean blastIrOnRemoteHomeButton;
    private Boolean isAvlsMode;
    private Boolean isZtsEnabled;

    /**
     * Returns the boxed Boolean as stored. A caller that unboxes it into a boolean while the field
     * is null gets a NullPointerException, and the same holds for every Boolean getter below.
     */
    public Boolean isIsEnabled() {
        return isEnabled;
    }

    public Integer getPowerSeparation() {
        return powerSeparation;
    }

    public Integer getDefaultPowerSeparation() {
        return defaultPowerSeparation;
    }

    public Boolean isIsBlastingIrOnTryActivate() {
        return isBlastingIrOnTryActivate;
    }

    public Boolean isBlastActivateCommands() {
        return blastActivateCommands;
    }

    public CablePreferences getCablePreferences() {
        return cablePreferences;
    }

    /**
     * Returns the stored list reference, not a copy. If the list is mutable, changing it through
     * this getter changes this object's equals and hashCode results, which would strand the object
     * in a HashSet.
     */
    public List<String> getPerformedOobeSteps() {
        return performedOobeSteps;
    }

    public List<String> getRawEdidStrings() {
        return rawEdidStrings;
    }

    public Boolean isIsRemoteIrSource() {
        return isRemoteIrSource;
    }

    public Boolean isBlastIrOnRemoteHomeButton() {
        return blastIrOnRemoteHomeButton;
    }

    public Boolean isIsAvlsMode() {
        return isAvlsMode;
    }

    public Boolean isIsZtsEnabled() {
        return isZtsEnabled;
    }

    @Override
    public int hashCode() {
        // The class hash comes first and the twelve getters follow in declaration order. equals
        // below checks the same twelve fields, which keeps equal objects hashing alike.
        return internalHashCodeCompute(classNameHashCode, isIsEnabled(), getPowerSeparation(),
                getDefaultPowerSeparation(), isIsBlastingIrOnTryActivate(), isBlastActivateCommands(),
                getCablePreferences(), getPerformedOobeSteps(), getRawEdidStrings(), isIsRemoteIrSource(),
                isBlastIrOnRemoteHomeButton(), isIsAvlsMode(), isIsZtsEnabled());
    }

    private static int internalHashCodeCompute(Object... values) {
        return Arrays.hashCode(values);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Preferences)) {
            return false;
        }
        Preferences preferences = (Preferences) o;
        // && short-circuits, so comparison stops at the first differing field. cablePreferences
        // delegates to CablePreferences.equals, and both lists use List.equals, which compares
        // element by element in order.
        return Objects.equals(isIsEnabled(), preferences.isIsEnabled())
                && Objects.equals(getPowerSeparation(), preferences.getPowerSeparation())
                && Objects.equals(getDefaultPowerSeparation(), preferences.getDefaultPowerSeparation())
                && Objects.equals(isIsBlastingIrOnTryActivate(), preferences.isIsBlastingIrOnTryActivate())
                && Objects.equals(isBlastActivateCommands(), preferences.isBlastActivateCommands())
                && Objects.equals(getCablePreferences(), preferences.getCablePreferences())
                && Objects.equals(getPerformedOobeSteps(), preferences.getPerformedOobeSteps())
                && Objects.equals(getRawEdidStrings(), preferences.getRawEdidStrings())
                && Objects.equals(isIsRemoteIrSource(), preferences.isIsRemoteIrSource())
                && Objects.equals(isBlastIrOnRemoteHomeButton(), preferences.isBlastIrOnRemoteHomeButton())
                && Objects.equals(isIsAvlsMode(), preferences.isIsAvlsMode())
                && Objects.equals(isIsZtsEnabled(), preferences.isIsZtsEnabled());
    }

    @Override
    public String toString() {
        return "Preferences(isEnabled=" + isEnabled + ", powerSeparation=" + powerSeparation
                + ", defaultPowerSeparation=" + defaultPowerSeparation + ", isBlastingIrOnTryActivate="
                + isBlastingIrOnTryActivate + ", blastActivateCommands=" + blastActivateCommands + ", cablePreferences="
                + cablePreferences + ", performedOobeSteps=" + performedOobeSteps + ", rawEdidStrings=" + rawEdidStrings
                + ", isRemoteIrSource=" + isRemoteIrSource + ", blastIrOnRemoteHomeButton=" + blastIrOnRemoteHomeButton
                + ", isAvlsMode=" + isAvlsMode + ", isZtsEnabled=" + isZtsEnabled + ")";
    }
}
