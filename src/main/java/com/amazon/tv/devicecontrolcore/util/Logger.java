/*
 * Forwards log calls at error, warn, info and verbose levels to a plugin set through
 * setLoggerPlugin. Until one is set, or after it is set to null, every call does nothing. jsonI
 * serializes an object with Gson and logs it at info level.
 */
package com.amazon.tv.devicecontrolcore.util;

import com.amazon.tv.devicecontrolcore.plugins.DccLoggerPlugin;
import com.google.gson.Gson;

/**
 * Logging calls to client logger injected from library user
 */
public final class Logger {
    private static DccLoggerPlugin loggerPlugin = null;
    private static final Gson GSON = new Gson();

    public static void setLoggerPlugin(DccLoggerPlugin loggerPlugin) {
        Logger.loggerPlugin = loggerPlugin;
    }

    public static void e(String tag, String msg) {
        // Copying the field to a local means a concurrent setLoggerPlugin(null) between the null
        // check and the call cannot cause a NullPointerException.
        DccLoggerPlugin plugin = loggerPlugin;
        if (plugin != null) {
            plugin.logError(tag, msg);
        }
    }

    public static void e(String tag, String msg, Throwable throwable){
        DccLoggerPlugin plugin = loggerPlugin;
        if (plugin != null) {
            plugin.logError(tag, msg, throwable);
        }
    }

    public static void w(String tag, String msg) {
        DccLoggerPlugin plugin = loggerPlugin;
        if (plugin != null) {
            plugin.logWarn(tag, msg);
        }
    }

    public static void i(String tag, String msg){
        DccLoggerPlugin plugin = loggerPlugin;
        if (plugin != null) {
            plugin.logInfo(tag, msg);
        }
    }

    public static void v(String tag, String msg){
        DccLoggerPlugin plugin = loggerPlugin;
        if (plugin != null) {
            plugin.logVerbose(tag, msg);
        }
    }

    public static void jsonI(String tag, String from, Object dataToPrint){
        // Checking for a plugin first skips the Gson serialization when nothing would be logged.
        if (loggerPlugin != null && dataToPrint != null){
            i(tag, from + ": " + GSON.toJson(dataToPrint));
        }
    }

}
