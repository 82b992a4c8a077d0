/*
 * A Function that carries two IR code strings and submits them together, as a two-element array,
 * to the executor proxy along with the device function. Its copy keeps both codes and shares the
 * execution context.
 */
package com.amazon.tv.devicecontrol.commands.function;

import com.amazon.tv.devicecontrol.commands.responses.BaseCommandResponse;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.proxy.ExecutorProxy;
import com.amazon.tv.devicecontrol.proxy.FunctionExecutionContext;

public class GeneralFunction extends Function {

	private String irCode1;
	private String irCode2;

	public void setIrCode1(String irCode1) {
		this.irCode1 = irCode1;
	}

	public void setIrCode2(String irCode2) {
		this.irCode2 = irCode2;
	}

	public String getIrCode1() {
		return irCode1;
	}

	public String getIrCode2() {
		return irCode2;
	}

	public GeneralFunction(Definitions.DeviceFunction function) {
        super(function);
	}

    public GeneralFunction(Definitions.DeviceFunction function, FunctionExecutionContext executionContext) {
        super(function, executionContext);
    }

    @Override
	public BaseCommandResponse executeImpl(ExecutorProxy executorProxy) {
		// Both codes are passed in order even when either one is still null.
		return executorProxy.submitToExecutor(function, new String[] { irCode1, irCode2 }, getExecutionContext());
	}

	@Override
	public Function copy() {
		// Unlike Function.copy, this copy shares the same execution context instance, and the IR
		// codes are copied along with it.
		GeneralFunction copy = new GeneralFunction(function, getExecutionContext());
		// Because the context is shared, a completion callback set through setOnComplete on either
		// object applies to both.
		copy.setIrCode1(irCode1);
		copy.setIrCode2(irCode2);
		return copy;
	}
}
