/*
 * Inserts a copy of the command's first function and a fixed wait at the front of the list when
 * that function is one of the configured ones, so the device gets it twice. Only the two IR
 * descriptor classes qualify; a null class does not. The cooked flag is set only when the change
 * is applied, so a non-matching command can still be cooked later.
 */
package com.amazon.tv.devicecontrol.executionrules.recipes.impl;

import com.amazon.tv.devicecontrol.commands.Command;
import com.amazon.tv.devicecontrol.commands.function.Function;
import com.amazon.tv.devicecontrol.commands.function.WaitFunction;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.device.Device;
import com.amazon.tv.devicecontrol.executionrules.recipes.Recipe;
import com.amazon.tv.devicecontrol.protocols.descriptors.AustinIrProtocolDescriptor;
import com.amazon.tv.devicecontrol.protocols.descriptors.IrProtocolDescriptor;
import com.amazon.tv.devicecontrol.protocols.descriptors.ProtocolDescriptor;
import com.amazon.tv.devicecontrol.util.Booleans;
import com.amazon.tv.devicecontrol.util.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * <p>
 * Adds a second call to the first power command, followed by a waitFunction, ahead of the command's functions.
 * <p>
 * Applies to IR devices only.
 */
public class PowerTwiceRecipe extends Recipe {

    private static final String TAG = "PowerTwiceRecipe";
    /**
     * Pause between the two copies, in milliseconds.
     */
    public static final long WAIT_TIME_MS = 700L;
    private final List<Definitions.DeviceFunction> applicableFunction;

    public PowerTwiceRecipe(Definitions.DeviceFunction... applicableFunction) {
        // Copied into a new ArrayList, so later writes to the caller's varargs array do not change
        // which functions qualify.
        this.applicableFunction = new ArrayList<Definitions.DeviceFunction>(Arrays.asList(applicableFunction));
    }

    @Override
    public boolean applicableOnProtocol(Class<? extends ProtocolDescriptor> protocolDescriptorClass) {
        return IrProtocolDescriptor.class.equals(protocolDescriptorClass)
                || AustinIrProtocolDescriptor.class.equals(protocolDescriptorClass);
    }

    @Override
    public void cook(Command command, Device device, boolean withLock) {
        // Prevents a second insertion if cook runs twice on the same command.
        if (Booleans.safeGet(command.cooked.get(PowerTwiceRecipe.class))) {
            Logger.i(TAG, "already cooked");
            return;
        }

        // An empty list yields no first function, so nothing is inserted and the flag stays unset.
        Function firstFunction = command.functionsToExecute.isEmpty() ? null : command.functionsToExecute.get(0);
        if (firstFunction != null && applicableFunction.contains(firstFunction.function)) {
            Logger.v(TAG, "applying " + firstFunction.function + " twice recipe");
            List<Function> listToAdd = new ArrayList<Function>();
            // A new Function built only from the device function, so the original keeps its
            // callback and lock and stays the one that finishes last.
            listToAdd.add(new Function(firstFunction.function));
            listToAdd.add(new WaitFunction(Definitions.DeviceFunction.BLOCK_QUEUE, WAIT_TIME_MS));
            // For example, [POWER_ON] becomes [POWER_ON, WAIT 700 ms, POWER_ON].
            command.functionsToExecute.addAll(0, listToAdd);
            command.cooked.put(PowerTwiceRecipe.class, true);
        }
    }
}
