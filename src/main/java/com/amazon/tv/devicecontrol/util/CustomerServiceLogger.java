/*
 * Forwards error, warning and info messages to Logger with the caller's tag unchanged and a fixed
 * prefix joined to the message. The debug and verbose overloads ignore their arguments, including
 * any Throwable.
 */
package com.amazon.tv.devicecontrol.util;

/**
 * 


Customer Service Logger


Logger that prefixes messages with "Customer Service:".
Debug and verbose messages are dropped.
 

 
*/

public class CustomerServiceLogger {

    private static final String TAG = "Customer Service:";
    private static final String DEFAULT_ERROR_MESSAGE = "ERROR!";

    private CustomerServiceLogger() {
    }

    public static void e(String tag, String msg) {
        Logger.e(tag, appendTag(msg));
    }

    public static void e(String tag, String msg, Throwable tr) {
        Logger.e(tag, appendTag(msg), tr);
    }

    public static void w(String tag, String msg) {
        Logger.w(tag, appendTag(msg));
    }

    public static void w(String tag, String msg, Throwable tr) {
        Logger.w(tag, appendTag(msg), tr);
    }

    public static void i(String tag, String msg) {
        Logger.i(tag, appendTag(msg));
    }

    public static void i(String tag, String msg, Throwable tr) {
        Logger.i(tag, appendTag(msg), tr);
    }

    /**
     * Nothing reaches Logger at this level, whatever tag or message is passed.
     */
    public static void d(String tag, String msg) {
    }

    public static void d(String tag, String msg, Throwable tr) {
    }

    public static void v(String tag, String msg) {
    }

    public static void v(String tag, String msg, Throwable tr) {
    }

    private static String appendTag(String message) {
        // No separator is added, so "Paired" becomes "Customer Service:Paired"; a null message
        // becomes "ERROR!" with no prefix.
        return message != null ? TAG + message : DEFAULT_ERROR_MESSAGE;
    }

}
