package com.amazon.tv.austintls;

import java.util.concurrent.TimeUnit;

/**
 * Public entry point to the AustinTls library.
 */
public interface AustinTls {

    /**
     * Sends a request to the other end.
     *
     * @param request raw binary to be sent.
     * @return command through which the response can be obtained.
     */
    Command request(byte[] request);

    /**
     * Waits until the pairing has completed.
     *
     * @param timeout if the pairing has not completed during this
     *                time period the method will return false.
     * @param unit    of the timeout.
     * @return true if the pairing has completed during the timeout,
     * false if pairing has not completed yet.
     * @throws InterruptedException if communication has been interrupted.
     */
    boolean waitForPairing(long timeout, TimeUnit unit) throws InterruptedException;

    /**
     * Checks if the master key has expired.
     *
     * @return true if master key has expired.
     */
    boolean isMasterKeyInvalid();

    /**
     * Replaces the master key with a new one and provides a new key ID.
     *
     * @param keyID         it will be passed to the other side.
     * @param masterKeyData the new master key (referenced using keyID).
     * @return true if successful.
     */
    boolean refresh(short keyID, byte[] masterKeyData);

    /**
     * Tells if the running protocol instance is still active (it has not been terminated).
     *
     * @return true if the instance is active.
     */
    boolean isActive();

    /**
     * Tears down the communication session. The communication channel is always closed.
     *
     * @param timeout     we should wait for processing any outgoing messages.
     * @param unit        of the timeout.
     * @param keepStorage if true the stored session data will be left intact, otherwise it
     *                    will be deleted. Keeping the stored data is needed to start the same
     *                    session again (using {@link AustinTlsBuilder#restoreServer}).
     * @return true if all messages got processed during the timeout.
     * @throws InterruptedException if communication has been interrupted.
     */
    boolean terminate(long timeout, TimeUnit unit, boolean keepStorage) throws InterruptedException;
}
