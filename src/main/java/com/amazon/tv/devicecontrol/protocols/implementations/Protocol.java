/*
 * Base for every device-control protocol: it pairs an executor proxy with a descriptor, lets a
 * Function execute itself against that proxy, and leaves logging and support checks to subclasses.
 * Defaults cover deactivation, LED animation and the BLOCK_QUEUE rule.
 */
package com.amazon.tv.devicecontrol.protocols.implementations;

import com.amazon.tv.devicecontrol.commands.Command;
import com.amazon.tv.devicecontrol.commands.function.Function;
import com.amazon.tv.devicecontrol.commands.responses.BaseCommandResponse;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.protocols.descriptors.ProtocolDescriptor;
import com.amazon.tv.devicecontrol.proxy.ExecutorProxy;

public abstract class Protocol<D extends ProtocolDescriptor, P extends ExecutorProxy> {

    /**
     * Placeholder shown in subclass log lines until a name is set.
     */
    protected String deviceName = "-";
    protected P proxy;
    protected D descriptor;


    public abstract void logFunction(Function function);
    public abstract boolean isFunctionSupported(Definitions.DeviceFunction function);

    public Protocol(P proxy, D descriptor) {
        this.proxy = proxy;
        this.descriptor = descriptor;
    }

    public BaseCommandResponse executeFunction(Function functionToExecute) throws InterruptedException {
        // The function, not the protocol, drives execution; the protocol only supplies its proxy.
        return functionToExecute.executeFunction(proxy);
    }

    /**
     * No-op by default; FindMyProtocol overrides it to unload its proxy.
     */
    public void deactivate() {}

    public Class<? extends ProtocolDescriptor> getDescriptorClass() {
        // A null descriptor gives null rather than throwing.
        return descriptor != null ? descriptor.getClass() : null;
    }

    protected boolean isProtocolIndependent(Definitions.DeviceFunction function) {
        // The constant is the receiver, so a null function gives false instead of throwing.
        return Definitions.DeviceFunction.BLOCK_QUEUE.equals(function);
    }

    public boolean shouldExecuteAnimationForCommand(Command command) {
        // The command's own flag is the default; IrProtocol narrows it further.
        return command.isShowLedOnExecute();
    }
}
