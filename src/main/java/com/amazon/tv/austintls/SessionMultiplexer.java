/*
 * Pairs a current Session with a pending replacement during a master key refresh. Calls go to the
 * current session. receive and isAuthenticated fall back to the pending one only for messages of
 * its first key negotiation, which are recognized by the packet and sequence numbers of its key
 * generation reply. Once the pending session reports itself paired, it becomes current.
 * AuthenticationChannel filters received messages through isAuthenticated.
 */
package com.amazon.tv.austintls;

import java.util.concurrent.TimeUnit;

class SessionMultiplexer implements Session {
  private Session currSession;
  private Session nextSession;
  /**
   * Packet number of the pending session's last key generation reply. While it is null, client
   * commands are not matched in isFirstKeyNegotiation.
   */
  private UnsignedInteger nextInitialPacketNo;
  private short nextSequenceNo = 0;

  SessionMultiplexer(Session session) {
    if (session == null) {
      throw new IllegalArgumentException();
    }
    this.currSession = session;
  }

  /**
   * The replacement must share the key ID; an earlier pending session is overwritten.
   */
  void update(Session newSession) {
    if (newSession == null || newSession.getKeyID() != currSession.getKeyID()) {
      throw new IllegalArgumentException("Invalid argument for session " + currSession.getKeyID());
    }
    this.nextSession = newSession;
    Log.i("AustinTls", "Master key refresh initiated");
  }

  @Override
  public Message receive(EncryptedMessage msg) {
    Message output = this.currSession.receive(msg);
    if (!output.isValid()) {
      // Only messages the current session rejects are offered to the pending one.
      if (this.nextSession != null && isFirstKeyNegotiation(msg)) {
        output = this.nextSession.receive(msg);
        if (output.isKeyGenMessage()) {
          this.nextInitialPacketNo = output.getPacketNo();
          this.nextSequenceNo = output.getSequenceNo();
        }
        // The message that pairs the pending session also promotes it. Clearing
        // nextInitialPacketNo stops later commands from counting as its first negotiation.
        if (this.nextSession.isPaired()) {
          this.currSession = this.nextSession;
          this.nextSession = null;
          this.nextInitialPacketNo = null;
          Log.i("AustinTls", "Master key refresh completed");
        }
      }
    }
    return output;
  }

  @Override
  public EncryptedMessage sendRequest(byte[] command) {
    return this.currSession.sendRequest(command);
  }

  @Override
  public EncryptedMessage sendResponse(byte[] response) {
    return this.currSession.sendResponse(response);
  }

  @Override
  public boolean isPaired() {
    return this.currSession.isPaired();
  }

  @Override
  public byte[] toByteArray() {
    return this.currSession.toByteArray();
  }

  @Override
  public Configuration getConfiguration() {
    return this.currSession.getConfiguration();
  }

  @Override
  public boolean isMasterKeyExpired() {
    return this.currSession.isMasterKeyExpired();
  }

  @Override
  public short getKeyID() {
    return this.currSession.getKeyID();
  }

  @Override
  public KeyPair getMasterKey() {
    return this.currSession.getMasterKey();
  }

  @Override
  public int getTimestamp() {
    return this.currSession.getTimestamp();
  }

  @Override
  public boolean isAuthenticated(EncryptedMessage msg) {
    if (currSession.isAuthenticated(msg)) {
      return true;
    }
    if (this.nextSession == null || !isFirstKeyNegotiation(msg)) {
      return false;
    }

    if (msg.isKeyGenMessage()) {
      return this.nextSession.isAuthenticated(msg); // Take into account sequence
    }

    if (msg.isClientCommand()) { // Check Packet No
      return this.nextSession.isAuthenticated(msg);
    }

    return false;
  }

  @Override
  public EncryptedMessage refresh() {
    return this.currSession.refresh();
  }

  class AuthenticationChannel extends MasterSlaveMessageChannel {
    AuthenticationChannel(MessageChannel slaveChannel) {
      super(slaveChannel);
    }

    /**
     * Invalid results pass through unchanged. Valid ones that neither session authenticates become
     * an empty message.
     */
    @Override
    public EncryptedMessage recv(long timeout, TimeUnit unit) {
      EncryptedMessage out = this.slaveChannel.recv(timeout, unit);
      if (!out.isValid()) {
        return out;
      }
      if (!SessionMultiplexer.this.isAuthenticated(out)) {
        Log.e("AustinTls", "Message non authenticated: discarded");
        return new EncryptedMessage();
      }
      return out;
    }
  }

  /**
   * nextSession must be non-null for key generation messages, which both callers check. After a
   * reply with sequence 0 and packet 100, only a client command with sequence 1 and packet 101
   * matches. Key generation messages match until the pending session is paired.
   */
  private boolean isFirstKeyNegotiation(EncryptedMessage msg) {
    if (msg.isClientCommand() && this.nextInitialPacketNo != null) {
      return msg.getSequenceNo() == this.nextSequenceNo + 1 &&
          msg.getPacketNo().toLong() == this.nextInitialPacketNo.toLong() + 1;
    } else if (msg.isKeyGenMessage()) {
      return !this.nextSession.isPaired();
    }
    return false;
  }
}
