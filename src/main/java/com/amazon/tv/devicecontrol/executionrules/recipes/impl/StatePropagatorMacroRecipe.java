/*
 * Decides at the macro level whether a macro should run, using a state propagator built from the
 * request, the device and this recipe's duck recorder. A command that is not a macro is returned
 * unchanged in a one-element list. A macro not yet marked as applied by this recipe has its state
 * pre-calculated. It then either has its state fed and stays in the result, or is skipped, removed
 * from the result and fed the not-executed state. The macro is marked applied afterwards, so a
 * later pass returns it untouched.
 */
package com.amazon.tv.devicecontrol.executionrules.recipes.impl;

import com.amazon.tv.devicecontrol.commands.Command;
import com.amazon.tv.devicecontrol.device.Device;
import com.amazon.tv.devicecontrol.device.ExecuteCommandRequest;
import com.amazon.tv.devicecontrol.device.state.DuckRecorder;
import com.amazon.tv.devicecontrol.device.state.StatePropagator;
import com.amazon.tv.devicecontrol.executionrules.macrorecipes.Macro;
import com.amazon.tv.devicecontrol.executionrules.macrorecipes.MacroRecipe;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A recipe that applies state propagation at the macro level.
 *
 */
public class StatePropagatorMacroRecipe extends MacroRecipe {
    /**
     * One recorder per recipe instance, shared by every macro this instance cooks.
     */
    private final DuckRecorder duckRecorder = new DuckRecorder();
    private final IMetricsReporter metricsReporter;

    /**
     * Constructor.
     *
     * @param metricsReporter Metrics reporter.
     */
    public StatePropagatorMacroRecipe(final IMetricsReporter metricsReporter) {
        this.metricsReporter = metricsReporter;
    }

    @Override
    public List<Command> cook(final ExecuteCommandRequest executeCommandRequest,
                              final Command command, final Device device) {
        if (!(command instanceof Macro)) {
            return new ArrayList<>(Arrays.asList(command));
        }

        final Macro commandAsMacro = (Macro) command;
        final List<Command> properCommands = new ArrayList<>(Arrays.asList(commandAsMacro));

        if (shouldApply(commandAsMacro)) {
            final StatePropagator statePropagator = makeStatePropagator(executeCommandRequest, commandAsMacro, device);
            statePropagator.preCalculateState();

            if (statePropagator.shouldExecute()) {
                statePropagator.feedState();
            } else {
                commandAsMacro.skip();
                // Clearing the list means a skipped macro gives the caller no commands to run.
                properCommands.clear();
                statePropagator.feedStateOnNotExecuted();
            }

            commandAsMacro.setRecipeApplied(this);
        }

        return properCommands;
    }

    @Override
    protected boolean applicableOnCommand(final Command command) {
        return command instanceof Macro;
    }

    private boolean shouldApply(final Macro macro) {
        return applicableOnCommand(macro) && !macro.isApplied(this);
    }

    private StatePropagator makeStatePropagator(final ExecuteCommandRequest executeCommandRequest,
            final Command command, final Device device) {
        // Execution is explicitly avoided when the request asks for it or when the duck recorder's
        // pipeCommand returns true. Because of the short-circuit ||, the recorder is not consulted
        // when the request already avoids execution.
        return StatePropagator.builder(command, device.getDeviceType(), device.getFireTvDeviceInfo())
                .metricsReporter(metricsReporter)
                .isPowerToggle(device.isPowerToggle())
                .overrideStateDetection(executeCommandRequest.isOverrideStateDetection())
                .explicitAvoid(executeCommandRequest.isExplicitlyAvoidExecution()
                        || duckRecorder.pipeCommand(command, command.isExplicitlyRequest()))
                .build();
    }
}
