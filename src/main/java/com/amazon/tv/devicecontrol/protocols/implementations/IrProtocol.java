/*
 * IR protocol over an IrExecutorProxy that reuses the blaster support rules. It suppresses the LED
 * animation when a command's first function maps to a remote button the tracker reports as
 * pressed. Support checks go through the proxy with toggle fallbacks. Animation decisions combine
 * the command's LED flag with RemoteButtonPressTracker state.
 */
package com.amazon.tv.devicecontrol.protocols.implementations;

import com.amazon.tv.devicecontrol.commands.Command;
import com.amazon.tv.devicecontrol.commands.function.Function;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.protocols.descriptors.IrProtocolDescriptor;
import com.amazon.tv.devicecontrol.proxy.IrExecutorProxy;
import com.amazon.tv.devicecontrol.remoteblaster.RemoteButtonPressTracker;
import com.amazon.tv.devicecontrol.remoteblaster.payloadprovider.DeviceFunctionMapperUtil;
import com.amazon.tv.devicecontrol.util.Logger;

public class IrProtocol extends BlasterProtocol<IrExecutorProxy> {

    private static final String TAG = "IrProtocol";

    /**
     * Queried on each animation decision to see whether the matching physical remote button is
     * down.
     */
    private RemoteButtonPressTracker remoteButtonPressTracker;

    public IrProtocol(IrExecutorProxy proxy, RemoteButtonPressTracker remoteButtonPressTracker, IrProtocolDescriptor descriptor) {
        super(proxy, descriptor);
        this.remoteButtonPressTracker =  remoteButtonPressTracker;
    }

    @Override
    public void logFunction(Function function) {
        Logger.i( TAG,  "....taking function to execute [IR] [" + deviceName + "]: " + function );
    }

    @Override
    public boolean isFunctionSupported(Definitions.DeviceFunction function) {

        // Same order as in BlasterProtocol: direct proxy match, then toggle alternative, then
        // BLOCK_QUEUE.
        if (proxy.isFunctionSupported(function)) {
            return true;
        }
        Definitions.DeviceFunction alternativeFunctions = BlasterProtocol.getAlternativeFunctions(function);
        return (alternativeFunctions != null && proxy.isFunctionSupported(alternativeFunctions)) || isProtocolIndependent(function);
    }

    @Override
    public boolean shouldExecuteAnimationForCommand(Command command) {
        // Animation runs only if the command asks for the LED and its button is not reported
        // pressed; a command whose button is pressed skips the animation even with the LED flag
        // set.
        return super.shouldExecuteAnimationForCommand(command) && !isRemoteButtonPressed(command);
    }

    boolean isRemoteButtonPressed (Command command) {
        // Only the first function of the command decides. A null first function is logged and
        // treated as not pressed, so the LED flag alone then decides the animation.
        Definitions.DeviceFunction firstFunction = command.getFirstFunction();
        if (firstFunction == null) {
            Logger.i(TAG, "First function is null. Functions: " + command.functionsToExecute + ", commandType: " + command.getClass());
            return false;
        }
        // The function is normalized to a remote-button function before the button lookup.
        Definitions.DeviceFunction deviceFunction = DeviceFunctionMapperUtil.getValidRemoteButtonDeviceFunction(firstFunction);
        Definitions.RemoteButton remoteButton = Definitions.RemoteButton.getByFunction(deviceFunction);
        // If the lookup yields no button, the result is false and the tracker is never asked.
        return remoteButton != null && remoteButtonPressTracker.isButtonPressed(remoteButton) ? true : false;
    }
}
