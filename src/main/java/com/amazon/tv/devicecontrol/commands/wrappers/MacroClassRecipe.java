/*
 * Pairs a Macro subclass with its MacroRecipe as a value object whose equality and hash use both
 * fields, either of which may be null. equals also asks the other object's canEqual, so a subclass
 * that overrides canEqual stays symmetric with this class.
 */
package com.amazon.tv.devicecontrol.commands.wrappers;

import com.amazon.tv.devicecontrol.executionrules.macrorecipes.Macro;
import com.amazon.tv.devicecontrol.executionrules.macrorecipes.MacroRecipe;

public class MacroClassRecipe {
    private final Class<? extends Macro> macroClass;
    private final MacroRecipe recipe;

    /**
     * A subclass can override this to refuse equality with plain MacroClassRecipe objects.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof MacroClassRecipe;
    }

    /**
     * equals
     * @param o object
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof MacroClassRecipe)) return false;
        final MacroClassRecipe other = (MacroClassRecipe) o;
        // Asking the other side keeps a.equals(b) and b.equals(a) in agreement when one is a
        // subclass.
        if (!other.canEqual((Object) this)) return false;
        final Object this$macroClass = this.getMacroClass();
        final Object other$macroClass = other.getMacroClass();
        // Class objects compare by identity, so two different macro classes never match.
        if (this$macroClass == null ? other$macroClass != null : !this$macroClass.equals(other$macroClass)) return false;
        final Object this$recipe = this.getRecipe();
        final Object other$recipe = other.getRecipe();
        if (this$recipe == null ? other$recipe != null : !this$recipe.equals(other$recipe)) return false;
        return true;
    }

    /**
     * hashcode
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        // With both fields null the hash is (1*59+43)*59+43 = 6061.
        int result = 1;
        final Object $macroClass = this.getMacroClass();
        result = result * PRIME + ($macroClass == null ? 43 : $macroClass.hashCode());
        final Object $recipe = this.getRecipe();
        result = result * PRIME + ($recipe == null ? 43 : $recipe.hashCode());
        return result;
    }

    /**
     * to string
     */
    @Override
    public String toString() {
        return "MacroClassRecipe(macroClass=" + this.getMacroClass() + ", recipe=" + this.getRecipe() + ")";
    }

    public Class<? extends Macro> getMacroClass() {
        return this.macroClass;
    }

    public MacroRecipe getRecipe() {
        return this.recipe;
    }

    /**
     * constructor
     * @param recipe recipe
     * @param macroClass macroClass
     */
    public MacroClassRecipe(final Class<? extends Macro> macroClass, final MacroRecipe recipe) {
        // Both fields are stored as given, with no null check.
        this.macroClass = macroClass;
        this.recipe = recipe;
    }
}
