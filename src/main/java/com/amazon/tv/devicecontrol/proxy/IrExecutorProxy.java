/*
 * Sends IR codes through an IrExecutor and blocks the caller until the executor answers or two
 * seconds pass, then sleeps for the submit separation. submitToExecutor first checks the context's
 * start/skip handshake and then looks up the code. executeIrCode passes the code with this proxy
 * as responder. respondFromExecutor notifies lockToken to wake the waiting thread. The completion
 * callback gets false on a skip or a missing code and true after the wait.
 */
package com.amazon.tv.devicecontrol.proxy;

import com.amazon.tv.devicecontrol.commands.responses.BaseCommandResponse;
import com.amazon.tv.devicecontrol.commands.responses.GeneralCommandResponse;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.commons.Dtos;
import com.amazon.tv.devicecontrol.ir.IrExecutor;
import com.amazon.tv.devicecontrol.protocols.descriptors.IrProtocolDescriptor;
import com.amazon.tv.devicecontrol.util.CustomerServiceLogger;
import com.amazon.tv.devicecontrol.util.Logger;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

public class IrExecutorProxy extends IrExecutorBaseProxy<IrProtocolDescriptor> implements ExecutorResponder {
    private static final String TAG = "IrExecutorProxy";
    /**
     * Cap of 2 seconds on how long a submission waits for respondFromExecutor.
     */
    static final long MAX_WAIT_BETWEEN_SUBMISSIONS = TimeUnit.SECONDS.toMillis(2);
    protected final Object lockToken = new Object();
    private final IrExecutor irExecutor;
    private IrExecutor getIrExecutor() {
        return irExecutor;
    }

    public IrExecutorProxy(IrExecutor irExecutor, IrProtocolDescriptor descriptor, Definitions.DeviceType deviceType, IrCodesProvider irCodesProvider) {
        super(descriptor, deviceType, irCodesProvider);
        this.irExecutor = irExecutor;

    }

    @Override
    public BaseCommandResponse submitToExecutor(Definitions.DeviceFunction deviceFunction, String[] irSequences, FunctionExecutionContext context) {
        // A null context bypasses both the handshake and all completion callbacks.
        if (context != null && !context.markStarted()) {
            Logger.i(TAG, "skip execution: " + deviceFunction);
            context.onCompleted(false);
            return new GeneralCommandResponse(false);
        }
        Logger.i(TAG, ".... Submitting to blaster[IR] [" + deviceType.getDeviceLabel() + "] : " + deviceFunction.name());

        return irCodesProvider.getRawIrCodeFor(deviceFunction)
                .map(irCode -> executeIrCode(irCode, context))
                .orElseGet(() -> {
                    Logger.w(TAG, "Ir code not found for the function:" + deviceFunction.name());
                    if (context != null) {
                        context.onCompleted(false);
                    }
                    return new GeneralCommandResponse(false);
                });
    }

    private BaseCommandResponse executeIrCode(Dtos.RawIrCode code, FunctionExecutionContext context) {
        getIrExecutor().passCode(code, this);
        CustomerServiceLogger.i(TAG, "IR code was blasted towards " + deviceType.getDeviceLabel() + ". Code: " + Arrays.toString(code.getCode()));
        waitSubmitSeparation(context);
        // Success is reported once the code has been passed and the wait has ended, whatever the
        // executor answered.
        return new GeneralCommandResponse(true, true);
    }

    private void waitSubmitSeparation(FunctionExecutionContext context) {
        // wait releases lockToken so respondFromExecutor can take it and notify; Thread.sleep
        // keeps it, so another thread's wait or notify blocks until the separation ends.
        synchronized (lockToken) {
            try {
                lockToken.wait(MAX_WAIT_BETWEEN_SUBMISSIONS);
                if (context != null) {
                    context.onCompleted(true);
                }
                // For example, a base separation of 300 with a transformer that doubles it sleeps
                // 600 ms; zero or a negative value skips the sleep.
                long submitSeparation = getSubmitSeparation(context);
                if (submitSeparation > 0) {
                    Thread.sleep(submitSeparation);
                }
            } catch (InterruptedException e) {
                Logger.e(TAG, "submitToExecutor error", e);
            }
        }
    }

    private long getSubmitSeparation(FunctionExecutionContext context) {
        long submitSeparation = getSubmitSeparation();
        return context != null ?
                context.transformIrSeparation(submitSeparation) :
                submitSeparation;
    }

    @Override
    public void respondFromExecutor(Boolean result) {
        synchronized (lockToken) {
            // notify wakes a single waiting thread; when several submissions wait, which one wakes
            // is not specified.
            lockToken.notify();
        }
    }

    @Override
    public String toString() {
        return "IrExecutorProxy()";
    }
}
