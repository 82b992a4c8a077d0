package com.amazon.tv.devicecontrol.proxy;

import com.amazon.tv.devicecontrol.commands.responses.BaseCommandResponse;
import com.amazon.tv.devicecontrol.commands.responses.GeneralCommandResponse;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.commons.Definitions.DeviceFunction;
import com.amazon.tv.devicecontrol.protocols.descriptors.ProtocolDescriptor;
import com.amazon.tv.devicecontrol.util.Logger;

/**
 * Base implementation of spec proxy.<br>
 */
public abstract class ApiProxyBase implements ExecutorProxy, ExecutorResponder {

	private static final String TAG = "ApiProxyBase";

	boolean ready;
	protected long submitSpeed;	// separation in submitToExecutor
	String deviceName = "-";
	protected Definitions.DeviceType deviceType;

	/**
	 * Creates proxy instance.
	 * @param protocolDescriptor proxy specification
	 * @param deviceType device type corresponding to proxy
	 */
	public ApiProxyBase(final ProtocolDescriptor protocolDescriptor,
	                    final Definitions.DeviceType deviceType) {
		// initialize is overridable and runs from this constructor, before any subclass field
		// initializers, so an override must not depend on subclass fields.
		initialize(protocolDescriptor, deviceType);
	}

	protected abstract void submit(DeviceFunction deviceFunction, FunctionExecutionContext executionContext);

	/**
	 * Submits the function, marks the execution context as completed and then waits
	 * for the submit separation.
	 *
	 * @param deviceFunction     device function
	 * @param arguments          function call arguments
	 * @param executionContext context about the command execution
	 * @return BaseCommandResponse indicating whether the command was accepted
	 */
	@Override
	public BaseCommandResponse submitToExecutor(DeviceFunction deviceFunction,
	                                            final String[] arguments,
	                                            final FunctionExecutionContext executionContext) {
		// ready is false until initialize has finished, so a command that arrives earlier is
		// rejected without calling submit.
		if (!ready) {
			Logger.w(TAG, "Protocol not ready");
			return new GeneralCommandResponse(false);
		}
		submit(deviceFunction, executionContext);
		// A null context is allowed. The context is marked completed as soon as submit returns,
		// before the separation wait.
		if (executionContext != null) {
			executionContext.onCompleted(true);
		}
		try {
			// The sleep blocks the calling thread, which spaces consecutive submits by submitSpeed
			// ms. A value of zero or less skips the wait.
			if (submitSpeed > 0) {
				Thread.sleep(submitSpeed);
			}
		} catch (InterruptedException e) {
			Logger.e(TAG, "submitToExecutor error", e);
		}
		return new GeneralCommandResponse(true, true);
	}

	/**
	 * Executor responder implementation. The method currently does nothing.
	 *
	 * @param status the status of result
	 */
	@Override
	public void respondFromExecutor(final Boolean status) {
	}

	/**
	 * Initializes proxy. This method is used internally, should not be called by clients
	 *
	 * @param protocolDescriptor the spec
	 * @param deviceType The device this specification represents.
	 */
	protected void initialize(ProtocolDescriptor protocolDescriptor, final Definitions.DeviceType deviceType) {
		submitSpeed = protocolDescriptor.getSubmitSeparation();
		deviceName = deviceType.getDeviceLabel();
		this.deviceType = deviceType;
		// Set last, after every field it guards has been assigned.
		ready = true;
	}

	@Override
	public long getSubmitSeparation() {
		return submitSpeed;
	}

	@Override
	public void setSubmitSeparation(final long submitSpeed) {
		this.submitSpeed = submitSpeed;
	}

}
