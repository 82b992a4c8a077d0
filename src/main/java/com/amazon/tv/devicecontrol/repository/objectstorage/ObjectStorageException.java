package com.amazon.tv.devicecontrol.repository.objectstorage;

/**
 * Runtime exception for object storage failures.
 */
public class ObjectStorageException extends RuntimeException {
    /**
     * Unchecked, so callers need not declare it; carries only a message.
     */
    public ObjectStorageException(final String message) {
        super(message);
    }
}
