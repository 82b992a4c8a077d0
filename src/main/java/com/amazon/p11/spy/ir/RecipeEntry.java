/*
 * Describes one recipe entry: a type string, the DeviceFunction it refers to, and Long timeout and
 * ordinal values, with equality and hashing over all four fields.
 */
package com.amazon.p11.spy.ir;

import java.util.Arrays;
import java.util.Objects;

public class RecipeEntry {
    private String recipeEntryType;
    private DeviceFunction deviceFunction;
    /**
     * Boxed Long, so null is allowed; Objects.equals compares by value, so two entries with
     * timeout 5000 match even when the Long objects differ.
     */
    private Long timeout;
    private Long ordinal;

    public String getRecipeEntryType() {
        return this.recipeEntryType;
    }

    public DeviceFunction getDeviceFunction() {
        return this.deviceFunction;
    }

    public Long getTimeout() {
        return this.timeout;
    }

    public Long getOrdinal() {
        return this.ordinal;
    }

    private static final int classNameHashCode = internalHashCodeCompute("com.amazon.p11.spy.ir.RecipeEntry");

    @Override
    public int hashCode() {
        // Folds in the nested DeviceFunction's own hashCode, so equal entries need equal device
        // functions; a null field adds 0 to the running 31-based hash.
        return internalHashCodeCompute(
                classNameHashCode,
                this.getRecipeEntryType(),
                this.getDeviceFunction(),
                this.getTimeout(),
                this.getOrdinal()
        );
    }

    @SuppressWarnings("PMD.AvoidArrayLoops")
    private static int internalHashCodeCompute(Object... values) {
        return Arrays.hashCode(values);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof RecipeEntry)) {
            return false;
        }

        RecipeEntry cast = ((RecipeEntry) other);

        return Objects.equals(this.getRecipeEntryType(), cast.getRecipeEntryType())
                && Objects.equals(this.getDeviceFunction(), cast.getDeviceFunction())
                && Objects.equals(this.getTimeout(), cast.getTimeout())
                && Objects.equals(this.getOrdinal(), cast.getOrdinal());
    }

    @Override
    public String toString() {
        // The nested deviceFunction prints through its own toString, and null fields print as
        // "null".
        return "RecipeEntry" +
                "(" +
                "recipeEntryType=" + this.recipeEntryType + ", " +
                "deviceFunction=" + this.deviceFunction + ", " +
                "timeout=" + this.timeout + ", " +
                "ordinal=" + this.ordinal +
                ")";
    }
}
