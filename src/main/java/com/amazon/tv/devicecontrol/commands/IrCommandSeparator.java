package com.amazon.tv.devicecontrol.commands;

import com.amazon.tv.devicecontrol.commands.factories.CommandFactory;
import com.amazon.tv.devicecontrol.commands.function.WaitFunction;
import com.amazon.tv.devicecontrol.commands.impl.WaitCommand;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.device.Device;
import com.amazon.tv.devicecontrol.device.ExecuteCommandRequest;
import com.amazon.tv.devicecontrol.ir.util.DelayType;
import com.amazon.tv.devicecontrol.ir.util.IrDelayMultiplierProvider;
import com.amazon.tv.devicecontrol.util.Logger;

/**
 * IrCommandSeparator appends a wait command to a device, scaled by a multiplier for that device's type.
 */
public class IrCommandSeparator {

    /**
     * The default delay between two IR configurations send, in milliseconds.
     */
    public static final long DEFAULT_DELAY_MILLIS = 300L;

    private static final String TAG = "IrCommandSeparator";

    /**
     * This is an extra offset added to DEFAULT_DELAY_MILLIS, not a replacement for it.
     */
    private final long delay;
    private final DelayType delayType;
    private final IrDelayMultiplierProvider irDelayMultiplierProvider;

    /**
     * Creates a new {@link IrCommandSeparator} given the desired delay, the multiplier provider and the delay
     * type. The delay is added to {@link #DEFAULT_DELAY_MILLIS} and scaled by the multiplier the provider
     * returns; a resulting delay of 0 adds no wait command.
     *
     * @param delay                    The desired delay, in milliseconds
     * @param irDelayMultiplierProvider The delay multiplier provider
     * @param delayType                The delay type
     */
    public IrCommandSeparator(long delay, IrDelayMultiplierProvider irDelayMultiplierProvider,
                              DelayType delayType) {
        this.delay = delay;
        this.irDelayMultiplierProvider = irDelayMultiplierProvider;
        this.delayType = delayType;
    }

    /**
     * Creates a WaitCommand with the given delay.
     *
     * @param type the type of the device the wait command is meant for
     * @return the wait {@link Command}, or null if the delay is 0
     */
    private Command nextDelay(final Definitions.DeviceType type) {
        // Example: delay 200 and multiplier 2 give (300 + 200) * 2 = 1000 ms. A multiplier of 0,
        // or a delay of -300, gives 0 ms.
        long delayMillis = (DEFAULT_DELAY_MILLIS + delay)
                * irDelayMultiplierProvider.getMultiplierForDevice(type, delayType);
        // A null result is what makes delayDevice queue nothing, so a zero delay adds no wait
        // command.
        if (delayMillis == 0) {
            return null;
        }
        Logger.i(TAG, "Activating : adding delay of [ms] : " + delayMillis);

        // The wait blocks the device's command queue for the computed delay.
        WaitFunction waitFunction = new WaitFunction(Definitions.DeviceFunction.BLOCK_QUEUE, delayMillis);
        return CommandFactory.getCommand(WaitCommand.class, null, waitFunction);
    }

    /**
     * Queues the computed wait on the given device's command queue, using that device's type to
     * choose the multiplier. Nothing is queued when the result is 0.
     */
    public void delayDevice(final Device nextDevice) {
        final Command nextDelayCommand = nextDelay(nextDevice.getDeviceType());
        if (nextDelayCommand != null) {
            nextDevice.executeCommand(ExecuteCommandRequest.builder().command(nextDelayCommand).build());
        }
    }
}
