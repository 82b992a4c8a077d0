package com.amazon.tv.austintls;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.InvalidParameterException;
import java.security.SecureRandom;
import java.util.Arrays;

/**
 * DecryptedMessage represents a Message where the payload is not yet
 * encrypted and verified.
 */
class DecryptedMessage extends Message {
    /**
     * Number of padding bytes placed before the payload. The rest of the padding follows it.
     */
    private final short payloadOffset;
    private final byte[] payloadPadding;

    /** The plain message payload. */
    private final byte[] payload;

    /**
     * Constructor for an invalid DecryptedMessage.
     */
    DecryptedMessage() {
        super();
        payloadOffset = 0;
        payloadPadding = new byte[0];
        payload = new byte[0];
    }

    /**
     * Returns the payload length.
     */
    short getPayloadLen() {
        return (short) payload.length;
    }

    /**
     * Returns the payload offest.
     */
    short getPayloadOffset() {
        return payloadOffset;
    }

    /**
     * Returns the payload.
     */
    byte[] getPayload() {
        return payload;
    }

    @Override
    public String toString() {
        return super.toString() + "DecryptedMessage{" +
                "payloadOffset=" + payloadOffset +
                ", payload=" + Arrays.toString(payload) +
                ", payloadPadding=" + Arrays.toString(payloadPadding) + "}";
    }

    /**
     * Creates a DecryptedMessage. If the parameters are wrong, an invalid
     * message will be returned.
     * @param version Protocol version.
     * @param type Message type.
     * @param keyID Key ID.
     * @param timestamp Message timestamp.
     * @param packetNo Packet number.
     * @param payload Message payload.
     * @return A DecryptedMessage ready to be encrypted.
     */
    static DecryptedMessage create(byte version, Type type, short keyID,
                                   int timestamp, short sequenceNo, UnsignedInteger packetNo, byte[] payload) {
        byte[] initializationVector = new byte[Field.INIT_VEC.BYTES];
        // A fresh random IV per message, so equal payloads encrypt differently under the same key.
        new SecureRandom().nextBytes(initializationVector);
        try {
            return new DecryptedMessage(version, type, keyID, timestamp, sequenceNo, packetNo,
                    payload, initializationVector);
        } catch (InvalidParameterException e) {
            // Errors never escape as exceptions; callers get an invalid message and must check
            // isValid().
            return new DecryptedMessage();
        }
    }

    /**
     * Creates a DecryptedMessage. If the parameters are wrong, an invalid
     * message will be returned.
     * @param version Protocol version.
     * @param type Message type.
     * @param keyID Key ID.
     * @param timestamp Message timestamp.
     * @param packetNo Packet number.
     * @param payload Message payload.
     * @param initializationVector Message initialization vector.
     * @return A DecryptedMessage ready to be encrypted.
     */
    static DecryptedMessage create(byte version, Type type, short keyID,
                                   int timestamp, short sequenceNo, UnsignedInteger packetNo, byte[] payload,
                                   byte[] initializationVector) {
        // Keeps the given IV, so a message rebuilt from received data keeps its original IV.
        try {
            return new DecryptedMessage(version, type, keyID, timestamp, sequenceNo, packetNo,
                    payload, initializationVector);
        } catch (InvalidParameterException e) {
            return new DecryptedMessage();
        }
    }

    /**
     * This constructor is private, the create() static factory method should be used.
     * @param version Protocol version.
     * @param type Message type.
     * @param keyID Key ID.
     * @param timestamp Message timestamp.
     * @param packetNo Packet number.
     * @param payload Message payload.
     * @param initializationVector Message initialization vector.
     */
    private DecryptedMessage(byte version, Type type, short keyID,
                             int timestamp, short sequenceNo, UnsignedInteger packetNo, byte[] payload,
                             byte[] initializationVector) {
        super(version, type, keyID, timestamp, sequenceNo, packetNo, initializationVector);

        // The bound leaves room in the length field's range for the payload plus up to 16 bytes of
        // block padding.
        if (payload == null || payload.length >=
                Math.pow(2, Field.PAYLOAD_LEN.BYTES * 8) - 16) {
            Log.e("AustinTls", "Payload invalid or too large.");
            throw new InvalidParameterException();
        }

        this.payload = payload;

        // Padding and offset are drawn anew on every construction, so the same payload never gets
        // the same plaintext layout.
        short paddingLen = computePayloadPaddingLength(type, payload);

        SecureRandom random = new SecureRandom();
        this.payloadPadding = new byte[paddingLen];
        random.nextBytes(payloadPadding);
        // nextInt() % (paddingLen + 1) lies in -paddingLen..paddingLen, and abs maps it to
        // 0..paddingLen. For example, paddingLen 2 gives an offset of 0, 1 or 2.
        payloadOffset = (short) Math.abs(random.nextInt() % (paddingLen + 1));
    }


