/*
 * Recognises the reply to a tracked CEC request. It matches when the message comes from the
 * expected source and either has the expected response opcode or is an abort whose first parameter
 * byte names the request.
 */
package com.amazon.tv.devicecontrol.cecagent;

public abstract class CecResponseMonitor implements ICecResponseMonitor {
    final int source;
    final int request;
    final int response;

    CecResponseMonitor(int source, int request, int response) {
        this.source = source;
        this.request = request;
        this.response = response;
    }

    boolean isExpectedResponse(int source, int opcode, byte[] param) {
        return isExpectedSource(source) && isExpectedOpcode(opcode, param);
    }

    private boolean isExpectedSource(int source) {
        return source == this.source;
    }

    private boolean isExpectedOpcode(int opcode, byte[] param) {
        return opcode == this.response || isAbortOpcode(opcode, param);
    }

    private boolean isAbortOpcode(int opcode, byte[] params) {
        // A message counts as an abort when its opcode is 0 and its first parameter byte names the
        // request. The & 0xFF turns the signed byte into 0 to 255, so byte -128 reads as 128 and
        // matches a request of 0x80. The length check makes empty params simply not match, while
        // null params would throw.
        return (opcode == 0 && params.length > 0 && (params[0] & 0xFF) == this.request);
    }
}
