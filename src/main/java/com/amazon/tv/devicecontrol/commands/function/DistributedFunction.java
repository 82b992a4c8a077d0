/*
 * Runs an arbitrary Callable<Boolean> as a function step instead of submitting to the executor
 * proxy. Any exception from the callable, or a null result, is treated as false. Completion is
 * reported with that boolean, except for BLOCK_QUEUE, which always reports null.
 */
package com.amazon.tv.devicecontrol.commands.function;

import com.amazon.tv.devicecontrol.commands.responses.BaseCommandResponse;
import com.amazon.tv.devicecontrol.commands.responses.GeneralCommandResponse;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.proxy.ExecutorProxy;
import com.amazon.tv.devicecontrol.util.Logger;

import java.util.concurrent.Callable;

public class DistributedFunction extends Function {
    private static final String TAG = "DistributedFunction";

    private final Callable<Boolean> execution;

    public DistributedFunction(Callable<Boolean> execution, Definitions.DeviceFunction function) {
        super(function);
        this.execution = execution;
    }

    @Override
    public BaseCommandResponse executeImpl(ExecutorProxy executorProxy) throws InterruptedException {
        boolean result = false;
        Boolean execResult = false;
        try{
            // Exceptions are logged and swallowed, so a failing callable yields false rather than
            // aborting the command.
            execResult = execution.call();
        }catch(Exception e){
            Logger.e(TAG, e.getMessage(), e);
        }

        if(execResult != null){
            result = execResult;
        }

        // For BLOCK_QUEUE the completion callback receives null instead of the boolean, while the
        // returned response still carries it.
        complete(this.function == Definitions.DeviceFunction.BLOCK_QUEUE ? null : result);

        return new GeneralCommandResponse(true, result);
    }

    @Override
    public Function copy(){
        // The copy shares the same Callable instance, so both run the same work.
        return new DistributedFunction(execution, this.function);
    }

}
