// Stand-in for the platform ambient service: says whether the device supports the ambient experience.
package com.amazon.ambient.service;

import android.content.Context;

public class AmbientManager {

    private static AmbientManager instance;

    private volatile boolean ambientSupported = true;

    public static synchronized AmbientManager getAmbientManager(Context context) {
        if (instance == null) {
            instance = new AmbientManager();
        }
        return instance;
    }

    /** Forgets the service, as when the device restarts. */
    public static synchronized void reset() {
        instance = null;
    }

    public boolean isAmbientSupported() {
        return ambientSupported;
    }

    public void setAmbientSupported(boolean supported) {
        ambientSupported = supported;
    }
}
