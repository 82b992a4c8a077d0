package com.amazon.tv.austintls;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * A wrapper around a MessageChannel object for use by the SDK.
 *
 * Intended for use by the internal functionality of the AustinTLS SDK. Acts as a wrapper to
 * delegate messaging functionality to a provided MessageChannel object.
 */
class MasterSlaveMessageChannel implements MessageChannel {

  /**
   * A constructor.
   *
   * @param channel The underlying MessageChannel to which this object will delegate all messaging.
   */
  MasterSlaveMessageChannel(MessageChannel channel) {

    // A null channel is rejected here, so the forwarding methods below can call it without checks.
    if (channel == null) {

      throw new IllegalArgumentException();
    }

    slaveChannel = channel;
  }

  /**
   * Send an encrypted message through the MessageChannel.
   *
   * @param msg The EncryptedMessage to send.
   * @return True upon success.
   */
  @Override
  public boolean send(EncryptedMessage msg) {

    return slaveChannel.send(msg);
  }

  /**
   * Receive an encrypted message from the MessageChannel.
   *
   * @param timeout The maximum desired duration to execute the call.
   * @param unit The time unit of the timeout argument.
   * @return an EncryptedMessage, if a message was received before timing out, or null.
   */
  @Override
  public EncryptedMessage recv(long timeout, TimeUnit unit) {

    return slaveChannel.recv(timeout, unit);
  }

  @Override
  public byte[] toByteArray() {

    return slaveChannel.toByteArray();
  }

  /**
   * Close the MessageChannel.
   *
   * @throws IOException if any errors occurred during closing of the MessageChannel.
   */
  @Override
  public void close() throws IOException {

    slaveChannel.close();
  }

  /**
   * Every MessageChannel method forwards unchanged to this channel. This class adds no state or
   * behavior of its own.
   */
  protected final MessageChannel slaveChannel;
}
