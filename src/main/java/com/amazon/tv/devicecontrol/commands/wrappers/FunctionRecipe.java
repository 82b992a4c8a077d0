/*
 * Pairs a device function with its recipe as a value object: equality, hash and text form all come
 * from both fields, and either field may be null.
 */
package com.amazon.tv.devicecontrol.commands.wrappers;

import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.executionrules.recipes.Recipe;

/**
 * Immutable object that encapsulates a {@link Definitions.DeviceFunction} and its associated {@link Recipe}.
 */
public final class FunctionRecipe {
    private final Definitions.DeviceFunction function;
    private final Recipe recipe;

    public FunctionRecipe(Definitions.DeviceFunction function, Recipe recipe) {
        this.function = function;
        this.recipe = recipe;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof FunctionRecipe)) return false;
        final FunctionRecipe other = (FunctionRecipe) o;
        final Object this$function = getFunction();
        final Object other$function = other.getFunction();
        // Null matches only null; otherwise the function's own equals decides.
        if (this$function == null ? other$function != null : !this$function.equals(other$function)) return false;
        final Object this$recipe = getRecipe();
        final Object other$recipe = other.getRecipe();
        if (this$recipe == null ? other$recipe != null : !this$recipe.equals(other$recipe)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        // With both fields null the hash is (1*59+43)*59+43 = 6061.
        int result = 1;
        final Object $function = getFunction();
        result = result * PRIME + ($function == null ? 43 : $function.hashCode());
        final Object $recipe = getRecipe();
        result = result * PRIME + ($recipe == null ? 43 : $recipe.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Prints both fields through their own toString.
        return "FunctionRecipe(function=" + getFunction() + ", recipe=" + getRecipe() + ")";
    }

    public Definitions.DeviceFunction getFunction() {
        return function;
    }

    public Recipe getRecipe() {
        return recipe;
    }
}
