package com.amazon.tv.devicecontrol.executionrules.recipes;

import com.amazon.tv.devicecontrol.commands.Command;
import com.amazon.tv.devicecontrol.commands.function.Function;
import com.amazon.tv.devicecontrol.commons.Definitions.DeviceFunction;
import com.amazon.tv.devicecontrol.device.Device;
import com.amazon.tv.devicecontrol.util.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Cooks a {@link Command} with {@link Recipe}s (a list of device specific functions),
 * it is important to cook the command as a complete object before starting to execute it,
 * because during the cooking process, it might change functions it contains
 */
public class RecipeCooker {

    private static final String TAG = "RecipeCooker";

    private final Device device;
    private final DeviceRecipes deviceRecipes;

    public RecipeCooker(Device device, DeviceRecipes deviceSpecificRecipes) {
        this.device = device;
        this.deviceRecipes = deviceSpecificRecipes;
    }

    /**
     * The configuration-response recipe always cooks before any device recipe. Device recipes
     * whose class is exactly lowPriorityRecipesClass are never cooked by this call.
     */
    public void cookRecipesForCommand(Command commandForCooking,
                                      Class<? extends Recipe> lowPriorityRecipesClass,
                                      Recipe configurationResponseRecipe) {
        if (configurationResponseRecipe != null) { // always apply recipe from configuration response first
            configurationResponseRecipe.cook(commandForCooking, device, false);
        }

        // A fresh copy per call lets cooked recipes be removed, so each recipe runs at most once
        // per command while DeviceRecipes keeps them all.
        Map<DeviceFunction, List<Recipe>> workingRecipes = createWorkingCopyOfRecipes(deviceRecipes.getRecipes());
        cook(workingRecipes, commandForCooking, lowPriorityRecipesClass);
    }

    /**
     * Repetitively cooks all the intermediate functions of the Command object base on the recipes
     * registered for them.
     *
     * @param remainingRecipes The recipes that should be applied.
     */
    private void cook(Map<DeviceFunction, List<Recipe>> remainingRecipes, Command commandForCooking,
            Class<? extends Recipe> lowPriorityRecipesClass) {
        Logger.i(TAG, "Applying recipes to command: " + commandForCooking);
        // start with a "didAlterCommand = true" precondition so the outer loop will go at least once

        // If new recipes were applied during this iteration, let's iterate again
        // to give the command the chance to handle the newly added recipes.
        boolean didAlterCommand = true;

        // A pass that continues has removed at least one recipe from the finite working copy, so
        // with 5 recipes there are at most 6 passes.
        while (commandForCooking.hasFunctionsToExecute() && didAlterCommand) {
            didAlterCommand = false;
            // Snapshot, because cooking can change the command's function list while it is being
            // walked.
            final List<Function> intermediateFunctions = new ArrayList<>(commandForCooking.getFunctionsToExecute());
            for (Function f : intermediateFunctions) {
                // If a function appears twice, its recipes cook on the first occurrence and are
                // removed, so the second finds none left.
                final List<Recipe> typeSpecificRecipes = remainingRecipes.get(f.function);
                // if there is no recipe, this will not alter command (always returns false)
                didAlterCommand |= cookRecipesAndRemoveCooked(typeSpecificRecipes, commandForCooking,
                        lowPriorityRecipesClass);
            }
        }
        Logger.i(TAG, "Finished applying recipes. Command: " + commandForCooking);
    }

    private boolean cookRecipesAndRemoveCooked(List<Recipe> recipes, Command commandForCooking,
                                               Class<? extends Recipe> lowPriorityRecipesClass) {

        boolean didAlterCommand = false;
        if (recipes != null) {
            final Iterator<Recipe> recipeIterator = recipes.iterator();
            while (recipeIterator.hasNext()) {
                final Recipe recipeCandidate = recipeIterator.next();
                // Skip recipes that are not applicable on the command protocol type
                // or that are of the excluded recipe class.
                if (recipeCandidate.applicableOnProtocol(commandForCooking.protocolClass)) {
                    // Exact class comparison: a subclass of the low-priority class still cooks.
                    // Skipped recipes stay in the list and are checked again on every pass.
                    if ((lowPriorityRecipesClass == null) ||
                            !lowPriorityRecipesClass.equals(recipeCandidate.getClass())) {
                        // if conditions have been fulfilled, we can apply the recipe and remove it afterwards
                        recipeCandidate.cook(commandForCooking, device, false);
                        // Removing it keeps a later pass from cooking the same recipe again for
                        // this command.
                        recipeIterator.remove();
                        // if we came to here, we changed the command
                        didAlterCommand = true;
                    }
                }
            }
        }
        return didAlterCommand;
    }

    /**
     * Creates a safe copy of the recipes in the main map. One is needed in order to escape concurrent
     * modification exception.
     *
     * @param originalRecipes the recipes to be copied
     * @return the newly copied map
     */
    private Map<DeviceFunction, List<Recipe>> createWorkingCopyOfRecipes(
            Map<DeviceFunction, List<Recipe>> originalRecipes) {
        // Only the lists are copied; the Recipe instances are the same objects DeviceRecipes
        // holds.
        final Map<DeviceFunction, List<Recipe>> workingRecipes = new HashMap<>();
        // A null map yields an empty copy, so only the configuration-response recipe can cook.
        if (originalRecipes != null) {
            for (Map.Entry<DeviceFunction, List<Recipe>> recipeSet : originalRecipes.entrySet()) {
                final List<Recipe> workingRecipeSet = new ArrayList<>(recipeSet.getValue());
                workingRecipes.put(recipeSet.getKey(), workingRecipeSet);
            }
        }
        return workingRecipes;
    }
}
