package com.amazon.tv.devicecontrol.cecagent;

/*
 * A listener to be invoked when a Cec message is received.
 */
public interface ICecMessageListener {

    /**
     * Called when a Cec message arrives.
     * @param srcAddress source CEC address
     * @param destAddress destination CEC address
     * @param opCode operation code
     * @param params CEC parameters
     */
    void onCecMessageArrived(
            int srcAddress,
            int destAddress,
            int opCode,
            byte[] params);
}
