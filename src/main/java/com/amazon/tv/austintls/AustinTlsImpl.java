/*
 * Wires a server-side Protocol to a MessageSocket channel and a FileStorage, and guards the public
 * AustinTls calls with a terminated flag. The server factory opens a new listening channel,
 * creates a session and persists both before building the Protocol. restoreServer instead loads
 * the channel and session from storage. If either setup fails, the channel and storage are closed;
 * only server also deletes the stored data, so a failed restore leaves it for a later attempt.
 */
package com.amazon.tv.austintls;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

class AustinTlsImpl implements AustinTls {
    private final Protocol protocol;
    private final FileStorage storage;
    private final MessageSocket channel;
    private final Configuration configuration;
    /**
     * Set by terminate; request, waitForPairing and refresh check it and throw
     * IllegalStateException once it is true.
     */
    private boolean isTerminated = false;

    AustinTlsImpl(Protocol protocol, FileStorage storage, MessageSocket channel, Configuration configuration) {
        this.protocol = protocol;
        this.storage = storage;
        this.channel = channel;
        this.configuration = configuration;
    }

    /**
     * Creates AustinTls for reference side of communication.
     */
    static AustinTls server(short keyID, byte[] keyAsBytes, short port, Storage storage, Configuration configuration) throws IOException {
        // Created before the try so that the catch block can close and delete it on any failure.
        FileStorage fileStorage = new FileStorage(keyID, storage, configuration);
        MessageSocket channel = null;
        try {
            channel = (MessageSocket) MessageSocket.listen(port);
            channel.expectClient(keyID);
            ServerSession session = new ServerSession(keyID, keyAsBytes, configuration);
            // The session is stored first; if that fails, storing the channel is not attempted.
            // Either false result becomes an IOException and goes through the cleanup below.
            if (!fileStorage.store(session) || !fileStorage.store(channel)) {
                throw new IOException("Storage usage failed");
            }
            Protocol protocol = new Protocol(session, storage, channel);
            return new AustinTlsImpl(protocol, fileStorage, channel, configuration);
        } catch (Exception e) {
            if (channel != null) {
                channel.close();
            }
            fileStorage.close();
            fileStorage.delete();
            // Only IOException or unchecked exceptions can reach here, so the rethrow fits the
            // throws clause.
            throw e;
        }
    }

    /**
     * Creates AustinTls for reference side of communication from persisted connection session
     */
    static AustinTls restoreServer(short keyID, Storage storage, Configuration configuration) throws IOException {
        FileStorage fileStorage = new FileStorage(keyID, storage, configuration);
        MessageSocket channel = null;
        try {
            // A failed load or a wrong stored type ends in the catch block, which closes what was
            // opened but keeps the stored data.
            channel = (MessageSocket) fileStorage.loadChannel();
            channel.expectClient(keyID);
            ServerSession session = (ServerSession) fileStorage.loadSession();
            Protocol protocol = new Protocol(session, storage, channel);
            return new AustinTlsImpl(protocol, fileStorage, channel, configuration);
        } catch (Exception e) {
            if (channel != null) {
                channel.close();
            }
            fileStorage.close();
            throw e;
        }
    }

    @Override
    public boolean waitForPairing(long timeout, TimeUnit unit) throws InterruptedException {
        if (isTerminated) {
            throw new IllegalStateException("Instance was terminated!");
        }
        return protocol.waitForPairing(timeout, unit);
    }

    @Override
    public boolean refresh(short keyID, byte[] masterKeyData) {
        if (isTerminated) {
            throw new IllegalStateException("Instance was terminated!");
        }
        // A new ServerSession starts with the current time as its creation time and a generation
        // count of 0. Its expiry checks therefore start over.
        return protocol.refresh(new ServerSession(keyID, masterKeyData, configuration));
    }

    @Override
    public boolean isMasterKeyInvalid() {
        // Unlike the other calls, this one still works after terminate.
        return protocol.isMasterKeyExpired();
    }

    @Override
    public Command request(byte[] request) {
        if (isTerminated) {
            throw new IllegalStateException("Instance was terminated!");
        }
        return protocol.request(request);
    }

    @Override
    public boolean terminate(long timeout, TimeUnit unit, boolean keepStorage) throws InterruptedException {
        // A repeated terminate returns true and does nothing else.
        if (isTerminated) return true;
        // The channel is closed before waiting on the protocol.
        channel.close();
        boolean result;
        try {
            result = protocol.terminate(timeout, unit);
        } catch (InterruptedException e) {
            throw e;
        } finally {
            // Deleting storage and setting the flag sit in finally, so they happen even when
            // protocol.terminate is interrupted or throws.
            if (!keepStorage) {
                storage.delete();
            }
            isTerminated = true;
        }
        return result;
    }

    @Override
    public boolean isActive() {
        return !isTerminated;
    }
}
