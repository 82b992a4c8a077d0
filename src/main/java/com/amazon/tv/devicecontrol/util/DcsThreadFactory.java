/*
 * Creates threads that are not yet started, with names prefixed by "OZ-DCS-": create("Sync") names
 * the thread "OZ-DCS-Sync". The one-argument form gets no Runnable, so starting that thread runs
 * nothing.
 */
package com.amazon.tv.devicecontrol.util;

public class DcsThreadFactory {
    public static final String THREAD_TAG = "OZ-DCS-";

    private DcsThreadFactory() {
    }

    public static Thread create(String name) {
        return new Thread(THREAD_TAG + name);
    }

    public static Thread create(String name, Runnable runnable) {
        return new Thread(runnable, THREAD_TAG + name);
    }
}
