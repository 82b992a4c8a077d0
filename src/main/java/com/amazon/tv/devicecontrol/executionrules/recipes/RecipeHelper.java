package com.amazon.tv.devicecontrol.executionrules.recipes;

import com.amazon.tv.devicecontrol.commands.Command;
import com.amazon.tv.devicecontrol.commands.wrappers.RecipeSerializerWrapper;
import com.amazon.tv.devicecontrol.commons.Definitions.DeviceFunction;
import com.amazon.tv.devicecontrol.device.Device;
import com.amazon.tv.devicecontrol.executionrules.recipes.impl.NoPowerRecipe;
import com.amazon.tv.devicecontrol.executionrules.recipes.impl.PowerTwiceRecipe;
import com.amazon.tv.devicecontrol.executionrules.recipes.impl.SafeWakeRecipe;
import com.amazon.tv.devicecontrol.executionrules.recipes.impl.WakeRecipe;
import com.google.common.collect.ImmutableMap;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Map;

/**
 * A helper that has the purpose to both unify the use of no power functions and to add a concrete
 * definition for each recipe, e.g. wake, no_power etc. The recipes provided from OOBE are
 * serialized and inserted to a list.
 * Than it is checked if a recipe is among them using this helper.
 */
public class RecipeHelper {
    /**
     * Known recipe names.
     */
    private static final String RECIPE_WAKE = "wake";
    private static final String RECIPE_SAFE_WAKE = "safe_wake";
    private static final String RECIPE_NO_POWER = "no_power";
    private static final String RECIPE_POWER_ON_TWICE = "power_on_twice";
    private static final String RECIPE_POWER_OFF_TWICE = "power_off_twice";

    /**
     * One instance per name is shared by every device and function that uses the name. Both
     * PowerTwiceRecipe entries share one class and so one cooked flag on a command.
     */
    public static final Map<String, Recipe> RECIPE_NAME_TO_RECIPE = new ImmutableMap.Builder<String, Recipe>()
            .put(RECIPE_WAKE, new WakeRecipe())
            .put(RECIPE_SAFE_WAKE, new SafeWakeRecipe())
            .put(RECIPE_NO_POWER, new NoPowerRecipe())
            .put(RECIPE_POWER_ON_TWICE, new PowerTwiceRecipe(DeviceFunction.POWER_ON, DeviceFunction.POWER_TOGGLE))
            .put(RECIPE_POWER_OFF_TWICE, new PowerTwiceRecipe(DeviceFunction.POWER_OFF, DeviceFunction.POWER_TOGGLE))
            .build();

    /**
     * Keys must match RECIPE_NAME_TO_RECIPE; OobeRecipesFactory builds a pair only for a name
     * found in both maps. For example, "no_power" yields three pairs, for POWER_ON, POWER_OFF and
     * POWER_TOGGLE, all with one NoPowerRecipe object.
     */
    public static final Map<String, DeviceFunction[]> RECIPE_NAME_TO_FUNCTION = new ImmutableMap.Builder<String, DeviceFunction[]>()
            .put(RECIPE_WAKE, new DeviceFunction[]{DeviceFunction.POWER_ON, DeviceFunction.POWER_TOGGLE})
            .put(RECIPE_SAFE_WAKE, new DeviceFunction[]{DeviceFunction.POWER_ON, DeviceFunction.POWER_TOGGLE})
            .put(RECIPE_NO_POWER, new DeviceFunction[]{DeviceFunction.POWER_ON, DeviceFunction.POWER_OFF, DeviceFunction.POWER_TOGGLE})
            .put(RECIPE_POWER_ON_TWICE, new DeviceFunction[]{DeviceFunction.POWER_ON, DeviceFunction.POWER_TOGGLE})
            .put(RECIPE_POWER_OFF_TWICE, new DeviceFunction[]{DeviceFunction.POWER_OFF, DeviceFunction.POWER_TOGGLE})
            .build();

    /**
     * Static members only; not instantiated.
     */
    private RecipeHelper() {
    }

    /**
     * Checks if a certain recipe is among the serialized recipes.
     *
     * The known recipe names are:
     * WAKE, SAFE_WAKE, NO_POWER, POWER_ON_TWICE, POWER_OFF_TWICE
     *
     * The recipes come as a serialized list of recipe names, so they are deserialized and
     * checked for the given recipe name.
     *
     *
     * @param recipeName    the specific recipe name that we want to check
     * @param recipes       the serialized recipes that we want to check against
     * @return              true if the given recipe is supported, else false.
     */
    public static boolean isRecipeSupported(final String recipeName,
                                            final String recipes) {
        // A null name returns false without parsing the recipes.
        if (recipeName == null) {
            return false;
        }

        RecipeSerializerWrapper serializerWrapper = new RecipeSerializerWrapper();
        Gson gson = new Gson();
        // Gson returns null for null input, which falls through to false.
        ArrayList<String> supportedRecipes = gson.fromJson(recipes, serializerWrapper.getRecipes().getClass());
        if (supportedRecipes != null) {
            for (String supportedRecipe : supportedRecipes) {
                // Exact, case-sensitive match: "wake" matches, "WAKE" does not.
                if (recipeName.equals(supportedRecipe)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Not implemented; always returns null.
     *
     * @param aRecipeClass the class of the Recipe
     * @param aDevice      the {@link Device} to check the recipe on
     * @return always null
     */
    public static Command recipeExistFor(Class<? extends Recipe> aRecipeClass, Device aDevice) {
        return null;
    }

    /**
     * Not implemented; does nothing.
     *
     * @param aDevice  the {@link Device} the recipe should be added on
     * @param aCommand the {@link Command} basis for the recipe
     * @param aRecipe  the {@link Recipe} to be attached to the device
     */
    public static void addOrReplaceRecipe(Device aDevice, Command aCommand, Recipe aRecipe){
    }
}
