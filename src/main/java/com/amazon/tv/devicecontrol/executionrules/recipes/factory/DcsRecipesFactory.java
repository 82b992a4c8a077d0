/*
 * Builds the built-in function-to-recipe pairs for one device from its configuration. Every device
 * gets the mute, un-mute, volume, duck and un-duck recipes. Power toggle and execute-on-power-on
 * entries are added only when DeviceTransformer returns a non-null pair. Further recipes are then
 * chosen by device type: TV, STB or REMOTE. The private helpers fill in missing configuration
 * values before they reach recipe constructors: absent timings become a new Timings, null or zero
 * waits become -1, and null leading zeros fall back to the default value and then to 0.
 */
package com.amazon.tv.devicecontrol.executionrules.recipes.factory;

import com.amazon.tv.devicecontrol.commands.wrappers.FunctionRecipe;
import com.amazon.tv.devicecontrol.commons.ConfigurationContract;
import com.amazon.tv.devicecontrol.commons.ConfigurationContract.DeviceConfiguration;
import com.amazon.tv.devicecontrol.commons.ConfigurationContract.DeviceConfiguration.Timings;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.commons.Definitions.DeviceFunction;
import com.amazon.tv.devicecontrol.device.util.DeviceTransformer;
import com.amazon.tv.devicecontrol.executionrules.recipes.impl.AdjustVolumeDownRecipe;
import com.amazon.tv.devicecontrol.executionrules.recipes.impl.AdjustVolumeUpRecipe;
import com.amazon.tv.devicecontrol.executionrules.recipes.impl.BsCsToggleRecipe;
import com.amazon.tv.devicecontrol.executionrules.recipes.impl.ChannelRecipe;
import com.amazon.tv.devicecontrol.executionrules.recipes.impl.DuckToToggleRecipe;
import com.amazon.tv.devicecontrol.executionrules.recipes.impl.ExpireRecipe;
import com.amazon.tv.devicecontrol.executionrules.recipes.impl.InputScrollSwitchToDeviceRecipe;
import com.amazon.tv.devicecontrol.executionrules.recipes.impl.MuteToToggleRecipe;
import com.amazon.tv.devicecontrol.executionrules.recipes.impl.PlayPauseFallbackRecipe;
import com.amazon.tv.devicecontrol.executionrules.recipes.impl.UnDuckToToggleRecipe;
import com.amazon.tv.devicecontrol.executionrules.recipes.impl.UnMuteToToggleRecipe;

import java.util.ArrayList;
import java.util.List;

/**
 * Creates hard coded recipes for all supported devices.
 */
public class DcsRecipesFactory implements RecipesFactory {
    /**
     * Each call returns a new list, which DeviceRecipes.initialize merges per function with the
     * other factories' output.
     */
    @Override
    public List<FunctionRecipe> createRecipesFor(ConfigurationContract.DeviceConfiguration deviceConfiguration) {
        ArrayList<FunctionRecipe> recipes = new ArrayList<>();

        recipes.add(new FunctionRecipe(Definitions.DeviceFunction.MUTE, new MuteToToggleRecipe()));
        recipes.add(new FunctionRecipe(Definitions.DeviceFunction.UN_MUTE, new UnMuteToToggleRecipe()));
        recipes.add(new FunctionRecipe(Definitions.DeviceFunction.VOLUME_UP, new AdjustVolumeUpRecipe()));
        recipes.add(new FunctionRecipe(Definitions.DeviceFunction.VOLUME_DOWN, new AdjustVolumeDownRecipe()));

        // Substitutes a default Timings object when the configuration has none, so the duck and
        // un-duck getters below are never called on null.
        Timings timings = getTimingsFrom(deviceConfiguration);
        recipes.add(new FunctionRecipe(Definitions.DeviceFunction.DUCK, new DuckToToggleRecipe(timings.getAfterDuckWaitMillis())));
        recipes.add(new FunctionRecipe(Definitions.DeviceFunction.UN_DUCK, new UnDuckToToggleRecipe(timings.getBeforeUnDuckWaitMillis(), timings.getAfterUnDuckWaitMillis())));

        // The same isPowerToggle value is passed to both power transformers; either one may yield
        // no pair, and then nothing is added.
        FunctionRecipe powerToggleOn = DeviceTransformer.getTogglePowerOn(deviceConfiguration.getIsPowerToggle());
        if (powerToggleOn != null) {
            recipes.add(powerToggleOn);
        }

        FunctionRecipe powerToggleOff = DeviceTransformer.getTogglePowerOff(deviceConfiguration.getIsPowerToggle());
        if (powerToggleOff != null) {
            recipes.add(powerToggleOff);
        }

        // The configured execute-on-power-on function wins; the configuration's default is used
        // only when that one is null.
        FunctionRecipe executeOnDevicePowerOn = DeviceTransformer.getExecuteOnDevicePowerOn(getExecuteOnPowerOn(deviceConfiguration));
        if (executeOnDevicePowerOn != null) {
            recipes.add(executeOnDevicePowerOn);
        }

        // Device types other than TV, STB and REMOTE get only the common recipes added above.
        if (deviceConfiguration.getType() == Definitions.DeviceType.TV) {
            // The TV channel recipe is built with isCancellable false, while the STB one below
            // passes true; all other channel settings come from the same helper.
            recipes.add(new FunctionRecipe(Definitions.DeviceFunction.RAY_GOTO_CHANNEL, new ChannelRecipe(getChannelChangeRecipeData(deviceConfiguration, false))));
            recipes.add(new FunctionRecipe(Definitions.DeviceFunction.INPUT_SCROLL_BUNDLE, new InputScrollSwitchToDeviceRecipe(deviceConfiguration.getInputScrollConfiguration())));
            if (deviceConfiguration.isBsCsToggle()) {
                // One BsCsToggleRecipe is built per supported input function, and each is keyed by
                // the same function it is given.
                for (DeviceFunction function : BsCsToggleRecipe.SUPPORTED_INPUT_FUNCTIONS) {
                    recipes.add(new FunctionRecipe(function, new BsCsToggleRecipe(function)));
                }
            }
        } else if (deviceConfiguration.getType() == Definitions.DeviceType.STB) {
            // PLAY and PAUSE each get their own PlayPauseFallbackRecipe instance rather than
            // sharing one.
            recipes.add(new FunctionRecipe(Definitions.DeviceFunction.PLAY, new PlayPauseFallbackRecipe()));
            recipes.add(new FunctionRecipe(Definitions.DeviceFunction.PAUSE, new PlayPauseFallbackRecipe()));
            recipes.add(new FunctionRecipe(Definitions.DeviceFunction.RAY_GOTO_CHANNEL, new ChannelRecipe(getChannelChangeRecipeData(deviceConfiguration, true))));
        } else if (deviceConfiguration.getType() == Definitions.DeviceType.REMOTE) {
            recipes.add(new FunctionRecipe(Definitions.DeviceFunction.LOCATE_DEVICE, new ExpireRecipe()));
        }
        return recipes;
    }

