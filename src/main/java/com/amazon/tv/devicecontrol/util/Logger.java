package com.amazon.tv.devicecontrol.util;

import com.amazon.tv.devicecontrol.osabstractions.Log;
import com.amazon.tv.devicecontrol.osabstractions.java.JavaLog;

import java.util.Arrays;

/**
 * Logging facade that prefixes tags, filters by level and optionally obfuscates messages before
 * passing them to the configured {@link Log}.
 */
public class Logger {
    private static final String TAG = "OZ-DCS:";
    private static final String DEFAULT_ERROR_MESSAGE = "ERROR!";
    private static Log log = new JavaLog();
    /**
     * NONE is 9, above every level's threshold including WTF at 8, so until setLevel is called
     * nothing reaches the Log.
     */
    private static Level level = Level.NONE;
    private static boolean obfuscate = true;
    private static boolean obfuscateRseFriendlyName = false;

    private static String getTag(String tag) {
        return TAG + tag;
    }

    private Logger() {
    }

    public static void setLog(Log log) {
        Logger.log = log;
    }

    public static Log getLog() {
        return log;
    }

    public static void enableObfuscation() {
        obfuscate = true;
    }

    public static void disableObfuscation() {
        obfuscate = false;
    }

    public static boolean isObfuscationEnabled() {
        return obfuscate;
    }

    public static void setLevel(Level level) {
        Logger.level = level;
    }

    public static Level getLevel() {
        return level;
    }

    private static String decorateMessage(String message) {
        if (message == null) {
            return DEFAULT_ERROR_MESSAGE;
        }
        return obfuscate ? getLogMessageObfuscator().obfuscate(message) : message;
    }

    static LogMessageObfuscator getLogMessageObfuscator() {
        return isObfuscateRseFriendlyName() ?
            new LogMessageObfuscator(Arrays.asList(LogMessageObfuscator.MAC_OBFUSCATOR,
                LogMessageObfuscator.DSN_OBFUSCATOR, LogMessageObfuscator.FRIENDLY_NAME_OBFUSCATOR)) :
            new LogMessageObfuscator(Arrays.asList(LogMessageObfuscator.MAC_OBFUSCATOR,
                LogMessageObfuscator.DSN_OBFUSCATOR));
    }

    public static boolean isObfuscateRseFriendlyName() {
        return obfuscateRseFriendlyName;
    }

    public static void setObfuscateRseFriendlyName(boolean obfuscateRseFriendlyName) {
        Logger.obfuscateRseFriendlyName = obfuscateRseFriendlyName;
    }

    public static void e(String tag, String message) {
        // A message is written only when the configured level is at or below this method's level.
        // With WARN (5), for example, an ERROR (6) call passes while a DEBUG (3) call returns
        // here; every other level method uses the same test.
        if (level.toInt() > Level.ERROR.toInt()) {
            return;
        }

        log.e(getTag(tag), decorateMessage(message));
    }

    public static void e(String tag, String message, Throwable e) {
        if (level.toInt() > Level.ERROR.toInt()) {
            return;
        }

        log.e(getTag(tag), decorateMessage(message), e);
    }

    public static void d(String tag, String message) {
        if (level.toInt() > Level.DEBUG.toInt()) {
            return;
        }

        log.d(getTag(tag), decorateMessage(message));
    }

    public static void d(String tag, String message, Throwable e) {
        if (level.toInt() > Level.DEBUG.toInt()) {
            return;
        }

        log.d(getTag(tag), decorateMessage(message), e);
    }

    public static void v(String tag, String message) {
        if (level.toInt() > Level.VERBOSE.toInt()) {
            return;
        }

        log.v(getTag(tag), decorateMessage(message));
    }

    public static void v(String tag, String message, Throwable e) {
        if (level.toInt() > Level.VERBOSE.toInt()) {
            return;
        }

        log.v(getTag(tag), decorateMessage(message), e);
    }

    public static void w(String tag, String message) {
        if (level.toInt() > Level.WARN.toInt()) {
            return;
        }

        log.w(getTag(tag), decorateMessage(message));
    }

    public static void w(String tag, String message, Throwable e) {
        if (level.toInt() > Level.WARN.toInt()) {
            return;
        }

        log.w(getTag(tag), decorateMessage(message), e);
    }

    public static void i(String tag, String message) {
        if (level.toInt() > Level.INFO.toInt()) {
            return;
        }

        log.i(getTag(tag), decorateMessage(message));
    }

    public static void i(String tag, String message, Throwable e) {
        if (level.toInt() > Level.INFO.toInt()) {
            return;
        }

        log.i(getTag(tag), decorateMessage(message), e);
    }

    public static void wtf(String tag, String message) {
        if (level.toInt() > Level.WTF.toInt()) {
            return;
        }

        log.wtf(getTag(tag), decorateMessage(message));
    }

    public static void wtf(String tag, String message, Throwable e) {
        if (level.toInt() > Level.WTF.toInt()) {
            return;
        }

        log.wtf(getTag(tag), decorateMessage(message), e);
    }

    /**
     * Only the order of these values matters for filtering here; the gap between ERROR and WTF
     * changes no comparison.
     */
    public enum Level {
        VERBOSE(2),
        DEBUG(3),
        INFO(4),
        WARN(5),
        ERROR(6),
        WTF(8),
        NONE(9),;
        private final int value;

        Level(int value) {
            this.value = value;
        }

        public int toInt() {
            return value;
        }
    }
}
