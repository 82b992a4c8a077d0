/*
 * Submits one HDMI-CEC test command for the device type in its context and reports the result to
 * an optional listener. Only the two CEC agent exceptions are caught and turned into listener
 * failures.
 */
package com.amazon.tv.devicecontrol.testcommands;

import com.amazon.tv.devicecontrol.cecagent.InvalidDeviceException;
import com.amazon.tv.devicecontrol.cecagent.InvalidEdidException;
import com.amazon.tv.devicecontrol.commands.CommandError;
import com.amazon.tv.devicecontrol.commands.CommandListener;
import com.amazon.tv.devicecontrol.commons.Dtos;
import com.amazon.tv.devicecontrol.hdmicec.HdmiCecApi;
import com.amazon.tv.devicecontrol.util.Logger;

public class HdmiCecTestCommandsExecuteDelegate {

    private static final String TAG = "HdmiCecProtocolHelper";
    private final HdmiCecApi hdmiCecApi;

    public HdmiCecTestCommandsExecuteDelegate(HdmiCecApi hdmiCecApi) {
        this.hdmiCecApi = hdmiCecApi;
    }

    /**
     * commandListener may be null, and then the outcome is only logged.
     */
    void execute(Dtos.HdmiCommandContext deviceContext, Dtos.HdmiCecDirectCommand hdmiCecCommand,
                 CommandListener commandListener) {
        try {
            submitCommand(hdmiCecCommand, deviceContext);
            if (commandListener != null) {
                // On success only onSuccess is called; onCompleted is called only on the failure
                // path below.
                commandListener.onSuccess();
            }
        } catch (InvalidEdidException | InvalidDeviceException e) {
            Logger.e(TAG, "Error while executing CEC command: ", e);

            if (commandListener != null) {
                // Failures always report a generic CommandError with code 1, whatever the cause,
                // followed by onCompleted(false).
                commandListener.onFail(new CommandError("An error occurred", 1));
                commandListener.onCompleted(false);
            }
        }
    }

    private void submitCommand(Dtos.HdmiCecDirectCommand hdmiCecCommand, Dtos.HdmiCommandContext deviceContext)
            throws InvalidDeviceException, InvalidEdidException {
        // Only the device function and the context's device type are passed, and the third
        // argument is null.
        hdmiCecApi.submit(hdmiCecCommand.getDeviceFunction(), deviceContext.getDeviceType(), null);
    }
}
