/*
 * Command subtype that records which recipe classes have been applied to it, so a recipe is
 * applied to a given macro at most once. Tracking is by class, not instance: two recipe objects of
 * the same class, even with different wait times, count as the same recipe, and the set offers no
 * way to remove a recorded class.
 */
package com.amazon.tv.devicecontrol.executionrules.macrorecipes;

import com.amazon.tv.devicecontrol.commands.Command;
import com.amazon.tv.devicecontrol.commands.CommandListener;
import com.amazon.tv.devicecontrol.commands.function.Function;
import com.amazon.tv.devicecontrol.protocols.descriptors.ProtocolDescriptor;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class Macro extends Command {

    Set<Class<? extends MacroRecipe>> appliedRecipes = new HashSet<>();
    public Macro(Class<? extends ProtocolDescriptor> descriptor, List<Function> functions, CommandListener executedListener, long groupingId) {
        super(descriptor, functions, executedListener, groupingId);
    }

    public boolean isApplied(MacroRecipe recipe) {
        return appliedRecipes.contains(recipe.getClass());
    }

    public void setRecipeApplied(MacroRecipe recipe) {
        appliedRecipes.add(recipe.getClass());
    }
}
