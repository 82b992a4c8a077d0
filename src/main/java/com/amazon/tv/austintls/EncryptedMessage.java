package com.amazon.tv.austintls;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.InvalidParameterException;
import java.security.MessageDigest;
import java.util.Arrays;

/**
 * EncryptedMessage represents a Message where the payload is encrypted
 * and it has been verified.
 */
class EncryptedMessage extends Message {
    /**
     * The whole wire message, from header through MIC, held by reference.
     */
    private byte[] byteMsg;

    /**
     * Constructor for an invalid EncryptedMessage.
     */
    EncryptedMessage() {
        super();
        byteMsg = new byte[0];
    }

    /**
     * Returns the raw message.
     */
    byte[] getByteMsg() {
        return byteMsg;
    }

    /**
     * This constructor is private, the create factory method should be used.
     * @param version Protocol version.
     * @param type Message type.
     * @param keyID Key ID.
     * @param timestamp Message timestamp.
     * @param packetNo Packet number.
     * @param initVector Message initialization vector.
     * @param byteMsg Message payload.
     */
    private EncryptedMessage(byte version, Type type, short keyID,
                             int timestamp, short sequenceNo, UnsignedInteger packetNo, byte[] initVector,
                             byte[] byteMsg) {
        super(version, type, keyID, timestamp, sequenceNo, packetNo, initVector);
        // Rejects input too short to hold every fixed field.
        if (byteMsg == null ||
                byteMsg.length < Field.FIELDS_BYTES) {
            throw new InvalidParameterException();
        }
        // The packet number must fill exactly the PACKET_NO field width.
        if (packetNo.getByteLength() != Field.PACKET_NO.BYTES) {
            throw new InvalidParameterException();
        }
        this.byteMsg = byteMsg;
    }

    /**
     * Creates an EncryptedMessage. If there is an error creating it
     * an invalid message will be returned.
     * @param byteMsgArg Bytes used to construct the message.
     * @return The EncryptedMessage containing the specified parameters.
     */
    static EncryptedMessage create(byte[] byteMsgArg) {

        if (byteMsgArg.length < Field.FIELDS_BYTES) {
            return new EncryptedMessage();
        }
        ByteBuffer byteMsgArray = ByteBuffer.wrap(byteMsgArg);
        byteMsgArray.order(ByteOrder.LITTLE_ENDIAN);
        byte [] byteVersion = new byte[Field.VERSION.BYTES];
        byteMsgArray.get(byteVersion,
                Field.VERSION.getOffset(), Field.VERSION.BYTES);
        // A different version is only logged, and the message is still parsed with this layout.
        if (byteVersion[0] != 1) {
            Log.i("AustinTls", "Protocol version differs from supported.");
        }
        short keyID = byteMsgArray.getShort(Field.KEY_ID.getOffset());
        short sequenceNo = byteMsgArray.getShort(Field.SEQUENCE_NO.getOffset());
        int timestamp = byteMsgArray.getInt(Field.TIMESTAMP.getOffset());
        byte [] initVector = new byte[Field.INIT_VEC.BYTES];

        ((Buffer) byteMsgArray).position(Field.INIT_VEC.getOffset());
        byteMsgArray.get(initVector, 0,
                Field.INIT_VEC.BYTES);
        UnsignedInteger packetNo = UnsignedInteger.fromByteArray(byteMsgArg,
                Field.PACKET_NO.getOffset(), Field.PACKET_NO.BYTES);
        byte [] byteMessage = byteMsgArg;
        Type type = Type.fromByte(byteMessage[Field.TYPE.getOffset()]);
        try {
            return new EncryptedMessage(byteVersion[0], type, keyID, timestamp,
                    sequenceNo, packetNo, initVector, byteMsgArg);
        } catch (InvalidParameterException e) {
            // Errors are reported as an invalid message, never as an exception.
            return new EncryptedMessage();
        }
    }

    /**
     * Authenticates the EncryptedMessage.
     * @param authKey Authentication key.
     * @return True if successful, false if authentication failed.
     */
    boolean authenticate(byte[] authKey) {
        if (!isValid()) {
            return false;
        }

        // Recomputes the truncated HMAC over everything before the MIC.
        byte[] messageMac = new byte[Field.MIC.BYTES];

        Crypto.hmacSHA256128(authKey, byteMsg, 0, messageMac, 0,
                byteMsg.length - Field.MIC.BYTES);

        byte[] receivedMac = Arrays.copyOfRange(byteMsg,
                byteMsg.length - Field.MIC.BYTES, byteMsg.length);
        // isEqual does not stop at the first differing byte, so timing does not reveal how much of
        // the MIC matched.
        return MessageDigest.isEqual(receivedMac, messageMac);
    }

    /**
     * Authenticates and decrypts the EncryptedMessage.
     * @param authKey Authentication key.
     * @param encKey Encryption key.
     * @return The DecryptedMessage if successful, if there is an error an
     * invalid DecryptedMessage will be returned.
     */
    DecryptedMessage authenticateAndDecrypt(byte[] authKey, byte[] encKey) {
        // Authentication runs first, so ciphertext is decrypted only after its MIC verifies.
        if (!authenticate(authKey)) {
            Log.e("AustinTls", "Authentication failed");
            return new DecryptedMessage();
        }

        // The encrypted region runs from PAYLOAD_LEN up to the MIC. FIELDS_BYTES counts the length
        // and offset fields, so they are added back.
        byte[] decryptedData = new byte[byteMsg.length - Field.FIELDS_BYTES +
                Field.PAYLOAD_LEN.BYTES + Field.PAYLOAD_OFFSET.BYTES];

        Crypto.aes128CBCDecrypt(encKey, getInitializationVector(), byteMsg,
                Field.PAYLOAD_LEN.getOffset(), decryptedData, 0, decryptedData.length);
        ByteBuffer decryptedMessage = ByteBuffer.wrap(decryptedData);
        decryptedMessage.order(ByteOrder.LITTLE_ENDIAN);
        short payloadLen = decryptedMessage.getShort();
        short payloadOffset = decryptedMessage.getShort(
                Field.PAYLOAD_LEN.BYTES);
        // Both values come from decrypted data. Negative values, or a payload running past the
        // buffer, are rejected before the copy; the int sum of two shorts cannot overflow.
        if (payloadOffset < 0 || payloadLen < 0 || payloadOffset + payloadLen >
                decryptedData.length - Field.PAYLOAD_LEN.BYTES - Field.PAYLOAD_OFFSET.BYTES) {
            Log.e("AustinTls", "Encrypted message has incorrect payload fields");
            return new DecryptedMessage();
        }

        byte [] payload = new byte[payloadLen];
        System.arraycopy(decryptedData, Field.PAYLOAD_LEN.BYTES +
                Field.PAYLOAD_OFFSET.BYTES + payloadOffset, payload, 0, payload.length);

        // Keeps the received IV but draws new padding and offset. A KEY_GEN payload that is not
        // exactly 16 bytes yields an invalid message.
        return DecryptedMessage.create(getVersion(), getType(), getKeyID(),
                getTimestamp(), getSequenceNo(), getPacketNo(), payload, getInitializationVector());
    }
}
