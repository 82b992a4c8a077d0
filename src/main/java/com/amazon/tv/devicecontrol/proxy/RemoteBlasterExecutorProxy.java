/*
 * Hands IR codes to a RemoteBlasterExecutor together with the separation to apply, and returns
 * once the code is passed instead of waiting for it to be sent. VOLUME_UP and VOLUME_DOWN use the
 * descriptor's remote-control separation; other functions use the base separation. Blast count and
 * duty cycle come from the code provider. Completion goes to the context's FunctionCompleted:
 * false at once when no code exists, otherwise when the executor answers the responder. The
 * context's start/skip handshake is not used.
 */
package com.amazon.tv.devicecontrol.proxy;

import com.amazon.tv.devicecontrol.commands.responses.BaseCommandResponse;
import com.amazon.tv.devicecontrol.commands.responses.GeneralCommandResponse;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.commons.Dtos;
import com.amazon.tv.devicecontrol.protocols.descriptors.IrProtocolDescriptor;
import com.amazon.tv.devicecontrol.remoteblaster.RemoteBlasterExecutor;
import com.amazon.tv.devicecontrol.util.CustomerServiceLogger;
import com.amazon.tv.devicecontrol.util.Logger;

import java.util.Arrays;

public class RemoteBlasterExecutorProxy extends IrExecutorBaseProxy<IrProtocolDescriptor> implements ExecutorResponder {

    private static final String TAG = "RemoteBlasterExecutorProxy";
    /**
     * Assigned in initialize, which runs inside the base constructor; it has no field initializer,
     * which would overwrite that value after super returns.
     */
    private long volumeIrSubmitSeparation;
    private final RemoteBlasterExecutor remoteBlasterExecutor;

    private RemoteBlasterExecutor getRemoteBlasterExecutor() {
        return remoteBlasterExecutor;
    }

    public RemoteBlasterExecutorProxy(RemoteBlasterExecutor remoteBlasterExecutor, IrProtocolDescriptor irProtocolDescriptor,
                                      Definitions.DeviceType deviceType, IrCodesProvider irCodesProvider) {
        super(irProtocolDescriptor, deviceType, irCodesProvider);
        this.remoteBlasterExecutor = remoteBlasterExecutor;
    }

    @Override
    protected void initialize(IrProtocolDescriptor descriptor, Definitions.DeviceType deviceType) {
        super.initialize(descriptor, deviceType);
        this.volumeIrSubmitSeparation = descriptor.getRemoteControlIrSubmitSeparation();
    }

    @Override
    public synchronized BaseCommandResponse submitToExecutor(Definitions.DeviceFunction deviceFunction, String[] irSequences, FunctionExecutionContext context) {
        Logger.i(TAG, ".... Adding remote instant blast entry [IR] ["
                + deviceType.getDeviceLabel() + "] : " + deviceFunction.name());
        // With the context's default placeholder this is a no-op callback rather than null; only a
        // null context or an explicit null setting gives null.
        FunctionCompleted completed = context != null ? context.getFunctionCompleted() : null;

        return irCodesProvider.getRawIrCodeFor(deviceFunction)
                .map(irCode -> handleIrFunction(irCode, deviceFunction, completed))
                .orElseGet(() -> {
                    Logger.w(TAG, "IR code not found for the function:" + deviceFunction.name());
                    if (completed != null) {
                        completed.onCompleted(false);
                    }
                    return new GeneralCommandResponse(false);
                });
    }

    @Override
    public void respondFromExecutor(Boolean result) {

    }

    @Override
    public String toString() {
        return "RemoteBlasterExecutorProxy(super=" + super.toString() + ", volumeIrSubmitSeparation=" + this.volumeIrSubmitSeparation + ")";
    }

    private BaseCommandResponse handleIrFunction(Dtos.RawIrCode code, Definitions.DeviceFunction deviceFunction, FunctionCompleted completed) {
        // For example, with a remote-control separation of 150 and a base of 400, VOLUME_UP uses
        // 150 and any other function 400.
        long submitSeparationForFunction = getSubmitSeparationForFunction(deviceFunction);
        Logger.d(TAG, "Using submit separation : " + submitSeparationForFunction);
        getRemoteBlasterExecutor().passCode(deviceFunction,
                code,
                irCodesProvider.getBlastCount(),
                irCodesProvider.getDutyCycle(),
                (byte) 0,
                submitSeparationForFunction,
                getResponder(completed));
        CustomerServiceLogger.i(TAG, "IR code was packed and will be blasted by remote towards " + deviceType.getDeviceLabel() + ". Code: " + Arrays.toString(code.getCode()));
        // Success here means the code was passed; the executor's outcome arrives later through the
        // responder.
        return new GeneralCommandResponse(true, true);
    }

    private long getSubmitSeparationForFunction(Definitions.DeviceFunction deviceFunction) {
        return isFunctionAboutVolume(deviceFunction) ? this.volumeIrSubmitSeparation : submitSeparation;
    }

    private boolean isFunctionAboutVolume(Definitions.DeviceFunction function) {
        return Definitions.DeviceFunction.VOLUME_UP.equals(function) || Definitions.DeviceFunction.VOLUME_DOWN.equals(function);
    }

    /**
     * The lambda serves as an ExecutorResponder that runs this proxy's respondFromExecutor and
     * then the caller's callback with the same result.
     */
    private ExecutorResponder getResponder(FunctionCompleted completed) {
        return completed == null ?
                this :
                success -> {
                    respondFromExecutor(success);
                    completed.onCompleted(success);
                };
    }
}
