/*
 * Routes device functions from the proxy layer into HdmiCecExecutor's queue, acting as the
 * executor's responder, and passes unloading through to the executor.
 */
package com.amazon.tv.devicecontrol.hdmicec;

import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.protocols.descriptors.ProtocolDescriptor;
import com.amazon.tv.devicecontrol.proxy.ApiProxyBase;
import com.amazon.tv.devicecontrol.proxy.FunctionExecutionContext;

public class HdmiCecProxy extends ApiProxyBase {
	private final HdmiCecExecutor hdmiCecExecutor;

    private HdmiCecExecutor getHdmiCecExecutor() {
        return hdmiCecExecutor;
    }

	public HdmiCecProxy(HdmiCecExecutor hdmiCecExecutor, ProtocolDescriptor descriptor, Definitions.DeviceType deviceType) {
		super(descriptor, deviceType);
        this.hdmiCecExecutor = hdmiCecExecutor;
    }

	@Override
    protected void submit(Definitions.DeviceFunction fsm, FunctionExecutionContext context) {
    	// Passing this makes the proxy the ExecutorResponder, so respondFromExecutor arrives later
    	// on the executor's worker thread, not during this call.
    	getHdmiCecExecutor().submitCode(fsm, this, deviceType, context.getParams());
    }
	
	@Override
	public void unLoad() {
		getHdmiCecExecutor().unregister();
	}
}
