/*
 * Immutable request that pairs a Command with execution options: a recipe class, two flags, a
 * recipe to apply and an UnmergedSequence. It is built through the hand-written builder. Options
 * that are never set default to null for the object fields and false for the two booleans.
 */
package com.amazon.tv.devicecontrol.device;

import com.amazon.tv.devicecontrol.commands.Command;
import com.amazon.tv.devicecontrol.executionrules.recipes.Recipe;
import com.amazon.tv.devicecontrol.sequence.UnmergedSequence;

import lombok.Builder;
import lombok.Getter;

@Getter
@Builder
public class ExecuteCommandRequest {
    private final Command command;
    /**
     * Holds a Recipe subclass type, not an instance, which is the difference from
     * explicitlyApplyRecipe.
     */
    private final Class<? extends Recipe> avoidSpecialRecipeClass;
    private final boolean overrideStateDetection;
    private final boolean explicitlyAvoidExecution;
    private final Recipe explicitlyApplyRecipe;
    private final UnmergedSequence sequence;

    public static ExecuteCommandRequestBuilder builder() {
        return new ExecuteCommandRequestBuilder();
    }

    public static class ExecuteCommandRequestBuilder {
        private Command command;
        private Class<? extends Recipe> avoidSpecialRecipeClass;
        private boolean overrideStateDetection;
        private boolean explicitlyAvoidExecution;
        private Recipe explicitlyApplyRecipe;
        private UnmergedSequence sequence;

        /**
         * The constructor is package-private, so code outside this package obtains a builder only
         * through ExecuteCommandRequest.builder().
         */
        ExecuteCommandRequestBuilder() {
        }

        /**
         * Each setter overwrites any earlier value and returns the same builder, so calls can be
         * chained and the last call wins.
         */
        public ExecuteCommandRequestBuilder command(Command command) {
            this.command = command;
            return this;
        }

        public ExecuteCommandRequestBuilder avoidSpecialRecipeClass(Class<? extends Recipe> recipeClass) {
            this.avoidSpecialRecipeClass = recipeClass;
            return this;
        }

        public ExecuteCommandRequestBuilder overrideStateDetection(boolean overrideStateDetection) {
            this.overrideStateDetection = overrideStateDetection;
            return this;
        }

        public ExecuteCommandRequestBuilder explicitlyAvoidExecution(boolean explicitlyAvoidExecution) {
            this.explicitlyAvoidExecution = explicitlyAvoidExecution;
            return this;
        }

        public ExecuteCommandRequestBuilder explicitlyApplyRecipe(Recipe recipe) {
            this.explicitlyApplyRecipe = recipe;
            return this;
        }

        public ExecuteCommandRequestBuilder sequence(UnmergedSequence sequence) {
            this.sequence = sequence;
            return this;
        }

        public ExecuteCommandRequest build() {
            // Arguments follow the field declaration order of ExecuteCommandRequest. build() can
            // be called repeatedly, and each call produces a separate request with the builder's
            // current values.
            return new ExecuteCommandRequest(command, avoidSpecialRecipeClass, overrideStateDetection, explicitlyAvoidExecution, explicitlyApplyRecipe, sequence);
        }
    }
}
