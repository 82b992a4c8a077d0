package com.amazon.tv.austintls;

import java.nio.ByteBuffer;

// An AustinTLS transient key context.
class KeyingContext {

  private static final String TAG = "AustinTls";

  private final Session session;

  // Sequence number derived from the most recent key-gen request/response.
  private short sequenceNo;

  private KeyPair transientKeys;

  // The time delta between the session time and the timestamp of the key-gen message.
  private long timestampDelta;

  // The session time at which the KeyingContext was created.
  private long creationTimestamp;

  // Packet number of the key-gen message the context was derived from.
  private UnsignedInteger initialPacketNo;

  // The most recent client packet number and server packet number.
  private UnsignedInteger clientPacketNo;
  private UnsignedInteger serverPacketNo;

  // Whether or not we are running as a client or server. sendKeyAlert uses it to determine which
  // packet number to put in the header (in the case of a server, its server, for a client, its
  // client).
  private final boolean isServer;

  /**
   * Construct a transient keys context from a key-gen message.
   *
   * Calculate the next sequence no, and derive the transient keys from the master key and the
   * nonces of the key-gen request and response.
   *
   * @param session The parent Session.
   * @param keyGenMessage The KEY_GEN_REQ or KEY_GEN_RESP EncryptedMessage received from the peer.
   * @param peerNonce The local nonce belonging to the other half of the key-gen exchange.
   * @return a KeyingContext object, or null if an error occurred during decryption/encryption.
   */
  static KeyingContext fromKeyGenMessage(
      Session session, EncryptedMessage keyGenMessage, byte[] peerNonce) {

    byte[] keyGenNonce = null;

    // Because && binds tighter than ||, the last two lines form one clause: the message is
    // rejected only when its type is neither KEY_GEN_REQ nor KEY_GEN_RESP. A key id that differs
    // from the session's is also rejected.
    if (session == null || keyGenMessage == null ||
        keyGenMessage.getKeyID() != session.getKeyID() ||
        keyGenMessage.getType() != Message.Type.KEY_GEN_REQ &&
            keyGenMessage.getType() != Message.Type.KEY_GEN_RESP) {

      return null;
    }

    // Transient keys don't exist yet, so the key-gen message is checked and decrypted with the
    // master key.
    DecryptedMessage peerKeyGenMessage = keyGenMessage.authenticateAndDecrypt(
        session.getMasterKey().getAuthenticationKey(), session.getMasterKey().getEncryptionKey());

    if (!peerKeyGenMessage.isValid()) {

      Log.e(TAG, "Message discarded: invalid signature or encryption");
      return null;
    }

    // Figure out which nonce is from the request, and which is from the response.
    if (keyGenMessage.getType() == Message.Type.KEY_GEN_RESP) {

      keyGenNonce = peerKeyGenMessage.getPayload();
    } else {

      keyGenNonce = peerNonce;
      peerNonce = peerKeyGenMessage.getPayload();
    }

    // Each nonce must be exactly 16 bytes, matching PEER_NONCE_LEN and KEY_GEN_NONCE_LEN, because
    // the constructor copies that many bytes without checking.
    if (keyGenNonce == null || keyGenNonce.length != KEY_GEN_NONCE_LEN ||
        peerNonce == null || peerNonce.length != PEER_NONCE_LEN) {

      return null;
    }

    // The context's sequence number is one past the key-gen message's, and the short cast wraps
    // (32767 + 1 becomes -32768). Receiving a request means this side is the server.
    KeyingContext keyingContext = new KeyingContext(session, peerNonce, keyGenNonce,
        (short)(keyGenMessage.getSequenceNo() + 1), keyGenMessage.getPacketNo(),
        keyGenMessage.getTimestamp(), keyGenMessage.isKeyGenReq());

    // A failure to derive the keys shows up only as null transientKeys, so it is turned into a
    // null result here.
    if (keyingContext.transientKeys == null) {

      return null;
    }

    return keyingContext;
  }

  /**
   * Construct a transient keys context from a byte array.
   *
   * @param session The parent Session.
   * @param bytes A byte stream, presumably from a previous call to toByteArray.
   * @param offset The byte offset to seek to within the bytes, to de-serialize the keys.
   * @param isServer True if running as the server.
   * @return a KeyingContext object, or null if an error occurred during parsing.
   */
  static KeyingContext fromByteArray(Session session, byte[] bytes, int offset,
      boolean isServer) {

    // At least 74 bytes must follow offset: 32 key bytes, a 2-byte sequence number and five 8-byte
    // longs, the same size toByteArray writes.
    if (session == null || bytes == null ||
        bytes.length - offset < 32 +
            Message.Field.SEQUENCE_NO.BYTES + 5 * Long.BYTES ) {

      return null;
    }

    KeyingContext keyingContext = new KeyingContext(session, bytes, offset, isServer);

    if (keyingContext.transientKeys == null) {

      return null;
    }

    Log.i(TAG, "Loaded keying context: " + keyingContext.toString());

    return keyingContext;
  }

