/*
 * Dispatches a test command by the runtime types of its two serializable arguments. An IR code
 * goes to the plain IR delegate when the context is an IR context, and to the Austin delegate for
 * any other context. An HDMI-CEC command goes to the CEC delegate. The AIDL callback is wrapped
 * twice on the way, first into an API callback and then into a command listener, so each delegate
 * reports through CommandListener.
 */
package com.amazon.tv.devicecontrol.testcommands;

import com.amazon.tv.devicecontrol.api.v1.ICallback;
import com.amazon.tv.devicecontrol.commons.DeviceControlApi;
import com.amazon.tv.devicecontrol.commons.Dtos;
import com.amazon.tv.devicecontrol.util.DtoCallbackMapper;
import com.amazon.tv.devicecontrol.util.Logger;

import java.io.Serializable;

/**
 * <p>
 *     Routes test commands to the IR, IR over Austin or HDMI-CEC delegate
 * </p>
 */
public class ExecuteTestCommandRouter {

    private static final String TAG = "ExecuteTestCommandRoute";

    private final IrTestCommandsExecuteDelegate irTestCommandsExecuteDelegate;
    private final HdmiCecTestCommandsExecuteDelegate hdmiCecTestCommandsExecuteDelegate;
    private final AustinTestCommandsExecuteDelegate austinTestCommandsExecuteDelegate;

    public ExecuteTestCommandRouter(IrTestCommandsExecuteDelegate irTestCommandsExecuteDelegate,
                                    HdmiCecTestCommandsExecuteDelegate hdmiCecTestCommandsExecuteDelegate,
                                    AustinTestCommandsExecuteDelegate austinTestCommandsExecuteDelegate) {
        this.irTestCommandsExecuteDelegate = irTestCommandsExecuteDelegate;
        this.hdmiCecTestCommandsExecuteDelegate = hdmiCecTestCommandsExecuteDelegate;
        this.austinTestCommandsExecuteDelegate = austinTestCommandsExecuteDelegate;
    }

    /**
     * Only IrCode and HdmiCecDirectCommand are routed; any other directCommand type falls through
     * every branch, so nothing runs and the callback is never invoked.
     */
    public void execute(Serializable commandContext, Serializable directCommand, ICallback callback) {
        if (directCommand instanceof Dtos.IrCode) {
            // Any context that is not an IrCommandContext is treated as Austin and cast to
            // AustinIrCommandContext inside blastWithIrOverAustin.
            if (commandContext instanceof Dtos.IrCommandContext) {
                Logger.i(TAG, "       > executing IR");
                // Arguments are first cast to the shared CommandContext and DirectCommand types,
                // then narrowed to the concrete DTO types in each blast method.
                blastWithIr((Dtos.CommandContext) commandContext, (Dtos.DirectCommand) directCommand,
                        DtoCallbackMapper.wrapICallbackIntoApiCallback(callback));
            } else {
                Logger.i(TAG, "       > executing IR over Austin");
                blastWithIrOverAustin((Dtos.CommandContext) commandContext, (Dtos.DirectCommand) directCommand,
                        DtoCallbackMapper.wrapICallbackIntoApiCallback(callback));
            }
        } else if (directCommand instanceof Dtos.HdmiCecDirectCommand) {
            Logger.i(TAG, "       > executing CEC");
            blastWithHdmi((Dtos.CommandContext) commandContext, (Dtos.DirectCommand) directCommand,
                    DtoCallbackMapper.wrapICallbackIntoApiCallback(callback));
        }
    }

    /**
     * Converts the API callback into the CommandListener form that the delegates accept.
     */
    private void blastWithIr(Dtos.CommandContext commandContext, Dtos.DirectCommand directCommand,
                             DeviceControlApi.Callback callback) {
        irTestCommandsExecuteDelegate.execute(
                (Dtos.IrCommandContext) commandContext,
                (Dtos.IrCode) directCommand,
                DtoCallbackMapper.wrapCommandCallbackIntoApiCallback(callback));
    }

    private void blastWithIrOverAustin(Dtos.CommandContext commandContext, Dtos.DirectCommand directCommand,
                             DeviceControlApi.Callback callback) {
        austinTestCommandsExecuteDelegate.execute(
                (Dtos.AustinIrCommandContext) commandContext,
                (Dtos.IrCode) directCommand,
                DtoCallbackMapper.wrapCommandCallbackIntoApiCallback(callback));
    }

    /**
     * The CEC delegate needs the device type from an HdmiCommandContext, so the context must be
     * that type.
     */
    private void blastWithHdmi(Dtos.CommandContext deviceContext,
                               Dtos.DirectCommand hdmiCecCommand,
                               DeviceControlApi.Callback callback) {
        hdmiCecTestCommandsExecuteDelegate.execute(
                (Dtos.HdmiCommandContext) deviceContext,
                (Dtos.HdmiCecDirectCommand) hdmiCecCommand,
                DtoCallbackMapper.wrapCommandCallbackIntoApiCallback(callback));
    }
}
