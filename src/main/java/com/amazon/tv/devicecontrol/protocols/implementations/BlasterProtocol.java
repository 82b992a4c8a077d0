/*
 * Shared base for IR blaster protocols over an IrExecutorBaseProxy with an IrProtocolDescriptor.
 * Execution is the inherited hand-off of the function to the proxy. Support is the proxy's own
 * answer, else the proxy's answer for a toggle alternative, else the BLOCK_QUEUE rule. Subclasses
 * supply logging and may reuse the static alternative mapping.
 */
package com.amazon.tv.devicecontrol.protocols.implementations;

import com.amazon.tv.devicecontrol.commands.function.Function;
import com.amazon.tv.devicecontrol.commands.responses.BaseCommandResponse;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.protocols.descriptors.IrProtocolDescriptor;
import com.amazon.tv.devicecontrol.proxy.IrExecutorBaseProxy;

public abstract class BlasterProtocol<T extends IrExecutorBaseProxy> extends IrBaseProtocol<IrProtocolDescriptor, T> {

    protected static final String TAG = "BlasterProtocol";

    public BlasterProtocol(T proxy, IrProtocolDescriptor descriptor) {
        super(proxy, descriptor);
    }

    @Override
    public BaseCommandResponse executeFunction(Function function) throws InterruptedException {
        // Defers to Protocol, which lets the function run itself against the proxy.
        return super.executeFunction(function);
    }

    @Override
    public boolean isFunctionSupported(Definitions.DeviceFunction function) {
        // A direct match is checked first, so a function the proxy supports never goes through the
        // alternative mapping.
        if (proxy.isFunctionSupported(function)) {
            return true;
        }
        Definitions.DeviceFunction alternativeFunctions = getAlternativeFunctions(function);
        // When no alternative exists, or the proxy lacks it, only BLOCK_QUEUE can still pass.
        return (alternativeFunctions != null && proxy.isFunctionSupported(alternativeFunctions)) || isProtocolIndependent(function);
    }

    /**
     * Supported power toggle when we dont have power on/off
     * supported mute toggle when we dont have mute on/off
     */
    protected static Definitions.DeviceFunction getAlternativeFunctions(Definitions.DeviceFunction function) {

        if (function == Definitions.DeviceFunction.POWER_ON || function == Definitions.DeviceFunction.POWER_OFF) {
            return Definitions.DeviceFunction.POWER_TOGGLE;
        } else if (function == Definitions.DeviceFunction.MUTE || function == Definitions.DeviceFunction.UN_MUTE) {
            return Definitions.DeviceFunction.MUTE_TOGGLE;
        }
        return null;
    }
}
