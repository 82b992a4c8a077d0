/*
 * Immutable-by-API record of one CEC message: when it was seen, its source and destination logical
 * addresses, its opcode and its parameter bytes. The text form puts the millisecond timestamp in
 * front of the description that Util builds from the other four fields.
 */
package com.amazon.tv.devicecontrol.cec;

import com.amazon.tv.devicecontrol.cecagent.Util;

public class CecMessage {
    private long timestamp;
    private int source;
    private int destination;
    private int opcode;
    private byte[] params;

    public long getTimestamp() {
        return timestamp;
    }

    public int getSource() {
        return source;
    }

    public int getDestination() {
        return destination;
    }

    public int getOpcode() {
        return opcode;
    }

    public byte[] getParams() {
        return params;
    }

    public CecMessage(long timestamp, int source, int destination, int opcode, byte[] params) {
        this.timestamp = timestamp;
        this.source = source;
        this.destination = destination;
        this.opcode = opcode;
        this.params = params;
    }

    public CecMessage(int source, int destination, int opcode, byte[] params) {
        // Stamps the message with the current wall-clock time in milliseconds, for messages built
        // at the moment they are sent or received.
        this(System.currentTimeMillis(), source, destination, opcode, params);
    }

    /**
     * Copies field by field, but the params array reference is shared, so writing into one
     * message's params array also changes the copy's.
     */
    public CecMessage(CecMessage copyFrom) {
        this.timestamp = copyFrom.getTimestamp();
        this.source = copyFrom.getSource();
        this.destination = copyFrom.getDestination();
        this.opcode = copyFrom.getOpcode();
        this.params = copyFrom.getParams();
    }

    @Override
    public String toString() {
        return Long.toString(timestamp) + " : " + Util.getCommandDescriptionString(source, destination, opcode, params);
    }
}
