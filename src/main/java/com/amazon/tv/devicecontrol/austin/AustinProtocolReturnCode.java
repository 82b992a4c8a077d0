package com.amazon.tv.devicecontrol.austin;

import com.amazon.tv.devicecontrol.util.Logger;

import java.nio.ByteBuffer;

/** The complete list of error codes emitted by the Austin protocol (Graspa & DCS errors). */
public enum AustinProtocolReturnCode {
    // Graspa Errors, only store (1 byte) of data
    IR_ERR_OK((byte)0),
    IR_INTERNAL_ERROR((byte)1),
    IR_LEARNING_TIMEOUT((byte)2),
    IR_RAW_CODE_INVALID((byte)3),
    IR_FREQUENCY_INVALID((byte)4),
    IR_ERROR_COMMUNICATING_FPGA((byte)5),
    IR_PULSE_COUNT_OUT_OF_RANGE((byte)6),
    IR_REPEAT_COUNT_OUT_OF_RANGE((byte)7),
    IR_MAX_DELAY_OF_RANGE((byte)8),
    IR_PROTOBUF_ENCODE_FAILED((byte)9),
    IR_PROTOBUF_DECODE_FAILED((byte)10),
    IR_PROTOBUF_INVALID_DIRECTIVE((byte)11),
    IR_PROTOBUF_WRONG_DATA((byte)12),
    IR_MALLOC_FAILURE((byte)13),
    IR_PROCESSING_QUEUE_FULL((byte)14),
    IR_PROCESSING_QUEUE_RECEIVE_TIMED_OUT((byte)15),
    IR_INVALID_ARGS((byte)16),
    // MUST be the last entry of the Graspa list
    IR_GRASPA_ERROR_MAX((byte)17),

    // DCS-specific errors
    IR_SEND_FAILED((byte)18),
    IR_UNKNOWN_ERROR((byte)19),
    IR_RESPONSE_BAD_FORMAT((byte)20),
    // Always the last entry of the enum for proper error code verification
    IR_DCS_ERROR_MAX((byte)21);


    /**
     * Every return code travels as a single byte.
     */
    static final int BYTES = 1;
    private byte value;

    AustinProtocolReturnCode(byte value){
        this.value = value;
    }

    int toInt() {
        return this.value;
    }

    public byte[] toBytes(){
        ByteBuffer byteBuffer = ByteBuffer.allocate(1);
        byteBuffer.put(value);
        return byteBuffer.array();
    }

    /**
     * Reads one byte at byteOffset. A null or too-short array gives IR_RESPONSE_BAD_FORMAT. Values
     * 0 to 16 map to Graspa codes, and anything else, including negatives and 17, gives
     * IR_UNKNOWN_ERROR.
     */
    static AustinProtocolReturnCode fromGraspaBytes(byte[] bytes, int byteOffset) {
        if (bytes == null || (bytes.length - byteOffset) < BYTES) {
            return IR_RESPONSE_BAD_FORMAT;
        }

        byte errorNumber = ByteBuffer.wrap(bytes, byteOffset, BYTES).get();

        // check if error does belong to the Graspa set
        if ((errorNumber >= IR_ERR_OK.value) && (errorNumber < IR_GRASPA_ERROR_MAX.value)) {
            // Relies on each constant's ordinal equaling its byte, so entries must stay in value
            // order. For example, byte 5 maps to values()[5], IR_ERROR_COMMUNICATING_FPGA.
            return values()[errorNumber];
        }

        Logger.w("Austin", "Received unknown error value from Graspa: " + errorNumber);
        return IR_UNKNOWN_ERROR;
    }
}
