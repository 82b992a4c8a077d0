/*
 * Creates JavaAtomicFile for the given path and is the default factory behind Files. Any
 * RuntimeException from the JavaAtomicFile constructor passes straight through create.
 */
package com.amazon.tv.devicecontrol.osabstractions.java;

import com.amazon.tv.devicecontrol.osabstractions.AtomicFile;
import com.amazon.tv.devicecontrol.osabstractions.AtomicFileFactory;

import java.io.File;
import java.io.IOException;

public class JavaAtomicFileFactory implements AtomicFileFactory {
  @Override
  public AtomicFile create(File file) throws IOException {
    return new JavaAtomicFile(file);
  }
}
