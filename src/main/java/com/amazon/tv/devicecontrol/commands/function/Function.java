/*
 * Base step of a command. It holds the device function, an optional lock, an execution context
 * that carries the completion callback, and an onFinished listener. executeFunction runs
 * executeImpl, which by default submits the function to the proxy with no IR codes, then calls
 * finish to notify onFinished. Subclasses replace executeImpl and copy. Equality and hash depend
 * only on the device function.
 */
package com.amazon.tv.devicecontrol.commands.function;

import com.amazon.tv.devicecontrol.commands.responses.BaseCommandResponse;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.hdmicec.HdmiCecProxy;
import com.amazon.tv.devicecontrol.proxy.ExecutorProxy;
import com.amazon.tv.devicecontrol.proxy.FunctionCompleted;
import com.amazon.tv.devicecontrol.proxy.FunctionExecutionContext;

public class Function {

	public Definitions.DeviceFunction function;
    /**
     * transient and null until setLock; WaitFunction waits on it.
     */
    protected transient Object lock;

    /**
     * May be replaced with null through the second constructor, so access goes through
     * getExecutionContext, which recreates it.
     */
    private FunctionExecutionContext executionContext = new FunctionExecutionContext();
    private boolean isInjected = false;
   

	public Function(Definitions.DeviceFunction function) {
		this.function = function;
	}

    public Function(Definitions.DeviceFunction function, FunctionExecutionContext functionExecutionContext) {
        this.function = function;
        this.executionContext = functionExecutionContext;
    }

    private FunctionExecuted onFinished;

    public FunctionExecuted getOnFinished() {
        return onFinished;
    }

    public boolean isInjected() {
        return isInjected;
    }

    public void setInjected(boolean isInjected) {
        this.isInjected = isInjected;
    }

	public BaseCommandResponse executeFunction(ExecutorProxy executorProxy) throws InterruptedException{
        // finish runs only after executeImpl returns normally; if executeImpl throws, onFinished
        // is not called.
        BaseCommandResponse commandResponse = executeImpl(executorProxy);
        finish(executorProxy);
        return commandResponse;
	}

    protected BaseCommandResponse executeImpl(ExecutorProxy executorProxy) throws InterruptedException{
        // Submits the function to the given executor; subclasses may provide
        // their own implementation.
        return executorProxy.submitToExecutor(function, null, getExecutionContext());
    }

    public void finish(ExecutorProxy executorProxy) {
        if (onFinished != null) {
            // viaHdmiCec is true only when the proxy's exact class is HdmiCecProxy; a null proxy
            // gives false.
            onFinished.onExecuted(function, executorProxy != null && HdmiCecProxy.class.equals(executorProxy.getClass()));
        }
    }

    public void skip(){
        if (onFinished != null){
            onFinished.onSkipped(function);
        }
    }
	
	public Definitions.DeviceFunction getFunction() {
		return function;
	}

	public void setFunction(Definitions.DeviceFunction function) {
		this.function = function;
	}

	@Override
	public int hashCode() {
		return (function == null) ? 0 : function.hashCode();
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) return true;
		if (!(obj instanceof Function)) return false;
		// A null device function makes the object unequal to everything but itself, and hashCode
		// returns 0 for it.
		if (function == null) return false;

		Function other = (Function) obj;
		return function.equals(other.function);
	}
	
	@Override
	public String toString(){
		return function.getName();
	}
	
	public Object getLock() {
		return lock;
	}

	public void setLock(Object lock) {
		this.lock = lock;
	}

	public Function copy() {
		// The execution context is duplicated through its own copy(), while the lock, onFinished
		// listener and injected flag are not carried over.
		return new Function(function, executionContext.copy());
	}

    public void onFinished(FunctionExecuted executed) {
        onFinished = executed;
    }

    public void setOnComplete(FunctionCompleted fc){
        getExecutionContext().setFunctionCompleted(fc);
    }

    public void complete(Boolean b) {
        FunctionCompleted fc = getExecutionContext().getFunctionCompleted();
        if (fc != null)
            fc.onCompleted(b);
    }

    public synchronized FunctionExecutionContext getExecutionContext(){
        // synchronized so that concurrent first callers all see one lazily created context.
        if(executionContext == null) executionContext = new FunctionExecutionContext();
        return executionContext;
    }

    public boolean skipExecution(){
        return getExecutionContext().skipExecution();
    }

    public long getDurationMs() {
        // Default of 1 ms for steps with no duration of their own; WaitFunction returns its wait
        // time instead.
        return 1;
    }

    public interface FunctionExecuted {
        void onExecuted(Definitions.DeviceFunction function, boolean viaHdmiCec);
        void onSkipped(Definitions.DeviceFunction function);
    }

}
