/*
 * Plain-Java AtomicFile in which the constructor and every method throw RuntimeException("Stub!").
 * Creating one therefore fails with an unchecked exception, not IOException, so a caller that
 * catches only IOException will not handle the failure.
 */
package com.amazon.tv.devicecontrol.osabstractions.java;

import com.amazon.tv.devicecontrol.osabstractions.AtomicFile;

import java.io.File;
import java.io.IOException;

public class JavaAtomicFile implements AtomicFile {

    JavaAtomicFile(File file) {
        throw new RuntimeException("Stub!");
    }

    @Override
    public void write(byte[] data) throws IOException {
        throw new RuntimeException("Stub!");
    }

    @Override
    public byte[] read() throws IOException {
        throw new RuntimeException("Stub!");
    }

    @Override
    public void delete() {
        throw new RuntimeException("Stub!");
    }
}