    /**
     * Returns the padding that makes the length field, offset field and payload together a
     * multiple of the 16-byte AES block.
     */
    static short computePayloadPaddingLength(Type type, byte[] payload) {
        // KEY_GEN messages must carry exactly 16 bytes and get a fixed 140 bytes of padding. With
        // two-byte length and offset fields that is 2 + 2 + 16 + 140 = 160 bytes, ten blocks, so
        // every such message has the same size.
        if (type == Type.KEY_GEN_RESP || type == Type.KEY_GEN_REQ) {
            if (payload.length != 16) {
                Log.e("AustinTls", "KEY_GEN payload too large.");
                throw new InvalidParameterException();
            }
            return 140;
        } else {
            // The result is always 1 to 16, never 0, and an already aligned sum gets a whole extra
            // block. For example, a 10-byte payload gives 16 - (2 + 2 + 10) % 16 = 2.
            return (short) (16 - (Field.PAYLOAD_OFFSET.BYTES
                    + Field.PAYLOAD_LEN.BYTES + payload.length) % 16);
        }
    }

    /**
     * Encrypts and signs the DecryptedMessage.
     * @param encKey Encryption key.
     * @param authKey Authentication key.
     * @return An EncryptedMessage.
     */
    EncryptedMessage encryptAndSign(byte[] encKey, byte[] authKey) {
        // An invalid message is never encrypted.
        if (!isValid()) {
            return new EncryptedMessage();
        }
        // The encrypted message bytes are obtained
        ByteBuffer unencryptedByteMessage = ByteBuffer.allocate(Field.FIELDS_BYTES
                + this.payload.length + this.payloadPadding.length);
        // Little-endian, matching the byte order EncryptedMessage.create reads with.
        unencryptedByteMessage.order(ByteOrder.LITTLE_ENDIAN);
        ((Buffer) unencryptedByteMessage).position(Field.VERSION.getOffset());
        // The version byte is always 1, the only value EncryptedMessage.create accepts without
        // logging.
        unencryptedByteMessage.put((byte) 1);
        ((Buffer) unencryptedByteMessage).position(Field.TYPE.getOffset());
        unencryptedByteMessage.put(getType().toByte());
        ((Buffer) unencryptedByteMessage).position(Field.KEY_ID.getOffset());
        unencryptedByteMessage.putShort(getKeyID());
        ((Buffer) unencryptedByteMessage).position(Field.TIMESTAMP.getOffset());
        unencryptedByteMessage.putInt(getTimestamp());
        ((Buffer) unencryptedByteMessage).position(Field.INIT_VEC.getOffset());
        unencryptedByteMessage.put(getInitializationVector());
        ((Buffer) unencryptedByteMessage).position(Field.SEQUENCE_NO.getOffset());
        unencryptedByteMessage.putShort(getSequenceNo());
        // allocate() backs the buffer with an array at offset 0, so writing into array() at a
        // field offset lands where the buffer positions do.
        getPacketNo().toByteArray(unencryptedByteMessage.array(),
                Field.PACKET_NO.getOffset());

        byte [] payloadData = new byte[Field.PAYLOAD_LEN.BYTES
                + Field.PAYLOAD_OFFSET.BYTES + this.payload.length
                + this.payloadPadding.length];
        ByteBuffer unencryptedPayloadMessage = ByteBuffer.wrap(payloadData);
        unencryptedPayloadMessage.order(ByteOrder.LITTLE_ENDIAN);
        unencryptedPayloadMessage.putShort(getPayloadLen());
        unencryptedPayloadMessage.putShort(getPayloadOffset());
        // The layout is length, offset, the first payloadOffset padding bytes, the payload, then
        // the remaining padding. The receiver uses the offset field to skip the leading padding.
        unencryptedPayloadMessage.put(this.payloadPadding, 0, this.payloadOffset);
        unencryptedPayloadMessage.put(this.payload);
        unencryptedPayloadMessage.put(this.payloadPadding, payloadOffset,
                this.payloadPadding.length - payloadOffset);

        // Encrypt the user data i.e. PAYLOAD_LEN, PAYLOAD_OFFSET, payload.
        // The encryption happens starting from PAYLOAD_LEN until MIC.
        Crypto.aes128CBCEncrypt(encKey, getInitializationVector(), payloadData,
                0, unencryptedByteMessage.array(), Field.PAYLOAD_LEN.getOffset(),
                payloadData.length);

        // Compute the hmac of the message before the MIC and store it in the MIC field
        Crypto.hmacSHA256128(authKey, unencryptedByteMessage.array(), 0,
                unencryptedByteMessage.array(), unencryptedByteMessage.capacity() - Field.MIC.BYTES,
                unencryptedByteMessage.capacity() - Field.MIC.BYTES);

        // The MIC covers the header and the ciphertext, which is why encryption must happen before
        // the HMAC. It lets authenticate() reject a message before anything is decrypted.
        return EncryptedMessage.create(unencryptedByteMessage.array());
    }

}
