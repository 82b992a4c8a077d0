/*
 * Implements the austintls Storage contract on files in one directory. Each (id, label) pair maps
 * to a ".austin" file that is written and read as an atomic file. A null or empty label is
 * rejected everywhere: store and delete report false and load returns an empty array. The secure
 * variants repeat that label check and then delegate to store and load, and close holds no
 * resources.
 */
package com.amazon.tv.devicecontrol.austin;

import com.amazon.tv.austintls.Storage;
import com.amazon.tv.devicecontrol.osabstractions.Files;

import java.io.File;
import java.io.IOException;

class AustinStorage implements Storage {

    private final File storageDirectory;

    AustinStorage(final File storageDirectory) {
        this.storageDirectory = storageDirectory;
    }

    public boolean secureStore(final short id, final String label, final byte[] content) {
        return !(null == label || label.isEmpty()) && store(id, label, content);
    }

    public byte[] secureLoad(final short id, final String label) throws IOException {
        return (null == label || label.isEmpty()) ? new byte[0] : load(id, label);
    }

    @Override
    public boolean store(final short id, final String label, final byte[] content) {
        if (null == label || label.isEmpty()) {
            return false;
        }
        try {
            // Any IOException from creating or writing the atomic file is reported as false
            // instead of being thrown.
            Files.createAtomicFile(getFile(id, label)).write(content);
        } catch (final IOException ex) {
            return false;
        }
        return true;
    }

    @Override
    public byte[] load(final short id, final String label) throws IOException {
        if (null == label || label.isEmpty()) {
            return new byte[0];
        }
        return Files.createAtomicFile(getFile(id, label)).read();
    }

    @Override
    public boolean delete(final short id, final String label) {
        // Succeeds when the file is already absent or is deleted.
        return !(null == label || label.isEmpty())
                && (!getFile(id, label).exists() || getFile(id, label).delete());
    }

    /**
     * Prefers an existing "label.austin" and otherwise uses "id_label.austin". For example, id 3
     * with label "key" resolves to key.austin if that file exists, else to 3_key.austin.
     */
    private File getFile(final short id, final String label) {
        final File file =
                new File(storageDirectory.getAbsoluteFile(), label + ".austin");
        if (file.exists()) {
            return file;
        }
        return new File(storageDirectory.getAbsoluteFile(), id + "_" + label + ".austin");
    }

    @Override
    public void close() {
    }

}
