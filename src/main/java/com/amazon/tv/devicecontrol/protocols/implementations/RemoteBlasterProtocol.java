/*
 * Blaster protocol driven through a RemoteBlasterExecutorProxy. It inherits execution and the
 * toggle-fallback support check from BlasterProtocol and adds only its RemoteBlaster log tag.
 */
package com.amazon.tv.devicecontrol.protocols.implementations;

import com.amazon.tv.devicecontrol.commands.function.Function;
import com.amazon.tv.devicecontrol.protocols.descriptors.IrProtocolDescriptor;
import com.amazon.tv.devicecontrol.proxy.RemoteBlasterExecutorProxy;
import com.amazon.tv.devicecontrol.util.Logger;

public class RemoteBlasterProtocol extends BlasterProtocol<RemoteBlasterExecutorProxy> {

    private static final String TAG = "RemoteBlasterProtocol";

    public RemoteBlasterProtocol(RemoteBlasterExecutorProxy proxy, IrProtocolDescriptor descriptor) {
        super(proxy, descriptor);
    }

    @Override
    public void logFunction(Function function) {
        Logger.i( TAG,  "....taking function to execute [RemoteBlaster] [" +deviceName+ "]: " + function );
    }
}