    private static Timings getTimingsFrom(DeviceConfiguration deviceConfiguration) {
        // getTimings() is called twice, once for the null check and once for the returned value.
        return (deviceConfiguration.getTimings() != null) ? deviceConfiguration.getTimings() : new Timings();
    }

    private static Definitions.DeviceFunction getExecuteOnPowerOn(DeviceConfiguration deviceConfiguration) {
        return (deviceConfiguration.getExecuteOnPowerOn() != null) ?
                deviceConfiguration.getExecuteOnPowerOn() : deviceConfiguration.getDefaultExecuteOnPowerOn();
    }

    /**
     * Each channel setting goes through the matching normalising helper below, except
     * useCompoundDigits, which is copied straight from the configuration.
     */
    private static ChannelRecipe.Data getChannelChangeRecipeData(DeviceConfiguration deviceConfiguration, boolean isCancellable) {
        return ChannelRecipe.Data.builder()
                .channelWait(getChannelWait(deviceConfiguration))
                .confirmationFunction(getConfirmationFunction(deviceConfiguration))
                .leadingZeros(getChannelDigitsNumber(deviceConfiguration))
                .waitBetween(getWaitBetween(deviceConfiguration))
                .useCompoundDigits(deviceConfiguration.isUseCompoundDigits())
                .isCancellable(isCancellable)
                .build();
    }

    private static long getWaitBetween(DeviceConfiguration deviceConfiguration) {
        // Null and 0 are both turned into -1; for example, 0 gives -1 and 250 gives 250.
        return (deviceConfiguration.getWaitBetween() == null || deviceConfiguration.getWaitBetween() == 0) ?
                -1 : deviceConfiguration.getWaitBetween();
    }

    private static long getChannelWait(DeviceConfiguration deviceConfiguration) {
        // Same rule as getWaitBetween: a null or zero channel wait becomes -1, and any other value
        // passes through.
        return (deviceConfiguration.getChannelWait() == null || deviceConfiguration.getChannelWait() == 0) ?
                -1 : deviceConfiguration.getChannelWait();
    }

    private static Definitions.DeviceFunction getConfirmationFunction(DeviceConfiguration deviceConfiguration) {
        // Passed through unchanged, so a null confirmation function reaches the channel recipe
        // data as null.
        return deviceConfiguration.getConfirmationFunction();
    }

    private static int getChannelDigitsNumber(DeviceConfiguration deviceConfiguration) {
        // Only null triggers the fallback, so a configured 0 is kept. For example, null with a
        // default of 3 gives 3, and null with no default gives 0.
        if (deviceConfiguration.getLeadingZeros() == null) {
            return (deviceConfiguration.getDefaultLeadingZeros() == null) ?
                    0 : deviceConfiguration.getDefaultLeadingZeros();
        } else {
            return deviceConfiguration.getLeadingZeros();
        }
    }
}