  @Override
  public String toString() {

    return
        "KeyingContext{" +
          "sequenceNo=" + sequenceNo +
          ", creationTimestamp=" + creationTimestamp +
          ", timestampDelta=" + timestampDelta +
          ", initialPacketNo=" + initialPacketNo.toLong() +
          ", serverPacketNo=" + serverPacketNo.toLong() +
          ", clientPacketNo=" + clientPacketNo.toLong() +
        '}';
  }

  /**
   * Construct a KeyingContext from the nonces of a key-gen exchange.
   *
   * @param session The parent Session.
   * @param peerNonce The first nonce.
   * @param keyGenNonce The second nonce.
   * @param sequenceNo The sequence no of the context.
   * @param initialPacketNo The packet number of the keyGenMessage.
   * @param tkTime The tk_time of the keyGenMessage, used to calculate the delta from session time.
   * @param isResponse True if running as the server (the key-gen message was a request).
   */
  private KeyingContext(Session session, byte[] peerNonce, byte[] keyGenNonce,
      short sequenceNo, UnsignedInteger initialPacketNo, int tkTime, boolean isResponse) {

    if (session == null) {

      throw new IllegalArgumentException("Session is null!");
    }

    byte[] peerTransientKey;

    // Concatenate the two nonces.
    peerTransientKey = new byte[PEER_NONCE_LEN + KEY_GEN_NONCE_LEN];

    System.arraycopy(peerNonce, 0, peerTransientKey, 0, PEER_NONCE_LEN);

    System.arraycopy(keyGenNonce, 0, peerTransientKey, PEER_NONCE_LEN, KEY_GEN_NONCE_LEN);

    this.session = session;

    transientKeys = KeyPair.createTransientKeys(
        session.getMasterKey().getCombinedKey(), peerTransientKey);

    this.sequenceNo = sequenceNo;

    this.creationTimestamp = session.getTimestamp();

    // The delta maps peer timestamps onto local session time. For example, session time 1000 and
    // tkTime 940 give a delta of 60, so a later peer timestamp of 950 reads as 1010.
    this.timestampDelta = creationTimestamp - tkTime;

    this.initialPacketNo = initialPacketNo;

    // Both packet numbers start one past the initial packet number.
    this.clientPacketNo = new UnsignedInteger(initialPacketNo.toLong() + 1,
            Message.Field.PACKET_NO.BYTES);

    this.serverPacketNo = new UnsignedInteger(initialPacketNo.toLong() + 1,
        Message.Field.PACKET_NO.BYTES);

    this.isServer = isResponse;
  }

  /**
   * Construct a KeyingContext from a byte array.
   *
   * @param session The parent Session.
   * @param bytes The complete array of bytes to parse.
   * @param offset The offset into the array at which to start parsing.
   * @param isResponse True if running as the server.
   */
  private KeyingContext(Session session, byte[] bytes, int offset, boolean isResponse) {

    if (session == null) {

      throw new IllegalArgumentException("Session is null!");
    }

    this.session = session;

    // The first 32 bytes at offset hold the key pair; everything else starts after them.
    transientKeys = KeyPair.fromByteArray(bytes, offset);

    // Parse the remainder of the parameters.
    ByteBuffer byteBuffer = ByteBuffer.wrap(bytes, offset + 32,
        bytes.length - offset - 32);

    sequenceNo = byteBuffer.getShort();

    timestampDelta = byteBuffer.getLong();

    creationTimestamp = byteBuffer.getLong();

    initialPacketNo = new UnsignedInteger(byteBuffer.getLong(), Message.Field.PACKET_NO.BYTES);

    clientPacketNo = new UnsignedInteger(byteBuffer.getLong(), Message.Field.PACKET_NO.BYTES);

    serverPacketNo = new UnsignedInteger(byteBuffer.getLong(), Message.Field.PACKET_NO.BYTES);

    this.isServer = isResponse;
  }

  /**
   * Generate a byte representation of the KeyingContext.
   *
   * @return A byte array which may be passed to a fromByteArray call to recreate the
   *     KeyingContext.
   */
  byte[] toByteArray() {

    byte[] keyBytes = transientKeys.toByteArray();

    // Layout is 74 bytes: key bytes, sequence number, delta, creation time, then the initial,
    // client and server packet numbers. Key bytes longer than the 32 reserved make put throw
    // BufferOverflowException.
    ByteBuffer byteBuffer = ByteBuffer.allocate(32 +
        Message.Field.SEQUENCE_NO.BYTES + 5 * Long.BYTES);

    byteBuffer.put(keyBytes, 0, keyBytes.length);

    byteBuffer.putShort(sequenceNo);

    byteBuffer.putLong(timestampDelta);

    byteBuffer.putLong(creationTimestamp);

    byteBuffer.putLong(initialPacketNo.toLong());

    byteBuffer.putLong(clientPacketNo.toLong());

    byteBuffer.putLong(serverPacketNo.toLong());

    return byteBuffer.array();
  }

