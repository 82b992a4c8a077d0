// Stand-in for the platform audio signal processor: reports earcon detection results to the one listener set.
package com.amazon.asp;

public class AudioSignalProcessor {

    /** Gets the result of each earcon detection. */
    public interface AspEarconListener {
        void onAspEarconResult(int result);
    }

    private static AudioSignalProcessor instance;

    private volatile AspEarconListener earconListener;

    public static synchronized AudioSignalProcessor getInstance() {
        if (instance == null) {
            instance = new AudioSignalProcessor();
        }
        return instance;
    }

    /** Forgets the processor and its listener, as when the device restarts. */
    public static synchronized void reset() {
        instance = null;
    }

    /** null removes the listener. */
    public void setEarconResultListener(AspEarconListener listener) {
        earconListener = listener;
    }

    /** The processor heard (or missed) an earcon; the listener, if any, gets the result. */
    public void detectEarcon(int result) {
        AspEarconListener listener = earconListener;
        if (listener != null) {
            listener.onAspEarconResult(result);
        }
    }
}
