/*
 * Abstract subtype of ActivityRules that adds no members of its own.
 */
package com.amazon.tv.devicecontrol.executionrules.activityrecipes;

public abstract class EnterRecipe extends ActivityRules {

}