  short getSequenceNo() {

    return sequenceNo;
  }

  UnsignedInteger getInitialPacketNo() {

    return initialPacketNo;
  }

  KeyPair getTransientKeys() {

    return transientKeys;
  }

  /**
   * Parse and validate a "command" type message.
   *
   * Command types are those which exist after the handshake / key generation step.
   *
   * @param resp The command message to parse.
   * @return an invalid EncryptedMessage if the message is invalid, the contents as a Message
   *     object, or a KEY_ALERT EncryptedMessage object (if the message is valid but one or more of
   *     the alert criteria are met).
   */
  Message receiveCommandMessage(EncryptedMessage resp) {

    // Rejections return an EncryptedMessage of type INVALID rather than null, so callers test
    // isValid().
    if (resp == null || !resp.isValid() || !resp.isCommandMessage()) {

      return new EncryptedMessage();
    }

    Message decryptedMessage = resp.authenticateAndDecrypt(transientKeys.getAuthenticationKey(),
        transientKeys.getEncryptionKey());

    // Check that the message is properly encrypted and signed, and that it has a
    // valid timestamp and sequence no.
    if (!decryptedMessage.isValid()) {

      Log.e(TAG, "Message discarded: invalid signature or encryption");
      return new EncryptedMessage();
    } else if (decryptedMessage.getSequenceNo() != sequenceNo) {

      Log.e(TAG, "Message discarded: invalid sequence number");
      return new EncryptedMessage();
    }

    // Message.isClientCommand covers C_CMD_REQ and C_CMD_RESP, so both are measured against
    // clientPacketNo. All other commands use serverPacketNo.
    UnsignedInteger peerPacketNo = serverPacketNo;

    if (decryptedMessage.isClientCommand()) {

      peerPacketNo = clientPacketNo;
    }

    long packetDelta;
    // A negative distance is dropped silently. A distance beyond the configured window is answered
    // with a KEY_ALERT instead of being dropped.
    if (decryptedMessage.isCommandRequest()) {

      // If it's a command request from the receiver's perspective, the window has to exist
      // ahead of the last recv'd packet no.
      packetDelta = peerPacketNo.incrementsByOneTo(decryptedMessage.getPacketNo());

      if (packetDelta < 0) {

        Log.e(TAG, "Message discarded: invalid packet number");
        return new EncryptedMessage();
      } else if (packetDelta > session.getConfiguration().getPacketWindow()) {

        Log.e(TAG, "Message discarded: packet number outside window");
        return sendKeyAlert(Message.KeyAlertCode.INVALID_PACKET_NO);
      }
    } else {

      // If it's a response from the receiver's perspective, the next expected packet no should be
      // the previous packet no+1.
      packetDelta = peerPacketNo.decrementsByOneTo(decryptedMessage.getPacketNo());

      if (packetDelta != 1L) {

        Log.e(TAG, "Message discarded: invalid packet number");
        return new EncryptedMessage();
      }
    }

    // The timestamp is checked only after the packet number has been accepted.
    if (!isValidTimestamp(decryptedMessage)) {

      Log.e(TAG, "Message discarded: invalid timestamp");
      return new EncryptedMessage();
    }

    // Passing either the packet-count or the age limit of the transient keys returns a KEY_ALERT
    // instead of the message.
    if (initialPacketNo.incrementsByOneTo(decryptedMessage.getPacketNo()) >
        session.getConfiguration().getTkRegenPacketThreshold()) {

      Log.e(TAG, "Message discarded: Transient keys packet threshold passed.");
      return sendKeyAlert(Message.KeyAlertCode.TK_PACKET_EXPIRED);
    } else if (session.getTimestamp() - creationTimestamp >
        session.getConfiguration().getTkRegenTimeThresholdSeconds()) {

      Log.e(TAG, "Message discarded: Transient keys time threshold passed.");
      return sendKeyAlert(Message.KeyAlertCode.TK_TIME_EXPIRED);
    }

    // For a request, update the last known packet number of the requesting side.
    if (decryptedMessage.getType() == Message.Type.C_CMD_REQ) {

        clientPacketNo = decryptedMessage.getPacketNo();
    } else if (decryptedMessage.getType() == Message.Type.S_CMD_REQ) {

        serverPacketNo = decryptedMessage.getPacketNo();
    }

    return decryptedMessage;
  }

