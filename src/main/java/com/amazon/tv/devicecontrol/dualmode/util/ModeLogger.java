/*
 * Static wrappers over Logger that put the shared DMC prefix before every message. They use this
 * class's tag unless one is passed in, and the info and debug forms always use the default tag.
 */
package com.amazon.tv.devicecontrol.dualmode.util;

import com.amazon.tv.devicecontrol.util.Logger;

public class ModeLogger {

    private static final String TAG = "ModeLogger";

    private ModeLogger() { }

    public static void logE(String logMessage) {
        logE(TAG, logMessage);
    }

    public static void logE(String logMessage, Throwable throwable) {
        Logger.e(TAG, prependDmcTag(logMessage), throwable);
    }

    public static void logE(String tag, String logMessage) {
        Logger.e(tag, prependDmcTag(logMessage));
    }

    public static void logW(String logMessage) {
        logW(TAG, logMessage);
    }

    public static void logW(String tag, String logMessage) {
        Logger.w(tag, prependDmcTag(logMessage));
    }

    public static void logI(String logMessage) {
        Logger.i(TAG, prependDmcTag(logMessage));
    }

    public static void logD(String logMessage) {
        Logger.d(TAG, prependDmcTag(logMessage));
    }

    public static void logV(String logMessage) {
        logV(TAG,logMessage);
    }

    public static void logV(String tag, String logMessage) {
        Logger.v(tag, prependDmcTag(logMessage));
    }


    /**
     * The extra tag goes into the message, not the log tag. logVextra("X", "msg") logs "OZ-DMC
     * [X] msg" under ModeLogger, with two spaces after the prefix.
     */
    public static void logVextra(String extraTag, String logMessage) {
        logV(TAG, " [" + extraTag + "] " + logMessage);
    }

    private static String prependDmcTag(String logMessage) {
        return Constants.Logging.DMC_LOG_TAG + logMessage;
    }
}
