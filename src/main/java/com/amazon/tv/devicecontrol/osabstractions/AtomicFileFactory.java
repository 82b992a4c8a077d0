/*
 * Builds an AtomicFile for a given path; each implementation chooses the backing file type.
 */
package com.amazon.tv.devicecontrol.osabstractions;

import java.io.File;
import java.io.IOException;

public interface AtomicFileFactory {
  AtomicFile create(File file) throws IOException;
}
