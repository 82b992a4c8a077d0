/*
 * Keeps, for each device function, the recipes that a list of factories builds from one device's
 * configuration. initialize() empties the map and then asks each factory in list order, so one
 * function's list holds recipes in factory order and then in the order each factory returned them.
 * Lookups read that map directly: one returns a function's whole list, the other keeps only the
 * entries whose runtime class equals the requested class. The outer map is a ConcurrentHashMap,
 * while each list in it is a plain ArrayList.
 */
package com.amazon.tv.devicecontrol.executionrules.recipes;

import com.amazon.tv.devicecontrol.commands.wrappers.FunctionRecipe;
import com.amazon.tv.devicecontrol.commons.ConfigurationContract;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.device.Device;
import com.amazon.tv.devicecontrol.executionrules.recipes.factory.RecipesFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Represents all the custom logic that is specific for a certain device type.
 */
public class DeviceRecipes {

    private final Map<Definitions.DeviceFunction, List<Recipe>> recipes;
    private final Device device;
    private final List<RecipesFactory> recipesFactories;

    public DeviceRecipes(Device device, List<RecipesFactory> recipesFactories) {
        this.recipes = new ConcurrentHashMap<>();
        this.device = device;
        this.recipesFactories = recipesFactories;
    }

    /**
     * Returns the live map, not a copy, so changes a caller makes to it or to its lists change
     * this object's recipes.
     */
    public Map<Definitions.DeviceFunction, List<Recipe>> getRecipes() {
        return recipes;
    }

    /**
     * Rebuilds the recipes of every function from the device configuration using all factories.
     */
    public void initialize() {
        // Clearing first makes repeated calls replace the recipes instead of adding duplicates to
        // each function's list.
        recipes.clear();
        ConfigurationContract.DeviceConfiguration deviceConfiguration = device.getConfiguration();
        for (RecipesFactory factory : recipesFactories) {
            mapRecipes(factory.createRecipesFor(deviceConfiguration));
        }
    }

    private void mapRecipes(List<FunctionRecipe> extractedRecipes) {
        List<Recipe> currentRecipes;
        for (FunctionRecipe extractedRecipe : extractedRecipes) {
            if (extractedRecipe != null) {
                if (!recipes.containsKey(extractedRecipe.getFunction())) {
                    recipes.put(extractedRecipe.getFunction(), new ArrayList<Recipe>());
                }
                currentRecipes = recipes.get(extractedRecipe.getFunction());
                // The wrapped recipe is added as it is, even if null;
                // getSpecificRecipesForFunction skips null entries.
                currentRecipes.add(extractedRecipe.getRecipe());
            }
        }
    }

    /**
     * Returns null when no factory produced a recipe for the function; otherwise it returns the
     * stored list itself.
     */
    public List<Recipe> getRecipesForFunction(Definitions.DeviceFunction function) {
        return recipes.get(function);
    }

    public <T extends Recipe> List<T> getSpecificRecipesForFunction(Definitions.DeviceFunction function,
                                                                    Class<T> clazz) {
        List<Recipe> recipesForFunction = getRecipesForFunction(function);
        // A null result means no recipes are registered for the function. An empty list means
        // recipes exist but none has the requested class.
        if (recipesForFunction == null) {
            return null;
        }

        List<T> deviceRecipes = new ArrayList<>();
        for (Recipe recipe : recipesForFunction) {
            // The exact-class match excludes instances of subclasses of clazz, which is why the
            // unchecked cast cannot fail.
            if (recipe != null && recipe.getClass().equals(clazz)) {
                //noinspection unchecked
                deviceRecipes.add((T)recipe);
            }
        }

        return deviceRecipes;
    }
}
