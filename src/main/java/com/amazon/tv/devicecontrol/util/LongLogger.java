/*
 * Writes title and content through Logger.i in slices of at most 2048 characters, recursing on the
 * remainder with the title prefixed again to each slice.
 */
package com.amazon.tv.devicecontrol.util;

/**
 * Logs long messages in chunks of at most LINE_LIMIT characters.
 */
public class LongLogger {
    private static final int LINE_LIMIT = 2048;

    private LongLogger() {
    }

    public static void logLongInfo(String tag, String title, String content) {
        String message = title + " " + content;

        if (message.length() > LINE_LIMIT) {
            Logger.i(tag, message.substring(0, LINE_LIMIT));
            logLongInfo(tag, title, message.substring(LINE_LIMIT));
        } else {
            Logger.i(tag, message);
        }
    }
}
