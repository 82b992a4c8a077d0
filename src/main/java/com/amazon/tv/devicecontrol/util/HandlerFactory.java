package com.amazon.tv.devicecontrol.util;

import android.os.Handler;
import android.os.Looper;

/**
 * Provide Handlers for passed Looper to class that need it.
 */
public class HandlerFactory {

    private HandlerFactory() {
    }

    /**
     * Provides a Handler for the looper provided.
     */
    public static Handler provideHandler(Looper looper) {
        return new Handler(looper);
    }


    /**
     * Provides a Handler for the MainLooper.
     */
    public static Handler provideHandlerWithMainLooper() {
        // Messages posted to this handler run on the main thread, whichever thread created it.
        return new Handler(Looper.getMainLooper());
    }

}
