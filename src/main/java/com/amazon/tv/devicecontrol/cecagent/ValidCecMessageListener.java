package com.amazon.tv.devicecontrol.cecagent;

import android.util.Log;

import com.amazon.android.service.hdmi.CecMessageListener;
import com.amazon.tv.devicecontrol.dualmode.util.CecMessageUtil;

/**
 * The {@link CecMessageListener} base class that handles only valid incoming CEC messages.
 */
public abstract class ValidCecMessageListener implements CecMessageListener {

    /**
     * Final so subclasses cannot bypass the filter. They only ever see messages that pass isValid.
     */
    @Override
    public final void onCecMessageArrived(
        int initiatorLogicalAddress, int destinationLogicalAddress, int opcode, byte[] body) {
        if (!isValid(
            initiatorLogicalAddress, destinationLogicalAddress, opcode, body)) {
            Log.i("OZ-DCSCEC:HdmiCecAgent",
                "Received invalid CEC message: "
                    + Util.getCommandDescriptionString(
                    initiatorLogicalAddress, destinationLogicalAddress, opcode, body));
            // Invalid messages are logged and dropped, and onValidCecMessageArrived is never
            // called for them.
            return;
        }

        onValidCecMessageArrived(
            initiatorLogicalAddress, destinationLogicalAddress, opcode, body);
    }

    /**
     * Sub-class implement this instead of {@link CecMessageListener#onCecMessageArrived}.
     */
    protected abstract void onValidCecMessageArrived(
        int initiatorLogicalAddress, int destinationLogicalAddress, int opcode, byte[] body);

    /**
     * Returns true if the message is valid, i.e. broadcast-only opcodes are not sent
     * to a single destination.
     */
    private static boolean isValid(
        int initiatorLogicalAddress, int destinationLogicalAddress, int opcode, byte[] body) {
        // Broadcast messages (destination 15) are all valid
        if (destinationLogicalAddress == 15) {
            return true;
        }

        // A directly addressed message is rejected only for broadcast-only opcodes. The body is
        // never inspected, so null or empty bodies pass.
        return !isBroadcastOpcode(opcode);
    }

    // Opcodes of messages that are only valid when broadcast.
    private static boolean isBroadcastOpcode(int opcode) {
        return opcode == CecMessageUtil.MESSAGE_ACTIVE_SOURCE
            || opcode == CecMessageUtil.MESSAGE_REPORT_PHYSICAL_ADDRESS
            || opcode == CecMessageUtil.MESSAGE_ROUTING_CHANGE
            || opcode == CecMessageUtil.MESSAGE_ROUTING_INFORMATION
            || opcode == CecMessageUtil.MESSAGE_SET_STREAM_PATH
            || opcode == CecMessageUtil.MESSAGE_REQUEST_ACTIVE_SOURCE
            || opcode == CecMessageUtil.MESSAGE_SET_MENU_LANGUAGE
            || opcode == CecMessageUtil.MESSAGE_DEVICE_VENDOR_ID
            || opcode == CecMessageUtil.MESSAGE_CDC_MESSAGE;
    }
}
