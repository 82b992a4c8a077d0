/*
 * Adapts android.util.AtomicFile to the AtomicFile interface. write follows the startWrite, write,
 * finishWrite sequence that the platform class requires, and calls failWrite on an IOException
 * before rethrowing it.
 */
package com.amazon.tv.devicecontrol.osabstractions.android;

import com.amazon.tv.devicecontrol.osabstractions.AtomicFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class AndroidAtomicFile implements AtomicFile {
    private final android.util.AtomicFile file;

    /**
     * Package-private, so code outside this package obtains instances through
     * AndroidAtomicFileFactory.
     */
    AndroidAtomicFile(File file) {
        this.file = new android.util.AtomicFile(file);
    }

    @Override
    public void write(byte[] data) throws IOException {
        FileOutputStream stream = null;
        try {
            stream = file.startWrite();
            stream.write(data);
            file.finishWrite(stream);
        } catch (IOException e) {
            // stream is still null when startWrite itself threw, and then there is no pending
            // write to abandon.
            if (stream != null) {
                file.failWrite(stream);
            }
            throw e;
        }
    }

    @Override
    public byte[] read() throws IOException {
        return file.readFully();
    }

    @Override
    public void delete() {
        file.delete();
    }
}
