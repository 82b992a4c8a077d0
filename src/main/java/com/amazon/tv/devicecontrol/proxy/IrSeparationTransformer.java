/*
 * Maps a base IR submit separation in milliseconds to the value actually used.
 */
package com.amazon.tv.devicecontrol.proxy;

public interface IrSeparationTransformer {
    long transform(long irSeparation);
}
