/*
 * Static facade forwarding info logging to a fixed Android-backed LogWrapper.
 */
package amazon.speech.util;

public class Log {
    private static LogWrapper sInstance = new SLogWrapper();

    public static void i(String tag, String msg) {
        sInstance.i(tag, msg);
    }
}
