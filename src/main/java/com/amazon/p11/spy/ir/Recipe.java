/*
 * Holds a recipe's type and protocol strings plus one list of RecipeEntry and one of
 * DeviceFunction as a read-only value object whose equals and hashCode use those same four fields.
 */
package com.amazon.p11.spy.ir;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class Recipe {
    private String recipeType;
    private String recipeProtocol;
    /**
     * Lists compare with List.equals, so entries must match element by element in the same order;
     * a null list equals only another null list, not an empty one.
     */
    private List<RecipeEntry> entries;
    private List<DeviceFunction> deviceFunctions;

    public String getRecipeType() {
        return this.recipeType;
    }

    public String getRecipeProtocol() {
        return this.recipeProtocol;
    }

    public List<RecipeEntry> getEntries() {
        return this.entries;
    }

    public List<DeviceFunction> getDeviceFunctions() {
        return this.deviceFunctions;
    }

    /**
     * Equal to 31 plus the class name's String hash, and mixed into every instance hash ahead of
     * the fields.
     */
    private static final int classNameHashCode = internalHashCodeCompute("com.amazon.p11.spy.ir.Recipe");

    @Override
    public int hashCode() {
        // Hashing a list calls List.hashCode, which visits each element, so the cost grows with
        // the number of entries and their nested hashes.
        return internalHashCodeCompute(
                classNameHashCode,
                this.getRecipeType(),
                this.getRecipeProtocol(),
                this.getEntries(),
                this.getDeviceFunctions()
        );
    }

    @SuppressWarnings("PMD.AvoidArrayLoops")
    private static int internalHashCodeCompute(Object... values) {
        return Arrays.hashCode(values);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Recipe)) {
            return false;
        }

        Recipe cast = ((Recipe) other);

        return Objects.equals(this.getRecipeType(), cast.getRecipeType())
                && Objects.equals(this.getRecipeProtocol(), cast.getRecipeProtocol())
                && Objects.equals(this.getEntries(), cast.getEntries())
                && Objects.equals(this.getDeviceFunctions(), cast.getDeviceFunctions());
    }

    @Override
    public String toString() {
        return "Recipe" +
                "(" +
                "recipeType=" + this.recipeType + ", " +
                "recipeProtocol=" + this.recipeProtocol + ", " +
                "entries=" + this.entries + ", " +
                "deviceFunctions=" + this.deviceFunctions +
                ")";
    }
}
