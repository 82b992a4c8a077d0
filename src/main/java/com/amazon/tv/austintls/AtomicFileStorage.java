/*
 * Implements Storage by keeping each connection's data in one file per connectId in a fixed
 * directory. Writes go through AtomicFileOutputStream, so a stored file is replaced as a whole.
 * Reads return the file's full content. delete removes that file and its leftover swap files.
 * keyID does not affect which file is used; delete only logs it. close does nothing.
 */
package com.amazon.tv.austintls;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.BufferOverflowException;

class AtomicFileStorage implements Storage {
    private final File storageDirectory;

    AtomicFileStorage(File storageDirectory) {
        this.storageDirectory = storageDirectory;
    }

    private File getFile(String storageKey) {
        // E.g. connectId "abc" maps to the absolute path "<storageDirectory>/abc.austin".
        return new File(storageDirectory.getAbsoluteFile(), storageKey + ".austin");
    }

    @Override
    public void close() {
    }

    @Override
    public boolean store(short keyID, String connectId, byte[] data) {
        // Null data or a null connectId is reported as false and no file is touched.
        if (data == null || connectId == null) return false;
        try {
            new AtomicFileOutputStream(getFile(connectId).getAbsolutePath()).write(data);
            return true;
        } catch (IOException | BufferOverflowException e) {
            Log.e("AustinTls", "Persistence disabled: " + e.getMessage());
            return false;
        }
    }


    @Override
    public byte[] load(short keyID, String connectId) throws IOException {
        return readBytes(getFile(connectId).getAbsolutePath());
    }

    @Override
    public boolean delete(short keyID, String connectId) {
        Log.i("AustinTls", "Storage clearing: " + keyID + " - " + connectId);
        return new AtomicFileOutputStream(getFile(connectId).getAbsolutePath()).delete();
    }

    private static byte[] readBytes(String fileName) throws IOException {
        if (!new File(fileName).exists()) {
            throw new FileNotFoundException("File not found: " + fileName);
        }
        try (FileInputStream fis = new FileInputStream(fileName)) {
            // The buffer is sized from available(), and a single read must fill it; a shorter read
            // raises IOException. A missing file has already raised FileNotFoundException above.
            int size = fis.available();
            byte[] buffer = new byte[size];
            int numberOfReadBytes = fis.read(buffer);
            if (numberOfReadBytes < size) {
                throw new IOException("File to short");
            }
            return buffer;
        }
    }
}
