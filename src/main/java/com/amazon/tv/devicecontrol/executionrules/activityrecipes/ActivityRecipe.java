/*
 * Hooks for entering and for exiting, each given a production flag.
 */
package com.amazon.tv.devicecontrol.executionrules.activityrecipes;

public interface ActivityRecipe {

    void enterRecipe(boolean production);

    void exitRecipe(boolean production);

}
