/*
 * Rewrites a command's function list by swapping every function equal to the request's target for
 * the functions the request supplies, while every other function keeps its place. The only state
 * is the request. cook builds one FunctionSubstituteContext holding the command and device, points
 * it at each matching function in turn, and lets the request produce the replacements and pass on
 * that function's callbacks. applicableOnProtocol limits the recipe to the protocol descriptor
 * classes the request was built with.
 */
package com.amazon.tv.devicecontrol.executionrules.recipes.impl;

import com.amazon.tv.devicecontrol.commands.Command;
import com.amazon.tv.devicecontrol.commands.function.Function;
import com.amazon.tv.devicecontrol.device.Device;
import com.amazon.tv.devicecontrol.executionrules.recipes.Recipe;
import com.amazon.tv.devicecontrol.protocols.descriptors.ProtocolDescriptor;

import java.util.ArrayList;
import java.util.List;

public class FunctionSubstituteRecipe extends Recipe {

    private final FunctionSubstituteRequest request;

    public FunctionSubstituteRecipe(FunctionSubstituteRequest request) {
        this.request = request;
    }

    public FunctionSubstituteRequest getRequest() {
        return request;
    }

    @Override
    public void cook(Command command, Device device, boolean withLock) {
        // One context serves the whole loop; only its function changes per match, so suppliers
        // always see the same command and device.
        FunctionSubstituteContext context = new FunctionSubstituteContext();
        context.setCommand(command);
        context.setDevice(device);

        List<Function> replacerFunctionList = new ArrayList<Function>();
        for (Function function : command.functionsToExecute) {
            // Matching relies on Function.equals against the request's target, so a command
            // holding the target twice gets two independent substitutions.
            if (this.request.getToSubstitute().equals(function)) {
                context.setFunction(function);
                // An empty result removes the matched function; the request then reports it to its
                // onFinished callback as skipped.
                List<Function> functionList = this.request.getSubstituteWith(context);
                replacerFunctionList.addAll(functionList);
            } else {
                replacerFunctionList.add(function);
            }
        }
        // A fresh list replaces the old one, so the list being iterated is never modified
        // mid-loop; for example [A, MUTE, B] with MUTE mapped to MUTE_TOGGLE becomes [A,
        // MUTE_TOGGLE, B].
        command.functionsToExecute = replacerFunctionList;
    }

    @Override
    public boolean applicableOnProtocol(Class<? extends ProtocolDescriptor> protocolDescriptorClass) {
        // A null descriptor class counts as applicable, so the recipe also runs when no protocol
        // is known.
        return protocolDescriptorClass == null || this.request.getApplicableOnProtocols().contains(protocolDescriptorClass);
    }
}
