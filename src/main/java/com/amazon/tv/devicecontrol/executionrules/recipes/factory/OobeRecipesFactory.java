package com.amazon.tv.devicecontrol.executionrules.recipes.factory;

import com.amazon.tv.devicecontrol.commands.wrappers.FunctionRecipe;
import com.amazon.tv.devicecontrol.commons.ConfigurationContract;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.executionrules.recipes.Recipe;
import com.amazon.tv.devicecontrol.executionrules.recipes.RecipeHelper;
import com.amazon.tv.devicecontrol.util.Logger;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Creates recipes that are provided from OOBE.
 *
 * The known recipe types are:
 * wake, safe_wake, no_power, power_on_twice, power_off_twice
 *
 * The configuration holds a serialized list of some of these types. They are deserialized and
 * each name is mapped to the functions it applies to, paired with the recipe registered for
 * that name in {@link RecipeHelper}.
 */
public class OobeRecipesFactory implements RecipesFactory {
    private static final String TAG = "OobeRecipesFactory";

    @Override
    public List<FunctionRecipe> createRecipesFor(ConfigurationContract.DeviceConfiguration deviceConfiguration) {
        final ArrayList<FunctionRecipe> recipes = new ArrayList<>();

        // A null string or one that fails to parse yields an empty list, so this factory then
        // contributes nothing.
        List<String> recipeNames = deserializeRecipeNames(deviceConfiguration.getRecipes());
        for (String recipeName : recipeNames) {
            // Unknown names add nothing. A repeated name adds its pairs again.
            recipes.addAll(createFunctionPairList(recipeName));
        }

        return recipes;
    }

    private List<String> deserializeRecipeNames(final String recipesSerialized) {
        try {
            if (recipesSerialized != null) {
                Type type = new TypeToken<ArrayList<String>>() {
                }.getType();
                Gson gson = new Gson();
                List<String> names = gson.fromJson(recipesSerialized, type);
                if (names != null) {
                    return names;
                }
            }
        } catch (Exception e) {
            Logger.wtf(TAG, "!!! Failed to parse recipes !!!");
        }
        return Collections.emptyList();
    }

    /**
     * Creates a pair of Function and {@link Recipe} meaning that the Function should be substituted
     * with the associated Recipe.
     *
     * @param recipeName     recipe name of one that OOBE provide
     * @return               a pair of Function and Recipe
     */
    private static List<FunctionRecipe> createFunctionPairList(String recipeName) {
        final ArrayList<FunctionRecipe> functionRecipeList = new ArrayList<>();

        Definitions.DeviceFunction[] functions = RecipeHelper.RECIPE_NAME_TO_FUNCTION.get(recipeName);
        if (functions != null) {
            for (Definitions.DeviceFunction function :  functions) {
                // Every function of one name gets the same shared instance from RecipeHelper.
                Recipe recipe = RecipeHelper.RECIPE_NAME_TO_RECIPE.get(recipeName);
                if (recipe != null) {
                    functionRecipeList.add(new FunctionRecipe(function, recipe));
                }
            }
        }

        return functionRecipeList;
    }
}
