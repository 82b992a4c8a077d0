// Stand-in for the platform HDMI service's CEC listener: receives each CEC frame that arrives on the bus.
package com.amazon.android.service.hdmi;

public interface CecMessageListener {
    /**
     * @param body the frame's operands, without the opcode
     */
    void onCecMessageArrived(int initiator, int destination, int opcode, byte[] body);
}
