package com.amazon.tv.devicecontrol.cecagent;

/**
 * VERSION is a compile-time constant, so code using it inlines the value and must be recompiled
 * when it changes.
 */
class Version {
    private Version() {
    }

    /*
     * Marks the revision of the library.
     */
    final static String VERSION = "1.13";
}
