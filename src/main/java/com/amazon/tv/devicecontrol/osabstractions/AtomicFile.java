package com.amazon.tv.devicecontrol.osabstractions;

import java.io.IOException;

/**
 * A file whose contents are written and read as a whole.
 */
public interface AtomicFile {

    /**
     * Write the given data to the file. It will be atomic or not depending
     * on the implementation.
     *
     * @param data the data to be written.
     * @throws IOException if the data could not be written
     */
    void write(byte[] data) throws IOException;

    /**
     * Read the current file contents.
     *
     * @return the contents of the file.
     * @throws IOException when there was an error reading the file.
     */
    byte[] read() throws IOException;

    /** Deletes the file. */
    void delete();
}
