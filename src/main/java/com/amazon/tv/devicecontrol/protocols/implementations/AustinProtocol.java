/*
 * Represents an IR device reached through an Austin IR proxy. Support checks ask the proxy first,
 * then fall back to a toggle alternative or the protocol-independent BLOCK_QUEUE rule. Codes pass
 * straight to the proxy, and the blaster id is read from the descriptor.
 */
package com.amazon.tv.devicecontrol.protocols.implementations;

import com.amazon.tv.devicecontrol.commands.function.Function;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.commons.Dtos;
import com.amazon.tv.devicecontrol.protocols.descriptors.AustinIrProtocolDescriptor;
import com.amazon.tv.devicecontrol.proxy.AustinIrExecutorProxy;
import com.amazon.tv.devicecontrol.util.Logger;

public class AustinProtocol extends ApiProtocolBase<AustinIrProtocolDescriptor, AustinIrExecutorProxy> {

    private static final String TAG = "AustinProtocol";

    public AustinProtocol(AustinIrExecutorProxy proxy, AustinIrProtocolDescriptor descriptor) {
        super(proxy, descriptor);
    }

    @Override
    public void logFunction(Function function) {
        Logger.i(TAG,  "....taking function to execute [AUSTIN_IR] [" + deviceName + "]: " + function );
    }

    @Override
    public boolean isFunctionSupported(Definitions.DeviceFunction function) {
        boolean isSupported = proxy.isFunctionSupported(function);
        // Support holds if the proxy knows the function itself, if it is BLOCK_QUEUE, or if the
        // proxy knows its toggle alternative; e.g. POWER_OFF on a device whose proxy supports only
        // POWER_TOGGLE counts as supported.
        return  isSupported || isProtocolIndependent(function) || checkPowerAlternative(function);
    }

    private boolean checkPowerAlternative(Definitions.DeviceFunction function) {
        // A null alternative skips the proxy lookup, so only the protocol-independent check can
        // still return true.
        final Definitions.DeviceFunction alternativeFunctions = getAlternativeFunctions(function);
        return (alternativeFunctions != null && proxy.isFunctionSupported(alternativeFunctions)) || isProtocolIndependent(function);
    }

    /**
     * Maps discrete power and mute functions to their toggle form; any other function yields null,
     * meaning there is no alternative to try.
     */
    static Definitions.DeviceFunction getAlternativeFunctions(Definitions.DeviceFunction function) {

        if (function == Definitions.DeviceFunction.POWER_ON || function == Definitions.DeviceFunction.POWER_OFF) {
            return Definitions.DeviceFunction.POWER_TOGGLE;
        } else if (function == Definitions.DeviceFunction.MUTE || function == Definitions.DeviceFunction.UN_MUTE) {
            return Definitions.DeviceFunction.MUTE_TOGGLE;
        }
        return null;
    }

    public void addCode(Dtos.IrCode code) {
        // Nothing is stored here; the code is handed directly to the proxy.
        proxy.addCode(code);
    }

    public String getBlasterId() {
        return descriptor.getBlasterId();
    }
}
