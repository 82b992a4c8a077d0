package com.amazon.tv.austintls;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.InvalidParameterException;

/**
 * A class which represents a generic Austin message.
 */
class Message {

  /** The different accepted Type field of an Austin frame. */
  enum Type {

    /** Key-gen request. */
    KEY_GEN_REQ((byte) 0),
    /** Key-gen response. */
    KEY_GEN_RESP((byte) 1),
    /** Client command request. */
    C_CMD_REQ((byte) 2),
    /** Client command response. */
    C_CMD_RESP((byte) 3),
    /** Server command request. */
    S_CMD_REQ((byte) -126),
    /** Server command response. */
    S_CMD_RESP((byte) -125),
    /** Error message. */
    KEY_ALERT((byte) -1),
    /** An invalid message type. */
    INVALID((byte) -18);

    Type(byte byteValue) {

      this.byteValue = byteValue;
    }

    /**
     * Unknown bytes map to INVALID instead of throwing, so an unrecognized type yields an invalid
     * message.
     */
    static Type fromByte(byte byteVal) {

      for (Type type : Type.values()) {
        if (type.byteValue == byteVal) {

          return type;
        }
      }
      return INVALID;
    }

    byte toByte() {

      return byteValue;
    }

    /**
     * Return true if the value denotes a command (as opposed to control) message.
     *
     * @return True if the value denotes a command (as opposed to control) message,
     */
    boolean isCommandType() {

      return this == C_CMD_RESP || this == C_CMD_REQ || this == S_CMD_RESP || this == S_CMD_REQ;
    }

    /**
     * Return true if the value denotes a command response (as opposed to a command request) message.
     *
     * @return true if the value denotes a command response (C_CMD_RESP or S_CMD_RESP).
     */
    boolean isCommandResponse() {

      return this == C_CMD_RESP || this == S_CMD_RESP;
    }

    /**
     * Return true if the value denotes a command request message.
     *
     * @return Returns true if the value is a client or server request (C_CMD_REQ or S_CMD_REQ).
     */
    boolean isCommandRequest() {

      return this == C_CMD_REQ || this == S_CMD_REQ;
    }

    /**
     * Returns true if the value is C_CMD_REQ or S_CMD_RESP.
     *
     * @return true if the value is C_CMD_REQ or S_CMD_RESP.
     */
    boolean isClientCommand() {

      return this == C_CMD_REQ || this == S_CMD_RESP;
    }

    /**
     * Returns true if the value is a generate key message.
     *
     * @return true if the value denotes a generate key message, false otherwise.
     */
    boolean isKeyGenType() {

      return this == KEY_GEN_REQ || this == KEY_GEN_RESP;
    }

    /**
     * The pairing works in both directions, unlike getResponseType.
     */
    Type getMatchingType() {

      switch (this) {
        case C_CMD_REQ:
          return C_CMD_RESP;
        case C_CMD_RESP:
          return C_CMD_REQ;
        case S_CMD_REQ:
          return S_CMD_RESP;
        case S_CMD_RESP:
          return S_CMD_REQ;
        case KEY_GEN_REQ:
          return KEY_GEN_RESP;
        case KEY_GEN_RESP:
          return KEY_GEN_REQ;
        default:
          return INVALID;
      }
    }

    /**
     * Only requests have a response type. Responses, KEY_ALERT and INVALID return INVALID.
     */
    Type getResponseType() {

      if (this == C_CMD_REQ) {

        return C_CMD_RESP;
      } if (this == S_CMD_REQ) {

        return S_CMD_RESP;
      } else if (this == KEY_GEN_REQ) {

        return KEY_GEN_RESP;
      } else {

        return INVALID;
      }
    }

    private final byte byteValue;
  }

  /** KEY_ALERT codes. */
  enum KeyAlertCode {

    INVALID_PACKET_NO(-0x7fffffff), // Packet number received was invalid.
    TK_PACKET_EXPIRED(-0x7ffffffe), // Transient key expired due to number of packets.
    TK_TIME_EXPIRED(-0x7ffffffd),   // Transient key expired due to time.
    SERVER_REBOOT(-0x7ffffffc);     // Server rebooted.

    KeyAlertCode(int code) {

      this.code = code;
    }

    byte[] toByteArray() {

      // Codes are written little-endian. For example, INVALID_PACKET_NO (0x80000001) becomes bytes
      // 01 00 00 80.
      ByteBuffer byteBuffer = ByteBuffer.allocate(BYTES);

      byteBuffer.order(ByteOrder.LITTLE_ENDIAN);

      byteBuffer.putInt(code);

      return byteBuffer.array();
    }

    private final Integer code;

    static final int BYTES = 4;
  }

  /**
   * Enumeration class with fields in an Austin message, with number of bytes and relative offset.
   */
  protected enum Field {

