/*
 * Records power-off and one-touch-play commands with the CEC replicator without executing them,
 * then always lets the chain continue to the next handler.
 */
package com.amazon.tv.devicecontrol.activity.activator;

import com.amazon.tv.devicecontrol.commands.Command;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.device.Device;
import com.amazon.tv.devicecontrol.device.powercontroltable.output.PowerControl;
import com.amazon.tv.devicecontrol.device.state.CecReplicator;
import com.amazon.tv.devicecontrol.util.Logger;

public class ApplyCecReplicatorDeviceActivatorHandler extends DeviceActivatorHandler {
    private static final String TAG = "ApplyCecReplicatorDeviceActivatorHandler";
    private final CecReplicator cecReplicator;
    private final PowerControl powerControl;

    public ApplyCecReplicatorDeviceActivatorHandler(CecReplicator cecReplicator, PowerControl powerControl) {
        this.cecReplicator = cecReplicator;
        this.powerControl = powerControl;
    }

    @Override
    public boolean handle(Device device, Command transformedCommand) {
        Definitions.DeviceFunction firstFunction = transformedCommand.getFirstFunction();

        // track CEC standby and ONE_TOUCH_PLAY to the CEC replicator
        if ((Definitions.DeviceFunction.POWER_OFF.equals(firstFunction) && powerControl.shouldExecuteCecStandby())
            || powerControl.shouldExecuteOneTouchPlay()) {
            // The one-touch-play test does not look at the function, so when power control allows
            // it any command reaching here is tracked; POWER_OFF is also tracked when CEC standby
            // is allowed.
            cecReplicator.track(transformedCommand, device.getDeviceType());
        } else {
            Logger.i(TAG, "Skipping CEC replication because of power control " + firstFunction);
        }
        // The tracking outcome never blocks the chain; the next handler always runs.
        return true;
    }
}
