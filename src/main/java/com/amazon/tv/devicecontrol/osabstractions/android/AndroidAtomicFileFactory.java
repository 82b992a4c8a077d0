/*
 * Gives code outside this package a way to create AndroidAtomicFile, whose constructor is
 * package-private; each call wraps the path in a new instance.
 */
package com.amazon.tv.devicecontrol.osabstractions.android;

import com.amazon.tv.devicecontrol.osabstractions.AtomicFile;
import com.amazon.tv.devicecontrol.osabstractions.AtomicFileFactory;

import java.io.File;
import java.io.IOException;

public class AndroidAtomicFileFactory implements AtomicFileFactory {
  @Override
  public AtomicFile create(File file) throws IOException {
    return new AndroidAtomicFile(file);
  }
}
