package com.amazon.tv.austintls;

// Session's replay is ensured by the fact that we use different keys at every request. This means if a request is replayed,
// the signature does not match. Even if an attacker adds the signature, the server will consider it invalid because of its
// freshness assumptions.
interface Session {
    // Returns true if the message was authenticated using this session.
    // This call is separate from receive() because under TLS channel it is authenticated, while not for BLE and Ethernet.
    // The authentication depends on the channel, a feature we do not ship in this library. So users of this library must
    // decide whether the message is authentic, according to the channel requirements.
    boolean isAuthenticated(EncryptedMessage msg);

    // Use this marker to commit the session to a persistent storage for later use.
    // The call may fail if we are in the middle of key negotiation.
    // Returns null for failures.
    byte[] toByteArray();

    /**
     * A rejected message comes back as a Message whose isValid() is false; SessionMultiplexer
     * relies on this to try its next session.
     */
    Message receive(EncryptedMessage msg);

    // Only possible after initial negotiation
    EncryptedMessage sendRequest(byte[] command);

    // Only possible after initial negotiation
    EncryptedMessage sendResponse(byte[] response);

    /**
     * While false, ServerSession and SessionMultiplexer answer sendRequest and sendResponse with
     * an empty EncryptedMessage.
     */
    boolean isPaired();

    Configuration getConfiguration();

    boolean isMasterKeyExpired();

    short getKeyID();

    KeyPair getMasterKey();

    int getTimestamp();

    // Refreshes the key
    EncryptedMessage refresh();

}