    VERSION(1),
    TYPE(1),
    KEY_ID(2),
    TIMESTAMP(4),
    INIT_VEC(16),
    SEQUENCE_NO(2),
    PACKET_NO(6),
    PAYLOAD_LEN(2),
    PAYLOAD_OFFSET(2),
    PAYLOAD(0),
    MIC(16);

    Field(int bytes) {

      BYTES = (short)bytes;
    }

    /**
     * An offset is the sum of the sizes of all earlier fields, computed on first use and cached.
     * This gives TYPE 1, INIT_VEC 8, SEQUENCE_NO 24, PACKET_NO 26 and PAYLOAD 36. Declaration
     * order is therefore the frame order. MIC has no fixed offset because it follows the
     * variable-length payload.
     */
    short getOffset() {

      if (this.equals(MIC)) {

        throw new RuntimeException();
      }

      if (offset != UNDEF_OFFSET) {

        return offset;
      }

      if (ordinal() == 0) {

        offset = 0;
        return offset;
      }

      Field prev = values()[ordinal() - 1];

      offset = (short)(prev.getOffset() + prev.BYTES);
      return offset;
    }

    final short BYTES;
    private short offset = UNDEF_OFFSET;
    static final short FIELDS_BYTES;

    static {

      // Sums the fixed sizes: 1+1+2+4+16+2+6+2+2+0+16 = 52 bytes, which excludes the payload
      // itself.
      short totalFixedBytes = 0;

      for (Field field : values()) {

        totalFixedBytes += field.BYTES;
      }

      FIELDS_BYTES = totalFixedBytes;
    }

  }

  protected Message(byte version, Type type, short keyID, int timeStamp, short sequenceNo,
      UnsignedInteger packetNo, byte[] initVec) {

    // The packet number must be 6 bytes wide and the IV exactly 16 bytes. The IV is copied, so
    // later changes to the caller's array don't reach the message.
    if (packetNo.getByteLength() != Field.PACKET_NO.BYTES) {

      throw new InvalidParameterException();
    }

    this.version = version;
    this.keyID = keyID;
    this.timeStamp = timeStamp;
    this.sequenceNo = sequenceNo;
    this.packetNo = packetNo;
    this.type = type;

    if (initVec.length != Field.INIT_VEC.BYTES) {

      throw new InvalidParameterException();
    }

    System.arraycopy(initVec, 0, initializationVector, 0, Field.INIT_VEC.BYTES);
  }

  // A default constructor used creating an invalid message object.
  Message() {

    // All fields are zero, including the 16-byte IV. Only the INVALID type marks this object as
    // invalid.
    this.type = Type.INVALID;
    this.version = 0;
    this.keyID = 0;
    this.timeStamp = 0;
    this.sequenceNo = 0;
    this.packetNo = new UnsignedInteger(0L, Field.PACKET_NO.BYTES);
  }

  boolean isValid() {

    return type != Type.INVALID;
  }

  byte getVersion() {

    return version;
  }

  Type getType() {

    return type;
  }

  short getKeyID() {

    return keyID;
  }

  int getTimestamp() {

    return timeStamp;
  }

  short getSequenceNo() {

    return sequenceNo;
  }

  UnsignedInteger getPacketNo() {

    return packetNo;
  }

  protected byte[] getInitializationVector() {

    return initializationVector;
  }

  boolean isKeyGenMessage() {

    return isValid() && type.isKeyGenType();
  }

  boolean isCommandMessage() {

    return isValid() && type.isCommandType();
  }

  boolean isCommandResponse() {

    return isValid() && type.isCommandResponse();
  }

  boolean isCommandRequest() {

    return isValid() && type.isCommandRequest();
  }

  /**
   * This covers C_CMD_REQ and C_CMD_RESP. Type.isClientCommand covers C_CMD_REQ and S_CMD_RESP, so
   * the two are not interchangeable.
   */
  boolean isClientCommand() {

    return isValid() && (type == Type.C_CMD_REQ || type == Type.C_CMD_RESP);
  }

  boolean isKeyAlert() {

    return isValid() && type == Type.KEY_ALERT;
  }

  boolean isKeyGenReq() {

    return isValid() && type == Type.KEY_GEN_REQ;
  }

  boolean isKeyGenResp() {

    return isValid() && type == Type.KEY_GEN_RESP;
  }

  boolean isResponse() {

    return isCommandResponse() || isKeyGenResp();
  }

  @Override
  public String toString() {

    return
        "Message{" +
          "version=" + version +
          ", keyID=" + keyID +
          ", timeStamp=" + timeStamp +
          ", type=" + String.format("%12s", type) +
          ", sequenceNo=" + sequenceNo +
          ", packetNo=" + packetNo.toLong() +
        '}';
  }

  private final byte version;
  private final Type type;
  private final short keyID;
  private final int timeStamp;
  private final short sequenceNo;
  private final UnsignedInteger packetNo;
  private final byte[] initializationVector = new byte[Field.INIT_VEC.BYTES];

  private static final short UNDEF_OFFSET = Short.MIN_VALUE;
}
