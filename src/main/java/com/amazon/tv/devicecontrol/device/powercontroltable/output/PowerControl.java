package com.amazon.tv.devicecontrol.device.powercontroltable.output;

import com.amazon.tv.devicecontrol.commons.Definitions.DeviceFunction;

/**
 * Defines how a device will be controlled. Includes replication of CEC features, input command
 * methods, and how to determine current device state.
 *
 * Instances of this interface only define how replication is done, but it is not aware of
 * device capabilities, current powerControl or preferences.
 */
public interface PowerControl {

    /**
     * Whether the CommandExecutor should execute the given command or not.
     *
     * @param function DeviceFunction to be executed.
     * @return true if the command should be executed, false if it should be skipped.
     */
    boolean shouldExecuteCommand(DeviceFunction function);

    /**
     * Whether the CommandExecutor should execute a One Touch Play after powerOn or not.
     *
     * @return true if the command should be executed, false if it should be skipped.
     */
    boolean shouldExecuteOneTouchPlay();

    /**
     * Whether the CommandExecutor should send the device to Standby using CEC standby
     *
     * @return true if the command should be executed, false if it should be skipped.
     */
    boolean shouldExecuteCecStandby();

    /**
     * Whether the CommandExecutor should send a CEC power on after IR power on.
     *
     * @return true if the command should be executed, false if it should be skipped.
     */
    boolean shouldExecuteCecPowerOn();

    /**
     * Whether the CommandExecutor should send a CEC input after an input IR command.
     *
     * @return true if the command should be executed, false if it should be skipped.
     */
    boolean shouldExecuteCecInput();

    /**
     * Whether the state detection should be overridden for the given Power or Input function.
     *
     * @param function the DeviceFunction corresponding to the power state (PowerOff/PowerOn) or to
     *                 an input.
     * @return true if the state detection should be overridden.
     */
    boolean shouldOverrideStateDetection(DeviceFunction function);

}
