/*
 * Stores, loads and deletes byte arrays by key ID and file name, and can be closed.
 */
package com.amazon.tv.austintls;

import java.io.Closeable;
import java.io.IOException;

public interface Storage extends Closeable {
    boolean store(short keyID, String filename, byte[] data);
    byte[] load(short keyID, String filename) throws IOException;
    boolean delete(short keyID, String filename);
}
