package com.amazon.tv.austintls;

import java.io.Closeable;
import java.util.concurrent.TimeUnit;

/**
 * An interface through which AustinTLS messages are exchanged.
 *
 * Four operations can be performed with the channel: sending an EncryptedMessage over the
 * transport, receiving an EncryptedMessage from the transport, retrieving a byte array from the
 * channel allowing for serialization, and closing the channel.
 */
interface MessageChannel extends Closeable {

  /**
   * Send an encrypted message through the MessageChannel.
   *
   * @param msg The EncryptedMessage to send.
   * @return True upon success.
   */
  boolean send(EncryptedMessage msg);

  /**
   * Receive an encrypted message from the MessageChannel.
   *
   * @param timeout The maximum desired duration to execute the call.
   * @param unit The time unit of the timeout argument.
   * @return an EncryptedMessage, if a message was received before timing out, or null.
   */
  EncryptedMessage recv(long timeout, TimeUnit unit);

  /**
   * Retrieve a byte array from the channel, allowing for serialization.
   *
   * @return Implementation defined.
   */
  byte[] toByteArray();
}
