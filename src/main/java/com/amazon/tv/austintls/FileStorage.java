package com.amazon.tv.austintls;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;

/**
 * This class wraps the Session operations from and to files.
 */
class FileStorage {
    /**
     * One instance handles one key ID. The session is stored under the decimal key ID and the
     * channel under "channel".
     */
    private final Storage storage;
    private final short keyId;
    private final Configuration configuration;

    /**
     * Class Constructor.
     * @param keyID The Keys's ID.
     * @param storage The Storage handler.
     * @param configuration Current session's configuration.
     */
    FileStorage(short keyID, Storage storage, Configuration configuration) {
        if (storage == null) {
            throw new IllegalArgumentException("Invalid storage!");
        }
        this.storage = storage;
        this.keyId = keyID;
        this.configuration = configuration;
    }

    /**
     * Stores the login socket buffer.
     * Fails if any parameter is wrong or the operation cannot be performed.
     * @param messageChannel Current session's buffer.
     */
    boolean store(MessageChannel messageChannel) {
        if (messageChannel == null) {
            return false;
        }
        try {
            // A serialization overflow is reported as a failed store instead of being propagated.
            return storage.store(keyId, "channel", messageChannel.toByteArray());
        } catch (BufferOverflowException e) {
            Log.e("AustinTls", "Persistence disabled: " + e.getMessage());
            return false;
        }
    }

    /**
     * Stores as a bytearray the information contained in a session.
     * Fails if any parameter is wrong or the operation cannot be performed.
     * @param session Current session.
     * @return True if the session has been stored correctly
     */
    boolean store(Session session) {

        // A session for another key ID is refused, so each instance writes only its own key's
        // files.
        if (session == null || session.getKeyID() != keyId) {
            return false;
        }

        try {
            return storage.store(session.getKeyID(), Short.toString(keyId), session.toByteArray());
        } catch (BufferOverflowException e) {
            Log.e("AustinTls", "Persistence disabled: " + e.getMessage());
            return false;
        }
    }

    /**
     * Loads login socket from a byte array.
     * Fails if any parameter is wrong or the operation cannot be performed.
     * @return The loaded channel.
     */
    MessageChannel loadChannel() throws IOException {
        byte[] byteArray = storage.load(keyId, "channel");

        try {
            // Parse errors become IOException, leaving callers a single failure type to handle.
            return MessageSocket.fromByteArray(byteArray);
        } catch (IllegalArgumentException | BufferUnderflowException e) {
            throw new IOException(e.getMessage());
        }
    }

    /**
     * Loads a session from a bytearray.
     * Fails if any parameter is wrong or the operation cannot be performed.
     * @return the loaded session.
     */
    BaseSession loadSession() throws IOException {
        byte[] byteArray = storage.load(keyId, Short.toString(keyId));

        // ByteBuffer.wrap reads big-endian, and the leading short must be the SERVER type tag. An
        // array shorter than two bytes throws BufferUnderflowException, reported as IOException.
        try {
            // Only server sessions are supported
            if (ByteBuffer.wrap(byteArray).getShort() != BaseSession.Type.SERVER.toShort()) {
                throw new IOException("Invalid byte sequence");
            }
            return ServerSession.fromByteArray(byteArray, configuration);
        } catch (IllegalArgumentException | BufferUnderflowException e) {
            throw new IOException(e.getMessage());
        }
    }

    /**
     * Deletes session from storage.
     */
    boolean delete() {
        // && short-circuits, so if deleting the session fails the channel is kept and false is
        // returned.
        return storage.delete(keyId, Short.toString(keyId)) &&
                storage.delete(keyId, "channel");
    }

    /**
     * Closes the storage.
     */
    void close() throws IOException {
        storage.close();
    }
}
