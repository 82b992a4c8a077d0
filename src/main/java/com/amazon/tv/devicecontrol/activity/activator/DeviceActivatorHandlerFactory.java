/*
 * Builds three linear handler chains, each starting with the activity-option filter so that
 * filtered commands reach no later handler. Because setNextHandler returns its argument, each
 * chained call appends after the handler just added, which gives each chain a fixed order.
 */
package com.amazon.tv.devicecontrol.activity.activator;

import com.amazon.tv.devicecontrol.activity.ActivityOption;
import com.amazon.tv.devicecontrol.dagger.DependencyInitializer;
import com.amazon.tv.devicecontrol.device.powercontroltable.output.PowerControl;
import com.amazon.tv.devicecontrol.device.state.CecReplicator;
import com.amazon.tv.devicecontrol.inputscroll.model.InputScrollExecutionConfiguration;
import com.amazon.tv.devicecontrol.protocols.CecDirectExecutor;
import com.amazon.tv.devicecontrol.sequence.UnmergedSequence;

public class DeviceActivatorHandlerFactory {
    private DeviceActivatorHandlerFactory() {
    }

    /**
     * Chain for general commands: the option filter, then the power-on and power-control-input
     * handlers, ending with CommandDeviceActivatorHandler, which copies, tracks CEC and executes.
     * Only this chain takes explicitlySkipPower from the caller.
     */
    public static DeviceActivatorHandler createActivatorHandlerForCommands(
        CecReplicator cecReplicator,
        PowerControl powerControl,
        ActivityOption activityOption,
        boolean explicitlySkipPower,
        UnmergedSequence sequence) {

        DeviceActivatorHandler handler = new ActivityOptionDeviceActivatorHandler(activityOption, explicitlySkipPower);
        handler
            .setNextHandler(new PowerOnDeviceActivatorHandler(cecReplicator, powerControl, activityOption))
            .setNextHandler(new PowerControlInputDeviceActivatorHandler(cecReplicator, powerControl))
            .setNextHandler(new CommandDeviceActivatorHandler(cecReplicator, powerControl, activityOption, sequence));

        return handler;
    }

    public static DeviceActivatorHandler createActivatorHandlerForPowerOffCommands(
        UnmergedSequence unmergedSequence,
        CecReplicator cecReplicator,
        PowerControl powerControl,
        ActivityOption activityOption
    ) {
        // Power-off chain: after the filter the command is copied, then tracked with the CEC
        // replicator, then passed to the power-off handler. If that handler passes it on,
        // ExecuteCommandDeviceActivatorHandler executes the copy. Power is never explicitly
        // skipped here.
        DeviceActivatorHandler handler = new ActivityOptionDeviceActivatorHandler(activityOption, false);
        handler
            .setNextHandler(new CommandCopyDeviceActivatorHandler(unmergedSequence, activityOption))
            .setNextHandler(new ApplyCecReplicatorDeviceActivatorHandler(cecReplicator, powerControl))
            .setNextHandler(new PowerOffDeviceActivatorHandler(powerControl))
            .setNextHandler(new ExecuteCommandDeviceActivatorHandler(powerControl, unmergedSequence, activityOption));

        return handler;
    }

    public static DeviceActivatorHandler createActivatorHandlerForInputs(
        CecReplicator cecReplicator,
        PowerControl powerControl,
        ActivityOption activityOption,
        InputScrollExecutionConfiguration inputScrollExecutionConfiguration,
        CecDirectExecutor cecDirectExecutor,
        UnmergedSequence sequence
    ) {

        // The input chain shares its first three links with the commands chain but ends with the
        // input handler, which also gets the Fire TV input provider from the current dependency
        // container.
        DeviceActivatorHandler handler = new ActivityOptionDeviceActivatorHandler(activityOption, false);
        handler
            .setNextHandler(new PowerOnDeviceActivatorHandler(cecReplicator, powerControl, activityOption))
            .setNextHandler(new PowerControlInputDeviceActivatorHandler(cecReplicator, powerControl))
            .setNextHandler(new InputDeviceActivatorHandler(cecReplicator, powerControl,
                activityOption, inputScrollExecutionConfiguration, cecDirectExecutor, sequence, DependencyInitializer.current().getFireTvInputExecuteProvider()));

        return handler;
    }

}
