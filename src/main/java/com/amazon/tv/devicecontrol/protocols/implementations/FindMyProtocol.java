/*
 * Protocol backed by a FindMy proxy whose supported functions are exactly those listed in its
 * descriptor; deactivation also unloads the proxy.
 */
package com.amazon.tv.devicecontrol.protocols.implementations;

import com.amazon.tv.devicecontrol.commands.function.Function;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.protocols.descriptors.FindMyProtocolDescriptor;
import com.amazon.tv.devicecontrol.proxy.FindMyProxy;
import com.amazon.tv.devicecontrol.util.Logger;

public class FindMyProtocol extends ApiProtocolBase<FindMyProtocolDescriptor, FindMyProxy> {

    private static final String TAG = "FindMyProtocol";
    public FindMyProtocol(FindMyProxy proxy, FindMyProtocolDescriptor descriptor) {
        super(proxy, descriptor);
    }

    @Override
    public void logFunction(Function function) {
        Logger.i(TAG,  "....taking function to execute [FindMy API] [" + deviceName + "]: " + function );
    }

    @Override
    public boolean isFunctionSupported(Definitions.DeviceFunction function) {
        // BLOCK_QUEUE is not added here, so it counts as supported only if the descriptor lists
        // it.
        return descriptor.getFunctions().contains(function);
    }

    @Override
    public void deactivate() {
        // Base deactivation runs before the proxy is unloaded.
        super.deactivate();
        proxy.unLoad();
    }
}