  /**
   * Build a key-gen response to the peer.
   *
   * @param responseNonce The nonce to use in the keyGenResponse.
   * @return The KEY_GEN_RESP EncryptedMessage to send, or an invalid Message.
   */
  Message sendKeyGenResponse(byte[] responseNonce) {

    // The response reuses the request's packet number and its sequence number (this context's
    // minus one). It is sealed with the master key, like the request.
    if (session.getMasterKey() == null || responseNonce == null ||
        responseNonce.length != 16) {

      return new Message();
    }

    return DecryptedMessage.create((byte) 1, Message.Type.KEY_GEN_RESP, session.getKeyID(),
        session.getTimestamp(), (short)(sequenceNo - 1), initialPacketNo,
        responseNonce).encryptAndSign(
            session.getMasterKey().getEncryptionKey(), session.getMasterKey().getAuthenticationKey());
  }

  /**
   * Send a KEY_ALERT to the peer.
   *
   * @param keyAlertCode The key alert code.
   * @return A EncryptedMessage object which may be sent to the peer.
   */
  EncryptedMessage sendKeyAlert(Message.KeyAlertCode keyAlertCode) {

    // senderPacketNo refers to the context's own counter object, not a copy.
    UnsignedInteger senderPacketNo = clientPacketNo;

    // A server uses its server packet number, a client its client packet number.
    if (isServer) {

      senderPacketNo = serverPacketNo;
    }

    EncryptedMessage enc = DecryptedMessage.create((byte) 1, Message.Type.KEY_ALERT,
      session.getKeyID(), session.getTimestamp(), sequenceNo, senderPacketNo,
        keyAlertCode.toByteArray()).encryptAndSign(
            transientKeys.getEncryptionKey(), transientKeys.getAuthenticationKey());

    // The increment happens after encryption, so the alert carries the number before the
    // increment.
    senderPacketNo.incrementByOne();

    return enc;
  }

  /**
   * Format, encrypt and sign a "command" type message.
   *
   * Command types are those which exist after the handshake / key generation step.
   *
   * @param cmdType The particular command type, represented by a Message.Type enum.
   * @param rawPayload The raw payload to be encrypted and signed.
   * @return The EncryptedMessage object to send.
   */
  EncryptedMessage sendCommandMessage(Message.Type cmdType, byte[] rawPayload) {

    if (!cmdType.isCommandType()) {

        return new EncryptedMessage();
    }

    UnsignedInteger packetNoToUse = serverPacketNo;
    if (cmdType == Message.Type.C_CMD_REQ || cmdType == Message.Type.C_CMD_RESP) {

        packetNoToUse = clientPacketNo;
    }

    // The check runs before the message is built, so an expired context yields a KEY_ALERT in
    // place of the command.
    if (initialPacketNo.incrementsByOneTo(packetNoToUse) >=
        session.getConfiguration().getTkRegenPacketThreshold()) {

      Log.e(TAG, "Message discarded: Transient keys packet threshold passed.");
      return sendKeyAlert(Message.KeyAlertCode.TK_PACKET_EXPIRED);
    } else if (session.getTimestamp() - creationTimestamp >=
        session.getConfiguration().getTkRegenTimeThresholdSeconds()) {

      Log.e(TAG, "Message discarded: Transient keys time threshold passed.");
      return sendKeyAlert(Message.KeyAlertCode.TK_TIME_EXPIRED);
    }

    DecryptedMessage decryptedMessage = DecryptedMessage.create((byte) 1, cmdType,
        session.getKeyID(), session.getTimestamp(), sequenceNo, packetNoToUse, rawPayload);

    EncryptedMessage encryptedMessage = decryptedMessage.encryptAndSign(
        transientKeys.getEncryptionKey(), transientKeys.getAuthenticationKey());

    // Only command requests advance the packet number.
    if (decryptedMessage.getType().isCommandRequest()) {

      packetNoToUse.incrementByOne();
    }

    return encryptedMessage;
  }

  // Checks the timestamp for validity.
  // The timestamp is valid if it lies within the configured skew window of the session time.
  private boolean isValidTimestamp(Message message) {

    // Example: with a delta of 60, peer timestamp 950 maps to 1010. With a skew window of 5,
    // session times 1005 through 1015 accept it.
    long packetSkewTime = message.getTimestamp() + timestampDelta;

    return Math.abs(packetSkewTime - session.getTimestamp()) <=
        session.getConfiguration().getTimestampSkewWindowSeconds();
  }

  private static final int PEER_NONCE_LEN = 16;

  private static final int KEY_GEN_NONCE_LEN = 16;

}
