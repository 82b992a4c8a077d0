/*
 * Log implementation that writes each call as one colored line on System.out. Each level picks an
 * ANSI color, and both print helpers wrap the text in that color, a bracketed right-aligned tag
 * and a trailing reset. The overloads that take a Throwable add only its message, with no stack
 * trace.
 */
package com.amazon.tv.devicecontrol.osabstractions.java;

import com.amazon.tv.devicecontrol.osabstractions.Log;

/**
 * Implementation of Log using System.out.
 */
public class JavaLog implements Log {
    /**
     * Minimum tag width: %30s pads shorter tags with leading spaces, e.g. "Net" becomes 27 spaces
     * then Net, while longer tags are printed whole and not truncated.
     */
    private static final int TAG_LEN = 30;
    /**
     * Appended to every line so that a level's color does not carry over into later console
     * output.
     */
    private static final String ANSI_RESET = "\u001B[0m";
    private static final String ANSI_BLUE = "\u001B[34m";
    private static final String ANSI_WHITE = "\u001B[37m";
    /**
     * 0;32 first clears any earlier attributes and then sets green.
     */
    private static final String ANSI_GREEN = "\u001B[0;32m";
    private static final String ANSI_RED = "\u001B[31m";
    private static final String ANSI_YELLOW = "\u001B[33m";

    // Red background, used for wtf
    private static final String ANSI_RED_BACKGROUND = "\u001B[41m";

    private static void print(String tag, String msg, String color) {
        // Format is color + "[%30s] %s" + reset + newline. tag and msg are passed as arguments, so
        // a % inside them is printed literally, and the line always ends in \n whatever the
        // platform.
        System.out.printf(color + "[%" + TAG_LEN + "s] %s" + ANSI_RESET + "\n", tag, msg);
    }

    private static void print(String tag, String msg, Throwable t, String color) {
        // Only t.getMessage() is printed, which shows as "null" when the throwable has no message;
        // a null t throws NullPointerException.
        System.out.printf(color + "[%" + TAG_LEN + "s] %s - %s" + ANSI_RESET + "\n", tag, msg,
                t.getMessage());
    }

    @Override
    public void wtf(String tag, String msg) {
        // Red background marks wtf apart from e, which uses red text.
        print(tag, msg, ANSI_RED_BACKGROUND);
    }

    @Override
    public void wtf(String tag, String msg, Throwable t) {
        print(tag, msg, t, ANSI_RED_BACKGROUND);
    }

    @Override
    public void e(String tag, String msg) {
        print(tag, msg, ANSI_RED);
    }

    @Override
    public void e(String tag, String msg, Throwable t) {
        print(tag, msg, t, ANSI_RED);
    }

    @Override
    public void w(String tag, String msg) {
        print(tag, msg, ANSI_YELLOW);
    }

    @Override
    public void w(String tag, String msg, Throwable t) {
        print(tag, msg, t, ANSI_YELLOW);
    }

    @Override
    public void i(String tag, String msg) {
        print(tag, msg, ANSI_GREEN);
    }

    @Override
    public void i(String tag, String msg, Throwable t) {
        print(tag, msg, t, ANSI_GREEN);
    }

    @Override
    public void d(String tag, String msg) {
        print(tag, msg, ANSI_BLUE);
    }

    @Override
    public void d(String tag, String msg, Throwable t) {
        print(tag, msg, t, ANSI_BLUE);
    }

    @Override
    public void v(String tag, String msg) {
        print(tag, msg, ANSI_WHITE);
    }

    @Override
    public void v(String tag, String msg, Throwable t) {
        print(tag, msg, t, ANSI_WHITE);
    }
}
