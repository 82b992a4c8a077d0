/*
 * Turns each predefined RecipeModel in the configuration into one FunctionSubstituteRecipe for
 * every target function the model lists. Null models are skipped, and the pairs from all models
 * are joined in order. For each target, the model's entries are fed to a FunctionSubstituteRequest
 * builder in entry order: COMMAND entries add a substitute function, TIMEOUT entries add an
 * injected wait, and entries of any other type are ignored. A protocol restriction is added only
 * when the model names a protocol type.
 */
package com.amazon.tv.devicecontrol.executionrules.recipes.factory;

import com.amazon.tv.devicecontrol.commands.wrappers.FunctionRecipe;
import com.amazon.tv.devicecontrol.commons.ConfigurationContract;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.commons.recipe.RecipeModel;
import com.amazon.tv.devicecontrol.commons.recipe.RecipeModelEntry;
import com.amazon.tv.devicecontrol.commons.recipe.RecipeModelEntryType;
import com.amazon.tv.devicecontrol.executionrules.recipes.Recipe;
import com.amazon.tv.devicecontrol.executionrules.recipes.impl.FunctionSubstituteRecipe;
import com.amazon.tv.devicecontrol.executionrules.recipes.impl.FunctionSubstituteRequest;
import com.amazon.tv.devicecontrol.util.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * Creates recipes from the predefined recipe models of the device configuration.
 */
public class PredefinedRecipesFactory implements RecipesFactory {

    private static final String TAG = "PredefinedRecipesFactory";

    @Override
    public List<FunctionRecipe> createRecipesFor(ConfigurationContract.DeviceConfiguration deviceConfiguration) {
        final ArrayList<FunctionRecipe> recipes = new ArrayList<>();

        // With no predefined recipes the result is an empty list, never null.
        if (deviceConfiguration.getPredefinedRecipes() != null) {
                for (RecipeModel model : deviceConfiguration.getPredefinedRecipes()) {
                    if (model != null) {
                        List<FunctionRecipe> recipeAsFunctionsList = createRecipesFrom(model);
                        recipes.addAll(recipeAsFunctionsList);
                    }
                }
            }

        return recipes;
    }

    private static List<FunctionRecipe> createRecipesFrom(RecipeModel model) {
        Logger.i(TAG, "Creating recipe for type " + model.getType());

        // Presizing uses getTargets().size(), so a model must have a non-null target list.
        ArrayList<FunctionRecipe> functionRecipeList = new ArrayList<>(model.getTargets().size());
        for (Definitions.DeviceFunction function : model.getTargets()) {
            // A separate recipe is built for each target, because the request records which
            // function it substitutes; the entries themselves are the same for every target.
            Recipe recipe = createFunctionSubstituteRecipe(model, function);
            FunctionRecipe recipeModel = new FunctionRecipe(function, recipe);
            functionRecipeList.add(recipeModel);
        }

        return functionRecipeList;
    }

    private static Recipe createFunctionSubstituteRecipe(RecipeModel recipeModel,
                                                         Definitions.DeviceFunction function) {
        FunctionSubstituteRequest.Builder requestBuilder = FunctionSubstituteRequest.builder().
                toSubstitute(function);

        // Entries reach the builder in list order. For example, COMMAND A, TIMEOUT 500, COMMAND B
        // gives substituteWith(A), then substituteWithWaitAsInjected(500), then substituteWith(B).
        for (RecipeModelEntry entry : recipeModel.getEntries()) {
            if (entry.getType().equals(RecipeModelEntryType.COMMAND)) {
                requestBuilder.substituteWith(entry.getDeviceFunction());
            } else if (entry.getType().equals(RecipeModelEntryType.TIMEOUT)) {
                requestBuilder.substituteWithWaitAsInjected(entry.getTimeout());
            }
        }

        // With no protocol type set, the builder gets no protocol restriction.
        if (recipeModel.getProtocolType() != null) {
            requestBuilder.applicableOnProtocol(recipeModel.getProtocolType());
        }

        return new FunctionSubstituteRecipe(requestBuilder.build());
    }
}
