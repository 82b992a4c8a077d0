package com.amazon.tv.devicecontrol.executionrules.recipes;

import com.amazon.tv.devicecontrol.commands.Command;
import com.amazon.tv.devicecontrol.device.Device;
import com.amazon.tv.devicecontrol.protocols.descriptors.ProtocolDescriptor;
import com.amazon.tv.devicecontrol.util.Booleans;

/**
 * Should be applied to supported {@link com.amazon.tv.devicecontrol.commands.function.Function}
 * within a {@link Command}
 * <p>
 * Each recipe should be general and not be specific for a certain device. Any device specific
 * functions should be injected.
 * <p>
 * Handling the recipes should be robust and avoid situations in which a {@link Recipe} itself can
 * create a circular dependency.
 */
public abstract class Recipe {

    public Recipe() {
    }

    /**
     * The cooked flag is keyed by recipe class, not instance, so two instances of one class share
     * it on a given command.
     */
    protected boolean isAlreadyCooked(Command command) {
        return Booleans.safeGet(command.cooked.get(this.getClass()));
    }

    /**
     * After any instance of this class marks the command, isAlreadyCooked is true for every
     * instance of the same class.
     */
    protected void setCooked(Command command) {
        command.cooked.put(this.getClass(), true);
    }

    /**
     * Gives every instance of one class the same text.
     */
    @Override
    public String toString() {
        return this.getClass().getSimpleName();
    }

    /**
     * Abstract method for implementing the desired recipe.
     *
     * @param command    the {@link Command} to apply the recipe to
     * @param device     the {@link Device} to apply the recipe to
     * @param fromReplay replay flag passed by the caller
     */
    public abstract void cook(final Command command, final Device device, final boolean fromReplay);

    /**
     * Determines whether the recipe is applicable on a certain protocol type. By default all
     * Recipes are applicable.
     *
     * @param protocolDescriptor the protocol to to check if the Recipe is applicable on
     * @return true if the Recipe is applicable on a certain protocol, false otherwise
     */
    public boolean applicableOnProtocol(final Class<? extends ProtocolDescriptor> protocolDescriptor) {
        // Returning false makes RecipeCooker pass over the recipe for that protocol and leave it
        // uncooked in its working copy.
        return true;
    }
}
