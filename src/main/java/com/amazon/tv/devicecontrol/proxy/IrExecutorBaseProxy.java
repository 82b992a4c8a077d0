/*
 * Base for IR proxies; it holds the device type, the code provider and a submit separation taken
 * from the descriptor. The constructor calls the overridable initialize before irCodesProvider is
 * stored. An override therefore runs before any subclass field assignment and before
 * irCodesProvider is set, so it must not rely on either.
 */
package com.amazon.tv.devicecontrol.proxy;

import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.protocols.descriptors.ProtocolDescriptor;

public abstract class IrExecutorBaseProxy<D extends ProtocolDescriptor> implements ExecutorProxy {

    protected IrCodesProvider irCodesProvider;

    protected Definitions.DeviceType deviceType;

    protected long submitSeparation;

    @Override
    public long getSubmitSeparation() {
        return submitSeparation;
    }

    public IrExecutorBaseProxy(D descriptor, Definitions.DeviceType deviceType, IrCodesProvider irCodesProvider) {
        initialize(descriptor, deviceType);
        this.irCodesProvider = irCodesProvider;
    }

    protected void initialize(D descriptor, Definitions.DeviceType deviceType) {
        this.deviceType = deviceType;
        this.submitSeparation = descriptor.getSubmitSeparation();
    }

    /**
     * Support means only that the provider has a code for the function.
     */
    public boolean isFunctionSupported(Definitions.DeviceFunction deviceFunction) {
        return irCodesProvider.hasIrCodeFor(deviceFunction);
    }

    @Override
    public void setSubmitSeparation(long submitSeparation) {
        this.submitSeparation = submitSeparation;
    }

    @Override
    public void unLoad() {
        // do nothing
    }
}
