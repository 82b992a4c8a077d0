/*
 * Logging abstraction with info and error calls taking tag and message.
 */
package amazon.speech.util;

public interface LogWrapper {
    public void i(String tag, String msg);

    public void e(String tag, String msg);
}
