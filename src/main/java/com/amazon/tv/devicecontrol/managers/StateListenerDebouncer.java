package com.amazon.tv.devicecontrol.managers;

import android.os.Handler;
import android.os.Looper;

/**
 * All debounced runnables run on the main looper.
 */
public class StateListenerDebouncer implements IListenerDebouncer {

    public static final long DEBOUNCE_DELAY = 2000L;
    private Handler debounceHandler = new Handler(Looper.getMainLooper());

    /**
     * Nothing to set up; the handler is created with the instance.
     */
    @Override
    public void init() {
    }

    /**
     * Cancels the previous call and posts the runnable after the given delay, so rapid
     * repeated calls are collapsed into the last one.
     * @param runnable      This is call to notify.
     * @param previousCall  The previous call. If not null, then stop this running call.
     * @param DELAY         Delay for post.
     */
    @Override
    public void debounce(final Runnable runnable, Runnable previousCall, long DELAY) {
        // Cancelling first leaves at most the latest runnable pending. removeCallbacks drops every
        // pending post of that same Runnable object.
        cancel(previousCall);
        debounceHandler.postDelayed(runnable, DELAY);
    }

    @Override
    public void cancel(final Runnable previousCall) {
        if (previousCall != null) {
            debounceHandler.removeCallbacks(previousCall);
        }
    }

}
