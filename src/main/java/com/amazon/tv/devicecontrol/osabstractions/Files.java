/*
 * Static access point for AtomicFile instances. createAtomicFile hands its path to whichever
 * factory was set last, and JavaAtomicFileFactory is used until setAtomicFileFactory is called.
 */
package com.amazon.tv.devicecontrol.osabstractions;

import com.amazon.tv.devicecontrol.osabstractions.java.JavaAtomicFileFactory;

import java.io.File;
import java.io.IOException;

public class Files {
    /**
     * volatile, so a factory set on one thread is seen by later createAtomicFile calls on other
     * threads.
     */
    private static volatile AtomicFileFactory atomicFileFactory = new JavaAtomicFileFactory();

    public static AtomicFile createAtomicFile(File file) throws IOException {
        return atomicFileFactory.create(file);
    }

    public static void setAtomicFileFactory(AtomicFileFactory atomicFileFactory) {
        Files.atomicFileFactory = atomicFileFactory;
    }

    private Files() {
    }
}
