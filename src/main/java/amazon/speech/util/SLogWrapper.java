/*
 * LogWrapper implementation passing each tag and message straight to android.util.Log's info and
 * error methods.
 */
package amazon.speech.util;

class SLogWrapper implements LogWrapper {
    @Override
    public void i(String tag, String msg) {
        android.util.Log.i(tag, msg);
    }

    @Override
    public void e(String tag, String msg) {
        android.util.Log.e(tag, msg);
    }
}
