/*
 * Preprocessing step that staggers devices in an unmerged sequence by putting a blocking wait at
 * the front of each device's command list. The wait length comes from a per-device multiplier
 * supplied by irDelayMultiplierProvider for the configured delayType. Each inserted wait is also
 * reported to the sequence callback.
 */
package com.amazon.tv.devicecontrol.sequence.processor.pre;

import com.amazon.tv.devicecontrol.commands.Command;
import com.amazon.tv.devicecontrol.commands.factories.CommandFactory;
import com.amazon.tv.devicecontrol.commands.function.WaitFunction;
import com.amazon.tv.devicecontrol.commands.impl.WaitCommand;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.device.Device;
import com.amazon.tv.devicecontrol.ir.util.DelayType;
import com.amazon.tv.devicecontrol.ir.util.IrDelayMultiplierProvider;
import com.amazon.tv.devicecontrol.sequence.UnmergedSequence;
import com.amazon.tv.devicecontrol.sequence.processor.SequencePreprocessor;
import com.amazon.tv.devicecontrol.util.Logger;

import java.util.List;
import java.util.Map;

import lombok.Builder;
import lombok.NonNull;

/**
 * Moves first command in every device sequence in a group by some time so the devices are not executed at the same time.
 */
@Builder
public class OrchestrateDeviceSequenceStartTime extends SequencePreprocessor {
    public static final long DEFAULT_DELAY_MILLIS = 300;
    private static final String TAG = "OrchestrateDeviceSequenceStartTime";
    private final long deviceSeparationTimeMs;
    @NonNull
    private final IrDelayMultiplierProvider irDelayMultiplierProvider;
    @NonNull
    private final DelayType delayType;

    @Override
    protected UnmergedSequence processSequence(UnmergedSequence unmergedSequence) {
        // Entries are edited in place, so the returned sequence is the same object that was passed
        // in.
        for (Map.Entry<Device, List<Command>> entry : unmergedSequence.get().entrySet()) {
            long delayTime = getDelayTime(entry.getKey());
            // A multiplier of zero gives a delay of zero, so that device keeps its original start
            // and gets no wait and no callback call.
            if (delayTime > 0) {
                Logger.i(TAG, "Delaying " + entry.getKey().getDeviceType() + " sequence start time for " + delayTime + "ms");
                Command waitCommand = getWaitCommand(delayTime);
                // Inserting at index 0 makes the wait run before the device's first command; the
                // command list must be mutable.
                entry.getValue().add(0, waitCommand);
                // Called once per inserted wait, so devices without a delay do not touch the
                // callback.
                unmergedSequence.getCallback().waitOne();
            }
        }
        return unmergedSequence;
    }

    private long getDelayTime(Device device) {
        int multiplierForDevice = irDelayMultiplierProvider.getMultiplierForDevice(device.getDeviceType(), delayType);
        // The default delay is always added to the configured separation before scaling; for
        // example, a 200 ms separation with multiplier 2 gives (200 + 300) * 2 = 1000 ms.
        return (deviceSeparationTimeMs + DEFAULT_DELAY_MILLIS) * multiplierForDevice;
    }

    private Command getWaitCommand(long delayTime) {
        return CommandFactory.getCommand(WaitCommand.class, null,
                new WaitFunction(Definitions.DeviceFunction.BLOCK_QUEUE, delayTime));
    }
}
