/*
 * Power setup of an STB, made either from five explicit flags or from a device configuration. When
 * it is read from a configuration, at most one power mode is chosen. toString prints the flags as
 * a fixed-order array for logs.
 */
package com.amazon.tv.devicecontrol.device.powercontroltable.input;

import com.amazon.tv.devicecontrol.commons.ConfigurationContract;
import com.amazon.tv.devicecontrol.executionrules.recipes.RecipeHelper;

import java.util.Arrays;

import lombok.EqualsAndHashCode;
import lombok.Getter;

/**
 * It represents setup information for a STB device, including how it is configured
 */
@EqualsAndHashCode
public class StbDeviceConfig extends Config {
    /**
     * This Stb has power toggle setup
     */
    @Getter
    private boolean powerToggleSupported;
    /**
     * This Stb has discrete power setup
     */
    @Getter
    private boolean discretePowerSupported;
    /**
     * This Stb is a Safe Wake STB
     */
    @Getter
    private boolean safeWakeSupported;
    /**
     * This Stb supports the (unsafe) wake recipe
     */
    @Getter
    private boolean unSafeWakeSupported;
    /**
     * This STB is always On STB
     */
    @Getter
    private boolean alwayOnSupported;

    /**
     * Copies the flags as given, with no priority rule, so a caller may set several of them at
     * once.
     */
    public StbDeviceConfig(
            boolean powerToggleSupported,
            boolean discretePowerSupported,
            boolean safeWakeSupported,
            boolean unSafeWakeSupported,
            boolean alwayOnSupported) {
        this.powerToggleSupported = powerToggleSupported;
        this.discretePowerSupported = discretePowerSupported;
        this.safeWakeSupported = safeWakeSupported;
        this.unSafeWakeSupported = unSafeWakeSupported;
        this.alwayOnSupported = alwayOnSupported;
    }

    /**
     * Absent values count as false: a null discrete flag, a null toggle flag or a null recipe list
     * all leave those checks false.
     */
    public StbDeviceConfig(ConfigurationContract.DeviceConfiguration configuration) {
        boolean isDiscretePowerSupported = configuration.getIsDiscretePowerSupported() != null
                && configuration.getIsDiscretePowerSupported();
        boolean isSafeWakeSupported = configuration.getRecipes() != null
                && RecipeHelper.isRecipeSupported("safe_wake", configuration.getRecipes());
        boolean isWakeSupported = configuration.getRecipes() != null
                && RecipeHelper.isRecipeSupported("wake", configuration.getRecipes());
        boolean isNoPowerSupported = configuration.getRecipes() != null
                && RecipeHelper.isRecipeSupported("no_power", configuration.getRecipes());
        boolean isPowerToggle = configuration.getIsPowerToggle() != null && configuration.getIsPowerToggle();
        // as we prioritize discrete setup
        if (isDiscretePowerSupported) {
            this.discretePowerSupported = true;
        } else if (isSafeWakeSupported) {
            this.safeWakeSupported = true;
        } else if (isNoPowerSupported) {
            // A no_power recipe maps to alwayOnSupported, and it outranks both power toggle and
            // the plain wake recipe.
            this.alwayOnSupported = true;
        } else if (isPowerToggle) {
            this.powerToggleSupported = true;
        } else if (isWakeSupported) {
            this.unSafeWakeSupported = true;
        }
    }

    @Override
    public String toString() {
        // The array order is toggle, discrete, safe_wake, wake, always_on, which matches the label
        // and differs from the order in which the constructor tests the modes.
        return "Device setup at following matrix [toggle, discrete, safe_wake, wake, always_on] -> " + Arrays.toString(new boolean[] {powerToggleSupported, discretePowerSupported, safeWakeSupported, unSafeWakeSupported, alwayOnSupported});
    }
}
