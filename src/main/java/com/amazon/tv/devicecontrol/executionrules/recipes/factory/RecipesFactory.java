/*
 * Contract for turning a device configuration into function-to-recipe pairs, which
 * DeviceRecipes.initialize collects from every factory and groups by function.
 */
package com.amazon.tv.devicecontrol.executionrules.recipes.factory;

import com.amazon.tv.devicecontrol.commands.wrappers.FunctionRecipe;
import com.amazon.tv.devicecontrol.commons.ConfigurationContract;

import java.util.List;

/**
 * A configurator interface for recipes factories.
 */
public interface RecipesFactory {

    List<FunctionRecipe> createRecipesFor(ConfigurationContract.DeviceConfiguration deviceConfiguration);
}
