/*
 * Abstract subtype of ActivityRules that adds nothing beyond the inherited rule map.
 */
package com.amazon.tv.devicecontrol.executionrules.activityrecipes;

public abstract class ExitRecipe extends ActivityRules {

}
