package com.amazon.tv.devicecontrol.commands.wrappers;

import java.util.ArrayList;

/**
 * Holds a list of serialized recipes.
 *
 */
public class RecipeSerializerWrapper {
    /**
     * Recipes.
     */
    private ArrayList<String> recipes = new ArrayList<>();

    /**
     * Sets recipes.
     * @param bucketValue - recipes.
     */
    public void setRecipes(ArrayList<String> bucketValue) {
        // Stores the caller's list itself, so later changes to it show through getRecipes; null is
        // accepted.
        this.recipes = bucketValue;
    }

    /**
     * Gets recipes.
     *
     * @return the recipes.
     */
    public ArrayList<String> getRecipes() {
        // Returns the held list itself, not a copy.
        return this.recipes;
    }
}
